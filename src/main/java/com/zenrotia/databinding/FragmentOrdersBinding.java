/*
 * Holds typed references to the views of the fragment_orders layout so callers can reach them
 * without repeated lookups. Both inflate methods end in bind, and a caller can also hand an
 * already inflated tree straight to bind. bind looks up each required child by id in a fixed order
 * and stops at the first one it cannot find, throwing with that id's resource name. Otherwise it
 * passes every view to the private constructor, which only stores them. All fields are final, so a
 * binding never changes which views it points to after construction.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zenrotia.R;

/**
 * Implements ViewBinding so code that works with any binding can call getRoot on it. All lookups
 * happen once, in bind, and the object does no further work afterwards.
 */
public final class FragmentOrdersBinding implements ViewBinding {
  /**
   * The top view of the bound tree, returned by getRoot. bind casts it to RelativeLayout without a
   * check, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final CardView cvTabs;

  @NonNull
  public final LinearLayout emptySearchView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final EditText etSearchOrders;

  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final Button importButton;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCreateOrder;

  @NonNull
  public final ImageView ivSearchOrder;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llThemeView;

  @NonNull
  public final LinearLayout llToolbarSearch;

  @NonNull
  public final LinearLayout lvStatuses;

  @NonNull
  public final RecyclerView ordersRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout prolongPackageRelativeLayout;

  @NonNull
  public final TextView prolongTv;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * Refers to the same object as rootView, since bind fills both from one cast of the tree's top
   * view rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout spinnerHeaderMain;

  @NonNull
  public final ScrollView svStatuses;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textDividerTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get a binding is through bind, which has already rejected every
   * null before calling here; the constructor itself stores the arguments without checks.
   */
  private FragmentOrdersBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIv,
      @NonNull FrameLayout containerView, @NonNull CardView cvTabs,
      @NonNull LinearLayout emptySearchView, @NonNull LinearLayout emptyView,
      @NonNull EditText etSearchOrders, @NonNull FrameLayout flBackground, @NonNull ImageView iconIv,
      @NonNull Button importButton, @NonNull ImageView ivBack, @NonNull ImageView ivCreateOrder,
      @NonNull ImageView ivSearchOrder, @NonNull LinearLayout llActions,
      @NonNull LinearLayout llThemeView, @NonNull LinearLayout llToolbarSearch,
      @NonNull LinearLayout lvStatuses, @NonNull RecyclerView ordersRecyclerView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout prolongPackageRelativeLayout,
      @NonNull TextView prolongTv, @NonNull RelativeLayout rlToolbar, @NonNull RelativeLayout root,
      @NonNull LinearLayout spinnerHeaderMain, @NonNull ScrollView svStatuses,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView textDividerTextView, @NonNull Toolbar toolbar, @NonNull TextView tvCount,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.containerView = containerView;
    this.cvTabs = cvTabs;
    this.emptySearchView = emptySearchView;
    this.emptyView = emptyView;
    this.etSearchOrders = etSearchOrders;
    this.flBackground = flBackground;
    this.iconIv = iconIv;
    this.importButton = importButton;
    this.ivBack = ivBack;
    this.ivCreateOrder = ivCreateOrder;
    this.ivSearchOrder = ivSearchOrder;
    this.llActions = llActions;
    this.llThemeView = llThemeView;
    this.llToolbarSearch = llToolbarSearch;
    this.lvStatuses = lvStatuses;
    this.ordersRecyclerView = ordersRecyclerView;
    this.progressBar = progressBar;
    this.prolongPackageRelativeLayout = prolongPackageRelativeLayout;
    this.prolongTv = prolongTv;
    this.rlToolbar = rlToolbar;
    this.root = root;
    this.spinnerHeaderMain = spinnerHeaderMain;
    this.svStatuses = svStatuses;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.textDividerTextView = textDividerTextView;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the top view of the tree bound in bind, typed as RelativeLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container and the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent lets the inflater build layout parameters for the root, while attachToParent
   * decides whether the root is then added to it. Passing attachToParent true with a null parent
   * throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the call returns the layout's own root
    // rather than the parent, which bind needs as its starting point; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the root stays
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose top is a RelativeLayout, whether it came from inflate or
   * elsewhere. Ids are checked in the order written, so when several views are missing the error
   * names only the first, for example arrowIv rather than tvTitle.
   */
  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.arrowIv;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself, and returns null when nothing matches or when rootView is not a ViewGroup.
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      // Ids come from both com.zenrotia.R and com.zenrotia.tiu.R. Whichever class is named must hold
      // the id used in the inflated layout, or the lookup returns null and bind fails.
      id = com.zenrotia.tiu.R.id.containerView;
      FrameLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.cv_tabs;
      CardView cvTabs = ViewBindings.findChildViewById(rootView, id);
      if (cvTabs == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.emptySearchView;
      LinearLayout emptySearchView = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.et_search_orders;
      EditText etSearchOrders = ViewBindings.findChildViewById(rootView, id);
      if (etSearchOrders == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.flBackground;
      FrameLayout flBackground = ViewBindings.findChildViewById(rootView, id);
      if (flBackground == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.importButton;
      Button importButton = ViewBindings.findChildViewById(rootView, id);
      if (importButton == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.iv_create_order;
      ImageView ivCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateOrder == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.iv_search_order;
      ImageView ivSearchOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchOrder == null) {
        break missingId;
      }

      id = R.id.llActions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.llThemeView;
      LinearLayout llThemeView = ViewBindings.findChildViewById(rootView, id);
      if (llThemeView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ll_toolbar_search;
      LinearLayout llToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarSearch == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.lv_statuses;
      LinearLayout lvStatuses = ViewBindings.findChildViewById(rootView, id);
      if (lvStatuses == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ordersRecyclerView;
      RecyclerView ordersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersRecyclerView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.prolongPackageRelativeLayout;
      RelativeLayout prolongPackageRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (prolongPackageRelativeLayout == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.prolongTv;
      TextView prolongTv = ViewBindings.findChildViewById(rootView, id);
      if (prolongTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      // The top view is taken by cast rather than looked up, because the child search never
      // returns rootView itself. The cast sits between lookups, so a root that is not a
      // RelativeLayout throws ClassCastException only after rlToolbar and every lookup before it
      // have succeeded.
      RelativeLayout root = (RelativeLayout) rootView;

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

      id = com.zenrotia.tiu.R.id.textDividerTextView;
      TextView textDividerTextView = ViewBindings.findChildViewById(rootView, id);
      if (textDividerTextView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirty lookups found a view. rootView is cast again here and passed
      // twice, once as rootView and once through root, so both fields hold the same object.
      return new FragmentOrdersBinding((RelativeLayout) rootView, arrowIv, containerView, cvTabs,
          emptySearchView, emptyView, etSearchOrders, flBackground, iconIv, importButton, ivBack,
          ivCreateOrder, ivSearchOrder, llActions, llThemeView, llToolbarSearch, lvStatuses,
          ordersRecyclerView, progressBar, prolongPackageRelativeLayout, prolongTv, rlToolbar, root,
          spinnerHeaderMain, svStatuses, swipeRefreshLayout, tabLayout, textDividerTextView,
          toolbar, tvCount, tvName, tvTitle);
    }
    // Runs only after a break, when id still holds the id whose lookup returned null.
    // getResourceName turns it into package:type/entry form, so a missing tvCount yields a name
    // ending in id/tvCount. An id with no resource entry would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind are not forced to catch it. The
    // message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
