/*
 * Wraps the card-rooted payment item layout, giving typed access to its icon, container and label.
 * inflate builds the views without attaching, optionally adds them to the parent, then calls bind.
 * bind resolves all three children from the tiu R class and either returns the binding or throws a
 * NullPointerException naming the first missing id.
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

public final class ItemPaymentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPayment;

  @NonNull
  public final LinearLayout paymentParentView;

  @NonNull
  public final TextView tvPaymentText;

  private ItemPaymentBinding(@NonNull CardView rootView, @NonNull ImageView ivPayment,
      @NonNull LinearLayout paymentParentView, @NonNull TextView tvPaymentText) {
    this.rootView = rootView;
    this.ivPayment = ivPayment;
    this.paymentParentView = paymentParentView;
    this.tvPaymentText = tvPaymentText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so addView below decides. A null
    // parent with attachToParent set to true throws there.
    View root = inflater.inflate(R.layout.item_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, so only one missing id is reported
    // even if several are absent.
    missingId: {
      id = com.zenrotia.tiu.R.id.iv_payment;
      ImageView ivPayment = ViewBindings.findChildViewById(rootView,
          com.zenrotia.tiu.R.id.iv_payment);
      if (ivPayment == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.paymentParentView;
      LinearLayout paymentParentView = ViewBindings.findChildViewById(rootView,
          com.zenrotia.tiu.R.id.paymentParentView);
      if (paymentParentView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_payment_text;
      TextView tvPaymentText = ViewBindings.findChildViewById(rootView,
          com.zenrotia.tiu.R.id.tv_payment_text);
      if (tvPaymentText == null) {
        break missingId;
      }

      // The root cast to CardView happens only after all three children are found, so a root of
      // another type passes the checks and then fails with ClassCastException.
      return new ItemPaymentBinding((CardView) rootView, ivPayment, paymentParentView,
          tvPaymentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
