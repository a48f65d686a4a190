/*
 * Wraps the item_credit_days_left layout so callers reach its card root, icon and text as typed
 * fields instead of looking each view up by id. Both inflate overloads build the view tree and
 * pass it to bind, which finds each child, casts the root and returns a binding. A missing child
 * ends in a NullPointerException naming its resource. The fields are final and set once in the
 * private constructor, so a binding stays tied to one view tree.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemCreditDaysLeftBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * creditDaysLeftParentView is the same object as rootView; bind takes it from the root cast
   * rather than from a child lookup.
   */
  @NonNull
  public final CardView creditDaysLeftParentView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvText;

  private ItemCreditDaysLeftBinding(@NonNull CardView rootView,
      @NonNull CardView creditDaysLeftParentView, @NonNull ImageView ivIcon,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.creditDaysLeftParentView = creditDaysLeftParentView;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditDaysLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditDaysLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout params, while attaching is left to the
    // next step; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_credit_days_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditDaysLeftBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    // Each lookup that returns null breaks out of this block, so the return is reached only when
    // both children were found; otherwise control falls through to the error with id holding the
    // failed lookup.
    missingId: {
      CardView creditDaysLeftParentView = (CardView) rootView;

      id = com.zenrotia.tiu.R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemCreditDaysLeftBinding((CardView) rootView, creditDaysLeftParentView, ivIcon,
          tvText);
    }
    // For example, if the ivIcon lookup fails, id still holds the ivIcon id, so the message names
    // that icon resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
