/*
 * Inflates or wraps the activity_ckeditor layout and exposes seven views and its RelativeLayout
 * root as final fields. inflate builds the view tree and hands it to bind. bind looks up each view
 * by ID in a fixed order and builds the holder through the private constructor once all are found.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

public final class ActivityCkeditorBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is taken from the view given to bind by a cast, so that view must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button pasteButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed AppCompatButton, while pasteButton is a plain Button. A view under this ID that is not
   * an AppCompatButton fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView toolbarBack;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityCkeditorBinding(@NonNull RelativeLayout rootView, @NonNull Button pasteButton,
      @NonNull ProgressBar progressBar, @NonNull AppCompatButton saveButton,
      @NonNull Toolbar toolbar, @NonNull AppCompatImageView toolbarBack,
      @NonNull ToolbarGradientLayout toolbarGradient, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.pasteButton = pasteButton;
    this.progressBar = progressBar;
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
  public static ActivityCkeditorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCkeditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Passing false keeps the inflated root, not parent, as
    // the view bind receives.
    View root = inflater.inflate(R.layout.activity_ckeditor, parent, false);
    // With attachToParent true, parent must not be null, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCkeditorBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this block carries the current id to the throw below and skips the remaining
    // lookups.
    missingId: {
      id = com.zenrotia.tiu.R.id.pasteButton;
      Button pasteButton = ViewBindings.findChildViewById(rootView, id);
      if (pasteButton == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.saveButton;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar_back;
      AppCompatImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // Unlike its neighbours, this ID comes from com.zenrotia.R. It must still name a view inside
      // the inflated layout.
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

      // All seven lookups passed; only now is the root cast.
      return new ActivityCkeditorBinding((RelativeLayout) rootView, pasteButton, progressBar,
          saveButton, toolbar, toolbarBack, toolbarGradient, toolbarTitle);
    }
    // Example: if the layout lacks the toolbar_back view, id still holds that ID, and the message
    // ends with its resolved name in the form package:id/toolbar_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
