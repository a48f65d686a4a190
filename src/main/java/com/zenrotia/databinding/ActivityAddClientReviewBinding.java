/*
 * Holds typed references to the eleven views of the activity_add_client_review layout under a
 * LinearLayout root, so screen code reads fields instead of repeating id lookups. Callers either
 * use inflate, which builds the layout and hands the new root to bind, or call bind on a view tree
 * that is already inflated. bind searches for each view in a fixed order and throws on the first
 * one it cannot find. It only runs the private constructor after every search succeeds, so each
 * public field of a returned binding is set. The instance holds no other state, and all fields are
 * final.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

/**
 * View binding for the activity_add_client_review layout.
 */
public final class ActivityAddClientReviewBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; it stays private so callers reach it only
   * through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat anonymSwitch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final TextView ratingTextView;

  @NonNull
  public final MaterialEditText reviewEditText;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only bind calls this, and only after all eleven searches returned a view, so no argument is
   * null here.
   */
  private ActivityAddClientReviewBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat anonymSwitch, @NonNull ProgressBar progressBar,
      @NonNull SimpleRatingBar ratingBar, @NonNull TextView ratingTextView,
      @NonNull MaterialEditText reviewEditText, @NonNull Button saveButton,
      @NonNull ScrollView scrollView, @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack,
      @NonNull ToolbarGradientLayout toolbarGradient, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.anonymSwitch = anonymSwitch;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.ratingTextView = ratingTextView;
    this.reviewEditText = reviewEditText;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarGradient = toolbarGradient;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same object bind received and cast to LinearLayout, not a newly looked-up view.
    return rootView;
  }

  @NonNull
  public static ActivityAddClientReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere, so
    // the caller must place it, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddClientReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater returns the parent
    // instead of the new layout, and bind needs the layout's own root; a non-null parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_add_client_review, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddClientReviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each search, so on a break it still holds the id that failed. Order
    // matters for the message: if both progressBar and saveButton are missing, progressBar is
    // searched first and its name is the one reported.
    missingId: {
      id = com.zenrotia.tiu.R.id.anonymSwitch;
      SwitchCompat anonymSwitch = ViewBindings.findChildViewById(rootView, id);
      if (anonymSwitch == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ratingBar;
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ratingTextView;
      TextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.reviewEditText;
      MaterialEditText reviewEditText = ViewBindings.findChildViewById(rootView, id);
      if (reviewEditText == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // This id comes from com.zenrotia.R while the others come from com.zenrotia.tiu.R. Either way it
      // has to match the id used in activity_add_client_review.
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

      // Reached only when every search succeeded. The cast requires the root to be a LinearLayout;
      // any other type throws ClassCastException here rather than the NullPointerException below.
      return new ActivityAddClientReviewBinding((LinearLayout) rootView, anonymSwitch, progressBar,
          ratingBar, ratingTextView, reviewEditText, saveButton, scrollView, toolbar, toolbarBack,
          toolbarGradient, toolbarTitle);
    }
    // Turns the numeric id into its full resource name so the exception names the missing view
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
