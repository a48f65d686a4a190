/*
 * Binds the activity_list_reviews layout, whose LinearLayout root holds a RecyclerView and a
 * toolbar. inflate creates the tree from the layout and delegates to bind. bind finds the two
 * views, or throws a NullPointerException naming the first absent one.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ActivityListReviewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView reviewsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after both lookups have succeeded, so neither field is null.
   */
  private ActivityListReviewsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView reviewsRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.reviewsRecyclerView = reviewsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The parent only shapes layout params, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_list_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListReviewsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Both ids in this class come from com.zenrotia.tiu.R, not the imported R.
      id = com.zenrotia.tiu.R.id.reviewsRecyclerView;
      RecyclerView reviewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRecyclerView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast, not looked up. A layout whose root is not a LinearLayout fails here even
      // after both views were found.
      return new ActivityListReviewsBinding((LinearLayout) rootView, reviewsRecyclerView, toolbar);
    }
    // For example, if reviewsRecyclerView is found but toolbar is not, id still holds the toolbar
    // id and the message ends with id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
