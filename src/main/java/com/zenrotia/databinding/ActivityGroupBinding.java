/*
 * Binds the activity_group layout, whose top view is a LinearLayout, to six typed child fields: a
 * container frame, a search field, a back image, two toolbars and a gradient toolbar layout.
 * inflate creates the view tree and passes it to bind. bind looks each child up in a fixed order.
 * It either returns a fully filled instance or throws a NullPointerException naming the first id
 * it could not find.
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

public final class ActivityGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText etSearchGroup;

  @NonNull
  public final ImageView ivBack;

  /**
   * toolbar and toolbarSearch are both Toolbar and are told apart only by their ids, toolbar and
   * toolbar_search.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  @NonNull
  public final Toolbar toolbarSearch;

  private ActivityGroupBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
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
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the layout root is what bind receives even when a parent
    // is given.
    View root = inflater.inflate(R.layout.activity_group, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are mixed: et_search_group and toolbar_gradient come from com.zenrotia.R, and the
    // other four come from com.zenrotia.tiu.R. Each must match an id in activity_group.
    missingId: {
      id = com.zenrotia.tiu.R.id.container;
      // Searches below rootView only, so the top LinearLayout itself can never satisfy a lookup.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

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

      // Reached only after all six lookups succeed. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityGroupBinding((LinearLayout) rootView, container, etSearchGroup, ivBack,
          toolbar, toolbarGradient, toolbarSearch);
    }
    // id is the last value set before the break. For example, it is com.zenrotia.tiu.R.id.iv_back
    // if only the back image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
