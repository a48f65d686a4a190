/*
 * Binds the activity_opinions layout, under a RelativeLayout root. It holds a toolbar with a
 * gradient layout, a back icon and two text views, plus a scroll view wrapping a status list, a
 * header layout, a background frame and a section container. An instance is built only through
 * bind: both inflate overloads build the tree and pass its top view to bind. bind resolves ten
 * children by id in field order and stops at the first one that is absent. The eleventh view
 * field, root, is the top view itself.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

public final class ActivityOpinionsBinding implements ViewBinding {
  /**
   * This is kept private and returned by getRoot. The public root field holds the same reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lvStatuses;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout sectionContainerLayout;

  @NonNull
  public final LinearLayout spinnerHeaderMain;

  @NonNull
  public final ScrollView svStatuses;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  private ActivityOpinionsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flBackground, @NonNull ImageView ivBack,
      @NonNull LinearLayout lvStatuses, @NonNull RelativeLayout root,
      @NonNull FrameLayout sectionContainerLayout, @NonNull LinearLayout spinnerHeaderMain,
      @NonNull ScrollView svStatuses, @NonNull Toolbar toolbar,
      @NonNull ToolbarGradientLayout toolbarGradient, @NonNull TextView tvLabel,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flBackground = flBackground;
    this.ivBack = ivBack;
    this.lvStatuses = lvStatuses;
    this.root = root;
    this.sectionContainerLayout = sectionContainerLayout;
    this.spinnerHeaderMain = spinnerHeaderMain;
    this.svStatuses = svStatuses;
    this.toolbar = toolbar;
    this.toolbarGradient = toolbarGradient;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpinionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top view gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpinionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned View is the layout's top element, which bind
    // then casts. With true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_opinions, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if an id is missing the exception is thrown with
      // the view already inside the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpinionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids mix the tiu R class with the main R class (section_container_layout,
      // toolbar_gradient and tvLabel come from the main one). The lookups compare only integer ids
      // found under rootView.
      id = com.zenrotia.tiu.R.id.flBackground;
      FrameLayout flBackground = ViewBindings.findChildViewById(rootView, id);
      if (flBackground == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.lv_statuses;
      LinearLayout lvStatuses = ViewBindings.findChildViewById(rootView, id);
      if (lvStatuses == null) {
        break missingId;
      }

      // This is cast rather than looked up, so it never sets id. A root that is not a
      // RelativeLayout fails here with ClassCastException once the first three lookups have
      // passed.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.section_container_layout;
      FrameLayout sectionContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionContainerLayout == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.spinner_header_main;
      LinearLayout spinnerHeaderMain = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHeaderMain == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.svStatuses;
      ScrollView svStatuses = ViewBindings.findChildViewById(rootView, id);
      if (svStatuses == null) {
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

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All ten lookups succeeded. rootView is cast again for the private field, giving the same
      // object as root.
      return new ActivityOpinionsBinding((RelativeLayout) rootView, flBackground, ivBack, lvStatuses,
          root, sectionContainerLayout, spinnerHeaderMain, svStatuses, toolbar, toolbarGradient,
          tvLabel, tvName);
    }
    // For example, if only tvLabel is absent, the eight lookups before it pass, id holds
    // R.id.tvLabel, and its package:type/entry name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets an unchecked exception, and no binding is returned for a partial layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
