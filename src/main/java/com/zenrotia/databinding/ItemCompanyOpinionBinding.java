/*
 * Wraps an opinion card whose root is a CardView and exposes sixteen required child views: two
 * LinearLayouts, a RelativeLayout, an ImageView, a SimpleRatingBar and eleven TextViews. Both
 * inflate methods build the view tree and pass it to bind. bind looks up the sixteen IDs one by
 * one, mostly through com.zenrotia.tiu.R, and stops at the first missing one. A binding is built
 * only when every lookup succeeds, so all public fields stay non-null for the lifetime of the
 * instance.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.zenrotia.R;

public final class ItemCompanyOpinionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final LinearLayout llMainView;

  @NonNull
  public final LinearLayout opinionParentView;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final TextView tvCase;

  @NonNull
  public final TextView tvDealConfirmed;

  @NonNull
  public final TextView tvHideOnSite;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpinion;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvRatingLabel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only way to get an instance is through bind. Many parameters share the
   * TextView type, so a swapped pair in bind's call would still compile and would silently bind
   * the wrong labels.
   */
  private ItemCompanyOpinionBinding(@NonNull CardView rootView, @NonNull ImageView ivOther,
      @NonNull LinearLayout llMainView, @NonNull LinearLayout opinionParentView,
      @NonNull SimpleRatingBar ratingBar, @NonNull RelativeLayout rlOther,
      @NonNull TextView tvCase, @NonNull TextView tvDealConfirmed, @NonNull TextView tvHideOnSite,
      @NonNull TextView tvLeftTime, @NonNull TextView tvName, @NonNull TextView tvOpinion,
      @NonNull TextView tvOrder, @NonNull TextView tvOther, @NonNull TextView tvRatingLabel,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivOther = ivOther;
    this.llMainView = llMainView;
    this.opinionParentView = opinionParentView;
    this.ratingBar = ratingBar;
    this.rlOther = rlOther;
    this.tvCase = tvCase;
    this.tvDealConfirmed = tvDealConfirmed;
    this.tvHideOnSite = tvHideOnSite;
    this.tvLeftTime = tvLeftTime;
    this.tvName = tvName;
    this.tvOpinion = tvOpinion;
    this.tvOrder = tvOrder;
    this.tvOther = tvOther;
    this.tvRatingLabel = tvRatingLabel;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned card is detached and its root layout attributes are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the card root, not the parent, is returned and bound;
    // attaching is done on the next lines.
    View root = inflater.inflate(R.layout.item_company_opinion, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyOpinionBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup; after a break it still names the view that was not found.
    int id;
    missingId: {
      id = com.zenrotia.tiu.R.id.ivOther;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llMainView;
      LinearLayout llMainView = ViewBindings.findChildViewById(rootView, id);
      if (llMainView == null) {
        break missingId;
      }

      // opinionParentView and rlOther use com.zenrotia.R while the other IDs use com.zenrotia.tiu.R.
      // Each ID must be referenced through the R class that declares it.
      id = R.id.opinionParentView;
      LinearLayout opinionParentView = ViewBindings.findChildViewById(rootView, id);
      if (opinionParentView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ratingBar;
      // The lookup result is cast to SimpleRatingBar at this assignment, so a view with this ID
      // but of another class throws ClassCastException instead of breaking out.
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rlOther;
      RelativeLayout rlOther = ViewBindings.findChildViewById(rootView, id);
      if (rlOther == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_case;
      TextView tvCase = ViewBindings.findChildViewById(rootView, id);
      if (tvCase == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_deal_confirmed;
      TextView tvDealConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (tvDealConfirmed == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_hide_on_site;
      TextView tvHideOnSite = ViewBindings.findChildViewById(rootView, id);
      if (tvHideOnSite == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_left_time;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_opinion;
      TextView tvOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinion == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_rating_label;
      TextView tvRatingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingLabel == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups; the CardView cast is the last check and throws
      // ClassCastException if the root has another type.
      return new ItemCompanyOpinionBinding((CardView) rootView, ivOther, llMainView,
          opinionParentView, ratingBar, rlOther, tvCase, tvDealConfirmed, tvHideOnSite, tvLeftTime,
          tvName, tvOpinion, tvOrder, tvOther, tvRatingLabel, tvStatus, tvTime);
    }
    // Example: with every view up to tv_order present but tvOther absent, id holds
    // com.zenrotia.tiu.R.id.tvOther and the three IDs after it are never checked. The message then
    // carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers receive either a complete binding or
    // no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
