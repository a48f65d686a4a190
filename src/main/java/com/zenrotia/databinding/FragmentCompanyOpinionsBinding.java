/*
 * Inflates or wraps the company-opinions layout and hands its views to callers as typed fields:
 * tabs, a swipe-refreshable list, a progress bar and an empty-state group. The two inflate
 * overloads end in bind, which resolves every child by ID in a fixed order and builds the instance
 * only when all are found. The root RelativeLayout is exposed twice, privately through getRoot and
 * publicly as root. Instances are immutable after construction, and the constructor is reachable
 * only through bind.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zenrotia.R;

public final class FragmentCompanyOpinionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final RecyclerView opinionsRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is the same object as the root view: bind assigns it from the cast root, not from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvEmptyText;

  @NonNull
  public final TextView tvEmptyTitle;

  private FragmentCompanyOpinionsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerView, @NonNull LinearLayout emptyView,
      @NonNull AppCompatImageView ivEmpty, @NonNull LinearLayout llTabs,
      @NonNull RecyclerView opinionsRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout root, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView tvEmptyText, @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.emptyView = emptyView;
    this.ivEmpty = ivEmpty;
    this.llTabs = llTabs;
    this.opinionsRecyclerView = opinionsRecyclerView;
    this.progressBar = progressBar;
    this.root = root;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.tvEmptyText = tvEmptyText;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyOpinionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyOpinionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent contribute layout parameters without attaching; the manual addView
    // below does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_company_opinions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyOpinionsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for failure: every null result breaks out with id
    // still holding the ID just searched, and the only normal exit is the return at the end. Views
    // are checked in declaration order, so the first absent one is the one reported.
    missingId: {
      id = com.zenrotia.tiu.R.id.containerView;
      FrameLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ivEmpty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // This ID comes from com.zenrotia.R while the neighbouring lookups use com.zenrotia.tiu.R;
      // each lookup must use the class that defines the ID it needs.
      id = R.id.ll_tabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.opinionsRecyclerView;
      RecyclerView opinionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (opinionsRecyclerView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup is done for root. A root that is not a RelativeLayout fails here with a
      // ClassCastException before the remaining lookups run.
      RelativeLayout root = (RelativeLayout) rootView;

      id = com.zenrotia.tiu.R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvEmptyText;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvEmptyTitle;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // rootView is cast again and also passed as root, so rootView and root end up referencing
      // one view.
      return new FragmentCompanyOpinionsBinding((RelativeLayout) rootView, containerView, emptyView,
          ivEmpty, llTabs, opinionsRecyclerView, progressBar, root, swipeRefreshLayout, tabLayout,
          tvEmptyText, tvEmptyTitle);
    }
    // This point is reached only after a break; getResourceName turns the numeric ID into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
