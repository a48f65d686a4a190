/*
 * Binds the activity_main_bottom_navigation layout: a CoordinatorLayout root with a BottomBar, a
 * FrameLayout container and a button. inflate builds the tree and calls bind. bind looks up three
 * views, takes the fourth field, root, directly from the top view, and throws if any lookup fails.
 * The root field and getRoot() return the same object.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.roughike.bottombar.BottomBar;
import com.zenrotia.R;

public final class ActivityMainBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  /**
   * Filled from the same cast as rootView, so it always equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final FrameLayout sectionContainerLayout;

  @NonNull
  public final Button testBtn;

  private ActivityMainBottomNavigationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomBar bottomBar, @NonNull CoordinatorLayout root,
      @NonNull FrameLayout sectionContainerLayout, @NonNull Button testBtn) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.root = root;
    this.sectionContainerLayout = sectionContainerLayout;
    this.testBtn = testBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_main_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBottomNavigationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // This id comes from com.zenrotia.tiu.R, while the others here use the imported R.
      id = com.zenrotia.tiu.R.id.bottomBar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById only searches descendants. This runs
      // after the bottomBar check, so a missing bottomBar is reported before a wrong root type is
      // noticed.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.section_container_layout;
      FrameLayout sectionContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionContainerLayout == null) {
        break missingId;
      }

      id = R.id.testBtn;
      Button testBtn = ViewBindings.findChildViewById(rootView, id);
      if (testBtn == null) {
        break missingId;
      }

      return new ActivityMainBottomNavigationBinding((CoordinatorLayout) rootView, bottomBar, root,
          sectionContainerLayout, testBtn);
    }
    // For example, with bottomBar present but testBtn absent, id holds R.id.testBtn and the
    // message ends with id/testBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
