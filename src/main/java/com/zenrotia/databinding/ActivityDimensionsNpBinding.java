/*
 * Holds typed references to the views of the activity_dimensions_np layout: a RecyclerView for
 * dimensions, a save button, a toolbar and a toolbar gradient under a RelativeLayout root. inflate
 * creates the tree and passes it to bind. bind looks up the four children in order and throws on
 * the first one absent, so every public field of a returned instance is non-null.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

public final class ActivityDimensionsNpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewDimensions;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  /**
   * Private, so bind is the only source of instances, and it calls this only after all four
   * lookups have succeeded.
   */
  private ActivityDimensionsNpBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewDimensions, @NonNull Button saveButton,
      @NonNull Toolbar toolbar, @NonNull ToolbarGradientLayout toolbarGradient) {
    this.rootView = rootView;
    this.recyclerViewDimensions = recyclerViewDimensions;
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
  public static ActivityDimensionsNpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDimensionsNpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached. Attaching happens only through addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_dimensions_np, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDimensionsNpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookup order sets which view is reported. If recyclerViewDimensions and toolbar are both
    // absent, the message names recyclerViewDimensions.
    missingId: {
      id = com.zenrotia.tiu.R.id.recyclerViewDimensions;
      RecyclerView recyclerViewDimensions = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.recyclerViewDimensions);
      if (recyclerViewDimensions == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.saveButton);
      if (saveButton == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // toolbar_gradient resolves through com.zenrotia.R, the rest through com.zenrotia.tiu.R.
      id = R.id.toolbar_gradient;
      ToolbarGradientLayout toolbarGradient = ViewBindings.findChildViewById(rootView, R.id.toolbar_gradient);
      if (toolbarGradient == null) {
        break missingId;
      }

      // rootView is cast here, so a root that is not a RelativeLayout throws ClassCastException
      // after the lookups pass.
      return new ActivityDimensionsNpBinding((RelativeLayout) rootView, recyclerViewDimensions,
          saveButton, toolbar, toolbarGradient);
    }
    // id still holds the value from the failed lookup, which getResourceName turns into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
