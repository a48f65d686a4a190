/*
 * Binds the region item layout, which has a FrameLayout root. bind looks up nameTextView and then
 * regionParentView, casts the root, and returns the binding. If either lookup returns null, it
 * throws a NullPointerException naming that id. inflate builds the tree and ends by calling bind
 * on it.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemRegionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView nameTextView;

  /**
   * A child found by id, separate from the FrameLayout root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout regionParentView;

  private ItemRegionBinding(@NonNull FrameLayout rootView, @NonNull TextView nameTextView,
      @NonNull RelativeLayout regionParentView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.regionParentView = regionParentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root can get layout params; attaching happens only through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both ids come from com.zenrotia.tiu.R. With both children missing, the message names
      // nameTextView because it is checked first.
      id = com.zenrotia.tiu.R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.regionParentView;
      RelativeLayout regionParentView = ViewBindings.findChildViewById(rootView, id);
      if (regionParentView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported ahead of
      // a wrong root type.
      return new ItemRegionBinding((FrameLayout) rootView, nameTextView, regionParentView);
    }
    // id is the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
