/*
 * Binds the fixtures_new_tabs layout: a RelativeLayout root holding an app bar, a toolbar row with
 * a title and an image view, a coordinator content area, a tab layout and a ViewPager. The two
 * inflate overloads build the view tree and hand it to bind. bind fetches the seven required
 * children in field order and constructs the binding once all of them exist. Nothing here connects
 * the TabLayout to the ViewPager; the binding only holds references.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zenrotia.R;

public final class FixturesNewTabsBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView ivBlockedUsers;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout resultTabs;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  private FixturesNewTabsBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AppCompatImageView ivBlockedUsers, @NonNull CoordinatorLayout mainContent,
      @NonNull TabLayout resultTabs, @NonNull RelativeLayout rlToolbar, @NonNull TextView tvTitle,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivBlockedUsers = ivBlockedUsers;
    this.mainContent = mainContent;
    this.resultTabs = resultTabs;
    this.rlToolbar = rlToolbar;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FixturesNewTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent-derived layout params
    // and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixturesNewTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; when attachToParent is true, the view is added with addView
    // instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fixtures_new_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixturesNewTabsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any break leaves this labeled block with id set to the lookup that just failed; only a run
    // where every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Ids here alternate between com.zenrotia.R and com.zenrotia.tiu.R. Changing a view id in the
      // layout means updating the matching class reference here.
      id = com.zenrotia.tiu.R.id.ivBlockedUsers;
      AppCompatImageView ivBlockedUsers = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockedUsers == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.result_tabs;
      TabLayout resultTabs = ViewBindings.findChildViewById(rootView, id);
      if (resultTabs == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout root is a RelativeLayout; rlToolbar shares that
      // class but is a separate child found by id, not the root.
      return new FixturesNewTabsBinding((RelativeLayout) rootView, appbar, ivBlockedUsers,
          mainContent, resultTabs, rlToolbar, tvTitle, viewpager);
    }
    // For example, if viewpager is missing, id still holds com.zenrotia.tiu.R.id.viewpager, and
    // its resource name becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
