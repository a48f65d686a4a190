/*
 * Binds the activity_category layout, a LinearLayout root holding a FrameLayout, an EditText, an
 * ImageView, a ToolbarGradientLayout and two Toolbars, to final fields. inflate creates the views
 * and delegates to bind, which fetches each required child by ID in field order and throws on the
 * first one missing, so a returned binding has every field set.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

public final class ActivityCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText etSearchGroup;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  /**
   * A second Toolbar with its own ID, separate from toolbar; both are required.
   */
  @NonNull
  public final Toolbar toolbarSearch;

  private ActivityCategoryBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull EditText etSearchGroup, @NonNull ImageView ivBack, @NonNull Toolbar toolbar,
      @NonNull ToolbarGradientLayout toolbarGradient, @NonNull Toolbar toolbarSearch) {
    this.rootView = rootView;
    this.container = container;
    this.etSearchGroup = etSearchGroup;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.toolbarGradient = toolbarGradient;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zenrotia.tiu.R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // etSearchGroup and toolbarGradient take their IDs from com.zenrotia.R; the rest come from
      // com.zenrotia.tiu.R.
      id = R.id.et_search_group;
      EditText etSearchGroup = ViewBindings.findChildViewById(rootView, id);
      if (etSearchGroup == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_gradient;
      ToolbarGradientLayout toolbarGradient = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGradient == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar_search;
      Toolbar toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so passing a view that is not a LinearLayout fails
      // here with ClassCastException even after every child was found.
      return new ActivityCategoryBinding((LinearLayout) rootView, container, etSearchGroup, ivBack,
          toolbar, toolbarGradient, toolbarSearch);
    }
    // id still holds the last ID attempted; for example, a missing iv_back gives a message ending
    // in its package:id/iv_back resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
