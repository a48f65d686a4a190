/*
 * Binds one category row, a RelativeLayout root holding two TextViews found by id. inflate creates
 * item_category and passes its root to bind. bind searches for textGroupItems first and then
 * textGroupName, and throws on the first one that is missing, so a call never returns a binding
 * with a null view.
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

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textGroupItems;

  @NonNull
  public final TextView textGroupName;

  private ItemCategoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView textGroupItems,
      @NonNull TextView textGroupName) {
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
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters; the root is attached below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      // The root is cast only after both lookups succeed, so a root that is not a RelativeLayout
      // fails with ClassCastException, not with the missing-id message.
      return new ItemCategoryBinding((RelativeLayout) rootView, textGroupItems, textGroupName);
    }
    // id still holds the value from whichever lookup broke out; if textGroupItems is absent,
    // textGroupName is never searched and the message names textGroupItems.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
