/*
 * Holds the item_dynamic_delivery_suggester layout, a single MaterialEditText used as both root
 * and suggesterEt. Each inflate overload calls bind at the end. bind checks the root for null,
 * casts it, and stores the one view in both fields.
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

public final class ItemDynamicDeliverySuggesterBinding implements ViewBinding {
  @NonNull
  private final MaterialEditText rootView;

  /**
   * Same MaterialEditText as rootView.
   */
  @NonNull
  public final MaterialEditText suggesterEt;

  private ItemDynamicDeliverySuggesterBinding(@NonNull MaterialEditText rootView,
      @NonNull MaterialEditText suggesterEt) {
    this.rootView = rootView;
    this.suggesterEt = suggesterEt;
  }

  @Override
  @NonNull
  public MaterialEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicDeliverySuggesterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicDeliverySuggesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives correct layout params, and false keeps the return value the inflated
    // view. Attaching is then done only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_delivery_suggester, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicDeliverySuggesterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    MaterialEditText suggesterEt = (MaterialEditText) rootView;

    return new ItemDynamicDeliverySuggesterBinding((MaterialEditText) rootView, suggesterEt);
  }
}
