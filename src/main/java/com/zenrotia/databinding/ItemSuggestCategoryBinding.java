/*
 * Binds the suggested-category row layout, whose root is a RelativeLayout holding two TextViews.
 * inflate creates the views and hands the root to bind. bind resolves both TextViews by id before
 * building the binding, and a missing id ends in a NullPointerException that carries the resource
 * name. The binding's fields are final and fixed at construction.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemSuggestCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textGroupItems;

  @NonNull
  public final TextView textGroupName;

  private ItemSuggestCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textGroupItems, @NonNull TextView textGroupName) {
    this.rootView = rootView;
    this.textGroupItems = textGroupItems;
    this.textGroupName = textGroupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but left detached; it is added only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_suggest_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means that when either TextView is missing, the break leaves
    // that lookup's id for the error message; textGroupName is searched only when textGroupItems
    // was found.
    missingId: {
      id = com.zenrotia.tiu.R.id.textGroupItems;
      TextView textGroupItems = ViewBindings.findChildViewById(rootView, id);
      if (textGroupItems == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.textGroupName;
      TextView textGroupName = ViewBindings.findChildViewById(rootView, id);
      if (textGroupName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ItemSuggestCategoryBinding((RelativeLayout) rootView, textGroupItems,
          textGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
