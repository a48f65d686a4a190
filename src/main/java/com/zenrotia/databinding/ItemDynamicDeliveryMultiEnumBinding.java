/*
 * Binds the item_dynamic_delivery_multi_enum layout, where a TextInputLayout root also serves as
 * enumTil and holds an AppCompatEditText child named enumEt. The inflate overloads funnel into
 * bind, which first looks up the child by id and only then casts the root. A layout without that
 * child makes bind throw rather than return a partial binding.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrotia.R;

public final class ItemDynamicDeliveryMultiEnumBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final AppCompatEditText enumEt;

  /**
   * The root itself, cast in bind, so enumTil and getRoot() return the same view.
   */
  @NonNull
  public final TextInputLayout enumTil;

  private ItemDynamicDeliveryMultiEnumBinding(@NonNull TextInputLayout rootView,
      @NonNull AppCompatEditText enumEt, @NonNull TextInputLayout enumTil) {
    this.rootView = rootView;
    this.enumEt = enumEt;
    this.enumTil = enumTil;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicDeliveryMultiEnumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicDeliveryMultiEnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the new TextInputLayout rather than parent. Attaching is
    // done only by the addView call below.
    View root = inflater.inflate(R.layout.item_dynamic_delivery_multi_enum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicDeliveryMultiEnumBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.enumEt;
      // A null result means no view with this id sits inside the root, which sends control to the
      // error path with id still set to enumEt.
      AppCompatEditText enumEt = ViewBindings.findChildViewById(rootView, id);
      if (enumEt == null) {
        break missingId;
      }

      // The cast runs only after the child is found, so a root of another type surfaces as
      // ClassCastException only when enumEt exists.
      TextInputLayout enumTil = (TextInputLayout) rootView;

      return new ItemDynamicDeliveryMultiEnumBinding((TextInputLayout) rootView, enumEt, enumTil);
    }
    // getResourceName turns the int id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
