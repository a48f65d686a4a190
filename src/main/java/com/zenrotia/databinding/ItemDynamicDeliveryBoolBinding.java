/*
 * Binds item_dynamic_delivery_bool, a LinearLayout root holding an error TextView and a
 * SwitchCompat. The inflate overloads build the tree, optionally attach it, and hand it to bind.
 * bind looks up errorTv and then switchSc, and throws a NullPointerException naming the first one
 * missing.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemDynamicDeliveryBoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorTv;

  /**
   * switchSc is typed as SwitchCompat, so its checked state and listeners are available to callers
   * without a cast.
   */
  @NonNull
  public final SwitchCompat switchSc;

  private ItemDynamicDeliveryBoolBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorTv, @NonNull SwitchCompat switchSc) {
    this.rootView = rootView;
    this.errorTv = errorTv;
    this.switchSc = switchSc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicDeliveryBoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicDeliveryBoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamic_delivery_bool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicDeliveryBoolBinding bind(@NonNull View rootView) {
    // id records the lookup that ran last; if errorTv is found and switchSc is not, the message
    // names switchSc.
    int id;
    missingId: {
      id = com.zenrotia.tiu.R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.switchSc;
      SwitchCompat switchSc = ViewBindings.findChildViewById(rootView, id);
      if (switchSc == null) {
        break missingId;
      }

      // A result is returned only when both lookups succeeded; the root is cast to LinearLayout
      // for the getRoot() type.
      return new ItemDynamicDeliveryBoolBinding((LinearLayout) rootView, errorTv, switchSc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
