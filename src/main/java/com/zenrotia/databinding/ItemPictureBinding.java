/*
 * Wraps the picture item layout, rooted in a RelativeLayout, and exposes the image, a progress
 * bar, remove and retry buttons and an error background view. inflate builds the tree and passes
 * it to bind. bind resolves all five children from the tiu R class in a fixed order and throws a
 * NullPointerException naming the first one absent, so only a fully resolved tree yields an
 * instance.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view type carrying this id.
   */
  @NonNull
  public final View backgroundForError;

  @NonNull
  public final ImageView buttonRemove;

  @NonNull
  public final ImageView buttonRetryUpload;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progress;

  private ItemPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull View backgroundForError, @NonNull ImageView buttonRemove,
      @NonNull ImageView buttonRetryUpload, @NonNull ImageView imageView,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.backgroundForError = backgroundForError;
    this.buttonRemove = buttonRemove;
    this.buttonRetryUpload = buttonRetryUpload;
    this.imageView = imageView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so the inflater does not attach the view itself. parent is
    // only optional when attachToParent is false.
    View root = inflater.inflate(R.layout.item_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. For example, if buttonRetryUpload is missing,
    // backgroundForError and buttonRemove have already been found, id holds buttonRetryUpload's
    // constant and the message names it.
    int id;
    missingId: {
      id = com.zenrotia.tiu.R.id.backgroundForError;
      View backgroundForError = ViewBindings.findChildViewById(rootView,
          com.zenrotia.tiu.R.id.backgroundForError);
      if (backgroundForError == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.buttonRemove;
      ImageView buttonRemove = ViewBindings.findChildViewById(rootView,
          com.zenrotia.tiu.R.id.buttonRemove);
      if (buttonRemove == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.buttonRetryUpload;
      ImageView buttonRetryUpload = ViewBindings.findChildViewById(rootView,
          com.zenrotia.tiu.R.id.buttonRetryUpload);
      if (buttonRetryUpload == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView,
          com.zenrotia.tiu.R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView,
          com.zenrotia.tiu.R.id.progress);
      if (progress == null) {
        break missingId;
      }

      // All five lookups succeeded here, but the RelativeLayout cast still throws
      // ClassCastException if the root has another type.
      return new ItemPictureBinding((RelativeLayout) rootView, backgroundForError, buttonRemove,
          buttonRetryUpload, imageView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
