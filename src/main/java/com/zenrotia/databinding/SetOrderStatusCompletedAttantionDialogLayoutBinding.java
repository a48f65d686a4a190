/*
 * Binds the two TextViews of the set_order_status_completed_attantion_dialog_layout layout, under
 * a LinearLayout root. inflate creates the view tree and passes its root to bind. bind finds
 * descriptionTV and then headerTv, and the private constructor stores both. If either is missing,
 * bind throws an exception naming that id.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class SetOrderStatusCompletedAttantionDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTV;

  @NonNull
  public final TextView headerTv;

  /**
   * Called only from bind, once both lookups have returned non-null views.
   */
  private SetOrderStatusCompletedAttantionDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTV, @NonNull TextView headerTv) {
    this.rootView = rootView;
    this.descriptionTV = descriptionTV;
    this.headerTv = headerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetOrderStatusCompletedAttantionDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetOrderStatusCompletedAttantionDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, parent must be
    // non-null, because it receives the view by hand.
    View root = inflater.inflate(R.layout.set_order_status_completed_attantion_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, and both ids must resolve below it. descriptionTV is checked
   * first, so when both are missing it is the one reported.
   */
  @NonNull
  public static SetOrderStatusCompletedAttantionDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.descriptionTV;
      TextView descriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTV == null) {
        break missingId;
      }

      id = R.id.headerTv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      // The cast is the last check. A root of another type fails here with ClassCastException
      // after both lookups have passed.
      return new SetOrderStatusCompletedAttantionDialogLayoutBinding((LinearLayout) rootView,
          descriptionTV, headerTv);
    }
    // For example, a layout with descriptionTV but no headerTv leaves id at R.id.headerTv, so the
    // message names headerTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
