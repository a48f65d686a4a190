/*
 * Binds one cart row: inflate creates the item_cart layout and hands its root to bind, which looks
 * up twenty child views by id and wraps them, together with the root, in a holder whose public
 * final fields the caller reads. bind checks the views in a fixed order and stops at the first one
 * that is absent, so each call reports at most one missing id. The root must be a RelativeLayout;
 * it is stored both as rootView, which getRoot returns, and as viewGoods.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zenrotia.R;

public final class ItemCartBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that bind also stores in
   * viewGoods.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddCount;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final FlexboxLayout flexContainer;

  /**
   * Declared and looked up as a Button, so the view under iv_delete in item_cart must be a Button
   * or a subclass; any other type fails with ClassCastException in bind.
   */
  @NonNull
  public final Button ivDelete;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final TextView labelProductCode;

  @NonNull
  public final RelativeLayout rlEditGoodsInOrder;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlWholesale;

  @NonNull
  public final TextView tvAvailability;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFromPriceCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceCount;

  @NonNull
  public final TextView tvPriceWithoutDiscount;

  @NonNull
  public final View vDividerItemCart;

  /**
   * Not searched for by id: bind fills it by casting the root, so it is the same RelativeLayout as
   * rootView.
   */
  @NonNull
  public final RelativeLayout viewGoods;

  /**
   * Private, so bind is the only way to build an instance; bind has already checked every argument
   * for null, and each one is stored unchanged.
   */
  private ItemCartBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddCount,
      @NonNull ImageView coverImageView, @NonNull EditText etCount,
      @NonNull FlexboxLayout flexContainer, @NonNull Button ivDelete, @NonNull ImageView ivMinus,
      @NonNull ImageView ivMore, @NonNull ImageView ivPlus, @NonNull TextView labelProductCode,
      @NonNull RelativeLayout rlEditGoodsInOrder, @NonNull RelativeLayout rlImage,
      @NonNull RelativeLayout rlWholesale, @NonNull TextView tvAvailability,
      @NonNull TextView tvDiscount, @NonNull TextView tvFromPriceCount, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceCount,
      @NonNull TextView tvPriceWithoutDiscount, @NonNull View vDividerItemCart,
      @NonNull RelativeLayout viewGoods) {
    this.rootView = rootView;
    this.btnAddCount = btnAddCount;
    this.coverImageView = coverImageView;
    this.etCount = etCount;
    this.flexContainer = flexContainer;
    this.ivDelete = ivDelete;
    this.ivMinus = ivMinus;
    this.ivMore = ivMore;
    this.ivPlus = ivPlus;
    this.labelProductCode = labelProductCode;
    this.rlEditGoodsInOrder = rlEditGoodsInOrder;
    this.rlImage = rlImage;
    this.rlWholesale = rlWholesale;
    this.tvAvailability = tvAvailability;
    this.tvDiscount = tvDiscount;
    this.tvFromPriceCount = tvFromPriceCount;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceCount = tvPriceCount;
    this.tvPriceWithoutDiscount = tvPriceWithoutDiscount;
    this.vDividerItemCart = vDividerItemCart;
    this.viewGoods = viewGoods;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached; the caller adds it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so the inflater can
    // build layout parameters for the root from it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_cart, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true; with a null parent this call
      // throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves this block, id
    // holds the id of the first missing view. Example: if btn_add_count and coverImageView are
    // found but et_count is not, id is left at et_count's value and the later lookups never run.
    missingId: {
      id = com.zenrotia.tiu.R.id.btn_add_count;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when nothing matches; the result is cast to the declared type on assignment.
      Button btnAddCount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCount == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.coverImageView;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.et_count;
      // EditText is the declared type here, so the view under et_count must be an EditText or a
      // subclass for the assignment's cast to succeed.
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      // The ids are read from two R classes, com.zenrotia.R and com.zenrotia.tiu.R. Moving an id to
      // the other class can change the number searched for.
      id = R.id.flexContainer;
      FlexboxLayout flexContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexContainer == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.iv_delete;
      Button ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.iv_minus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.labelProductCode;
      TextView labelProductCode = ViewBindings.findChildViewById(rootView, id);
      if (labelProductCode == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.rl_edit_goods_in_order;
      RelativeLayout rlEditGoodsInOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlEditGoodsInOrder == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.rl_wholesale;
      RelativeLayout rlWholesale = ViewBindings.findChildViewById(rootView, id);
      if (rlWholesale == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_availability;
      TextView tvAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailability == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_from_price_count;
      TextView tvFromPriceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromPriceCount == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvPriceCount;
      TextView tvPriceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceCount == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_price_without_discount;
      TextView tvPriceWithoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWithoutDiscount == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.v_divider_item_cart;
      // Typed as plain View, so any view class under v_divider_item_cart is accepted; only its
      // absence fails.
      View vDividerItemCart = ViewBindings.findChildViewById(rootView, id);
      if (vDividerItemCart == null) {
        break missingId;
      }

      // viewGoods is the root cast to RelativeLayout; a root of another layout type throws
      // ClassCastException here rather than the missing-id error.
      RelativeLayout viewGoods = (RelativeLayout) rootView;

      // Reached only when all twenty lookups succeed; the root is passed twice, as rootView and as
      // viewGoods.
      return new ItemCartBinding((RelativeLayout) rootView, btnAddCount, coverImageView, etCount,
          flexContainer, ivDelete, ivMinus, ivMore, ivPlus, labelProductCode, rlEditGoodsInOrder,
          rlImage, rlWholesale, tvAvailability, tvDiscount, tvFromPriceCount, tvName, tvPrice,
          tvPriceCount, tvPriceWithoutDiscount, vDividerItemCart, viewGoods);
    }
    // Turns the numeric id left by the failed lookup into its resource name, of the form
    // package:id/entry, so the message names the view, for example ending in id/et_count in the
    // case traced above. Throwing instead of returning means a caller never gets a partly bound
    // instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
