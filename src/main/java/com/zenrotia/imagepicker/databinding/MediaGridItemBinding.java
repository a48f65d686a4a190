/*
 * Wraps the root of the media_grid_item layout, which is itself a MediaGrid, and exposes it
 * through getRoot. There are no child fields, so bind does no ID lookups.
 */
package com.zenrotia.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrotia.imagepicker.R;
import com.zenrotia.imagepicker.internal.ui.widget.MediaGrid;

import java.util.Objects;

public final class MediaGridItemBinding implements ViewBinding {
  @NonNull
  private final MediaGrid rootView;

  private MediaGridItemBinding(@NonNull MediaGrid rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MediaGrid getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaGridItemBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException carrying the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException when the root is not a MediaGrid.
    return new MediaGridItemBinding((MediaGrid) rootView);
  }
}
