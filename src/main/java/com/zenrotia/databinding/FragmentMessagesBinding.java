/*
 * Gives a messages screen typed access to a list inside a swipe-to-refresh container, a progress
 * bar, and an empty-state panel with its own image and texts. The inflate overloads create the
 * layout and pass its root to bind. bind resolves each child by id in field order and uses the
 * cast root for both the private root and the public root field. If a view is absent, it throws
 * with that view's name instead of returning a partial holder.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class FragmentMessagesBinding implements ViewBinding {
  /**
   * bind casts the supplied root to RelativeLayout, so a layout with another root type fails with
   * a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView ordersRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is the same object as rootView: the constructor receives the cast root twice, so root and
   * getRoot() give one view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmptyText;

  @NonNull
  public final TextView tvEmptyTitle;

  private FragmentMessagesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerView, @NonNull LinearLayout emptyView,
      @NonNull ImageView ivEmpty, @NonNull RecyclerView ordersRecyclerView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout root,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvEmptyText,
      @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.emptyView = emptyView;
    this.ivEmpty = ivEmpty;
    this.ordersRecyclerView = ordersRecyclerView;
    this.progressBar = progressBar;
    this.root = root;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmptyText = tvEmptyText;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout parameters derived from a parent are applied and the root stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return this layout's root instead of the parent,
    // and bind needs that root. Attaching is then done by hand when it is requested.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching. For example, if the layout contains containerView
    // but lacks emptyView, the break happens at the second step, id still holds the id for
    // emptyView, and the exception names that resource.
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
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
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

      // findChildViewById looks only beneath the root and never returns the root itself, so the
      // root is obtained by a cast.
      RelativeLayout root = (RelativeLayout) rootView;

      // The layout id uses snake case, unlike the field name; keep this id in step with the layout
      // when renaming.
      id = com.zenrotia.tiu.R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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

      // The holder is built only after every lookup has succeeded, and the root appears twice in
      // the argument list because it fills both rootView and root.
      return new FragmentMessagesBinding(root, containerView, emptyView, ivEmpty,
          ordersRecyclerView, progressBar, root, swipeRefreshLayout, tvEmptyText, tvEmptyTitle);
    }
    // The id left by the break is turned into its resource name, so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
