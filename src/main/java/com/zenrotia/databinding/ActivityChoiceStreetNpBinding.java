/*
 * Binds the activity_choice_street_np layout: a LinearLayout root and nine required children,
 * among them a RecyclerView, two inner LinearLayouts, an EditText, a ProgressBar and two Toolbars.
 * inflate builds the tree and passes it to bind, which looks up each child by ID in field order
 * and throws a NullPointerException naming the first that is absent. A returned binding therefore
 * has every field set.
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

public final class ActivityChoiceStreetNpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contactsRecyclerView;

  @NonNull
  public final FrameLayout contentView;

  /**
   * A child LinearLayout found by ID, not the root; searchView below is another one with its own
   * ID.
   */
  @NonNull
  public final LinearLayout emptySearchView;

  @NonNull
  public final EditText etSearchRegions;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarSearch;

  private ActivityChoiceStreetNpBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contactsRecyclerView, @NonNull FrameLayout contentView,
      @NonNull LinearLayout emptySearchView, @NonNull EditText etSearchRegions,
      @NonNull ImageView ivBack, @NonNull ProgressBar progressBar, @NonNull LinearLayout searchView,
      @NonNull Toolbar toolbar, @NonNull Toolbar toolbarSearch) {
    this.rootView = rootView;
    this.contactsRecyclerView = contactsRecyclerView;
    this.contentView = contentView;
    this.emptySearchView = emptySearchView;
    this.etSearchRegions = etSearchRegions;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceStreetNpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceStreetNpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to shape the root's layout params during inflation; the later addView
    // attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choice_street_np, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceStreetNpBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor; id keeps the ID of the lookup that failed.
    missingId: {
      id = com.zenrotia.tiu.R.id.contactsRecyclerView;
      RecyclerView contactsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contactsRecyclerView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // Typed LinearLayout here, so a view with this ID of another class throws ClassCastException
      // on assignment instead of reaching the missing-ID message.
      id = com.zenrotia.tiu.R.id.emptySearchView;
      LinearLayout emptySearchView = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchView == null) {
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

      id = com.zenrotia.tiu.R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // toolbar_search is a separate ID from toolbar; both Toolbars must be present.
      id = com.zenrotia.tiu.R.id.toolbar_search;
      Toolbar toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed; a different root class throws
      // ClassCastException here.
      return new ActivityChoiceStreetNpBinding((LinearLayout) rootView, contactsRecyclerView,
          contentView, emptySearchView, etSearchRegions, ivBack, progressBar, searchView, toolbar,
          toolbarSearch);
    }
    // If contactsRecyclerView is the missing one, id still holds the first ID set, so the message
    // ends in its package:id/contactsRecyclerView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
