/*
 * Wraps the item_image_gallery layout, whose root is a RelativeLayout, in a binding with a border
 * view, a remove button, an image and a progress bar. inflate builds the layout under an optional
 * parent and passes the root to bind. bind checks the four children in the order borderV,
 * buttonRemove, imageView, progress and builds the binding only when every one is present.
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

public final class ItemImageGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View borderV;

  @NonNull
  public final ImageView buttonRemove;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Reached only from bind, which has already checked that no argument is null.
   */
  private ItemImageGalleryBinding(@NonNull RelativeLayout rootView, @NonNull View borderV,
      @NonNull ImageView buttonRemove, @NonNull ImageView imageView,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.borderV = borderV;
    this.buttonRemove = buttonRemove;
    this.imageView = imageView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout parameters without
    // adding it; the later addView does the attaching, so attachToParent true needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageGalleryBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    // Breaking out leaves id on the view that was missing; if borderV and buttonRemove are found
    // but imageView is not, the message names imageView and progress is never looked up.
    missingId: {
      id = com.zenrotia.tiu.R.id.borderV;
      View borderV = ViewBindings.findChildViewById(rootView, id);
      if (borderV == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.buttonRemove;
      ImageView buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a RelativeLayout.
      return new ItemImageGalleryBinding((RelativeLayout) rootView, borderV, buttonRemove,
          imageView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
