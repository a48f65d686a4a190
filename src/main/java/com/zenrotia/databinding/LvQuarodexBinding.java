/*
 * Wraps an inflated lv_quarodex card so callers reach its icon, title, discount and price rows and
 * prolong text through typed fields instead of repeated id lookups. Either inflate overload builds
 * the view tree and hands it to bind, which fetches each required child by id in a fixed order and
 * then calls the private constructor. bind can also be called on a view inflated elsewhere. A
 * binding holds only final references, so it keeps the same view objects for its whole life and
 * never looks them up again.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

/**
 * Holds the eleven required views of lv_quarodex and its CardView root; once bind returns, every
 * field is non-null.
 */
public final class LvQuarodexBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llDiscountPercentage;

  @NonNull
  public final LinearLayout llPriceWithoutDiscount;

  @NonNull
  public final TextView tvDiscountPercentage;

  @NonNull
  public final TextView tvDiscountPercentageLabel;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvDiscountPriceLabel;

  @NonNull
  public final TextView tvPriceWithoutDiscount;

  @NonNull
  public final TextView tvPriceWithoutDiscountLabel;

  @NonNull
  public final TextView tvProlong;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way to build an instance, which is why every argument has
   * already passed a null check.
   */
  private LvQuarodexBinding(@NonNull CardView rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llDiscountPercentage, @NonNull LinearLayout llPriceWithoutDiscount,
      @NonNull TextView tvDiscountPercentage, @NonNull TextView tvDiscountPercentageLabel,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvDiscountPriceLabel,
      @NonNull TextView tvPriceWithoutDiscount, @NonNull TextView tvPriceWithoutDiscountLabel,
      @NonNull TextView tvProlong, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llDiscountPercentage = llDiscountPercentage;
    this.llPriceWithoutDiscount = llPriceWithoutDiscount;
    this.tvDiscountPercentage = tvDiscountPercentage;
    this.tvDiscountPercentageLabel = tvDiscountPercentageLabel;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvDiscountPriceLabel = tvDiscountPriceLabel;
    this.tvPriceWithoutDiscount = tvPriceWithoutDiscount;
    this.tvPriceWithoutDiscountLabel = tvPriceWithoutDiscountLabel;
    this.tvProlong = tvProlong;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to turn the root's layout_* attributes into
   * LayoutParams, so the returned root carries none from the XML.
   */
  @NonNull
  public static LvQuarodexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvQuarodexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, while a non-null parent still supplies LayoutParams for it; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.lv_quarodex, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id it cannot find, and
   * ClassCastException if rootView is not a CardView.
   */
  @NonNull
  public static LvQuarodexBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so when a break leaves the block, id names the
    // missing view; if the first five lookups succeed and tv_discount_price is absent, id holds
    // R.id.tv_discount_price on exit and the last five views are never looked up.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_discount_percentage;
      LinearLayout llDiscountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountPercentage == null) {
        break missingId;
      }

      id = R.id.ll_price_without_discount;
      LinearLayout llPriceWithoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llPriceWithoutDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_percentage;
      TextView tvDiscountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercentage == null) {
        break missingId;
      }

      id = R.id.tv_discount_percentage_label;
      TextView tvDiscountPercentageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercentageLabel == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_discount_price_label;
      TextView tvDiscountPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPriceLabel == null) {
        break missingId;
      }

      // This id constant comes from com.zenrotia.tiu.R, not com.zenrotia.R. The lookup succeeds only
      // if it matches the id used in lv_quarodex.
      id = com.zenrotia.tiu.R.id.tv_price_without_discount;
      TextView tvPriceWithoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWithoutDiscount == null) {
        break missingId;
      }

      id = R.id.tv_price_without_discount_label;
      TextView tvPriceWithoutDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWithoutDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tv_prolong;
      TextView tvProlong = ViewBindings.findChildViewById(rootView, id);
      if (tvProlong == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast assumes the layout's root
      // is a CardView.
      return new LvQuarodexBinding((CardView) rootView, ivIcon, llDiscountPercentage,
          llPriceWithoutDiscount, tvDiscountPercentage, tvDiscountPercentageLabel, tvDiscountPrice,
          tvDiscountPriceLabel, tvPriceWithoutDiscount, tvPriceWithoutDiscountLabel, tvProlong,
          tvTitle);
    }
    // Turns the numeric id left by the failing lookup into its full resource name, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
