/*
 * Binds the item_message layout, a LinearLayout root holding a badge layout, a RelativeLayout
 * parent view and four text views for message id, name, subject and time. inflate builds the
 * layout, optionally attaches it to a parent and passes the root to bind. bind resolves the six
 * children in a fixed order, reports the first missing one by resource name, and casts the root
 * only once every lookup has passed.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemMessageBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBadge;

  @NonNull
  public final RelativeLayout rlParentView;

  @NonNull
  public final TextView tvMessageId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTime;

  private ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBadge,
      @NonNull RelativeLayout rlParentView, @NonNull TextView tvMessageId, @NonNull TextView tvName,
      @NonNull TextView tvSubject, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llBadge = llBadge;
    this.rlParentView = rlParentView;
    this.tvMessageId = tvMessageId;
    this.tvName = tvName;
    this.tvSubject = tvSubject;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    // Each break leaves id on the child that was not found, so the error below names the first gap
    // in the order ll_badge, rlParentView, tv_message_id, tv_name, tv_subject, tv_time.
    missingId: {
      id = com.zenrotia.tiu.R.id.ll_badge;
      LinearLayout llBadge = ViewBindings.findChildViewById(rootView, id);
      if (llBadge == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.rlParentView;
      RelativeLayout rlParentView = ViewBindings.findChildViewById(rootView, id);
      if (rlParentView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_message_id;
      TextView tvMessageId = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageId == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast runs only after all lookups, so a wrong root type throws ClassCastException,
      // not the missing-view error.
      return new ItemMessageBinding((LinearLayout) rootView, llBadge, rlParentView, tvMessageId,
          tvName, tvSubject, tvTime);
    }
    // Example: with ll_badge and rlParentView present but tv_message_id absent, the thrown message
    // carries tv_message_id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
