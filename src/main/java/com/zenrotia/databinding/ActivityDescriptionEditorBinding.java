/*
 * Holds typed references to the views of the activity_description_editor layout: a
 * MaterialEditText for the note, a save button and a toolbar with back image, gradient and title
 * under a RelativeLayout root. inflate creates the tree and hands it to bind. bind finds every
 * child, throws on the first one absent, and only then builds the instance through the private
 * constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

public final class ActivityDescriptionEditorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialEditText noteEditText;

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

  /**
   * Only bind calls this constructor, and it passes the fields only after each lookup has returned
   * non-null.
   */
  private ActivityDescriptionEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialEditText noteEditText, @NonNull Button saveButton,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack,
      @NonNull ToolbarGradientLayout toolbarGradient, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.noteEditText = noteEditText;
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
  public static ActivityDescriptionEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDescriptionEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new tree detached while parent's layout params still apply. When
    // attachToParent is true, parent is used below and must not be null.
    View root = inflater.inflate(R.layout.activity_description_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDescriptionEditorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Leaving this block by break is the only way to reach the throw below. A normal pass ends in
    // the return.
    missingId: {
      id = com.zenrotia.tiu.R.id.noteEditText;
      // findChildViewById returns whatever view has this id, so if that view is not a
      // MaterialEditText this assignment throws ClassCastException.
      MaterialEditText noteEditText = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.noteEditText);
      if (noteEditText == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.saveButton);
      if (saveButton == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.toolbar_back);
      if (toolbarBack == null) {
        break missingId;
      }

      // Unlike the other ids here, toolbar_gradient is taken from com.zenrotia.R.
      id = R.id.toolbar_gradient;
      ToolbarGradientLayout toolbarGradient = ViewBindings.findChildViewById(rootView, R.id.toolbar_gradient);
      if (toolbarGradient == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView is cast here, so a non-RelativeLayout root fails only after all six children are
      // found.
      return new ActivityDescriptionEditorBinding((RelativeLayout) rootView, noteEditText,
          saveButton, toolbar, toolbarBack, toolbarGradient, toolbarTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // reads as a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
