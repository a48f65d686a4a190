/*
 * Wraps a list row for a group that shows a radio button beside two text views under a
 * RelativeLayout root. inflate creates the row, optionally adds it to a parent, and hands it to
 * bind. bind looks up the button and both labels by id in a fixed order. It returns a holder of
 * all three or throws naming the first missing id.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemOnlyGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RadioButton, so the view found under this id is cast on assignment and must be a
   * RadioButton or a subclass.
   */
  @NonNull
  public final RadioButton checkButton;

  @NonNull
  public final TextView textGroupItems;

  @NonNull
  public final TextView textGroupName;

  private ItemOnlyGroupBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton checkButton,
      @NonNull TextView textGroupItems, @NonNull TextView textGroupName) {
    this.rootView = rootView;
    this.checkButton = checkButton;
    this.textGroupItems = textGroupItems;
    this.textGroupName = textGroupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the explicit
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_only_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlyGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // Checked first, so if both this and a label are missing, only this id appears in the
      // exception.
      id = com.zenrotia.tiu.R.id.checkButton;
      RadioButton checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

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

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // RelativeLayout.
      return new ItemOnlyGroupBinding((RelativeLayout) rootView, checkButton, textGroupItems,
          textGroupName);
    }
    // The exception names the id held in id when the block was left, which is the child that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
