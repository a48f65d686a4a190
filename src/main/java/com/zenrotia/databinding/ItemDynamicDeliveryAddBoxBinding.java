/*
 * Binds item_dynamic_delivery_add_box, a LinearLayout root that wraps an addDimensionCv card. The
 * inflate overloads create the view tree, optionally attach it, and pass it to bind. bind requires
 * the card child and otherwise throws a NullPointerException naming its id.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemDynamicDeliveryAddBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * addDimensionCv is the only child this binding exposes; anything else in the layout is
   * reachable only through getRoot().
   */
  @NonNull
  public final CardView addDimensionCv;

  private ItemDynamicDeliveryAddBoxBinding(@NonNull LinearLayout rootView,
      @NonNull CardView addDimensionCv) {
    this.rootView = rootView;
    this.addDimensionCv = addDimensionCv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicDeliveryAddBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicDeliveryAddBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamic_delivery_add_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicDeliveryAddBoxBinding bind(@NonNull View rootView) {
    // There is only one lookup, so when the error path runs, id always holds the addDimensionCv
    // id.
    int id;
    missingId: {
      id = com.zenrotia.tiu.R.id.addDimensionCv;
      CardView addDimensionCv = ViewBindings.findChildViewById(rootView, id);
      if (addDimensionCv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the declared type of
      // rootView and getRoot().
      return new ItemDynamicDeliveryAddBoxBinding((LinearLayout) rootView, addDimensionCv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
