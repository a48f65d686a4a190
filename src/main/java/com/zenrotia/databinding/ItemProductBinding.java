/*
 * Wraps the product item layout, rooted in a RelativeLayout, giving typed access to two image
 * views and four text views for the product's name, price, code and availability label. Either
 * inflate overload creates the tree and defers to bind. bind searches the six children in field
 * order using ids from the tiu R class. It returns a binding only when every one is found and
 * otherwise throws a NullPointerException carrying the first missing id's resource name.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

/**
 * Holds view references only and sets no text or images itself.
 */
public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCheckMark;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final TextView labelIsAvailable;

  @NonNull
  public final TextView labelProductCode;

  @NonNull
  public final TextView textProductName;

  @NonNull
  public final TextView textProductPrice;

  private ItemProductBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageCheckMark,
      @NonNull ImageView imageProduct, @NonNull TextView labelIsAvailable,
      @NonNull TextView labelProductCode, @NonNull TextView textProductName,
      @NonNull TextView textProductPrice) {
    this.rootView = rootView;
    this.imageCheckMark = imageCheckMark;
    this.imageProduct = imageProduct;
    this.labelIsAvailable = labelIsAvailable;
    this.labelProductCode = labelProductCode;
    this.textProductName = textProductName;
    this.textProductPrice = textProductPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item with no parent, so the root receives no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout parameters, while the false flag stops the inflater from
    // attaching. addView below attaches only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Lookup order matters for the message: with imageProduct and textProductPrice both absent,
    // the break after imageProduct fires first, so id names imageProduct.
    int id;
    missingId: {
      id = com.zenrotia.tiu.R.id.imageCheckMark;
      ImageView imageCheckMark = ViewBindings.findChildViewById(rootView,
          com.zenrotia.tiu.R.id.imageCheckMark);
      if (imageCheckMark == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.imageProduct;
      ImageView imageProduct = ViewBindings.findChildViewById(rootView,
          com.zenrotia.tiu.R.id.imageProduct);
      if (imageProduct == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.labelIsAvailable;
      TextView labelIsAvailable = ViewBindings.findChildViewById(rootView,
          com.zenrotia.tiu.R.id.labelIsAvailable);
      if (labelIsAvailable == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.labelProductCode;
      TextView labelProductCode = ViewBindings.findChildViewById(rootView,
          com.zenrotia.tiu.R.id.labelProductCode);
      if (labelProductCode == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.textProductName;
      TextView textProductName = ViewBindings.findChildViewById(rootView,
          com.zenrotia.tiu.R.id.textProductName);
      if (textProductName == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.textProductPrice;
      TextView textProductPrice = ViewBindings.findChildViewById(rootView,
          com.zenrotia.tiu.R.id.textProductPrice);
      if (textProductPrice == null) {
        break missingId;
      }

      // Returned only after all six checks pass, so no field of the new binding is null.
      return new ItemProductBinding((RelativeLayout) rootView, imageCheckMark, imageProduct,
          labelIsAvailable, labelProductCode, textProductName, textProductPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
