/*
 * Binds the client review item layout, which has a RelativeLayout root. bind looks up five
 * children in turn: body, date, image, name and the rating bar. It builds the instance only if all
 * five are found, then casts the root last. The rating bar is a SimpleRatingBar from the
 * com.iarcuschin library. inflate builds the tree, adds it to the parent if asked, and ends by
 * calling bind.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.zenrotia.R;

public final class ItemReviewClientBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameTextView;

  /**
   * Typed as the library's SimpleRatingBar, so the layout must use that class under this id or the
   * assignment in bind fails.
   */
  @NonNull
  public final SimpleRatingBar ratingBar;

  /**
   * bodyTextView, dateTextView and nameTextView share a type, so if bind passed them in the wrong
   * order the code would still compile and callers would write to the wrong text.
   */
  private ItemReviewClientBinding(@NonNull RelativeLayout rootView, @NonNull TextView bodyTextView,
      @NonNull TextView dateTextView, @NonNull ImageView imageView,
      @NonNull TextView nameTextView, @NonNull SimpleRatingBar ratingBar) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.dateTextView = dateTextView;
    this.imageView = imageView;
    this.nameTextView = nameTextView;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is handled separately below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_review_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewClientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // All five ids come from com.zenrotia.tiu.R. The check order sets which id is reported: with
      // dateTextView and ratingBar both missing, the message names dateTextView.
      id = com.zenrotia.tiu.R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ratingBar;
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root that is not a RelativeLayout throws
      // ClassCastException only when all children are present.
      return new ItemReviewClientBinding((RelativeLayout) rootView, bodyTextView, dateTextView,
          imageView, nameTextView, ratingBar);
    }
    // Looks up the resource name of the id left by the failed lookup, so the message shows its
    // full name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
