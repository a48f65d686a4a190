/*
 * Binds the item_add_picture layout: a RelativeLayout root and one child View used as its click
 * area. inflate builds the tree and delegates to bind. bind finds the child by ID and wraps it
 * with the root, or throws a NullPointerException naming the missing ID.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemAddPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any widget type the layout uses for this ID is accepted.
   */
  @NonNull
  public final View areaForClick;

  private ItemAddPictureBinding(@NonNull RelativeLayout rootView, @NonNull View areaForClick) {
    this.rootView = rootView;
    this.areaForClick = areaForClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_add_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zenrotia.tiu.R.id.areaForClick;
      View areaForClick = ViewBindings.findChildViewById(rootView, id);
      if (areaForClick == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and a successful child lookup does not check that.
      return new ItemAddPictureBinding((RelativeLayout) rootView, areaForClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
