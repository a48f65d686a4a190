/*
 * Wraps the row layout for an opinion comment: a body container, author name, comment text and
 * status, with a LinearLayout root. inflate creates the row, optionally attaches it, and passes it
 * to bind. bind resolves four children by id and reuses the root itself as rlComment. It throws
 * naming the first missing id, so a changed layout fails as soon as it is bound.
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

public final class ItemOpinionCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBodyComment;

  /**
   * Refers to the root view itself, typed as LinearLayout; it is not a separate child.
   */
  @NonNull
  public final LinearLayout rlComment;

  @NonNull
  public final TextView tvCommentAuthor;

  @NonNull
  public final TextView tvNameAuthor;

  @NonNull
  public final TextView tvStatus;

  private ItemOpinionCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBodyComment, @NonNull LinearLayout rlComment,
      @NonNull TextView tvCommentAuthor, @NonNull TextView tvNameAuthor,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.llBodyComment = llBodyComment;
    this.rlComment = rlComment;
    this.tvCommentAuthor = tvCommentAuthor;
    this.tvNameAuthor = tvNameAuthor;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpinionCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpinionCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters while inflating. Attaching happens below, and
    // only if requested.
    View root = inflater.inflate(R.layout.item_opinion_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpinionCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // This id comes from com.zenrotia.R, while the three text view ids below come from
      // com.zenrotia.tiu.R.
      id = R.id.llBodyComment;
      LinearLayout llBodyComment = ViewBindings.findChildViewById(rootView, id);
      if (llBodyComment == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which only searches below rootView, so it
      // is cast directly. The cast throws ClassCastException for a non-LinearLayout root.
      LinearLayout rlComment = (LinearLayout) rootView;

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

      return new ItemOpinionCommentBinding((LinearLayout) rootView, llBodyComment, rlComment,
          tvCommentAuthor, tvNameAuthor, tvStatus);
    }
    // id holds the id of the lookup that failed, and its resource name is built into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
