/*
 * Wraps the payment loading card layout, binding the root card and one LinearLayout. With a single
 * required child, bind needs no labeled block. It performs one lookup and throws a
 * NullPointerException with that view's resource name if it is absent; otherwise it builds the
 * binding.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemPaymentLoadingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the root itself, cast in bind, so this field and getRoot return the same object.
   */
  @NonNull
  public final CardView cvPackageItem;

  @NonNull
  public final LinearLayout llPaymentBodyLoading;

  private ItemPaymentLoadingBinding(@NonNull CardView rootView, @NonNull CardView cvPackageItem,
      @NonNull LinearLayout llPaymentBodyLoading) {
    this.rootView = rootView;
    this.cvPackageItem = cvPackageItem;
    this.llPaymentBodyLoading = llPaymentBodyLoading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. addView below attaches it, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_payment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentLoadingBinding bind(@NonNull View rootView) {
    // Casting before the lookup means a non-CardView root throws ClassCastException even when the
    // child exists.
    CardView cvPackageItem = (CardView) rootView;

    LinearLayout llPaymentBodyLoading = ViewBindings.findChildViewById(rootView,
        com.zenrotia.tiu.R.id.llPaymentBodyLoading);
    if (llPaymentBodyLoading == null) {
      String missingId = rootView.getResources()
          .getResourceName(com.zenrotia.tiu.R.id.llPaymentBodyLoading);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemPaymentLoadingBinding((CardView) rootView, cvPackageItem, llPaymentBodyLoading);
  }
}
