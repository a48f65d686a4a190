/*
 * Binds the item_dynamic_delivery_string layout, whose only view is a MaterialEditText acting as
 * both root and stringEt. Inflation and direct binding share bind, which rejects null and casts
 * the root before building the holder.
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

public final class ItemDynamicDeliveryStringBinding implements ViewBinding {
  @NonNull
  private final MaterialEditText rootView;

  /**
   * Identical to rootView; both fields come from one cast.
   */
  @NonNull
  public final MaterialEditText stringEt;

  private ItemDynamicDeliveryStringBinding(@NonNull MaterialEditText rootView,
      @NonNull MaterialEditText stringEt) {
    this.rootView = rootView;
    this.stringEt = stringEt;
  }

  @Override
  @NonNull
  public MaterialEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicDeliveryStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicDeliveryStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here leaves attachment to the addView call below and makes inflate hand back the new
    // MaterialEditText. Calling with attachToParent true and a null parent would reach addView on
    // null.
    View root = inflater.inflate(R.layout.item_dynamic_delivery_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicDeliveryStringBinding bind(@NonNull View rootView) {
    // Explicit runtime guard, since @NonNull alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialEditText stringEt = (MaterialEditText) rootView;

    return new ItemDynamicDeliveryStringBinding((MaterialEditText) rootView, stringEt);
  }
}
