/*
 * Binds R.layout.activity_search_orders, whose root is a LinearLayout, to its one required child,
 * a FrameLayout. inflate builds the tree and calls bind. bind does the single lookup and throws a
 * NullPointerException with the resource name when the child is absent.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ActivitySearchOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout sectionContainerLayout;

  private ActivitySearchOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout sectionContainerLayout) {
    this.rootView = rootView;
    this.sectionContainerLayout = sectionContainerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so bind always receives the
    // inflated root itself. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_search_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchOrdersBinding bind(@NonNull View rootView) {
    // With only one view, no labeled block is needed: the ID is used directly for both the lookup
    // and the error message.
    FrameLayout sectionContainerLayout =
        ViewBindings.findChildViewById(rootView, R.id.section_container_layout);
    if (sectionContainerLayout == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.section_container_layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivitySearchOrdersBinding((LinearLayout) rootView, sectionContainerLayout);
  }
}
