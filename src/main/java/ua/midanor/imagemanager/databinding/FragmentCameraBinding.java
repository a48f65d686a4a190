/*
 * Holds typed references to the camera screen: a SquareCameraPreview, a RelativeLayout of camera
 * tools, a capture ImageView, a second ImageView and a Toolbar, all under a RelativeLayout root.
 * inflate builds the tree from R.layout.fragment_camera and passes it to bind. bind resolves the
 * five views by ID and throws if any is absent, so an instance exists only when every field refers
 * to a view.
 */
package ua.midanor.imagemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.midanor.imagemanager.R;
import ua.midanor.imagemanager.camera.SquareCameraPreview;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SquareCameraPreview cameraPreviewView;

  @NonNull
  public final RelativeLayout cameraToolsView;

  @NonNull
  public final ImageView captureImageButton;

  @NonNull
  public final ImageView imageViewApp;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull SquareCameraPreview cameraPreviewView,
      @NonNull RelativeLayout cameraToolsView, @NonNull ImageView captureImageButton,
      @NonNull ImageView imageViewApp, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cameraPreviewView = cameraPreviewView;
    this.cameraToolsView = cameraToolsView;
    this.captureImageButton = captureImageButton;
    this.imageViewApp = imageViewApp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching the tree. With attachToParent true, addView
    // attaches it instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id just before its lookup, so when a lookup returns null the break
    // leaves id on the missing view. For example, a layout lacking capture_image_button passes the
    // first two checks and breaks with id equal to R.id.capture_image_button. The message below
    // then names that resource.
    missingId: {
      id = R.id.camera_preview_view;
      SquareCameraPreview cameraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewView == null) {
        break missingId;
      }

      id = R.id.camera_tools_view;
      RelativeLayout cameraToolsView = ViewBindings.findChildViewById(rootView, id);
      if (cameraToolsView == null) {
        break missingId;
      }

      id = R.id.capture_image_button;
      ImageView captureImageButton = ViewBindings.findChildViewById(rootView, id);
      if (captureImageButton == null) {
        break missingId;
      }

      id = R.id.imageViewApp;
      ImageView imageViewApp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewApp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so bind must be given the layout's root view.
      return new FragmentCameraBinding((RelativeLayout) rootView, cameraPreviewView,
          cameraToolsView, captureImageButton, imageViewApp, toolbar);
    }
    // Reached only by a break; the numeric ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
