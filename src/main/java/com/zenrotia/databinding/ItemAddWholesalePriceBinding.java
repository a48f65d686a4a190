/*
 * Wraps the item_add_wholesale_price layout, whose LinearLayout root is also exposed as the public
 * container field. inflate builds the tree and calls bind. Unlike the other bindings, bind does no
 * lookups by ID: it only checks the root for null and casts it, so no child view is required.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrotia.R;

public final class ItemAddWholesalePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private ItemAddWholesalePriceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddWholesalePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddWholesalePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_wholesale_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddWholesalePriceBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, since casting null succeeds, and be
    // stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself serves as the container.
    LinearLayout container = (LinearLayout) rootView;

    // container and rootView are the same object, so changes made through either are visible
    // through getRoot.
    return new ItemAddWholesalePriceBinding((LinearLayout) rootView, container);
  }
}
