/*
 * Binds item_dynamic_delivery_data, a FrameLayout root that holds a nameTextView and a
 * regionParentView layout. The inflate overloads build the tree, optionally attach it, and pass it
 * to bind. bind looks up both children in order and throws a NullPointerException naming the first
 * one missing.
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

public final class ItemDynamicDeliveryDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView nameTextView;

  /**
   * regionParentView is a RelativeLayout found by id inside the FrameLayout root; it is not the
   * root itself.
   */
  @NonNull
  public final RelativeLayout regionParentView;

  private ItemDynamicDeliveryDataBinding(@NonNull FrameLayout rootView,
      @NonNull TextView nameTextView, @NonNull RelativeLayout regionParentView) {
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
  public static ItemDynamicDeliveryDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicDeliveryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamic_delivery_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicDeliveryDataBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so a failure on regionParentView reports
    // regionParentView even though nameTextView was found.
    int id;
    missingId: {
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

      // The root is cast to FrameLayout to match getRoot(); a layout with a different root type
      // fails here with ClassCastException.
      return new ItemDynamicDeliveryDataBinding((FrameLayout) rootView, nameTextView,
          regionParentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
