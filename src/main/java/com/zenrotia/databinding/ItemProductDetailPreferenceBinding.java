/*
 * Wraps the product detail preference layout, rooted in a RelativeLayout, exposing an add button,
 * an icon, and hint and value text views. inflate builds the row and passes it to bind, which
 * looks up the four children from the tiu R class in order. It throws a NullPointerException with
 * the first missing view's resource name, and otherwise returns an instance whose final fields are
 * all non-null.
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

public final class ItemProductDetailPreferenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonAdd;

  @NonNull
  public final ImageView iconProductPreference;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textValue;

  private ItemProductDetailPreferenceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonAdd, @NonNull ImageView iconProductPreference,
      @NonNull TextView textHint, @NonNull TextView textValue) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.iconProductPreference = iconProductPreference;
    this.textHint = textHint;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so passing attachToParent as true with a null parent
    // fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.item_product_detail_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailPreferenceBinding bind(@NonNull View rootView) {
    // id tracks the constant of the current lookup, so the code after the labeled block can report
    // which view was missing.
    int id;
    missingId: {
      id = com.zenrotia.tiu.R.id.buttonAdd;
      ImageView buttonAdd = ViewBindings.findChildViewById(rootView,
          com.zenrotia.tiu.R.id.buttonAdd);
      if (buttonAdd == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.iconProductPreference;
      ImageView iconProductPreference = ViewBindings.findChildViewById(rootView,
          com.zenrotia.tiu.R.id.iconProductPreference);
      if (iconProductPreference == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.textHint;
      TextView textHint = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.textHint);
      if (textHint == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.textValue;
      TextView textValue = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.textValue);
      if (textValue == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after the four lookups, so a mismatched root type surfaces as
      // ClassCastException only when all children exist.
      return new ItemProductDetailPreferenceBinding((RelativeLayout) rootView, buttonAdd,
          iconProductPreference, textHint, textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
