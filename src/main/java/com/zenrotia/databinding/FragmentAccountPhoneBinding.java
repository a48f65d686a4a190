/*
 * Binds the fragment_account_phone layout, whose LinearLayout root holds the phone entry field, an
 * offer checkbox with its text, a next button, a progress bar and a card view. inflate creates the
 * view tree and passes it to bind. bind collects each required child and builds the binding
 * through the private constructor. The root is exposed twice, through getRoot and through the
 * public root field, and both point at the same object.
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

public final class FragmentAccountPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbOffer;

  @NonNull
  public final CardView cvBottom;

  @NonNull
  public final MaterialEditText etPhone;

  @NonNull
  public final LinearLayout llEnterPhone;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not a child lookup: bind fills this with rootView itself, so root == getRoot() for every
   * instance.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvEnterPhone;

  @NonNull
  public final TextView tvOffer;

  private FragmentAccountPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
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
  public static FragmentAccountPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs layout params here; adding the view is done below, so a
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_account_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountPhoneBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Most ids in this method come from com.zenrotia.tiu.R. Only llEnterPhone and tvEnterPhone use
      // the imported com.zenrotia.R.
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
      // etPhone is typed as MaterialEditText, so the layout view with this id must be that class
      // or a subclass, or the assignment fails with ClassCastException.
      MaterialEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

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

      // The cast happens before the last two lookups, so a root that is not a LinearLayout throws
      // ClassCastException here even if tvEnterPhone and tvOffer are missing.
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

      return new FragmentAccountPhoneBinding((LinearLayout) rootView, btnNext, cbOffer, cvBottom,
          etPhone, llEnterPhone, progressBar, root, tvEnterPhone, tvOffer);
    }
    // id names the failing lookup. For example, if tv_offer is missing, it holds
    // com.zenrotia.tiu.R.id.tv_offer, and getResourceName turns it into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
