/*
 * Binds noitification_count, a LinearLayout badge holding count and title TextViews. inflate
 * creates the layout and hands it to bind, which takes llBadge from the root itself and looks up
 * only tv_count and tv_title. A missing child stops bind with a NullPointerException naming it.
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

public final class NoitificationCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBadge;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  private NoitificationCountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBadge,
      @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llBadge = llBadge;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoitificationCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoitificationCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the badge itself; a non-null parent still supplies its
    // LayoutParams.
    View root = inflater.inflate(R.layout.noitification_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoitificationCountBinding bind(@NonNull View rootView) {
    int id;
    // llBadge is not looked up, so it can never cause a break; only tv_count and tv_title can. The
    // root field and llBadge end up referring to the same LinearLayout.
    missingId: {
      // The root view itself serves as the badge container.
      LinearLayout llBadge = (LinearLayout) rootView;

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new NoitificationCountBinding((LinearLayout) rootView, llBadge, tvCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
