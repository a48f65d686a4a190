/*
 * Binds the regular-payment screen's layout to typed view fields, so callers get every view
 * without searching the tree themselves. Both inflate overloads inflate the layout and then pass
 * the result to bind. bind looks up each required view by id in a fixed order and builds the
 * binding only if all of them are found. If any lookup fails, it throws with that view's resource
 * name. Instances hold references to views only, so the binding is valid only as long as the
 * inflated view tree it was built from.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

public final class ActivityRegularPaymentBinding implements ViewBinding {
  /**
   * The top-level view of the layout; it is private and reached through getRoot, and the public
   * fields below are all its descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvNote;

  @NonNull
  public final ImageView editBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView regularPaymentCreatedLabelTv;

  @NonNull
  public final TextView regularPaymentCreatedValueTv;

  @NonNull
  public final TextView regularPaymentIdLabelTv;

  @NonNull
  public final TextView regularPaymentIdValueTv;

  @NonNull
  public final TextView regularPaymentLastPaymentLabelTv;

  @NonNull
  public final TextView regularPaymentLastValueTv;

  @NonNull
  public final TextView regularPaymentMinimumBalanceLabelTv;

  @NonNull
  public final TextView regularPaymentMinimumBalanceValueTv;

  @NonNull
  public final TextView regularPaymentPriceLabelTv;

  @NonNull
  public final TextView regularPaymentPriceValueTv;

  @NonNull
  public final TextView regularPaymentStatusLabelTv;

  @NonNull
  public final TextView regularPaymentStatusValueTv;

  @NonNull
  public final TextView regularPaymentTypeLabelTv;

  @NonNull
  public final TextView regularPaymentTypeValueTv;

  @NonNull
  public final ImageView removeBtn;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityRegularPaymentBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvNote,
      @NonNull ImageView editBtn, @NonNull ProgressBar progressBar,
      @NonNull TextView regularPaymentCreatedLabelTv, @NonNull TextView regularPaymentCreatedValueTv,
      @NonNull TextView regularPaymentIdLabelTv, @NonNull TextView regularPaymentIdValueTv,
      @NonNull TextView regularPaymentLastPaymentLabelTv,
      @NonNull TextView regularPaymentLastValueTv,
      @NonNull TextView regularPaymentMinimumBalanceLabelTv,
      @NonNull TextView regularPaymentMinimumBalanceValueTv,
      @NonNull TextView regularPaymentPriceLabelTv, @NonNull TextView regularPaymentPriceValueTv,
      @NonNull TextView regularPaymentStatusLabelTv,
      @NonNull TextView regularPaymentStatusValueTv,
      @NonNull TextView regularPaymentTypeLabelTv, @NonNull TextView regularPaymentTypeValueTv,
      @NonNull ImageView removeBtn, @NonNull ScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarBack, @NonNull ToolbarGradientLayout toolbarGradient,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.cvNote = cvNote;
    this.editBtn = editBtn;
    this.progressBar = progressBar;
    this.regularPaymentCreatedLabelTv = regularPaymentCreatedLabelTv;
    this.regularPaymentCreatedValueTv = regularPaymentCreatedValueTv;
    this.regularPaymentIdLabelTv = regularPaymentIdLabelTv;
    this.regularPaymentIdValueTv = regularPaymentIdValueTv;
    this.regularPaymentLastPaymentLabelTv = regularPaymentLastPaymentLabelTv;
    this.regularPaymentLastValueTv = regularPaymentLastValueTv;
    this.regularPaymentMinimumBalanceLabelTv = regularPaymentMinimumBalanceLabelTv;
    this.regularPaymentMinimumBalanceValueTv = regularPaymentMinimumBalanceValueTv;
    this.regularPaymentPriceLabelTv = regularPaymentPriceLabelTv;
    this.regularPaymentPriceValueTv = regularPaymentPriceValueTv;
    this.regularPaymentStatusLabelTv = regularPaymentStatusLabelTv;
    this.regularPaymentStatusValueTv = regularPaymentStatusValueTv;
    this.regularPaymentTypeLabelTv = regularPaymentTypeLabelTv;
    this.regularPaymentTypeValueTv = regularPaymentTypeValueTv;
    this.removeBtn = removeBtn;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarGradient = toolbarGradient;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns RelativeLayout rather than View (a covariant override of ViewBinding.getRoot), so
   * callers can use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no parent to build LayoutParams
   * from; the caller supplies them when it adds the root somewhere, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityRegularPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegularPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the inflater can build matching LayoutParams for the root, but attaches
    // it explicitly below instead of here, so that root is the inflated layout itself and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_regular_payment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new tree is checked by bind; a layout missing any required id fails here rather than
    // later when a field is used.
    return bind(root);
  }

  /**
   * rootView must be the inflated root of this layout: a RelativeLayout with every required id
   * among its descendants.
   */
  @NonNull
  public static ActivityRegularPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the constructor call and lands on the error path
    // below, with id still holding the id whose lookup failed.
    missingId: {
      id = R.id.cv_note;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with the right id but the wrong class throws ClassCastException here rather than
      // taking the missing-view path.
      CardView cvNote = ViewBindings.findChildViewById(rootView, id);
      if (cvNote == null) {
        break missingId;
      }

      // Ids are taken from both com.zenrotia.tiu.R and com.zenrotia.R. Whichever class supplies one,
      // the view in the layout must carry that exact id value, or the lookup returns null.
      id = com.zenrotia.tiu.R.id.editBtn;
      // Lookups run in this order and stop at the first null. For example, if editBtn is absent,
      // id holds editBtn's id, and progressBar and every later view are never searched.
      ImageView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.regularPaymentCreatedLabelTv;
      TextView regularPaymentCreatedLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (regularPaymentCreatedLabelTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.regularPaymentCreatedValueTv;
      TextView regularPaymentCreatedValueTv = ViewBindings.findChildViewById(rootView, id);
      if (regularPaymentCreatedValueTv == null) {
        break missingId;
      }

      id = R.id.regularPaymentIdLabelTv;
      TextView regularPaymentIdLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (regularPaymentIdLabelTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.regularPaymentIdValueTv;
      TextView regularPaymentIdValueTv = ViewBindings.findChildViewById(rootView, id);
      if (regularPaymentIdValueTv == null) {
        break missingId;
      }

      id = R.id.regularPaymentLastPaymentLabelTv;
      TextView regularPaymentLastPaymentLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (regularPaymentLastPaymentLabelTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.regularPaymentLastValueTv;
      TextView regularPaymentLastValueTv = ViewBindings.findChildViewById(rootView, id);
      if (regularPaymentLastValueTv == null) {
        break missingId;
      }

      id = R.id.regularPaymentMinimumBalanceLabelTv;
      TextView regularPaymentMinimumBalanceLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (regularPaymentMinimumBalanceLabelTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.regularPaymentMinimumBalanceValueTv;
      TextView regularPaymentMinimumBalanceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (regularPaymentMinimumBalanceValueTv == null) {
        break missingId;
      }

      id = R.id.regularPaymentPriceLabelTv;
      TextView regularPaymentPriceLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (regularPaymentPriceLabelTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.regularPaymentPriceValueTv;
      TextView regularPaymentPriceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (regularPaymentPriceValueTv == null) {
        break missingId;
      }

      id = R.id.regularPaymentStatusLabelTv;
      TextView regularPaymentStatusLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (regularPaymentStatusLabelTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.regularPaymentStatusValueTv;
      TextView regularPaymentStatusValueTv = ViewBindings.findChildViewById(rootView, id);
      if (regularPaymentStatusValueTv == null) {
        break missingId;
      }

      id = R.id.regularPaymentTypeLabelTv;
      TextView regularPaymentTypeLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (regularPaymentTypeLabelTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.regularPaymentTypeValueTv;
      TextView regularPaymentTypeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (regularPaymentTypeValueTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.removeBtn;
      ImageView removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_gradient;
      ToolbarGradientLayout toolbarGradient = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGradient == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded; a layout whose top view is not a
      // RelativeLayout throws ClassCastException here.
      return new ActivityRegularPaymentBinding((RelativeLayout) rootView, cvNote, editBtn,
          progressBar, regularPaymentCreatedLabelTv, regularPaymentCreatedValueTv,
          regularPaymentIdLabelTv, regularPaymentIdValueTv, regularPaymentLastPaymentLabelTv,
          regularPaymentLastValueTv, regularPaymentMinimumBalanceLabelTv,
          regularPaymentMinimumBalanceValueTv, regularPaymentPriceLabelTv,
          regularPaymentPriceValueTv, regularPaymentStatusLabelTv, regularPaymentStatusValueTv,
          regularPaymentTypeLabelTv, regularPaymentTypeValueTv, removeBtn, scrollView, toolbar,
          toolbarBack, toolbarGradient, toolbarTitle);
    }
    // getResourceName turns the failed id into its full "package:type/entry" name, so for a
    // missing cv_note the message ends in "id/cv_note".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message names the first required view found missing, in the lookup order
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
