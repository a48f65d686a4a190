/*
 * Holds direct references to the views of the order_handle_dialog_modal layout, so callers can
 * reach them without doing their own lookups. Callers either go through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up thirteen child views by id and stops at the first one it cannot find, throwing with that id's
 * resource name. Otherwise it hands all thirteen, together with the root, to the private
 * constructor. After a successful bind every public field is set and final, and getRoot returns
 * the LinearLayout that the lookups started from.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

/**
 * An instance exists only once all thirteen views were found, because bind is the sole caller of
 * the private constructor.
 */
public final class OrderHandleDialogModalBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAccepted;

  @NonNull
  public final ImageView ivCanceled;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCompleted;

  @NonNull
  public final LinearLayout llAccepted;

  @NonNull
  public final LinearLayout llCanceled;

  @NonNull
  public final LinearLayout llCompleted;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RadioGroup rgStatuses;

  @NonNull
  public final TextView tvAccepted;

  @NonNull
  public final TextView tvCanceled;

  @NonNull
  public final TextView tvChangeStatus;

  @NonNull
  public final TextView tvCompleted;

  private OrderHandleDialogModalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAccepted,
      @NonNull ImageView ivCanceled, @NonNull ImageView ivClose, @NonNull ImageView ivCompleted,
      @NonNull LinearLayout llAccepted, @NonNull LinearLayout llCanceled,
      @NonNull LinearLayout llCompleted, @NonNull LinearLayout llHeader,
      @NonNull RadioGroup rgStatuses, @NonNull TextView tvAccepted, @NonNull TextView tvCanceled,
      @NonNull TextView tvChangeStatus, @NonNull TextView tvCompleted) {
    this.rootView = rootView;
    this.ivAccepted = ivAccepted;
    this.ivCanceled = ivCanceled;
    this.ivClose = ivClose;
    this.ivCompleted = ivCompleted;
    this.llAccepted = llAccepted;
    this.llCanceled = llCanceled;
    this.llCompleted = llCompleted;
    this.llHeader = llHeader;
    this.rgStatuses = rgStatuses;
    this.tvAccepted = tvAccepted;
    this.tvCanceled = tvCanceled;
    this.tvChangeStatus = tvChangeStatus;
    this.tvCompleted = tvCompleted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root are not applied and the root is not
   * attached anywhere; the caller must add getRoot() to a container or window itself.
   */
  @NonNull
  public static OrderHandleDialogModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHandleDialogModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent is passed only so the inflater can build layout
    // parameters that fit it, and attaching happens separately below.
    View root = inflater.inflate(R.layout.order_handle_dialog_modal, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static OrderHandleDialogModalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked in this fixed order, so when several views are missing the message names the
    // first; e.g. with iv_accepted present and both iv_canceled and iv_close absent, id holds
    // R.id.iv_canceled at the break and no later lookup runs.
    missingId: {
      id = R.id.iv_accepted;
      // Returns null when no view has this id; the result is cast to the declared type, so a view
      // with this id but an unrelated class fails with ClassCastException instead.
      ImageView ivAccepted = ViewBindings.findChildViewById(rootView, id);
      if (ivAccepted == null) {
        break missingId;
      }

      id = R.id.iv_canceled;
      ImageView ivCanceled = ViewBindings.findChildViewById(rootView, id);
      if (ivCanceled == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_completed;
      ImageView ivCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleted == null) {
        break missingId;
      }

      id = R.id.ll_accepted;
      LinearLayout llAccepted = ViewBindings.findChildViewById(rootView, id);
      if (llAccepted == null) {
        break missingId;
      }

      id = R.id.ll_canceled;
      LinearLayout llCanceled = ViewBindings.findChildViewById(rootView, id);
      if (llCanceled == null) {
        break missingId;
      }

      id = R.id.ll_completed;
      LinearLayout llCompleted = ViewBindings.findChildViewById(rootView, id);
      if (llCompleted == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rg_statuses;
      RadioGroup rgStatuses = ViewBindings.findChildViewById(rootView, id);
      if (rgStatuses == null) {
        break missingId;
      }

      id = R.id.tv_accepted;
      TextView tvAccepted = ViewBindings.findChildViewById(rootView, id);
      if (tvAccepted == null) {
        break missingId;
      }

      id = R.id.tv_canceled;
      TextView tvCanceled = ViewBindings.findChildViewById(rootView, id);
      if (tvCanceled == null) {
        break missingId;
      }

      id = R.id.tv_change_status;
      TextView tvChangeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeStatus == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; it is reached only after all
      // thirteen lookups succeed.
      return new OrderHandleDialogModalBinding((LinearLayout) rootView, ivAccepted, ivCanceled,
          ivClose, ivCompleted, llAccepted, llCanceled, llCompleted, llHeader, rgStatuses,
          tvAccepted, tvCanceled, tvChangeStatus, tvCompleted);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
