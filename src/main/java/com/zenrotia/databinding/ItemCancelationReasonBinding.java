/*
 * Binds the item_cancelation_reason layout: a CardView root that contains an image, a
 * RelativeLayout and two TextViews. inflate builds the tree and calls bind, which looks all four
 * children up by IDs from the com.zenrotia.tiu.R class and wraps them with the root. Here
 * paymentParentView is a child found by ID, not the root, so the layout must contain a
 * RelativeLayout with that ID under the card.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemCancelationReasonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDelivery;

  @NonNull
  public final RelativeLayout paymentParentView;

  @NonNull
  public final TextView tvDeliveryHint;

  @NonNull
  public final TextView tvDeliveryText;

  private ItemCancelationReasonBinding(@NonNull CardView rootView, @NonNull ImageView ivDelivery,
      @NonNull RelativeLayout paymentParentView, @NonNull TextView tvDeliveryHint,
      @NonNull TextView tvDeliveryText) {
    this.rootView = rootView;
    this.ivDelivery = ivDelivery;
    this.paymentParentView = paymentParentView;
    this.tvDeliveryHint = tvDeliveryHint;
    this.tvDeliveryText = tvDeliveryText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCancelationReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCancelationReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true, it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_cancelation_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCancelationReasonBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run image, container, hint, text. The first that returns null ends the block,
    // and later views are not searched.
    missingId: {
      id = com.zenrotia.tiu.R.id.iv_delivery;
      ImageView ivDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivDelivery == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.paymentParentView;
      // findChildViewById is generic, so the RelativeLayout type comes from the assignment. A view
      // of another type under this ID fails with ClassCastException, not the missing-view error.
      RelativeLayout paymentParentView = ViewBindings.findChildViewById(rootView, id);
      if (paymentParentView == null) {
        break missingId;
      }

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

      // The root is cast to CardView, so the layout root must be a CardView.
      return new ItemCancelationReasonBinding((CardView) rootView, ivDelivery, paymentParentView,
          tvDeliveryHint, tvDeliveryText);
    }
    // If resources cannot resolve the ID, getResourceName itself throws before the
    // NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
