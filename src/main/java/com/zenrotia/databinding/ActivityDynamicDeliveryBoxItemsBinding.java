/*
 * Binds the activity_dynamic_delivery_box_items layout to typed fields. inflate builds the view
 * tree and hands its root to bind, which looks up the progress bar, list, save button and both
 * toolbars by id. It stores them in one immutable holder. bind is the only caller of the private
 * constructor and throws before construction if any view is missing, so every field of a returned
 * binding is set. The root must be a RelativeLayout.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

public final class ActivityDynamicDeliveryBoxItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewDimensions;

  /**
   * Holds the same object as rootView, because bind passes the cast root view for both, so root
   * and getRoot() return one instance.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  private ActivityDynamicDeliveryBoxItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewDimensions,
      @NonNull RelativeLayout root, @NonNull Button saveButton, @NonNull Toolbar toolbar,
      @NonNull ToolbarGradientLayout toolbarGradient) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerViewDimensions = recyclerViewDimensions;
    this.root = root;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.toolbarGradient = toolbarGradient;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDeliveryBoxItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDeliveryBoxItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // here would make inflate return the parent instead of the layout root, so the root is added
    // by hand below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dynamic_delivery_box_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDeliveryBoxItemsBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named in the exception.
    int id;
    // Each lookup sets id before it runs, so a break leaves id at the first view not found. For
    // example, if the progress bar is found but the list is not, the exception names
    // recyclerViewDimensions and no later lookup runs.
    missingId: {
      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.recyclerViewDimensions;
      RecyclerView recyclerViewDimensions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDimensions == null) {
        break missingId;
      }

      // The cast comes after two lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only once both of those views have been found.
      RelativeLayout root = (RelativeLayout) rootView;

      id = com.zenrotia.tiu.R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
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

      return new ActivityDynamicDeliveryBoxItemsBinding((RelativeLayout) rootView, progressBar,
          recyclerViewDimensions, root, saveButton, toolbar, toolbarGradient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
