/*
 * Holds typed references to the views of the extended wholesale-price row, whose root is a
 * RelativeLayout. inflate builds the layout and passes its root to bind. bind looks up five
 * children in a fixed order and builds the binding only when all five are present. The first id
 * that is missing is reported in a NullPointerException, and no binding is created. The views are
 * held in final fields, so a binding keeps the same references for its whole life.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;

public final class ItemSaleTypeWholesaleExtraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonRemoveWholesalePrice;

  @NonNull
  public final MaterialEditText editWholesaleFrom;

  @NonNull
  public final MaterialEditText editWholesalePrice;

  /**
   * textCurrency and textMeasure are plain TextViews, unlike the two editable MaterialEditText
   * fields above.
   */
  @NonNull
  public final TextView textCurrency;

  @NonNull
  public final TextView textMeasure;

  private ItemSaleTypeWholesaleExtraBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonRemoveWholesalePrice,
      @NonNull MaterialEditText editWholesaleFrom, @NonNull MaterialEditText editWholesalePrice,
      @NonNull TextView textCurrency, @NonNull TextView textMeasure) {
    this.rootView = rootView;
    this.buttonRemoveWholesalePrice = buttonRemoveWholesalePrice;
    this.editWholesaleFrom = editWholesaleFrom;
    this.editWholesalePrice = editWholesalePrice;
    this.textCurrency = textCurrency;
    this.textMeasure = textMeasure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaleTypeWholesaleExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleTypeWholesaleExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching only gives the root matching layout params; the
    // attach happens below, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sale_type_wholesale_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaleTypeWholesaleExtraBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so at the throw it holds the failed lookup's id; if
    // textCurrency is the first view not found, textMeasure is never searched and the message
    // names textCurrency.
    missingId: {
      id = com.zenrotia.tiu.R.id.buttonRemoveWholesalePrice;
      TextView buttonRemoveWholesalePrice = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveWholesalePrice == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.editWholesaleFrom;
      MaterialEditText editWholesaleFrom = ViewBindings.findChildViewById(rootView, id);
      if (editWholesaleFrom == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.editWholesalePrice;
      MaterialEditText editWholesalePrice = ViewBindings.findChildViewById(rootView, id);
      if (editWholesalePrice == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.textCurrency;
      TextView textCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textCurrency == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.textMeasure;
      TextView textMeasure = ViewBindings.findChildViewById(rootView, id);
      if (textMeasure == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, otherwise this cast throws ClassCastException
      // after every child lookup has succeeded.
      return new ItemSaleTypeWholesaleExtraBinding((RelativeLayout) rootView,
          buttonRemoveWholesalePrice, editWholesaleFrom, editWholesalePrice, textCurrency,
          textMeasure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
