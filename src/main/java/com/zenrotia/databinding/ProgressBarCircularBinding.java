/*
 * Binds the progress_bar_circular layout: a FrameLayout top view holding one required
 * ProgressBarCircular, found by an id from com.zenrotia.tiu.R. inflate builds the tree and calls
 * bind. bind returns a binding only when that child is found and otherwise throws with the id's
 * resource name.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;
import com.zenrotia.ui.views.ProgressBarCircular;

public final class ProgressBarCircularBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the only child reference. It is final, so it always points at the view found in the
   * tree passed to bind.
   */
  @NonNull
  public final ProgressBarCircular progressBarCircular;

  private ProgressBarCircularBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBarCircular progressBarCircular) {
    this.rootView = rootView;
    this.progressBarCircular = progressBarCircular;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarCircularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarCircularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.progress_bar_circular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarCircularBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This id comes from com.zenrotia.tiu.R and must match the layout. The root itself is never
      // matched, only its descendants.
      id = com.zenrotia.tiu.R.id.progressBarCircular;
      ProgressBarCircular progressBarCircular = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.progressBarCircular);
      if (progressBarCircular == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the top view is a FrameLayout.
      return new ProgressBarCircularBinding((FrameLayout) rootView, progressBarCircular);
    }
    // id still holds the progressBarCircular id here, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
