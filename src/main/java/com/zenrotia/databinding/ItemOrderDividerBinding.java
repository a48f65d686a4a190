/*
 * Wraps a divider row holding one text view under a LinearLayout root. inflate creates the row,
 * optionally attaches it, and passes it to bind. bind finds the text view by id or throws a
 * NullPointerException naming that id, then builds the holder.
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

public final class ItemOrderDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDividerTextView;

  private ItemOrderDividerBinding(@NonNull LinearLayout rootView,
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
  public static ItemOrderDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. When attachToParent is true, the addView
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDividerBinding bind(@NonNull View rootView) {
    String missingId;
    int id;
    // With just one child, the check throws inline, so no labeled block is needed to carry the
    // failing id.
    id = com.zenrotia.tiu.R.id.textDividerTextView;
    TextView textDividerTextView = ViewBindings.findChildViewById(rootView, id);
    if (textDividerTextView == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast throws ClassCastException if bind is given a view that is not a LinearLayout,
    // even though the text view was found.
    return new ItemOrderDividerBinding((LinearLayout) rootView, textDividerTextView);
  }
}
