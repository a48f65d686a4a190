/*
 * Gives typed access to the ten views of action_quarodex_set_sum_dialog_modal, whose root is a
 * LinearLayout. Both inflate overloads inflate this layout and delegate to bind, and bind can also
 * be called on a tree that is already inflated. Construction is all or nothing: bind either
 * returns a binding with every field set or throws a NullPointerException naming the first id it
 * could not find.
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

/**
 * Typed references to the views in action_quarodex_set_sum_dialog_modal. The ids, types and field
 * order match ActionPaymentDialogModalBinding, but this class inflates a different layout. A
 * change to one layout's ids needs the matching class updated.
 */
public final class ActionQuarodexSetSumDialogModalBinding implements ViewBinding {
  /**
   * The root passed to bind, which getRoot exposes with its LinearLayout type kept.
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
   * Only bind calls this, so each argument has already been checked to be non-null.
   */
  private ActionQuarodexSetSumDialogModalBinding(@NonNull LinearLayout rootView,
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
  public static ActionQuarodexSetSumDialogModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: there is no parent, so no layout params are taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionQuarodexSetSumDialogModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to parent only if asked. parent still supplies layout
    // params when it is given, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.action_quarodex_set_sum_dialog_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionQuarodexSetSumDialogModalBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is read only after a break, to name the view that
    // was not found.
    int id;
    // The lookups run in a fixed order and the first null breaks out, so the views after it are
    // never searched. A view that exists under an id but has another class throws
    // ClassCastException at its assignment, not the missing-id error.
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

      // Only reached with all ten views found; throws ClassCastException if the layout's root is
      // not a LinearLayout.
      return new ActionQuarodexSetSumDialogModalBinding((LinearLayout) rootView, ivAnotherCard,
          ivAnotherCase, ivClose, llAnotherCard, llAnotherCase, llHeader, llPaymentCard,
          tvAnotherCard, tvAnotherCase, tvChangeStatus);
    }
    // Maps the int id to its package:type/entry name, so a missing llPaymentCard yields a message
    // ending in "id/llPaymentCard".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
