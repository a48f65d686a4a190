/*
 * Collects typed references for an invoices layout built around a refreshable list. It has
 * separate empty-state views for the paid and unpaid cases, and an included section that is
 * exposed as its own nested binding rather than as a plain view. The inflate overloads create the
 * layout and pass the root to bind, which looks up children by id in a fixed order. The included
 * section is bound by handing its view to the nested binding's own bind. The first missing view
 * aborts the process with an exception that names its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class FragmentInvoicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final LinearLayout emptyPaidView;

  @NonNull
  public final LinearLayout emptyUnPaidView;

  /**
   * This is typed as the nested binding rather than as a View, so callers reach the included
   * section's children through it.
   */
  @NonNull
  public final ViewSomethingWrongPaymentBinding inAnotherPayWay;

  @NonNull
  public final RecyclerView ordersRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is the same object as rootView: bind passes its cast root for both, so root and getRoot()
   * can be used interchangeably.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvPaidText;

  @NonNull
  public final TextView tvUnPaidText;

  private FragmentInvoicesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerView, @NonNull LinearLayout emptyPaidView,
      @NonNull LinearLayout emptyUnPaidView,
      @NonNull ViewSomethingWrongPaymentBinding inAnotherPayWay,
      @NonNull RecyclerView ordersRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout root, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvPaidText, @NonNull TextView tvUnPaidText) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.emptyPaidView = emptyPaidView;
    this.emptyUnPaidView = emptyUnPaidView;
    this.inAnotherPayWay = inAnotherPayWay;
    this.ordersRecyclerView = ordersRecyclerView;
    this.progressBar = progressBar;
    this.root = root;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvPaidText = tvPaidText;
    this.tvUnPaidText = tvUnPaidText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off here so the call returns this layout's root, which bind needs, rather
    // than the parent; the parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.fragment_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoicesBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break leaves id holding the id of the view that
    // could not be found.
    missingId: {
      id = com.zenrotia.tiu.R.id.containerView;
      FrameLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.emptyPaidView;
      LinearLayout emptyPaidView = ViewBindings.findChildViewById(rootView, id);
      if (emptyPaidView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.emptyUnPaidView;
      LinearLayout emptyUnPaidView = ViewBindings.findChildViewById(rootView, id);
      if (emptyUnPaidView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.inAnotherPayWay;
      View inAnotherPayWay = ViewBindings.findChildViewById(rootView, id);
      if (inAnotherPayWay == null) {
        break missingId;
      }
      // Any checks made by the nested bind run here, after the lookups above and before the ones
      // below, so the nested bind is only reached when the first four lookups have succeeded.
      ViewSomethingWrongPaymentBinding binding_inAnotherPayWay = ViewSomethingWrongPaymentBinding.bind(inAnotherPayWay);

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

      // findChildViewById searches only beneath the root and cannot return the root itself, so the
      // root is taken by a cast.
      RelativeLayout root = (RelativeLayout) rootView;

      // The layout id is written in snake case while the field uses camel case. Search for
      // swipe_refresh_layout, not swipeRefreshLayout, when renaming it in the layout.
      id = com.zenrotia.tiu.R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvPaidText;
      TextView tvPaidText = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidText == null) {
        break missingId;
      }

      id = R.id.tvUnPaidText;
      TextView tvUnPaidText = ViewBindings.findChildViewById(rootView, id);
      if (tvUnPaidText == null) {
        break missingId;
      }

      // Nothing is built until every lookup, including the nested bind, has succeeded, so a partly
      // filled holder is never returned.
      return new FragmentInvoicesBinding(root, containerView, emptyPaidView, emptyUnPaidView,
          binding_inAnotherPayWay, ordersRecyclerView, progressBar, root, swipeRefreshLayout,
          tvPaidText, tvUnPaidText);
    }
    // The id left by the break is turned into a resource name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
