/*
 * Maps the activity_statistic_info_prom layout onto typed, final references so callers can reach
 * its 62 views without their own findViewById calls. Callers start at one of the inflate
 * overloads, which inflate the layout and pass its root to bind, or they call bind directly with a
 * root that is already inflated. bind looks up each view by id in a fixed order. It either hands
 * every view to the private constructor or stops at the first id with no matching view and throws.
 * The resulting object holds nothing beyond those references, and getRoot returns the
 * RelativeLayout that was bound.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zenrotia.R;

/**
 * Each instance is immutable: every field is final and set once by the private constructor. The
 * only way to create one is through bind, either directly or via an inflate overload.
 */
public final class ActivityStatisticInfoPromBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. This is the very view bind was given, not a child
   * found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView. The lookup in bind assigns whatever view carries btn_pay, so if that
   * layout element is not a TextView or subclass, the assignment throws ClassCastException rather
   * than the missing-view exception. The same holds for every typed field below.
   */
  @NonNull
  public final TextView btnPay;

  @NonNull
  public final CardView cvQuarodex;

  @NonNull
  public final CardView cvTabs;

  /**
   * Typed as plain View, so an element of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivActiveOrders;

  /**
   * A plain ImageView, unlike the AppCompatImageView fields around it. Since AppCompatImageView
   * extends ImageView, either class in the layout fits here, while the other image fields need
   * AppCompatImageView or a subclass.
   */
  @NonNull
  public final ImageView ivActiveOrdersQuarodex;

  @NonNull
  public final AppCompatImageView ivAllShows;

  @NonNull
  public final AppCompatImageView ivAllShowsBonusQuarodex;

  @NonNull
  public final AppCompatImageView ivAllShowsCatalogQuarodex;

  @NonNull
  public final AppCompatImageView ivAllShowsQuarodex;

  @NonNull
  public final AppCompatImageView ivAllTransitions;

  @NonNull
  public final AppCompatImageView ivAllTransitionsQuarodex;

  @NonNull
  public final AppCompatImageView ivLeftMoneyQuarodex;

  @NonNull
  public final AppCompatImageView ivOrders;

  @NonNull
  public final AppCompatImageView ivQuarodex;

  @NonNull
  public final RelativeLayout layoutBody;

  @NonNull
  public final LinearLayout llBlockArea;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llFirstQuarodex;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llSecondQuarodex;

  @NonNull
  public final LinearLayout llThreeQuarodex;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlActiveOrders;

  @NonNull
  public final RelativeLayout rlActiveOrdersQuarodex;

  @NonNull
  public final RelativeLayout rlAllShows;

  @NonNull
  public final RelativeLayout rlAllShowsBonusQuarodex;

  @NonNull
  public final RelativeLayout rlAllShowsCatalogQuarodex;

  @NonNull
  public final RelativeLayout rlAllShowsQuarodex;

  @NonNull
  public final RelativeLayout rlAllTransitions;

  @NonNull
  public final RelativeLayout rlAllTransitionsQuarodex;

  /**
   * Typed LinearLayout. Changing the layout element to another container type means changing this
   * field, its constructor parameter and its lookup in bind together.
   */
  @NonNull
  public final LinearLayout rlBuy;

  /**
   * Typed CardView, like cvQuarodex and cvTabs, so its layout element must be a CardView or
   * subclass.
   */
  @NonNull
  public final CardView rlLeftMoney;

  @NonNull
  public final RelativeLayout rlLeftMoneyQuarodex;

  @NonNull
  public final RelativeLayout rlOrders;

  @NonNull
  public final RelativeLayout rlSecond;

  @NonNull
  public final TextView storeLabel;

  /**
   * Comes from the Material Components library, which therefore must be present for this class to
   * compile and load.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvActiveOrders;

  @NonNull
  public final TextView tvActiveOrdersLabel;

  @NonNull
  public final TextView tvActiveOrdersLabelQuarodex;

  @NonNull
  public final TextView tvActiveOrdersQuarodex;

  @NonNull
  public final TextView tvAllShows;

  @NonNull
  public final TextView tvAllShowsBonusQuarodex;

  @NonNull
  public final TextView tvAllShowsCatalogQuarodex;

  @NonNull
  public final TextView tvAllShowsLabel;

  @NonNull
  public final TextView tvAllShowsLabelBonusQuarodex;

  @NonNull
  public final TextView tvAllShowsLabelCatalogQuarodex;

  @NonNull
  public final TextView tvAllShowsLabelQuarodex;

  @NonNull
  public final TextView tvAllShowsQuarodex;

  @NonNull
  public final TextView tvAllTransitions;

  @NonNull
  public final TextView tvAllTransitionsLabel;

  @NonNull
  public final TextView tvAllTransitionsLabelQuarodex;

  @NonNull
  public final TextView tvAllTransitionsQuarodex;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvLeftMoneyLabelQuarodex;

  @NonNull
  public final TextView tvLeftMoneyQuarodex;

  @NonNull
  public final TextView tvOrders;

  @NonNull
  public final TextView tvOrdersLabel;

  @NonNull
  public final TextView tvPlusSite;

  private ActivityStatisticInfoPromBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnPay, @NonNull CardView cvQuarodex, @NonNull CardView cvTabs,
      @NonNull View divider, @NonNull AppCompatImageView ivActiveOrders,
      @NonNull ImageView ivActiveOrdersQuarodex, @NonNull AppCompatImageView ivAllShows,
      @NonNull AppCompatImageView ivAllShowsBonusQuarodex,
      @NonNull AppCompatImageView ivAllShowsCatalogQuarodex,
      @NonNull AppCompatImageView ivAllShowsQuarodex, @NonNull AppCompatImageView ivAllTransitions,
      @NonNull AppCompatImageView ivAllTransitionsQuarodex,
      @NonNull AppCompatImageView ivLeftMoneyQuarodex, @NonNull AppCompatImageView ivOrders,
      @NonNull AppCompatImageView ivQuarodex, @NonNull RelativeLayout layoutBody,
      @NonNull LinearLayout llBlockArea, @NonNull LinearLayout llFirst,
      @NonNull LinearLayout llFirstQuarodex, @NonNull LinearLayout llPay,
      @NonNull LinearLayout llSecond, @NonNull LinearLayout llSecondQuarodex,
      @NonNull LinearLayout llThreeQuarodex, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlActiveOrders, @NonNull RelativeLayout rlActiveOrdersQuarodex,
      @NonNull RelativeLayout rlAllShows, @NonNull RelativeLayout rlAllShowsBonusQuarodex,
      @NonNull RelativeLayout rlAllShowsCatalogQuarodex, @NonNull RelativeLayout rlAllShowsQuarodex,
      @NonNull RelativeLayout rlAllTransitions, @NonNull RelativeLayout rlAllTransitionsQuarodex,
      @NonNull LinearLayout rlBuy, @NonNull CardView rlLeftMoney,
      @NonNull RelativeLayout rlLeftMoneyQuarodex, @NonNull RelativeLayout rlOrders,
      @NonNull RelativeLayout rlSecond, @NonNull TextView storeLabel, @NonNull TabLayout tabLayout,
      @NonNull TextView tvActiveOrders, @NonNull TextView tvActiveOrdersLabel,
      @NonNull TextView tvActiveOrdersLabelQuarodex, @NonNull TextView tvActiveOrdersQuarodex,
      @NonNull TextView tvAllShows, @NonNull TextView tvAllShowsBonusQuarodex,
      @NonNull TextView tvAllShowsCatalogQuarodex, @NonNull TextView tvAllShowsLabel,
      @NonNull TextView tvAllShowsLabelBonusQuarodex,
      @NonNull TextView tvAllShowsLabelCatalogQuarodex, @NonNull TextView tvAllShowsLabelQuarodex,
      @NonNull TextView tvAllShowsQuarodex, @NonNull TextView tvAllTransitions,
      @NonNull TextView tvAllTransitionsLabel, @NonNull TextView tvAllTransitionsLabelQuarodex,
      @NonNull TextView tvAllTransitionsQuarodex, @NonNull TextView tvBadge, @NonNull TextView tvBlock,
      @NonNull TextView tvLeftMoneyLabelQuarodex, @NonNull TextView tvLeftMoneyQuarodex,
      @NonNull TextView tvOrders, @NonNull TextView tvOrdersLabel, @NonNull TextView tvPlusSite) {
    // rootView is not looked up by id; bind passes the root it was given, after casting it to
    // RelativeLayout.
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cvQuarodex = cvQuarodex;
    this.cvTabs = cvTabs;
    this.divider = divider;
    this.ivActiveOrders = ivActiveOrders;
    this.ivActiveOrdersQuarodex = ivActiveOrdersQuarodex;
    this.ivAllShows = ivAllShows;
    this.ivAllShowsBonusQuarodex = ivAllShowsBonusQuarodex;
    this.ivAllShowsCatalogQuarodex = ivAllShowsCatalogQuarodex;
    this.ivAllShowsQuarodex = ivAllShowsQuarodex;
    this.ivAllTransitions = ivAllTransitions;
    this.ivAllTransitionsQuarodex = ivAllTransitionsQuarodex;
    this.ivLeftMoneyQuarodex = ivLeftMoneyQuarodex;
    this.ivOrders = ivOrders;
    this.ivQuarodex = ivQuarodex;
    this.layoutBody = layoutBody;
    this.llBlockArea = llBlockArea;
    this.llFirst = llFirst;
    this.llFirstQuarodex = llFirstQuarodex;
    this.llPay = llPay;
    this.llSecond = llSecond;
    this.llSecondQuarodex = llSecondQuarodex;
    this.llThreeQuarodex = llThreeQuarodex;
    this.progressBar = progressBar;
    this.rlActiveOrders = rlActiveOrders;
    this.rlActiveOrdersQuarodex = rlActiveOrdersQuarodex;
    this.rlAllShows = rlAllShows;
    this.rlAllShowsBonusQuarodex = rlAllShowsBonusQuarodex;
    this.rlAllShowsCatalogQuarodex = rlAllShowsCatalogQuarodex;
    this.rlAllShowsQuarodex = rlAllShowsQuarodex;
    this.rlAllTransitions = rlAllTransitions;
    this.rlAllTransitionsQuarodex = rlAllTransitionsQuarodex;
    this.rlBuy = rlBuy;
    this.rlLeftMoney = rlLeftMoney;
    this.rlLeftMoneyQuarodex = rlLeftMoneyQuarodex;
    this.rlOrders = rlOrders;
    this.rlSecond = rlSecond;
    this.storeLabel = storeLabel;
    this.tabLayout = tabLayout;
    this.tvActiveOrders = tvActiveOrders;
    this.tvActiveOrdersLabel = tvActiveOrdersLabel;
    this.tvActiveOrdersLabelQuarodex = tvActiveOrdersLabelQuarodex;
    this.tvActiveOrdersQuarodex = tvActiveOrdersQuarodex;
    this.tvAllShows = tvAllShows;
    this.tvAllShowsBonusQuarodex = tvAllShowsBonusQuarodex;
    this.tvAllShowsCatalogQuarodex = tvAllShowsCatalogQuarodex;
    this.tvAllShowsLabel = tvAllShowsLabel;
    this.tvAllShowsLabelBonusQuarodex = tvAllShowsLabelBonusQuarodex;
    this.tvAllShowsLabelCatalogQuarodex = tvAllShowsLabelCatalogQuarodex;
    this.tvAllShowsLabelQuarodex = tvAllShowsLabelQuarodex;
    this.tvAllShowsQuarodex = tvAllShowsQuarodex;
    this.tvAllTransitions = tvAllTransitions;
    this.tvAllTransitionsLabel = tvAllTransitionsLabel;
    this.tvAllTransitionsLabelQuarodex = tvAllTransitionsLabelQuarodex;
    this.tvAllTransitionsQuarodex = tvAllTransitionsQuarodex;
    this.tvBadge = tvBadge;
    this.tvBlock = tvBlock;
    this.tvLeftMoneyLabelQuarodex = tvLeftMoneyLabelQuarodex;
    this.tvLeftMoneyQuarodex = tvLeftMoneyQuarodex;
    this.tvOrders = tvOrders;
    this.tvOrdersLabel = tvOrdersLabel;
    this.tvPlusSite = tvPlusSite;
  }

  /**
   * Overrides ViewBinding.getRoot with a covariant RelativeLayout return type, so callers can use
   * RelativeLayout methods on the result without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater does not turn
   * the root element's layout_ attributes into LayoutParams, so whoever later adds the root to a
   * container has to supply them.
   */
  @NonNull
  public static ActivityStatisticInfoPromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it only to build LayoutParams for the root that suit
   * the parent's type. Attachment is done by hand below, so a true attachToParent needs a non-null
   * parent, since addView is called on it.
   */
  @NonNull
  public static ActivityStatisticInfoPromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root rather than parent. bind
    // needs that root to search its descendants.
    View root = inflater.inflate(R.layout.activity_statistic_info_prom, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, keeping the LayoutParams built during
      // inflation.
      parent.addView(root);
    }
    // The root may already be attached to parent when bind runs, so if bind throws for a missing
    // id, the view stays in parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere, provided it is a RelativeLayout whose descendants carry all
   * 62 ids.
   */
  @NonNull
  public static ActivityStatisticInfoPromBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Labeled block. Each failed lookup breaks out of it, skipping the constructor call and
    // falling through to the throw after the block, and the only normal exit is the return at its
    // end.
    missingId: {
      // id is assigned immediately before each lookup and nothing else writes it, so at any break
      // its value is exactly the id that failed.
      id = R.id.btn_pay;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so an id placed on the root element would not be found by this or any later lookup.
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      // Ids are taken from both com.zenrotia.R and com.zenrotia.tiu.R. A lookup succeeds only when the
      // integer value matches the id carried by a view in the inflated layout.
      id = com.zenrotia.tiu.R.id.cv_quarodex;
      CardView cvQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (cvQuarodex == null) {
        break missingId;
      }

      id = R.id.cv_tabs;
      CardView cvTabs = ViewBindings.findChildViewById(rootView, id);
      if (cvTabs == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.iv_active_orders;
      AppCompatImageView ivActiveOrders = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveOrders == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.iv_active_orders_quarodex;
      ImageView ivActiveOrdersQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveOrdersQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.iv_all_shows;
      AppCompatImageView ivAllShows = ViewBindings.findChildViewById(rootView, id);
      if (ivAllShows == null) {
        break missingId;
      }

      id = R.id.iv_all_shows_bonus_quarodex;
      AppCompatImageView ivAllShowsBonusQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (ivAllShowsBonusQuarodex == null) {
        break missingId;
      }

      id = R.id.iv_all_shows_catalog_quarodex;
      AppCompatImageView ivAllShowsCatalogQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (ivAllShowsCatalogQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.iv_all_shows_quarodex;
      AppCompatImageView ivAllShowsQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (ivAllShowsQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.iv_all_transitions;
      AppCompatImageView ivAllTransitions = ViewBindings.findChildViewById(rootView, id);
      if (ivAllTransitions == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.iv_all_transitions_quarodex;
      AppCompatImageView ivAllTransitionsQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (ivAllTransitionsQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.iv_left_money_quarodex;
      AppCompatImageView ivLeftMoneyQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftMoneyQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.iv_orders;
      AppCompatImageView ivOrders = ViewBindings.findChildViewById(rootView, id);
      if (ivOrders == null) {
        break missingId;
      }

      id = R.id.ivQuarodex;
      AppCompatImageView ivQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (ivQuarodex == null) {
        break missingId;
      }

      id = R.id.layout_body;
      RelativeLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.llBlockArea;
      LinearLayout llBlockArea = ViewBindings.findChildViewById(rootView, id);
      if (llBlockArea == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_first_quarodex;
      LinearLayout llFirstQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (llFirstQuarodex == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.ll_second_quarodex;
      LinearLayout llSecondQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (llSecondQuarodex == null) {
        break missingId;
      }

      id = R.id.ll_three_quarodex;
      LinearLayout llThreeQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (llThreeQuarodex == null) {
        break missingId;
      }

      // Example: if the layout has every view up to ll_three_quarodex but none with this id, the
      // break leaves id equal to com.zenrotia.tiu.R.id.progressBar. The exception then names that
      // resource, and the 38 lookups after this one are never attempted.
      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_active_orders;
      RelativeLayout rlActiveOrders = ViewBindings.findChildViewById(rootView, id);
      if (rlActiveOrders == null) {
        break missingId;
      }

      id = R.id.rl_active_orders_quarodex;
      RelativeLayout rlActiveOrdersQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (rlActiveOrdersQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.rl_all_shows;
      RelativeLayout rlAllShows = ViewBindings.findChildViewById(rootView, id);
      if (rlAllShows == null) {
        break missingId;
      }

      id = R.id.rl_all_shows_bonus_quarodex;
      RelativeLayout rlAllShowsBonusQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (rlAllShowsBonusQuarodex == null) {
        break missingId;
      }

      id = R.id.rl_all_shows_catalog_quarodex;
      RelativeLayout rlAllShowsCatalogQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (rlAllShowsCatalogQuarodex == null) {
        break missingId;
      }

      id = R.id.rl_all_shows_quarodex;
      RelativeLayout rlAllShowsQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (rlAllShowsQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.rl_all_transitions;
      RelativeLayout rlAllTransitions = ViewBindings.findChildViewById(rootView, id);
      if (rlAllTransitions == null) {
        break missingId;
      }

      id = R.id.rl_all_transitions_quarodex;
      RelativeLayout rlAllTransitionsQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (rlAllTransitionsQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.rlBuy;
      LinearLayout rlBuy = ViewBindings.findChildViewById(rootView, id);
      if (rlBuy == null) {
        break missingId;
      }

      id = R.id.rl_left_money;
      CardView rlLeftMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftMoney == null) {
        break missingId;
      }

      id = R.id.rl_left_money_quarodex;
      RelativeLayout rlLeftMoneyQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftMoneyQuarodex == null) {
        break missingId;
      }

      id = R.id.rl_orders;
      RelativeLayout rlOrders = ViewBindings.findChildViewById(rootView, id);
      if (rlOrders == null) {
        break missingId;
      }

      id = R.id.rl_second;
      RelativeLayout rlSecond = ViewBindings.findChildViewById(rootView, id);
      if (rlSecond == null) {
        break missingId;
      }

      id = R.id.store_label;
      TextView storeLabel = ViewBindings.findChildViewById(rootView, id);
      if (storeLabel == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_active_orders;
      TextView tvActiveOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveOrders == null) {
        break missingId;
      }

      id = R.id.tv_active_orders_label;
      TextView tvActiveOrdersLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveOrdersLabel == null) {
        break missingId;
      }

      id = R.id.tv_active_orders_label_quarodex;
      TextView tvActiveOrdersLabelQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveOrdersLabelQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_active_orders_quarodex;
      TextView tvActiveOrdersQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveOrdersQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_all_shows;
      TextView tvAllShows = ViewBindings.findChildViewById(rootView, id);
      if (tvAllShows == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_all_shows_bonus_quarodex;
      TextView tvAllShowsBonusQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (tvAllShowsBonusQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_all_shows_catalog_quarodex;
      TextView tvAllShowsCatalogQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (tvAllShowsCatalogQuarodex == null) {
        break missingId;
      }

      id = R.id.tv_all_shows_label;
      TextView tvAllShowsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAllShowsLabel == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_all_shows_label_bonus_quarodex;
      TextView tvAllShowsLabelBonusQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (tvAllShowsLabelBonusQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_all_shows_label_catalog_quarodex;
      TextView tvAllShowsLabelCatalogQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (tvAllShowsLabelCatalogQuarodex == null) {
        break missingId;
      }

      id = R.id.tv_all_shows_label_quarodex;
      TextView tvAllShowsLabelQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (tvAllShowsLabelQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_all_shows_quarodex;
      TextView tvAllShowsQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (tvAllShowsQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_all_transitions;
      TextView tvAllTransitions = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTransitions == null) {
        break missingId;
      }

      id = R.id.tv_all_transitions_label;
      TextView tvAllTransitionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTransitionsLabel == null) {
        break missingId;
      }

      id = R.id.tv_all_transitions_label_quarodex;
      TextView tvAllTransitionsLabelQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTransitionsLabelQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_all_transitions_quarodex;
      TextView tvAllTransitionsQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTransitionsQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvBlock;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_left_money_label_quarodex;
      TextView tvLeftMoneyLabelQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftMoneyLabelQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_left_money_quarodex;
      TextView tvLeftMoneyQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftMoneyQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_orders;
      TextView tvOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvOrders == null) {
        break missingId;
      }

      id = R.id.tv_orders_label;
      TextView tvOrdersLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdersLabel == null) {
        break missingId;
      }

      // Last of the 62 lookups. Passing this check means every id resolved to a non-null view
      // under the root.
      id = com.zenrotia.tiu.R.id.tvPlusSite;
      TextView tvPlusSite = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusSite == null) {
        break missingId;
      }

      // This cast is the only type check on the root itself. A root that is a ViewGroup but not a
      // RelativeLayout passes every lookup and fails only here, with ClassCastException. A root
      // that is not a ViewGroup has no children to search, so the very first lookup already breaks
      // out.
      return new ActivityStatisticInfoPromBinding((RelativeLayout) rootView, btnPay, cvQuarodex,
          cvTabs, divider, ivActiveOrders, ivActiveOrdersQuarodex, ivAllShows,
          ivAllShowsBonusQuarodex, ivAllShowsCatalogQuarodex, ivAllShowsQuarodex, ivAllTransitions,
          ivAllTransitionsQuarodex, ivLeftMoneyQuarodex, ivOrders, ivQuarodex, layoutBody,
          llBlockArea, llFirst, llFirstQuarodex, llPay, llSecond, llSecondQuarodex, llThreeQuarodex,
          progressBar, rlActiveOrders, rlActiveOrdersQuarodex, rlAllShows, rlAllShowsBonusQuarodex,
          rlAllShowsCatalogQuarodex, rlAllShowsQuarodex, rlAllTransitions, rlAllTransitionsQuarodex,
          rlBuy, rlLeftMoney, rlLeftMoneyQuarodex, rlOrders, rlSecond, storeLabel, tabLayout,
          tvActiveOrders, tvActiveOrdersLabel, tvActiveOrdersLabelQuarodex, tvActiveOrdersQuarodex,
          tvAllShows, tvAllShowsBonusQuarodex, tvAllShowsCatalogQuarodex, tvAllShowsLabel,
          tvAllShowsLabelBonusQuarodex, tvAllShowsLabelCatalogQuarodex, tvAllShowsLabelQuarodex,
          tvAllShowsQuarodex, tvAllTransitions, tvAllTransitionsLabel, tvAllTransitionsLabelQuarodex,
          tvAllTransitionsQuarodex, tvBadge, tvBlock, tvLeftMoneyLabelQuarodex, tvLeftMoneyQuarodex,
          tvOrders, tvOrdersLabel, tvPlusSite);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name, so the message names the view rather than a bare number. It throws
    // Resources.NotFoundException if these Resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate overloads declare it. The
    // message is the fixed prefix followed by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
