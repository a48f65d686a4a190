/*
 * Holds typed references to the views of the lv_package resource, whose root is a CardView. The
 * two inflate methods create the layout, attach it to parent only when asked, and pass the root to
 * bind. bind can also be called on a view inflated elsewhere. It looks up twelve required child
 * ids in field order: an icon, two LinearLayouts and nine TextViews. It builds the object only
 * when all twelve are found, and otherwise throws a NullPointerException naming the first missing
 * id.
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

public final class LvPackageBinding implements ViewBinding {
  /**
   * The CardView root that getRoot returns; none of the twelve public fields refers to it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Required just like the text views; a layout that drops ll_discount_percentage makes bind throw
   * even if every TextView is still present.
   */
  @NonNull
  public final LinearLayout llDiscountPercentage;

  @NonNull
  public final LinearLayout llPriceWithoutDiscount;

  @NonNull
  public final TextView tvDescription;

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
   * Private, so instances come only from bind. The nine TextView parameters in a row share one
   * type, so the argument order in bind's call must match this list exactly; a swap such as
   * tvDiscountPrice with tvDiscountPriceLabel would compile and silently bind each field to the
   * other view.
   */
  private LvPackageBinding(@NonNull CardView rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llDiscountPercentage, @NonNull LinearLayout llPriceWithoutDiscount,
      @NonNull TextView tvDescription, @NonNull TextView tvDiscountPercentage,
      @NonNull TextView tvDiscountPercentageLabel, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvDiscountPriceLabel, @NonNull TextView tvPriceWithoutDiscount,
      @NonNull TextView tvPriceWithoutDiscountLabel, @NonNull TextView tvProlong,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llDiscountPercentage = llDiscountPercentage;
    this.llPriceWithoutDiscount = llPriceWithoutDiscount;
    this.tvDescription = tvDescription;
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

  @NonNull
  public static LvPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is called directly.
   */
  @NonNull
  public static LvPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the CardView root, which bind casts; true would return parent
    // instead.
    View root = inflater.inflate(R.layout.lv_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvPackageBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it identifies the missing view for
    // the message.
    int id;
    missingId: {
      // Lookups stop at the first null, so with iv_icon and tv_title both absent only iv_icon is
      // reported.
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

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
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

      // Only this id comes from com.zenrotia.tiu.R. Its label, tv_price_without_discount_label,
      // comes from com.zenrotia.R, so the pair live in different id classes.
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

      // The root is cast to CardView only after all twelve lookups succeed, so missing ids are
      // reported before a wrong root type.
      return new LvPackageBinding((CardView) rootView, ivIcon, llDiscountPercentage,
          llPriceWithoutDiscount, tvDescription, tvDiscountPercentage, tvDiscountPercentageLabel,
          tvDiscountPrice, tvDiscountPriceLabel, tvPriceWithoutDiscount,
          tvPriceWithoutDiscountLabel, tvProlong, tvTitle);
    }
    // getResourceName gives the full name of the failed id, e.g. one ending in id/tv_prolong when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
