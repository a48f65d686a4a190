/*
 * Binds item_dynamic_delivery_box_items, whose root is itself a MaterialEditText, so no child
 * lookup is needed. bind casts the root and stores it twice, as rootView and as boxItemsEt.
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

public final class ItemDynamicDeliveryBoxItemsBinding implements ViewBinding {
  @NonNull
  private final MaterialEditText rootView;

  /**
   * boxItemsEt and getRoot() return the same MaterialEditText.
   */
  @NonNull
  public final MaterialEditText boxItemsEt;

  private ItemDynamicDeliveryBoxItemsBinding(@NonNull MaterialEditText rootView,
      @NonNull MaterialEditText boxItemsEt) {
    this.rootView = rootView;
    this.boxItemsEt = boxItemsEt;
  }

  @Override
  @NonNull
  public MaterialEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicDeliveryBoxItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicDeliveryBoxItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamic_delivery_box_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicDeliveryBoxItemsBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this null check and the cast below are the only
    // checks; a root of any other type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialEditText boxItemsEt = (MaterialEditText) rootView;

    return new ItemDynamicDeliveryBoxItemsBinding((MaterialEditText) rootView, boxItemsEt);
  }
}
