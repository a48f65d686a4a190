/*
 * Binds the fragment_payment_phone layout, whose top view is a LinearLayout, to typed fields. Both
 * inflate methods inflate without attaching, add the root to a parent when asked, then call bind.
 * bind finds the eight required children in order and either builds the binding or throws, naming
 * the first one missing. The field root and the private rootView returned by getRoot are the same
 * object.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;

public final class FragmentPaymentPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbOffer;

  @NonNull
  public final CardView cvBottom;

  /**
   * Typed as MaterialEditText, so the layout must declare that class or a subclass at this id.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialEditText etPhone;

  @NonNull
  public final LinearLayout llEnterPhone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvEnterPhone;

  @NonNull
  public final TextView tvOffer;

  private FragmentPaymentPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull CheckBox cbOffer, @NonNull CardView cvBottom, @NonNull MaterialEditText etPhone,
      @NonNull LinearLayout llEnterPhone, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout root, @NonNull TextView tvEnterPhone, @NonNull TextView tvOffer) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbOffer = cbOffer;
    this.cvBottom = cvBottom;
    this.etPhone = etPhone;
    this.llEnterPhone = llEnterPhone;
    this.progressBar = progressBar;
    this.root = root;
    this.tvEnterPhone = tvEnterPhone;
    this.tvOffer = tvOffer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true requires a non-null parent, since addView is called on it. The
   * root is added before bind runs, so it stays attached even if bind throws.
   */
  @NonNull
  public static FragmentPaymentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a LinearLayout, which is cast without a check. A root of another type
   * throws ClassCastException once the first six lookups have passed.
   */
  @NonNull
  public static FragmentPaymentPhoneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = com.zenrotia.tiu.R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.cb_offer;
      CheckBox cbOffer = ViewBindings.findChildViewById(rootView, id);
      if (cbOffer == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.cvBottom;
      CardView cvBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvBottom == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.etPhone;
      MaterialEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // llEnterPhone and tvEnterPhone come from com.zenrotia.R, the rest from com.zenrotia.tiu.R. Each
      // must match the id in the inflated layout, or bind fails.
      id = R.id.llEnterPhone;
      LinearLayout llEnterPhone = ViewBindings.findChildViewById(rootView, id);
      if (llEnterPhone == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Taken from the top view itself, because the child search does not return rootView. This
      // makes root and rootView the same object.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvEnterPhone;
      TextView tvEnterPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPhone == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_offer;
      TextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new FragmentPaymentPhoneBinding((LinearLayout) rootView, btnNext, cbOffer, cvBottom,
          etPhone, llEnterPhone, progressBar, root, tvEnterPhone, tvOffer);
    }
    // id still holds the lookup that failed, so the message names that view. For example, a
    // missing checkbox gives a name ending in id/cb_offer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
