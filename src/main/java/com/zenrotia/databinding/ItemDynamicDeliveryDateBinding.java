/*
 * Holds the item_dynamic_delivery_date layout, a single MaterialEditText that serves as both the
 * root and dateEt. Every inflate route passes through bind, which checks for null, casts the root
 * and returns a holder whose two fields point at that same view.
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

public final class ItemDynamicDeliveryDateBinding implements ViewBinding {
  @NonNull
  private final MaterialEditText rootView;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final MaterialEditText dateEt;

  private ItemDynamicDeliveryDateBinding(@NonNull MaterialEditText rootView,
      @NonNull MaterialEditText dateEt) {
    this.rootView = rootView;
    this.dateEt = dateEt;
  }

  @Override
  @NonNull
  public MaterialEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicDeliveryDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicDeliveryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params without
    // attaching the view. It also keeps the return value the new view, which bind then casts.
    View root = inflater.inflate(R.layout.item_dynamic_delivery_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicDeliveryDateBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this explicit check turns a null root into an NPE naming
    // "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialEditText dateEt = (MaterialEditText) rootView;

    return new ItemDynamicDeliveryDateBinding((MaterialEditText) rootView, dateEt);
  }
}
