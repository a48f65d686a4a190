/*
 * Wraps the item_dynamic_delivery_data_source layout, whose root view is itself a
 * MaterialEditText, so the binding exposes one widget under two names. Both inflate overloads end
 * in bind, which casts the root and builds the holder. Callers can also pass an already inflated
 * view straight to bind.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;

public final class ItemDynamicDeliveryDataSourceBinding implements ViewBinding {
  @NonNull
  private final MaterialEditText rootView;

  /**
   * The same object as rootView, because bind stores its single cast view in both fields.
   */
  @NonNull
  public final MaterialEditText dataSourceEt;

  private ItemDynamicDeliveryDataSourceBinding(@NonNull MaterialEditText rootView,
      @NonNull MaterialEditText dataSourceEt) {
    this.rootView = rootView;
    this.dataSourceEt = dataSourceEt;
  }

  @Override
  @NonNull
  public MaterialEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicDeliveryDataSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicDeliveryDataSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent, while parent still
    // supplies the layout params. Attaching happens only below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_dynamic_delivery_data_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicDeliveryDataSourceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is any other widget type.
    MaterialEditText dataSourceEt = (MaterialEditText) rootView;

    return new ItemDynamicDeliveryDataSourceBinding((MaterialEditText) rootView, dataSourceEt);
  }
}
