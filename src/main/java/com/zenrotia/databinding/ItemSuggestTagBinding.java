/*
 * Binds the suggested-tag item layout, whose root is a CardView containing a RelativeLayout and a
 * name TextView. inflate produces the view tree and bind resolves the two children by id. A
 * missing child produces a NullPointerException that names its resource id, so no partial binding
 * is ever returned.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemSuggestTagBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView nameText;

  private ItemSuggestTagBinding(@NonNull CardView rootView, @NonNull RelativeLayout mainView,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView below attaches the root, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_suggest_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestTagBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order with id updated first, so a break leaves the missing view's id; if
    // mainView is absent, nameText is not searched at all.
    missingId: {
      id = com.zenrotia.tiu.R.id.mainView;
      RelativeLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // getRoot later returns this CardView, and the cast fails with ClassCastException for any
      // other root type.
      return new ItemSuggestTagBinding((CardView) rootView, mainView, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
