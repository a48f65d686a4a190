/*
 * Holds typed references to the views of the image crop screen layout, so callers look them up
 * once instead of calling findViewById repeatedly. Either inflate builds the view tree from
 * R.layout.activity_image_crop and passes it to bind, or a caller with an existing tree calls bind
 * directly. bind resolves nine child views by ID and throws as soon as one is absent. The instance
 * keeps no other state, and its fields are fixed once the private constructor has run.
 */
package ua.midanor.imagemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.midanor.imagemanager.R;
import ua.midanor.imagemanager.cropper.cropoverlay.CropOverlayView;
import ua.midanor.imagemanager.cropper.photoview.PhotoView;

public final class ActivityImageCropBinding implements ViewBinding {
  /**
   * Root LinearLayout of the layout, returned by getRoot; bind casts the given view to this type,
   * so the view passed in must be that root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CropOverlayView cropOverlay;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final PhotoView ivPhoto;

  @NonNull
  public final ImageView ivRotateL;

  @NonNull
  public final ImageView ivStartCrop;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityImageCropBinding(@NonNull LinearLayout rootView,
      @NonNull CropOverlayView cropOverlay, @NonNull ImageView ivDone, @NonNull PhotoView ivPhoto,
      @NonNull ImageView ivRotateL, @NonNull ImageView ivStartCrop,
      @NonNull LinearLayout llBottomView, @NonNull Button saveButton, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.cropOverlay = cropOverlay;
    this.ivDone = ivDone;
    this.ivPhoto = ivPhoto;
    this.ivRotateL = ivRotateL;
    this.ivStartCrop = ivStartCrop;
    this.llBottomView = llBottomView;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attach set to false even when attaching is requested, so parent
    // only supplies layout parameters here. The addView below then does the attaching, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCropBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before looking it up, so a null result breaks out with id
    // naming the missing view. Lookups run in field order, and the first absent view is the one
    // reported. For example, if ivDone is absent, cropOverlay is found, id becomes R.id.ivDone,
    // and the break skips the constructor. The exception below then carries that ID's resource
    // name.
    missingId: {
      id = R.id.crop_overlay;
      CropOverlayView cropOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cropOverlay == null) {
        break missingId;
      }

      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      PhotoView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivRotateL;
      ImageView ivRotateL = ViewBindings.findChildViewById(rootView, id);
      if (ivRotateL == null) {
        break missingId;
      }

      id = R.id.ivStartCrop;
      ImageView ivStartCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivStartCrop == null) {
        break missingId;
      }

      id = R.id.llBottomView;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityImageCropBinding((LinearLayout) rootView, cropOverlay, ivDone, ivPhoto,
          ivRotateL, ivStartCrop, llBottomView, saveButton, toolbar, toolbarTitle);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
