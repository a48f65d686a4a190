/*
 * Inflates or wraps the activity_choice_warehouse_np layout and exposes seven of its views, plus
 * the LinearLayout root, as final fields. Both inflate overloads pass the new tree to bind. bind
 * looks up each required view by ID under the root and then either builds the holder through the
 * private constructor or throws. An instance exists only when every listed view was found, so none
 * of its fields holds null.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ActivityChoiceWarehouseNpBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting the view it was given, so a layout whose top
   * element is not a LinearLayout fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contactsRecyclerView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final EditText etSearchRegions;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarSearch;

  private ActivityChoiceWarehouseNpBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contactsRecyclerView, @NonNull FrameLayout contentView,
      @NonNull EditText etSearchRegions, @NonNull ImageView ivBack,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar,
      @NonNull Toolbar toolbarSearch) {
    this.rootView = rootView;
    this.contactsRecyclerView = contactsRecyclerView;
    this.contentView = contentView;
    this.etSearchRegions = etSearchRegions;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceWarehouseNpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceWarehouseNpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Passing false
    // keeps the returned view as this layout's own root, which is what bind must receive; with
    // true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.activity_choice_warehouse_np, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceWarehouseNpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves the first missing view's
    // ID for the error path below.
    missingId: {
      id = com.zenrotia.tiu.R.id.contactsRecyclerView;
      // Only located here; bind sets no adapter or layout manager on it, so callers must supply
      // both.
      RecyclerView contactsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contactsRecyclerView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.et_search_regions;
      EditText etSearchRegions = ViewBindings.findChildViewById(rootView, id);
      if (etSearchRegions == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar_search;
      Toolbar toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new ActivityChoiceWarehouseNpBinding((LinearLayout) rootView, contactsRecyclerView,
          contentView, etSearchRegions, ivBack, progressBar, toolbar, toolbarSearch);
    }
    // getResourceName turns the numeric ID into a package:type/entry name; for example, if the
    // toolbar lookup fails, the message ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
