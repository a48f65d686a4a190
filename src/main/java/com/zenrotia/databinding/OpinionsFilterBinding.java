/*
 * Binds opinions_filter, a LinearLayout holding a CardView tab, a filter icon, a count and a
 * title. inflate creates the layout and hands it to bind. bind looks up cv_tab and ivFilter, takes
 * llBadge from the root itself, then looks up tv_count and tv_title, stopping at the first absent
 * view with a NullPointerException that names its id.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class OpinionsFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvTab;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final LinearLayout llBadge;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  private OpinionsFilterBinding(@NonNull LinearLayout rootView, @NonNull CardView cvTab,
      @NonNull AppCompatImageView ivFilter, @NonNull LinearLayout llBadge,
      @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvTab = cvTab;
    this.ivFilter = ivFilter;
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
  public static OpinionsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpinionsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout itself; a non-null parent still supplies its
    // LayoutParams.
    View root = inflater.inflate(R.layout.opinions_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpinionsFilterBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in field order, so with cv_tab present and ivFilter absent, id holds
    // R.id.ivFilter on exit and the remaining lookups are skipped.
    missingId: {
      id = R.id.cv_tab;
      CardView cvTab = ViewBindings.findChildViewById(rootView, id);
      if (cvTab == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      // The root view itself serves as the badge container.
      LinearLayout llBadge = (LinearLayout) rootView;

      // The llBadge cast above runs only after cv_tab and ivFilter are found; a non-LinearLayout
      // root throws ClassCastException there, before tv_count is ever checked.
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

      // llBadge and the root field refer to the same view, so changes through either affect the
      // whole layout.
      return new OpinionsFilterBinding((LinearLayout) rootView, cvTab, ivFilter, llBadge, tvCount,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
