/*
 * Wraps the campaign card layout in typed view references. inflate builds the view tree, adds it
 * to a parent if asked, and passes the root to bind. bind looks up nineteen child views by id in a
 * fixed order and builds the instance only if every one is found; otherwise it throws, naming the
 * first id it could not find. The root CardView is reachable both through getRoot and through the
 * public campaignQuaroDexCv field. The ids come from two resource classes, com.zenrotia.R and
 * com.zenrotia.tiu.R, and each lookup uses the class it names.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

/**
 * Holds typed references to every view in item_quarodex_campaing. All fields are set once in the
 * constructor and are never null, because bind refuses to build an instance while any view is
 * absent.
 */
public final class ItemQuarodexCampaingBinding implements ViewBinding {
  /**
   * Kept private and typed as CardView, so getRoot can narrow the ViewBinding return type and
   * callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout campaignQuaroDexBodyLl;

  /**
   * bind fills this by casting the root instead of looking up an id, so there is no separate child
   * card behind it.
   */
  @NonNull
  public final CardView campaignQuaroDexCv;

  @NonNull
  public final LinearLayout campaignQuaroDexHeaderLl;

  @NonNull
  public final RelativeLayout campaignQuaroDexRl;

  @NonNull
  public final SwitchCompat campaignStatusSwitch;

  @NonNull
  public final TextView expensesAmountValueTv;

  @NonNull
  public final TextView expensesTitleTv;

  @NonNull
  public final TextView expensesValueTv;

  @NonNull
  public final TextView ordersTitleTv;

  @NonNull
  public final TextView ordersValueTv;

  @NonNull
  public final TextView productCountTv;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separateV;

  @NonNull
  public final TextView showTitleTv;

  @NonNull
  public final TextView showValueTv;

  @NonNull
  public final ImageView statusCircleV;

  @NonNull
  public final LinearLayout statusLl;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView transitionTitleTv;

  @NonNull
  public final TextView transitionValueTv;

