/*
 * Maps the item_delivery layout to typed fields: a RelativeLayout root with the ivDelivery image,
 * the numberTtnTv, tvDeliveryHint and tvDeliveryText text views, and the root exposed a second
 * time as paymentParentView. The inflate overloads create the tree, optionally attach it, and hand
 * it to bind. bind resolves the four children in a fixed order and throws a NullPointerException
 * naming the first id it cannot find.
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

public final class ItemDeliveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelivery;

  @NonNull
  public final TextView numberTtnTv;

  /**
   * paymentParentView holds the root layout itself, not a child, so any change made through it
   * applies to the whole item.
   */
  @NonNull
  public final RelativeLayout paymentParentView;

  @NonNull
  public final TextView tvDeliveryHint;

  @NonNull
  public final TextView tvDeliveryText;

  private ItemDeliveryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelivery,
      @NonNull TextView numberTtnTv, @NonNull RelativeLayout paymentParentView,
      @NonNull TextView tvDeliveryHint, @NonNull TextView tvDeliveryText) {
    this.rootView = rootView;
    this.ivDelivery = ivDelivery;
    this.numberTtnTv = numberTtnTv;
    this.paymentParentView = paymentParentView;
    this.tvDeliveryHint = tvDeliveryHint;
    this.tvDeliveryText = tvDeliveryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so the binding wraps the view the same way whether or not it
    // now has a parent.
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    // The lookups run ivDelivery, numberTtnTv, tvDeliveryHint, tvDeliveryText; if numberTtnTv and
    // tvDeliveryText are both absent, only numberTtnTv is named.
    missingId: {
      id = com.zenrotia.tiu.R.id.iv_delivery;
      ImageView ivDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivDelivery == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.numberTtnTv;
      TextView numberTtnTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTtnTv == null) {
        break missingId;
      }

      // The root is cast here for paymentParentView and needs no null check, since it is the view
      // passed in rather than a lookup result.
      RelativeLayout paymentParentView = (RelativeLayout) rootView;

      id = com.zenrotia.tiu.R.id.tv_delivery_hint;
      TextView tvDeliveryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryHint == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_delivery_text;
      TextView tvDeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryText == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so paymentParentView and getRoot() return the
      // same RelativeLayout.
      return new ItemDeliveryBinding((RelativeLayout) rootView, ivDelivery, numberTtnTv,
          paymentParentView, tvDeliveryHint, tvDeliveryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
