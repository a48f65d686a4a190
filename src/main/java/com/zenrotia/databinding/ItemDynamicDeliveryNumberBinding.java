/*
 * Covers the item_dynamic_delivery_number layout, a lone MaterialEditText that is both root and
 * numberEt. The inflate overloads build the view and then call bind, which validates and casts it;
 * bind can also be called directly on a view inflated elsewhere.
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

public final class ItemDynamicDeliveryNumberBinding implements ViewBinding {
  @NonNull
  private final MaterialEditText rootView;

  /**
   * Points to the same view as rootView.
   */
  @NonNull
  public final MaterialEditText numberEt;

  private ItemDynamicDeliveryNumberBinding(@NonNull MaterialEditText rootView,
      @NonNull MaterialEditText numberEt) {
    this.rootView = rootView;
    this.numberEt = numberEt;
  }

  @Override
  @NonNull
  public MaterialEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicDeliveryNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicDeliveryNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's return value is the new root only because attachToRoot is false here.
    // attachToParent then decides separately whether to add it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_delivery_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicDeliveryNumberBinding bind(@NonNull View rootView) {
    // Annotations are not enforced at runtime, so this check gives a named NPE instead of a
    // failing cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialEditText numberEt = (MaterialEditText) rootView;

    return new ItemDynamicDeliveryNumberBinding((MaterialEditText) rootView, numberEt);
  }
}
