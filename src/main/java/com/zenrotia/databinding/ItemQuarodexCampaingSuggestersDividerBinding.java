/*
 * Binds the suggesters divider layout. inflate builds the view tree and passes its root to bind.
 * bind looks up the single TextView and casts the root to LinearLayout. A missing TextView raises
 * a NullPointerException carrying that id's resource name. A root of another type raises
 * ClassCastException, but only after the lookup has succeeded.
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
 * Binding for item_quarodex_campaing_suggesters_divider, a LinearLayout root holding one required
 * TextView.
 */
public final class ItemQuarodexCampaingSuggestersDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDividerTextView;

  private ItemQuarodexCampaingSuggestersDividerBinding(@NonNull LinearLayout rootView,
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
  public static ItemQuarodexCampaingSuggestersDividerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuarodexCampaingSuggestersDividerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachToParent alone decides on attaching. When it is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_quarodex_campaing_suggesters_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuarodexCampaingSuggestersDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; its id comes from com.zenrotia.tiu.R.
      id = com.zenrotia.tiu.R.id.textDividerTextView;
      TextView textDividerTextView = ViewBindings.findChildViewById(rootView, id);
      if (textDividerTextView == null) {
        break missingId;
      }

      return new ItemQuarodexCampaingSuggestersDividerBinding((LinearLayout) rootView,
          textDividerTextView);
    }
    // Reached only when the single lookup above returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
