/*
 * Binds the item_dynamic_delivery_suggester_main layout, a FrameLayout root holding a TextView and
 * a RelativeLayout. Both children use ids from com.zenrotia.tiu.R. bind looks them up in a fixed
 * order and throws on the first one absent, naming its resource. The root is exposed only through
 * getRoot, since no public field refers to it.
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

public final class ItemDynamicDeliverySuggesterMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id inside the root, unlike the root itself, which is reached only by getRoot().
   */
  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final RelativeLayout regionParentView;

  private ItemDynamicDeliverySuggesterMainBinding(@NonNull FrameLayout rootView,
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
  public static ItemDynamicDeliverySuggesterMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicDeliverySuggesterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the FrameLayout itself, which bind then
    // searches. If it returned parent, the search would run inside parent instead.
    View root = inflater.inflate(R.layout.item_dynamic_delivery_suggester_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicDeliverySuggesterMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = com.zenrotia.tiu.R.id.nameTextView;
      // Null here stops the search with id pointing at nameTextView, so regionParentView is never
      // looked up.
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.regionParentView;
      RelativeLayout regionParentView = ViewBindings.findChildViewById(rootView, id);
      if (regionParentView == null) {
        break missingId;
      }

      // The FrameLayout cast is the last step, so a root of another type causes ClassCastException
      // only after both children are found.
      return new ItemDynamicDeliverySuggesterMainBinding((FrameLayout) rootView, nameTextView,
          regionParentView);
    }
    // Turns the failed int id into its resource name; an id unknown to these resources makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
