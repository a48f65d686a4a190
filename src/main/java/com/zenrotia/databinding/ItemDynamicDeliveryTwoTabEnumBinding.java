/*
 * Binds the item_dynamic_delivery_two_tab_enum layout, a LinearLayout root containing a
 * TwoTabSelectView and a TextView. bind resolves the two children in order through one id variable
 * and returns the holder only when both are present. Otherwise it throws with the first missing
 * id's resource name. The root has no field of its own and is reached through getRoot.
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
import com.zenrotia.ui.customviews.TwoTabSelectView;

public final class ItemDynamicDeliveryTwoTabEnumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must really be a TwoTabSelectView in the layout, because findChildViewById's result is
   * assigned to this type.
   */
  @NonNull
  public final TwoTabSelectView switchSv;

  @NonNull
  public final TextView titleTv;

  private ItemDynamicDeliveryTwoTabEnumBinding(@NonNull LinearLayout rootView,
      @NonNull TwoTabSelectView switchSv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.switchSv = switchSv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicDeliveryTwoTabEnumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicDeliveryTwoTabEnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the new LinearLayout. Attaching to parent happens only
    // through addView below.
    View root = inflater.inflate(R.layout.item_dynamic_delivery_two_tab_enum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicDeliveryTwoTabEnumBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // switchSv is resolved through com.zenrotia.R and titleTv through com.zenrotia.tiu.R. Both
      // ints must match the ids used in the inflated layout.
      id = R.id.switchSv;
      TwoTabSelectView switchSv = ViewBindings.findChildViewById(rootView, id);
      if (switchSv == null) {
        break missingId;
      }

      // Reached only when switchSv was found. If both children are missing, the message therefore
      // names switchSv, not titleTv.
      id = com.zenrotia.tiu.R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed.
      return new ItemDynamicDeliveryTwoTabEnumBinding((LinearLayout) rootView, switchSv, titleTv);
    }
    // id holds whichever lookup failed last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
