/*
 * Binds the activity_dynamic_delivery_sub_object layout to typed fields. inflate turns the layout
 * into views and hands the root to bind. bind finds the scroll view, progress bar, save button,
 * inner linear layout and two toolbars by id, then stores them in an immutable holder. Any missing
 * view aborts with a NullPointerException naming its id. The RelativeLayout root is kept twice, as
 * rootView and as the public root field.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

public final class ActivityDynamicDeliverySubObjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same instance as the private rootView. bind hands the one cast root view to both constructor
   * parameters.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final LinearLayout schemeMainViewLl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  private ActivityDynamicDeliverySubObjectBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout root, @NonNull Button saveButton,
      @NonNull LinearLayout schemeMainViewLl, @NonNull Toolbar toolbar,
      @NonNull ToolbarGradientLayout toolbarGradient) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.root = root;
    this.saveButton = saveButton;
    this.schemeMainViewLl = schemeMainViewLl;
    this.toolbar = toolbar;
    this.toolbarGradient = toolbarGradient;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDeliverySubObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDeliverySubObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent shape the root's layout params.
    // Adding the root manually keeps the layout root, not the parent, as the view passed to bind.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dynamic_delivery_sub_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDeliverySubObjectBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named in the exception.
    int id;
    // Each step writes id before it searches, so when a view is absent id still names it. For
    // example, if nestedScrollView and progressBar exist but saveButton does not, the exception
    // reports saveButton and schemeMainViewLl is never searched.
    missingId: {
      // This id comes from R, while most of the others in this method come from
      // com.zenrotia.tiu.R.
      id = R.id.nestedScrollView;
      ScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Because the cast sits between lookups, a root that is not a RelativeLayout throws
      // ClassCastException only after nestedScrollView and progressBar are found.
      RelativeLayout root = (RelativeLayout) rootView;

      id = com.zenrotia.tiu.R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.schemeMainViewLl;
      LinearLayout schemeMainViewLl = ViewBindings.findChildViewById(rootView, id);
      if (schemeMainViewLl == null) {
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

      return new ActivityDynamicDeliverySubObjectBinding((RelativeLayout) rootView, nestedScrollView,
          progressBar, root, saveButton, schemeMainViewLl, toolbar, toolbarGradient);
    }
    // Only a break reaches here. getResourceName converts the id left in id to its package:id/name
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
