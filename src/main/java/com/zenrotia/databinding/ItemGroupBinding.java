/*
 * Binds the item_group layout, a RelativeLayout root with an ImageView and two TextViews, all
 * addressed by ids from com.zenrotia.tiu.R. bind finds the three children in order and throws at
 * the first one missing, reporting its resource name. The root is cast only when the binding is
 * built and is exposed through getRoot.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id inside the root; must be an ImageView in the layout.
   */
  @NonNull
  public final ImageView imageGroup;

  @NonNull
  public final TextView textGroupItems;

  @NonNull
  public final TextView textGroupName;

  private ItemGroupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageGroup,
      @NonNull TextView textGroupItems, @NonNull TextView textGroupName) {
    this.rootView = rootView;
    this.imageGroup = imageGroup;
    this.textGroupItems = textGroupItems;
    this.textGroupName = textGroupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False keeps the returned view the new RelativeLayout, which bind searches, and leaves
    // attaching to addView. That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = com.zenrotia.tiu.R.id.imageGroup;
      // The first lookup, so imageGroup is the id reported when it and any later child are absent.
      ImageView imageGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageGroup == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.textGroupItems;
      TextView textGroupItems = ViewBindings.findChildViewById(rootView, id);
      if (textGroupItems == null) {
        break missingId;
      }

      // Reached only when both earlier lookups succeeded. A null here reports textGroupName.
      id = com.zenrotia.tiu.R.id.textGroupName;
      TextView textGroupName = ViewBindings.findChildViewById(rootView, id);
      if (textGroupName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after all three
      // children were found.
      return new ItemGroupBinding((RelativeLayout) rootView, imageGroup, textGroupItems,
          textGroupName);
    }
    // id holds the last id assigned before the break, so the message names exactly one missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
