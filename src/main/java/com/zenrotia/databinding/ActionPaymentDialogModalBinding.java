/*
 * Holds typed, non-null references to the ten views of the action_payment_dialog_modal layout and
 * to its LinearLayout root. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or call bind on a view tree that is already inflated. bind
 * resolves every id before it builds the object. The result is all or nothing: a binding with
 * every field set, or a NullPointerException naming the first id that was absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ActionPaymentDialogModalBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns as a LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnotherCard;

  @NonNull
  public final ImageView ivAnotherCase;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAnotherCard;

  @NonNull
  public final LinearLayout llAnotherCase;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llPaymentCard;

  @NonNull
  public final TextView tvAnotherCard;

  @NonNull
  public final TextView tvAnotherCase;

  @NonNull
  public final TextView tvChangeStatus;

  /**
   * Private, so instances come only from bind, which has already checked that every view exists.
   */
  private ActionPaymentDialogModalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAnotherCard, @NonNull ImageView ivAnotherCase,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAnotherCard,
      @NonNull LinearLayout llAnotherCase, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llPaymentCard, @NonNull TextView tvAnotherCard,
      @NonNull TextView tvAnotherCase, @NonNull TextView tvChangeStatus) {
    this.rootView = rootView;
    this.ivAnotherCard = ivAnotherCard;
    this.ivAnotherCase = ivAnotherCase;
    this.ivClose = ivClose;
    this.llAnotherCard = llAnotherCard;
    this.llAnotherCase = llAnotherCase;
    this.llHeader = llHeader;
    this.llPaymentCard = llPaymentCard;
    this.tvAnotherCard = tvAnotherCard;
    this.tvAnotherCase = tvAnotherCase;
    this.tvChangeStatus = tvChangeStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionPaymentDialogModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionPaymentDialogModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards; a non-null parent
    // still supplies the layout params. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.action_payment_dialog_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionPaymentDialogModalBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the view that was
    // absent. The lookups run in this order, so only the first missing view is reported. A view
    // found under an id but of another class throws ClassCastException at its assignment instead.
    missingId: {
      id = R.id.ivAnotherCard;
      ImageView ivAnotherCard = ViewBindings.findChildViewById(rootView, id);
      if (ivAnotherCard == null) {
        break missingId;
      }

      id = R.id.ivAnotherCase;
      ImageView ivAnotherCase = ViewBindings.findChildViewById(rootView, id);
      if (ivAnotherCase == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llAnotherCard;
      LinearLayout llAnotherCard = ViewBindings.findChildViewById(rootView, id);
      if (llAnotherCard == null) {
        break missingId;
      }

      id = R.id.llAnotherCase;
      LinearLayout llAnotherCase = ViewBindings.findChildViewById(rootView, id);
      if (llAnotherCase == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llPaymentCard;
      LinearLayout llPaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentCard == null) {
        break missingId;
      }

      id = R.id.tvAnotherCard;
      TextView tvAnotherCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAnotherCard == null) {
        break missingId;
      }

      id = R.id.tvAnotherCase;
      TextView tvAnotherCase = ViewBindings.findChildViewById(rootView, id);
      if (tvAnotherCase == null) {
        break missingId;
      }

      id = R.id.tv_change_status;
      TextView tvChangeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeStatus == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActionPaymentDialogModalBinding((LinearLayout) rootView, ivAnotherCard,
          ivAnotherCase, ivClose, llAnotherCard, llAnotherCase, llHeader, llPaymentCard,
          tvAnotherCard, tvAnotherCase, tvChangeStatus);
    }
    // getResourceName turns the stored int back into its package:type/entry name; a missing
    // iv_close, for example, ends the message with ":id/iv_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
