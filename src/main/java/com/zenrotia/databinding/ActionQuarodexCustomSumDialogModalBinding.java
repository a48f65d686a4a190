/*
 * Binds the nine views of action_quarodex_custom_sum_dialog_modal to typed fields under a
 * LinearLayout root; one of them is a MaterialEditText from the materialedittext library. inflate
 * creates the view tree without attaching it, adds it to the parent only if asked, then hands it
 * to bind. bind is the single place where instances are built. It checks the ids one by one and
 * throws a NullPointerException naming the first view it cannot find.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;

/**
 * Typed references to the views in action_quarodex_custom_sum_dialog_modal. A field is only
 * assigned once all nine lookups succeed, so none is ever null.
 */
public final class ActionQuarodexCustomSumDialogModalBinding implements ViewBinding {
  /**
   * The same object getRoot returns: the view passed to bind, cast once every lookup has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibQuaroDexPayChoice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQuaroDex;

  @NonNull
  public final LinearLayout llBorderCustom;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * The view under teCustomSum in the layout must be a MaterialEditText or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final MaterialEditText teCustomSum;

  @NonNull
  public final TextView tvChangeStatus;

  @NonNull
  public final TextView tvQuaroDexCustomText;

  @NonNull
  public final TextView tvQuaroDexPay;

  /**
   * Private, so callers reach it only through bind after every lookup has succeeded.
   */
  private ActionQuarodexCustomSumDialogModalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibQuaroDexPayChoice, @NonNull ImageView ivClose,
      @NonNull ImageView ivQuaroDex, @NonNull LinearLayout llBorderCustom,
      @NonNull LinearLayout llHeader, @NonNull MaterialEditText teCustomSum,
      @NonNull TextView tvChangeStatus, @NonNull TextView tvQuaroDexCustomText,
      @NonNull TextView tvQuaroDexPay) {
    this.rootView = rootView;
    this.ibQuaroDexPayChoice = ibQuaroDexPayChoice;
    this.ivClose = ivClose;
    this.ivQuaroDex = ivQuaroDex;
    this.llBorderCustom = llBorderCustom;
    this.llHeader = llHeader;
    this.teCustomSum = teCustomSum;
    this.tvChangeStatus = tvChangeStatus;
    this.tvQuaroDexCustomText = tvQuaroDexCustomText;
    this.tvQuaroDexPay = tvQuaroDexPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionQuarodexCustomSumDialogModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root takes no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionQuarodexCustomSumDialogModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added by hand below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.action_quarodex_custom_sum_dialog_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionQuarodexCustomSumDialogModalBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips the constructor and jumps to the error path with id still set to the
    // failed lookup's value. Because the checks run top to bottom, ibQuaroDexPayChoice is reported
    // before iv_close if both are absent.
    missingId: {
      // Ids are read from both com.zenrotia.tiu.R and com.zenrotia.R. Each id must exist in the class
      // it is read from, and the failure path resolves whichever value was stored.
      id = com.zenrotia.tiu.R.id.ibQuaroDexPayChoice;
      ImageButton ibQuaroDexPayChoice = ViewBindings.findChildViewById(rootView, id);
      if (ibQuaroDexPayChoice == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ivQuaroDex;
      ImageView ivQuaroDex = ViewBindings.findChildViewById(rootView, id);
      if (ivQuaroDex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llBorderCustom;
      LinearLayout llBorderCustom = ViewBindings.findChildViewById(rootView, id);
      if (llBorderCustom == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.teCustomSum;
      MaterialEditText teCustomSum = ViewBindings.findChildViewById(rootView, id);
      if (teCustomSum == null) {
        break missingId;
      }

      id = R.id.tv_change_status;
      TextView tvChangeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeStatus == null) {
        break missingId;
      }

      id = R.id.tvQuaroDexCustomText;
      TextView tvQuaroDexCustomText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuaroDexCustomText == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvQuaroDexPay;
      TextView tvQuaroDexPay = ViewBindings.findChildViewById(rootView, id);
      if (tvQuaroDexPay == null) {
        break missingId;
      }

      // Every local is non-null here; the LinearLayout cast fails with ClassCastException if the
      // layout root is another type.
      return new ActionQuarodexCustomSumDialogModalBinding((LinearLayout) rootView,
          ibQuaroDexPayChoice, ivClose, ivQuaroDex, llBorderCustom, llHeader, teCustomSum,
          tvChangeStatus, tvQuaroDexCustomText, tvQuaroDexPay);
    }
    // Turns the stored int back into a package:type/entry name for the message; for a missing
    // tvQuaroDexPay the name ends in "id/tvQuaroDexPay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
