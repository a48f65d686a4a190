/*
 * Wraps the views of the fragment_show_ttn_np layout in one object so callers can reach each child
 * as a typed field instead of looking it up by id. The two inflate methods create the layout and
 * hand its root to bind. bind finds each required child by id and stops at the first one that is
 * absent. Only when every child is found does it call the private constructor, which stores the
 * root and the children in final fields.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class FragmentShowTtnNpBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * LinearLayout, so a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView addTtnNpCv;

  @NonNull
  public final ImageView deliveryIv;

  @NonNull
  public final TextView deliveryTv;

  @NonNull
  public final ImageView editTtnIv;

  @NonNull
  public final TextView fromAddressTv;

  @NonNull
  public final ImageButton goToIb;

  @NonNull
  public final CardView headerTtnNpCv;

  @NonNull
  public final LinearLayout infoNpListLl;

  @NonNull
  public final TextView labelFromAddressTv;

  @NonNull
  public final TextView labelToAddressTv;

  @NonNull
  public final TextView numberTtnTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusTtnTv;

  @NonNull
  public final TextView toAddressTv;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned a non-null view.
   */
  private FragmentShowTtnNpBinding(@NonNull LinearLayout rootView, @NonNull CardView addTtnNpCv,
      @NonNull ImageView deliveryIv, @NonNull TextView deliveryTv, @NonNull ImageView editTtnIv,
      @NonNull TextView fromAddressTv, @NonNull ImageButton goToIb,
      @NonNull CardView headerTtnNpCv, @NonNull LinearLayout infoNpListLl,
      @NonNull TextView labelFromAddressTv, @NonNull TextView labelToAddressTv,
      @NonNull TextView numberTtnTv, @NonNull ProgressBar progressBar, @NonNull TextView statusTtnTv,
      @NonNull TextView toAddressTv) {
    this.rootView = rootView;
    this.addTtnNpCv = addTtnNpCv;
    this.deliveryIv = deliveryIv;
    this.deliveryTv = deliveryTv;
    this.editTtnIv = editTtnIv;
    this.fromAddressTv = fromAddressTv;
    this.goToIb = goToIb;
    this.headerTtnNpCv = headerTtnNpCv;
    this.infoNpListLl = infoNpListLl;
    this.labelFromAddressTv = labelFromAddressTv;
    this.labelToAddressTv = labelToAddressTv;
    this.numberTtnTv = numberTtnTv;
    this.progressBar = progressBar;
    this.statusTtnTv = statusTtnTv;
    this.toAddressTv = toAddressTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentShowTtnNpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowTtnNpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand only when
    // attachToParent is set; in that case parent must be non-null or addView throws. Passing
    // parent here still lets the inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.fragment_show_ttn_np, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowTtnNpBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails and control leaves the block, id still
    // holds the id of the view that was not found.
    int id;
    // Any break out of this labelled block skips the return and falls through to the exception
    // below; lookups run in field order, so the first missing view is the one reported.
    missingId: {
      // Most ids here come from com.zenrotia.tiu.R, while goToIb and the two label views use
      // com.zenrotia.R, so both resource classes must define the ids used.
      id = com.zenrotia.tiu.R.id.addTtnNpCv;
      CardView addTtnNpCv = ViewBindings.findChildViewById(rootView, id);
      if (addTtnNpCv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.deliveryIv;
      ImageView deliveryIv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.deliveryTv;
      TextView deliveryTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.editTtnIv;
      ImageView editTtnIv = ViewBindings.findChildViewById(rootView, id);
      if (editTtnIv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.fromAddressTv;
      TextView fromAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (fromAddressTv == null) {
        break missingId;
      }

      id = R.id.goToIb;
      ImageButton goToIb = ViewBindings.findChildViewById(rootView, id);
      if (goToIb == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.headerTtnNpCv;
      CardView headerTtnNpCv = ViewBindings.findChildViewById(rootView, id);
      if (headerTtnNpCv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.infoNpListLl;
      LinearLayout infoNpListLl = ViewBindings.findChildViewById(rootView, id);
      if (infoNpListLl == null) {
        break missingId;
      }

      id = R.id.labelFromAddressTv;
      TextView labelFromAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (labelFromAddressTv == null) {
        break missingId;
      }

      id = R.id.labelToAddressTv;
      TextView labelToAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (labelToAddressTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.numberTtnTv;
      TextView numberTtnTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTtnTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.statusTtnTv;
      TextView statusTtnTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTtnTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toAddressTv;
      TextView toAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (toAddressTv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new FragmentShowTtnNpBinding((LinearLayout) rootView, addTtnNpCv, deliveryIv,
          deliveryTv, editTtnIv, fromAddressTv, goToIb, headerTtnNpCv, infoNpListLl,
          labelFromAddressTv, labelToAddressTv, numberTtnTv, progressBar, statusTtnTv, toAddressTv);
    }
    // For example, if deliveryTv is absent, id still holds com.zenrotia.tiu.R.id.deliveryTv.
    // getResourceName turns it into the package:type/entry form, and the message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
