/*
 * Binds the activity_main_test layout, exposing a FrameLayout container and a MainNavigation view
 * under a CoordinatorLayout root. inflate creates the tree and hands it to bind. bind finds both
 * views in order and only then builds the object, so neither field is ever null.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;
import com.zenrotia.ui.main.MainNavigation;

public final class ActivityMainTestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout sectionContainerLayout;

  @NonNull
  public final MainNavigation sectionNavigation;

  /**
   * Private, so it is reached only from bind after both lookups have returned views.
   */
  private ActivityMainTestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout sectionContainerLayout, @NonNull MainNavigation sectionNavigation) {
    this.rootView = rootView;
    this.sectionContainerLayout = sectionContainerLayout;
    this.sectionNavigation = sectionNavigation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_main_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.section_container_layout;
      FrameLayout sectionContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionContainerLayout == null) {
        break missingId;
      }

      id = R.id.section_navigation;
      // The lookup result is cast to MainNavigation through type inference. A view with this id of
      // another type throws ClassCastException instead of reaching the missing-view path.
      MainNavigation sectionNavigation = ViewBindings.findChildViewById(rootView, id);
      if (sectionNavigation == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a CoordinatorLayout fails here even
      // after both views were found.
      return new ActivityMainTestBinding((CoordinatorLayout) rootView, sectionContainerLayout,
          sectionNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
