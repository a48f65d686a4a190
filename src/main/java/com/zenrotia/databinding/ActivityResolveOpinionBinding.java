/*
 * Binds the resolve-opinion screen's layout to typed view fields. It has two inflate overloads
 * that feed into bind, which checks the tree. bind looks up each required view in order and throws
 * with the first missing id's resource name. The root RelativeLayout is exposed twice, as
 * getRoot() and as the root field. Both refer to the same object.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

public final class ActivityResolveOpinionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialEditText noteEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup rgReasons;

  /**
   * The same object that getRoot returns; bind sets it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Two separate ScrollViews are bound; bind requires both of them to be in the layout.
   */
  @NonNull
  public final ScrollView rootCancellationInfo;

  @NonNull
  public final ScrollView rootCancellationList;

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

  @NonNull
  public final TextView tvCancellationText;

  @NonNull
  public final TextView tvCancellationTitle;

  @NonNull
  public final TextView tvChoiceIssue;

  /**
   * Private; bind is the only caller, and it only calls this once every looked-up view is
   * non-null.
   */
  private ActivityResolveOpinionBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialEditText noteEditText, @NonNull ProgressBar progressBar,
      @NonNull RadioGroup rgReasons, @NonNull RelativeLayout root,
      @NonNull ScrollView rootCancellationInfo, @NonNull ScrollView rootCancellationList,
      @NonNull Button saveButton, @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack,
      @NonNull ToolbarGradientLayout toolbarGradient, @NonNull TextView toolbarTitle,
      @NonNull TextView tvCancellationText, @NonNull TextView tvCancellationTitle,
      @NonNull TextView tvChoiceIssue) {
    this.rootView = rootView;
    this.noteEditText = noteEditText;
    this.progressBar = progressBar;
    this.rgReasons = rgReasons;
    this.root = root;
    this.rootCancellationInfo = rootCancellationInfo;
    this.rootCancellationList = rootCancellationList;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarGradient = toolbarGradient;
    this.toolbarTitle = toolbarTitle;
    this.tvCancellationText = tvCancellationText;
    this.tvCancellationTitle = tvCancellationTitle;
    this.tvChoiceIssue = tvChoiceIssue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResolveOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResolveOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's LayoutParams; attaching is
    // done below, so root stays the inflated layout.
    View root = inflater.inflate(R.layout.activity_resolve_opinion, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResolveOpinionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block jumps to the throw at its end, and id keeps the value of the
    // failed lookup.
    missingId: {
      id = com.zenrotia.tiu.R.id.noteEditText;
      // The result is cast to MaterialEditText on assignment; a view with this id but another
      // class throws ClassCastException rather than reaching the missing-view message.
      MaterialEditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.rg_reasons;
      RadioGroup rgReasons = ViewBindings.findChildViewById(rootView, id);
      if (rgReasons == null) {
        break missingId;
      }

      // This cast has no lookup and no null check, so it can never take the break. If the layout's
      // top view is not a RelativeLayout, it throws ClassCastException before the remaining
      // lookups run.
      RelativeLayout root = (RelativeLayout) rootView;

      id = com.zenrotia.tiu.R.id.root_cancellation_info;
      ScrollView rootCancellationInfo = ViewBindings.findChildViewById(rootView, id);
      if (rootCancellationInfo == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.root_cancellation_list;
      ScrollView rootCancellationList = ViewBindings.findChildViewById(rootView, id);
      if (rootCancellationList == null) {
        break missingId;
      }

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

      id = com.zenrotia.tiu.R.id.tv_cancellation_text;
      TextView tvCancellationText = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationText == null) {
        break missingId;
      }

      id = R.id.tv_cancellation_title;
      TextView tvCancellationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationTitle == null) {
        break missingId;
      }

      id = R.id.tvChoiceIssue;
      TextView tvChoiceIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceIssue == null) {
        break missingId;
      }

      // Casts rootView again, giving the same object as root, so the rootView field and the root
      // field are identical.
      return new ActivityResolveOpinionBinding((RelativeLayout) rootView, noteEditText, progressBar,
          rgReasons, root, rootCancellationInfo, rootCancellationList, saveButton, toolbar,
          toolbarBack, toolbarGradient, toolbarTitle, tvCancellationText, tvCancellationTitle,
          tvChoiceIssue);
    }
    // Reports the first id in lookup order that was not found, as a full resource name such as one
    // ending in "id/saveButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
