/*
 * Wraps the row layout for a message comment and holds typed references to its child views, so
 * callers don't repeat lookups. Both inflate overloads end in bind. bind resolves each required
 * child by id, builds the holder, and throws with the resource name of the first child it cannot
 * find. getRoot returns the top view so it can be placed in a list or parent.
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

public final class ItemMessageCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBodyComment;

  @NonNull
  public final LinearLayout llStatusTime;

  /**
   * This is the same object as the root view, not a separate child, so bind assigns it by casting
   * rather than by lookup.
   */
  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final TextView tvCommentAuthor;

  @NonNull
  public final TextView tvNameAuthor;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemMessageCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBodyComment, @NonNull LinearLayout llStatusTime,
      @NonNull RelativeLayout rlComment, @NonNull TextView tvCommentAuthor,
      @NonNull TextView tvNameAuthor, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llBodyComment = llBodyComment;
    this.llStatusTime = llStatusTime;
    this.rlComment = rlComment;
    this.tvCommentAuthor = tvCommentAuthor;
    this.tvNameAuthor = tvNameAuthor;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters, and attaching is done below. Because
    // of that, the view returned is the row itself, not the parent.
    View root = inflater.inflate(R.layout.item_message_comment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.llBodyComment;
      LinearLayout llBodyComment = ViewBindings.findChildViewById(rootView, id);
      if (llBodyComment == null) {
        break missingId;
      }

      id = R.id.llStatusTime;
      LinearLayout llStatusTime = ViewBindings.findChildViewById(rootView, id);
      if (llStatusTime == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so the root cannot be found by its own id
      // and is cast instead. The cast throws ClassCastException if the inflated root is not a
      // RelativeLayout.
      RelativeLayout rlComment = (RelativeLayout) rootView;

      // From here some ids come from com.zenrotia.tiu.R while others come from com.zenrotia.R. The
      // id reported on failure is whichever constant was assigned last.
      id = com.zenrotia.tiu.R.id.tvCommentAuthor;
      TextView tvCommentAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentAuthor == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvNameAuthor;
      TextView tvNameAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAuthor == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemMessageCommentBinding((RelativeLayout) rootView, llBodyComment, llStatusTime,
          rlComment, tvCommentAuthor, tvNameAuthor, tvStatus, tvTime);
    }
    // id still holds the last id tried, which is the one that failed. If several children are
    // missing, only the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
