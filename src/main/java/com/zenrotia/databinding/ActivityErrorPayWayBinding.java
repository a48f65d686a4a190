/*
 * Wraps the views of the activity_error_pay_way layout in typed, non-null fields, so callers don't
 * have to look each view up by id. Callers get an instance from inflate, which builds the view
 * tree and hands it to bind, or from bind itself on a tree they already hold. bind looks up eight
 * child views in a fixed order and builds the object only if all of them are found. The first
 * absent view ends the search with a NullPointerException naming its id.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

public final class ActivityErrorPayWayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAnotherWayPay;

  @NonNull
  public final LinearLayout llAnotherWayPay;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAnotherPayWayText;

  @NonNull
  public final TextView tvAnotherPayWayTitle;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private ActivityErrorPayWayBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAnotherWayPay, @NonNull LinearLayout llAnotherWayPay,
      @NonNull RelativeLayout root, @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack,
      @NonNull ToolbarGradientLayout toolbarGradient, @NonNull TextView toolbarTitle,
      @NonNull TextView tvAnotherPayWayText, @NonNull TextView tvAnotherPayWayTitle) {
    this.rootView = rootView;
    this.btnAnotherWayPay = btnAnotherWayPay;
    this.llAnotherWayPay = llAnotherWayPay;
    this.root = root;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarGradient = toolbarGradient;
    this.toolbarTitle = toolbarTitle;
    this.tvAnotherPayWayText = tvAnotherPayWayText;
    this.tvAnotherPayWayTitle = tvAnotherPayWayTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root takes no layout params from a container and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it always returns the layout root rather than the
    // parent; a parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_error_pay_way, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorPayWayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried, so the error path below can report that view. Java's definite-assignment rule is met
    // because every break follows an assignment.
    missingId: {
      // Lookups run in this order and stop at the first missing view, so the exception names only
      // that id. Ids come from both com.zenrotia.tiu.R and com.zenrotia.R, and each must match an id
      // in the layout.
      id = com.zenrotia.tiu.R.id.btnAnotherWayPay;
      // findChildViewById searches the views below rootView, skips rootView itself, and returns
      // null when nothing matches.
      Button btnAnotherWayPay = ViewBindings.findChildViewById(rootView, id);
      if (btnAnotherWayPay == null) {
        break missingId;
      }

      id = R.id.llAnotherWayPay;
      LinearLayout llAnotherWayPay = ViewBindings.findChildViewById(rootView, id);
      if (llAnotherWayPay == null) {
        break missingId;
      }

      // The layout's top view is bound as root without any lookup. This cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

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

      id = R.id.tvAnotherPayWayText;
      TextView tvAnotherPayWayText = ViewBindings.findChildViewById(rootView, id);
      if (tvAnotherPayWayText == null) {
        break missingId;
      }

      id = R.id.tvAnotherPayWayTitle;
      TextView tvAnotherPayWayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnotherPayWayTitle == null) {
        break missingId;
      }

      // Runs only when all eight lookups found a view.
      return new ActivityErrorPayWayBinding((RelativeLayout) rootView, btnAnotherWayPay,
          llAnotherWayPay, root, toolbar, toolbarBack, toolbarGradient, toolbarTitle,
          tvAnotherPayWayText, tvAnotherPayWayTitle);
    }
    // Example: if toolbar_back is absent, id still holds com.zenrotia.tiu.R.id.toolbar_back here.
    // getResourceName turns it into a name of the form package:id/toolbar_back for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
