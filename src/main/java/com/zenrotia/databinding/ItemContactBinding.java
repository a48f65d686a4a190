/*
 * Wraps a contact card whose root is a CardView and exposes five required children under the same
 * names and IDs as the client card, but inflated from the item_contact layout. Inflation funnels
 * into bind, which resolves the IDs in field order through com.zenrotia.tiu.R. It throws, naming
 * the first ID it cannot find; otherwise it returns a binding with every field set.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout clientParentView;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final TextView sumOrderTextView;

  private ItemContactBinding(@NonNull CardView rootView, @NonNull RelativeLayout clientParentView,
      @NonNull ImageView coverImageView, @NonNull TextView nameTextView,
      @NonNull TextView phoneTextView, @NonNull TextView sumOrderTextView) {
    this.rootView = rootView;
    this.clientParentView = clientParentView;
    this.coverImageView = coverImageView;
    this.nameTextView = nameTextView;
    this.phoneTextView = phoneTextView;
    this.sumOrderTextView = sumOrderTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the card detached and its root layout attributes unresolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the card root is the view that is returned and bound; the
    // parent, if present, only shapes layout parameters.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the missing view.
    int id;
    missingId: {
      id = com.zenrotia.tiu.R.id.clientParentView;
      RelativeLayout clientParentView = ViewBindings.findChildViewById(rootView, id);
      if (clientParentView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.coverImageView;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.phoneTextView;
      TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.sumOrderTextView;
      TextView sumOrderTextView = ViewBindings.findChildViewById(rootView, id);
      if (sumOrderTextView == null) {
        break missingId;
      }

      // The CardView cast runs after all five lookups and throws ClassCastException for a root of
      // another type.
      return new ItemContactBinding((CardView) rootView, clientParentView, coverImageView,
          nameTextView, phoneTextView, sumOrderTextView);
    }
    // Example: if only sumOrderTextView is absent, the four earlier lookups succeed, id holds its
    // ID, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
