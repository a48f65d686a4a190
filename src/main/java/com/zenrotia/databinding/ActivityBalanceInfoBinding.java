/*
 * Binds the activity_balance_info layout to typed, final view fields. An inflate overload builds
 * the view tree and passes it to bind, or a caller hands bind a tree it already has. bind looks up
 * six required child views by ID and casts the root to RelativeLayout, then either builds the
 * binding or throws naming the first ID not found.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

public final class ActivityBalanceInfoBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; the public root field points at this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView balanceRecyclerView;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityBalanceInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView balanceRecyclerView, @NonNull RelativeLayout root,
      @NonNull Button saveButton, @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack,
      @NonNull ToolbarGradientLayout toolbarGradient, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.balanceRecyclerView = balanceRecyclerView;
    this.root = root;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarGradient = toolbarGradient;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so attachment happens only through the explicit addView
    // below. The parent is still passed so the inflater can give the root layout params that suit
    // it. With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_balance_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceInfoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the error path, and because id is set before
    // each lookup it holds the ID that failed.
    missingId: {
      id = com.zenrotia.tiu.R.id.balanceRecyclerView;
      RecyclerView balanceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (balanceRecyclerView == null) {
        break missingId;
      }

      RelativeLayout root = (RelativeLayout) rootView;

      id = com.zenrotia.tiu.R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // This ID comes from com.zenrotia.R, while the other lookups here use com.zenrotia.tiu.R.
      id = R.id.toolbar_gradient;
      ToolbarGradientLayout toolbarGradient = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGradient == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityBalanceInfoBinding((RelativeLayout) rootView, balanceRecyclerView, root,
          saveButton, toolbar, toolbarBack, toolbarGradient, toolbarTitle);
    }
    // If balanceRecyclerView is found but saveButton is not, id still holds the saveButton ID, so
    // the message ends with its resource name in package:id/saveButton form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
