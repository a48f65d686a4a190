/*
 * Holds typed references to the views of the wholesale sale-type row layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * the remove button and the two MaterialEditText fields by id and stops with a
 * NullPointerException that names the first id not found. Every field is final and set once in the
 * private constructor, so a binding always refers to the same views.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;

public final class ItemSaleTypeWholesaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonRemoveWholesalePrice;

  @NonNull
  public final MaterialEditText editWholesaleMeasure;

  @NonNull
  public final MaterialEditText editWholesalePriceCurrency;

  private ItemSaleTypeWholesaleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonRemoveWholesalePrice,
      @NonNull MaterialEditText editWholesaleMeasure,
      @NonNull MaterialEditText editWholesalePriceCurrency) {
    this.rootView = rootView;
    this.buttonRemoveWholesalePrice = buttonRemoveWholesalePrice;
    this.editWholesaleMeasure = editWholesaleMeasure;
    this.editWholesalePriceCurrency = editWholesalePriceCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaleTypeWholesaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleTypeWholesaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attachment is left
    // false and done below only on request; when attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_sale_type_wholesale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaleTypeWholesaleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labeled block
    // leaves id holding the view that was not found; a missing editWholesaleMeasure, for example,
    // skips the last lookup and reaches the throw with that id.
    missingId: {
      id = com.zenrotia.tiu.R.id.buttonRemoveWholesalePrice;
      TextView buttonRemoveWholesalePrice = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveWholesalePrice == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.editWholesaleMeasure;
      MaterialEditText editWholesaleMeasure = ViewBindings.findChildViewById(rootView, id);
      if (editWholesaleMeasure == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.editWholesalePriceCurrency;
      MaterialEditText editWholesalePriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (editWholesalePriceCurrency == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all three children
      // were found.
      return new ItemSaleTypeWholesaleBinding((LinearLayout) rootView, buttonRemoveWholesalePrice,
          editWholesaleMeasure, editWholesalePriceCurrency);
    }
    // getResourceName turns the numeric id into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
