/*
 * Binds the yours divider layout in the same way as the suggesters divider. bind finds the one
 * TextView by an id from com.zenrotia.tiu.R and then casts the root to LinearLayout. A missing
 * TextView throws a NullPointerException with the id's resource name, and a root of the wrong type
 * throws ClassCastException after the lookup.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

/**
 * Binding for item_quarodex_campaing_yours_divider. It has the same shape as the suggesters
 * divider: a LinearLayout root with one required TextView.
 */
public final class ItemQuarodexCampaingYoursDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDividerTextView;

  private ItemQuarodexCampaingYoursDividerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textDividerTextView) {
    this.rootView = rootView;
    this.textDividerTextView = textDividerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuarodexCampaingYoursDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps whatever layout params inflation produces without one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuarodexCampaingYoursDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below; passing parent here still lets the inflater build
    // layout params for the root.
    View root = inflater.inflate(R.layout.item_quarodex_campaing_yours_divider, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuarodexCampaingYoursDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zenrotia.tiu.R.id.textDividerTextView;
      TextView textDividerTextView = ViewBindings.findChildViewById(rootView, id);
      if (textDividerTextView == null) {
        break missingId;
      }

      // Cast only after the lookup succeeds, so a missing child is reported before a wrong root
      // type.
      return new ItemQuarodexCampaingYoursDividerBinding((LinearLayout) rootView,
          textDividerTextView);
    }
    // id still holds the TextView id, the only lookup this method performs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
