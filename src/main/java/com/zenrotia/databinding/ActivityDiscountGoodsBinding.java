/*
 * Holds typed references to the views of the activity_discount_goods layout, under a
 * RelativeLayout root. These are add and delete buttons; two MaterialEditText inputs, for period
 * and size discounts; a progress bar; two radio buttons and a radio group; two RelativeLayout
 * sections with discount and price labels and values; a scroll view; a toolbar with gradient; and
 * a discount-type label. inflate creates the tree and hands it to bind. bind looks up eighteen
 * children in field order, stops at the first one absent, and reports it by resource name. Only
 * when all are found does it build the instance through the private constructor, so every public
 * field of a returned binding is non-null and fixed.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

public final class ActivityDiscountGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final Button deleteButton;

  /**
   * Read by resource id alone, so any edit text carrying the periodDiscountText id fills this
   * field, wherever it sits under the root.
   */
  @NonNull
  public final MaterialEditText periodDiscountText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton rbAmount;

  @NonNull
  public final RadioButton rbPercent;

  /**
   * bind looks this group up separately from rbAmount and rbPercent, and the code does not check
   * which of them the group contains.
   */
  @NonNull
  public final RadioGroup rgChoice;

  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialEditText sizeDiscountText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountValue;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceValue;

  @NonNull
  public final TextView tvTypeDiscountLabel;

  /**
   * The constructor takes nineteen arguments: rootView plus the eighteen looked-up views, in the
   * same order as the fields. Only bind calls it, after every lookup has returned non-null.
   */
  private ActivityDiscountGoodsBinding(@NonNull RelativeLayout rootView, @NonNull Button addButton,
      @NonNull Button deleteButton, @NonNull MaterialEditText periodDiscountText,
      @NonNull ProgressBar progressBar, @NonNull RadioButton rbAmount,
      @NonNull RadioButton rbPercent, @NonNull RadioGroup rgChoice,
      @NonNull RelativeLayout rlDiscount, @NonNull RelativeLayout rlPrice,
      @NonNull ScrollView scrollView, @NonNull MaterialEditText sizeDiscountText,
      @NonNull Toolbar toolbar, @NonNull ToolbarGradientLayout toolbarGradient,
      @NonNull TextView tvDiscount, @NonNull TextView tvDiscountValue, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceValue, @NonNull TextView tvTypeDiscountLabel) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.deleteButton = deleteButton;
    this.periodDiscountText = periodDiscountText;
    this.progressBar = progressBar;
    this.rbAmount = rbAmount;
    this.rbPercent = rbPercent;
    this.rgChoice = rgChoice;
    this.rlDiscount = rlDiscount;
    this.rlPrice = rlPrice;
    this.scrollView = scrollView;
    this.sizeDiscountText = sizeDiscountText;
    this.toolbar = toolbar;
    this.toolbarGradient = toolbarGradient;
    this.tvDiscount = tvDiscount;
    this.tvDiscountValue = tvDiscountValue;
    this.tvPrice = tvPrice;
    this.tvPriceValue = tvPriceValue;
    this.tvTypeDiscountLabel = tvTypeDiscountLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscountGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscountGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached so parent only lends layout params. The addView below
    // attaches it when asked, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_discount_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscountGoodsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id first, then breaks out of this block on null. The first absent view in
    // field order is the one reported: with both addButton and tvPrice absent, the message names
    // addButton.
    missingId: {
      id = com.zenrotia.tiu.R.id.addButton;
      Button addButton = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.addButton);
      if (addButton == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.deleteButton);
      if (deleteButton == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.periodDiscountText;
      // findChildViewById returns a view whose type is not checked, so if the view with this id is
      // not a MaterialEditText, the assignment throws ClassCastException instead of the
      // missing-view error.
      MaterialEditText periodDiscountText = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.periodDiscountText);
      if (periodDiscountText == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.rb_amount;
      RadioButton rbAmount = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.rb_amount);
      if (rbAmount == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.rb_percent;
      RadioButton rbPercent = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.rb_percent);
      if (rbPercent == null) {
        break missingId;
      }

      // rg_choice, rl_discount, rl_price, toolbar_gradient and tv_type_discount_label come from
      // com.zenrotia.R, while the other ids come from com.zenrotia.tiu.R. Each id assignment must
      // use the same class as its lookup so the message names the right view.
      id = R.id.rg_choice;
      RadioGroup rgChoice = ViewBindings.findChildViewById(rootView, R.id.rg_choice);
      if (rgChoice == null) {
        break missingId;
      }

      id = R.id.rl_discount;
      RelativeLayout rlDiscount = ViewBindings.findChildViewById(rootView, R.id.rl_discount);
      if (rlDiscount == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, R.id.rl_price);
      if (rlPrice == null) {
        break missingId;
      }

      // This ScrollView is found by id like any other child. The binding does not depend on where
      // in the tree it sits.
      id = com.zenrotia.tiu.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.sizeDiscountText;
      MaterialEditText sizeDiscountText = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.sizeDiscountText);
      if (sizeDiscountText == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_gradient;
      ToolbarGradientLayout toolbarGradient = ViewBindings.findChildViewById(rootView, R.id.toolbar_gradient);
      if (toolbarGradient == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.tv_discount);
      if (tvDiscount == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_discount_value;
      TextView tvDiscountValue = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.tv_discount_value);
      if (tvDiscountValue == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_price_value;
      TextView tvPriceValue = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.tv_price_value);
      if (tvPriceValue == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all eighteen views were found.
      id = R.id.tv_type_discount_label;
      TextView tvTypeDiscountLabel = ViewBindings.findChildViewById(rootView, R.id.tv_type_discount_label);
      if (tvTypeDiscountLabel == null) {
        break missingId;
      }

      // rootView is cast only here, so a root that is not a RelativeLayout throws
      // ClassCastException after all lookups succeed.
      return new ActivityDiscountGoodsBinding((RelativeLayout) rootView, addButton, deleteButton,
          periodDiscountText, progressBar, rbAmount, rbPercent, rgChoice, rlDiscount, rlPrice,
          scrollView, sizeDiscountText, toolbar, toolbarGradient, tvDiscount, tvDiscountValue,
          tvPrice, tvPriceValue, tvTypeDiscountLabel);
    }
    // getResourceName gives the full package:type/entry name of the id from the failed lookup.
    // That name is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
