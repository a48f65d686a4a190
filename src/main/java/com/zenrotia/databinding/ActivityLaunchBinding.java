/*
 * Binds the activity_launch layout, exposing its image and title views alongside the LinearLayout
 * root. inflate builds the tree and binds it in one step, while bind works on a tree that already
 * exists. Either way, the object is returned only once both views are found.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView promImage;

  @NonNull
  public final TextView tvTitle;

  private ActivityLaunchBinding(@NonNull LinearLayout rootView, @NonNull ImageView promImage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.promImage = promImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. A given parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.prom_image;
      ImageView promImage = ViewBindings.findChildViewById(rootView, id);
      if (promImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // prom_image is looked up first, so with both views absent the message names prom_image. A
      // root that is not a LinearLayout fails at this cast.
      return new ActivityLaunchBinding((LinearLayout) rootView, promImage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
