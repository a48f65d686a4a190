/*
 * Binds the write-to-us form layout to typed references for its text views, edit fields, button,
 * progress bar, scroll container and toolbar parts. The inflate methods inflate the layout and
 * pass its root to bind. bind looks up the twelve required children by ID in order and builds the
 * binding only when every one is found; the first missing ID is reported in a
 * NullPointerException. The root is cast to RelativeLayout, and getRoot and the public root field
 * return that same object.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.zenrotia.ui.customviews.FixedMaterialEditText;
import com.zenrotia.ui.views.ToolbarGradientLayout;

public final class ActivityWriteToUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commonTv;

  @NonNull
  public final LinearLayout containerLinearLayout;

  /**
   * Declared as FixedMaterialEditText, while the name and recall fields use MaterialEditText; bind
   * assigns whatever view carries this ID to that type.
   */
  @NonNull
  public final FixedMaterialEditText emailEditText;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView improveTv;

  @NonNull
  public final MaterialEditText nameEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialEditText recallEditText;

  /**
   * Same object as rootView; bind casts the root instead of searching for it by ID.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  /**
   * Private, so callers obtain instances only through bind once all twelve lookups have succeeded.
   */
  private ActivityWriteToUsBinding(@NonNull RelativeLayout rootView, @NonNull TextView commonTv,
      @NonNull LinearLayout containerLinearLayout, @NonNull FixedMaterialEditText emailEditText,
      @NonNull TextView errorTv, @NonNull TextView improveTv,
      @NonNull MaterialEditText nameEditText, @NonNull ProgressBar progressBar,
      @NonNull MaterialEditText recallEditText, @NonNull RelativeLayout root,
      @NonNull ScrollView scrollView, @NonNull Button sendBtn, @NonNull Toolbar toolbar,
      @NonNull ToolbarGradientLayout toolbarGradient) {
    this.rootView = rootView;
    this.commonTv = commonTv;
    this.containerLinearLayout = containerLinearLayout;
    this.emailEditText = emailEditText;
    this.errorTv = errorTv;
    this.improveTv = improveTv;
    this.nameEditText = nameEditText;
    this.progressBar = progressBar;
    this.recallEditText = recallEditText;
    this.root = root;
    this.scrollView = scrollView;
    this.sendBtn = sendBtn;
    this.toolbar = toolbar;
    this.toolbarGradient = toolbarGradient;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteToUsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteToUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned rather than the parent; addView below
    // does the attaching, and calling it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_write_to_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteToUsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks out of this block with id still set to that lookup's ID. For
    // example, if errorTv is missing, id holds the errorTv ID, the improveTv and later lookups
    // never run, and the message names errorTv.
    missingId: {
      id = com.zenrotia.tiu.R.id.commonTv;
      TextView commonTv = ViewBindings.findChildViewById(rootView, id);
      if (commonTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.containerLinearLayout;
      LinearLayout containerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLinearLayout == null) {
        break missingId;
      }

      // The generic lookup returns the view as the declared type, so a view of another class under
      // this ID fails with ClassCastException at this assignment.
      id = com.zenrotia.tiu.R.id.emailEditText;
      FixedMaterialEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.improveTv;
      TextView improveTv = ViewBindings.findChildViewById(rootView, id);
      if (improveTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.nameEditText;
      MaterialEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.recallEditText;
      MaterialEditText recallEditText = ViewBindings.findChildViewById(rootView, id);
      if (recallEditText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, before scrollView and
      // the later lookups run.
      RelativeLayout root = (RelativeLayout) rootView;

      id = com.zenrotia.tiu.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.sendBtn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // From com.zenrotia.R, unlike the others; it still has to match the layout's ID.
      id = R.id.toolbar_gradient;
      ToolbarGradientLayout toolbarGradient = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGradient == null) {
        break missingId;
      }

      return new ActivityWriteToUsBinding((RelativeLayout) rootView, commonTv, containerLinearLayout,
          emailEditText, errorTv, improveTv, nameEditText, progressBar, recallEditText, root,
          scrollView, sendBtn, toolbar, toolbarGradient);
    }
    // Resolves the failing numeric ID to its full resource name for the message; a binding is
    // never returned with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
