/*
 * Turns the activity_payment_card_list layout, which has a RelativeLayout root, into one object.
 * It holds twenty-one child views found by id, plus the root under its own field. inflate inflates
 * the layout and passes the root to bind. bind tries each lookup in a fixed order and stops at the
 * first null, naming that view in a NullPointerException. Any instance therefore has every field
 * set to a real view. Callers reach the root either through getRoot or through the root field, and
 * both return the same object.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

public final class ActivityPaymentCardListBinding implements ViewBinding {
  /**
   * Returned by getRoot. Since bind casts it to RelativeLayout, the layout root must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddCard;

  @NonNull
  public final CardView cvBottom;

  @NonNull
  public final CardView cvCards;

  @NonNull
  public final CardView cvFinancePhone;

  @NonNull
  public final LinearLayout emptyNetworkView;

  @NonNull
  public final ImageView ivEditPhone;

  @NonNull
  public final LinearLayout llCardList;

  @NonNull
  public final LinearLayout llEmptyCard;

  @NonNull
  public final LinearLayout llPhoneCards;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button refreshButton;

  /**
   * The same object as rootView. bind assigns it from a cast of the root and does not look it up
   * by id.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAddCard;

  @NonNull
  public final TextView tvEmptyCardText;

  @NonNull
  public final TextView tvEmptyCardTitle;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Only bind calls this constructor, so every field comes from a successful lookup. Many
   * arguments share a type: six TextViews, three Buttons, three CardViews and four LinearLayouts.
   * A swap in the order would still compile and would leave a field pointing at the wrong view.
   */
  private ActivityPaymentCardListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddCard, @NonNull CardView cvBottom, @NonNull CardView cvCards,
      @NonNull CardView cvFinancePhone, @NonNull LinearLayout emptyNetworkView,
      @NonNull ImageView ivEditPhone, @NonNull LinearLayout llCardList,
      @NonNull LinearLayout llEmptyCard, @NonNull LinearLayout llPhoneCards,
      @NonNull ProgressBar progressBar, @NonNull Button refreshButton,
      @NonNull RelativeLayout root, @NonNull Button saveButton, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarBack, @NonNull ToolbarGradientLayout toolbarGradient,
      @NonNull TextView toolbarTitle, @NonNull TextView tvAddCard,
      @NonNull TextView tvEmptyCardText, @NonNull TextView tvEmptyCardTitle,
      @NonNull TextView tvPhoneLabel, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.cvBottom = cvBottom;
    this.cvCards = cvCards;
    this.cvFinancePhone = cvFinancePhone;
    this.emptyNetworkView = emptyNetworkView;
    this.ivEditPhone = ivEditPhone;
    this.llCardList = llCardList;
    this.llEmptyCard = llEmptyCard;
    this.llPhoneCards = llPhoneCards;
    this.progressBar = progressBar;
    this.refreshButton = refreshButton;
    this.root = root;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarGradient = toolbarGradient;
    this.toolbarTitle = toolbarTitle;
    this.tvAddCard = tvAddCard;
    this.tvEmptyCardText = tvEmptyCardText;
    this.tvEmptyCardTitle = tvEmptyCardTitle;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent layout params and stays
    // outside any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind receives the layout root and not the parent. The
    // parent, if given, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_payment_card_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentCardListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, and a null result breaks straight to the throw below.
    // Only the first missing view is reported. For example, if btnAddCard and cvBottom are both
    // absent, id holds the btnAddCard id when the block is left, and cvBottom is never looked up.
    missingId: {
      // If the layout lacks this view, the exception names btnAddCard no matter what else is
      // missing.
      id = com.zenrotia.tiu.R.id.btnAddCard;
      Button btnAddCard = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.btnAddCard);
      if (btnAddCard == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.cvBottom;
      CardView cvBottom = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.cvBottom);
      if (cvBottom == null) {
        break missingId;
      }

      // Lookups draw ids from both com.zenrotia.R and com.zenrotia.tiu.R. The recorded id is passed to
      // getResourceName in either case.
      id = R.id.cvCards;
      CardView cvCards = ViewBindings.findChildViewById(rootView, R.id.cvCards);
      if (cvCards == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.cvFinancePhone;
      CardView cvFinancePhone = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.cvFinancePhone);
      if (cvFinancePhone == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.emptyNetworkView;
      LinearLayout emptyNetworkView = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.emptyNetworkView);
      if (emptyNetworkView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ivEditPhone;
      ImageView ivEditPhone = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.ivEditPhone);
      if (ivEditPhone == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llCardList;
      LinearLayout llCardList = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.llCardList);
      if (llCardList == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llEmptyCard;
      LinearLayout llEmptyCard = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.llEmptyCard);
      if (llEmptyCard == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llPhoneCards;
      LinearLayout llPhoneCards = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.llPhoneCards);
      if (llPhoneCards == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.refreshButton;
      Button refreshButton = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.refreshButton);
      if (refreshButton == null) {
        break missingId;
      }

      // This cast takes the place of a lookup for root, so root can never be named as missing. It
      // runs before saveButton and the fifteen views after it are looked up. A root that is not a
      // RelativeLayout therefore throws a ClassCastException here, even when some of those later
      // children are missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = com.zenrotia.tiu.R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.saveButton);
      if (saveButton == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.toolbar_back);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_gradient;
      ToolbarGradientLayout toolbarGradient = ViewBindings.findChildViewById(rootView, R.id.toolbar_gradient);
      if (toolbarGradient == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvAddCard;
      TextView tvAddCard = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.tvAddCard);
      if (tvAddCard == null) {
        break missingId;
      }

      id = R.id.tvEmptyCardText;
      TextView tvEmptyCardText = ViewBindings.findChildViewById(rootView, R.id.tvEmptyCardText);
      if (tvEmptyCardText == null) {
        break missingId;
      }

      id = R.id.tvEmptyCardTitle;
      TextView tvEmptyCardTitle = ViewBindings.findChildViewById(rootView, R.id.tvEmptyCardTitle);
      if (tvEmptyCardTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoneLabel;
      TextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, R.id.tvPhoneLabel);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all twenty-one children were
      // found.
      id = com.zenrotia.tiu.R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.tvPhoneNumber);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // This casts rootView a second time. The first argument and root are the same object, so
      // getRoot and the root field always agree.
      return new ActivityPaymentCardListBinding((RelativeLayout) rootView, btnAddCard, cvBottom,
          cvCards, cvFinancePhone, emptyNetworkView, ivEditPhone, llCardList, llEmptyCard,
          llPhoneCards, progressBar, refreshButton, root, saveButton, toolbar, toolbarBack,
          toolbarGradient, toolbarTitle, tvAddCard, tvEmptyCardText, tvEmptyCardTitle, tvPhoneLabel,
          tvPhoneNumber);
    }
    // getResourceName maps the recorded id to its package:type/entry form. That form goes after
    // the fixed prefix in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