  private ItemQuarodexCampaingBinding(@NonNull CardView rootView,
      @NonNull LinearLayout campaignQuaroDexBodyLl, @NonNull CardView campaignQuaroDexCv,
      @NonNull LinearLayout campaignQuaroDexHeaderLl, @NonNull RelativeLayout campaignQuaroDexRl,
      @NonNull SwitchCompat campaignStatusSwitch, @NonNull TextView expensesAmountValueTv,
      @NonNull TextView expensesTitleTv, @NonNull TextView expensesValueTv,
      @NonNull TextView ordersTitleTv, @NonNull TextView ordersValueTv,
      @NonNull TextView productCountTv, @NonNull View separateV, @NonNull TextView showTitleTv,
      @NonNull TextView showValueTv, @NonNull ImageView statusCircleV,
      @NonNull LinearLayout statusLl, @NonNull TextView statusTv, @NonNull TextView titleTv,
      @NonNull TextView transitionTitleTv, @NonNull TextView transitionValueTv) {
    this.rootView = rootView;
    this.campaignQuaroDexBodyLl = campaignQuaroDexBodyLl;
    this.campaignQuaroDexCv = campaignQuaroDexCv;
    this.campaignQuaroDexHeaderLl = campaignQuaroDexHeaderLl;
    this.campaignQuaroDexRl = campaignQuaroDexRl;
    this.campaignStatusSwitch = campaignStatusSwitch;
    this.expensesAmountValueTv = expensesAmountValueTv;
    this.expensesTitleTv = expensesTitleTv;
    this.expensesValueTv = expensesValueTv;
    this.ordersTitleTv = ordersTitleTv;
    this.ordersValueTv = ordersValueTv;
    this.productCountTv = productCountTv;
    this.separateV = separateV;
    this.showTitleTv = showTitleTv;
    this.showValueTv = showValueTv;
    this.statusCircleV = statusCircleV;
    this.statusLl = statusLl;
    this.statusTv = statusTv;
    this.titleTv = titleTv;
    this.transitionTitleTv = transitionTitleTv;
    this.transitionValueTv = transitionValueTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuarodexCampaingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent until some caller adds
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuarodexCampaingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches separately below. The parent still lends its layout params to the
    // root, while attaching depends only on attachToParent. If attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_quarodex_campaing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the root is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemQuarodexCampaingBinding bind(@NonNull View rootView) {
    // Each break is preceded by an assignment to id, so when control leaves the block, id holds
    // the id of the lookup that failed.
    int id;
    // Labeled block: a failed lookup breaks out to the error path after it, and success returns
    // from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.campaignQuaroDexBodyLl;
      LinearLayout campaignQuaroDexBodyLl = ViewBindings.findChildViewById(rootView, id);
      if (campaignQuaroDexBodyLl == null) {
        break missingId;
      }

      // This cast comes after the first lookup. If campaignQuaroDexBodyLl is missing, the
      // NullPointerException wins; a root that is not a CardView throws ClassCastException only
      // once that lookup has succeeded.
      CardView campaignQuaroDexCv = (CardView) rootView;

      id = R.id.campaignQuaroDexHeaderLl;
      LinearLayout campaignQuaroDexHeaderLl = ViewBindings.findChildViewById(rootView, id);
      if (campaignQuaroDexHeaderLl == null) {
        break missingId;
      }

      // A lookup succeeds only if a child carries exactly the id value held by the resource class
      // named on that line; here and in most later lookups that is com.zenrotia.tiu.R.
      id = com.zenrotia.tiu.R.id.campaignQuaroDexRl;
      RelativeLayout campaignQuaroDexRl = ViewBindings.findChildViewById(rootView, id);
      if (campaignQuaroDexRl == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.campaignStatusSwitch;
      SwitchCompat campaignStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (campaignStatusSwitch == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.expensesAmountValueTv;
      TextView expensesAmountValueTv = ViewBindings.findChildViewById(rootView, id);
      if (expensesAmountValueTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.expensesTitleTv;
      TextView expensesTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (expensesTitleTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.expensesValueTv;
      TextView expensesValueTv = ViewBindings.findChildViewById(rootView, id);
      if (expensesValueTv == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is taken from com.zenrotia.R, as are showTitleTv, statusLl
      // and transitionTitleTv.
      id = R.id.ordersTitleTv;
      TextView ordersTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ordersTitleTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ordersValueTv;
      TextView ordersValueTv = ViewBindings.findChildViewById(rootView, id);
      if (ordersValueTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.productCountTv;
      TextView productCountTv = ViewBindings.findChildViewById(rootView, id);
      if (productCountTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.separateV;
      View separateV = ViewBindings.findChildViewById(rootView, id);
      if (separateV == null) {
        break missingId;
      }

      id = R.id.showTitleTv;
      TextView showTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (showTitleTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.showValueTv;
      TextView showValueTv = ViewBindings.findChildViewById(rootView, id);
      if (showValueTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.statusCircleV;
      ImageView statusCircleV = ViewBindings.findChildViewById(rootView, id);
      if (statusCircleV == null) {
        break missingId;
      }

      id = R.id.statusLl;
      LinearLayout statusLl = ViewBindings.findChildViewById(rootView, id);
      if (statusLl == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.transitionTitleTv;
      TextView transitionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (transitionTitleTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.transitionValueTv;
      TextView transitionValueTv = ViewBindings.findChildViewById(rootView, id);
      if (transitionValueTv == null) {
        break missingId;
      }

      // This is the same object as campaignQuaroDexCv. It is cast again for the root field.
      return new ItemQuarodexCampaingBinding((CardView) rootView, campaignQuaroDexBodyLl,
          campaignQuaroDexCv, campaignQuaroDexHeaderLl, campaignQuaroDexRl, campaignStatusSwitch,
          expensesAmountValueTv, expensesTitleTv, expensesValueTv, ordersTitleTv, ordersValueTv,
          productCountTv, separateV, showTitleTv, showValueTv, statusCircleV, statusLl, statusTv,
          titleTv, transitionTitleTv, transitionValueTv);
    }
    // Converts the failed id to its full resource name in package:type/entry form for the message.
    // For example, a missing statusTv gives a message whose entry part is statusTv.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets either a complete binding or this exception, never a binding with some views
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
