/*
 * Binds the custom sum payments layout, which has a RelativeLayout root and two required children.
 * bind first casts the root, stores it as llBorderCustom, and then looks up teCustomSum and
 * tvQuaroDexCustomText in that order. A missing child makes bind throw before any instance exists.
 * inflate shares this path because it ends by calling bind on the new root.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;

/**
 * Here llBorderCustom is the RelativeLayout root itself. In ItemQuarodexCustomBinding a field with
 * the same name is a LinearLayout child, so the two bindings are not interchangeable.
 */
public final class ItemQuarodexCustomSumPaymentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as getRoot, so changing it changes the whole item's container.
   */
  @NonNull
  public final RelativeLayout llBorderCustom;

  @NonNull
  public final MaterialEditText teCustomSum;

  @NonNull
  public final TextView tvQuaroDexCustomText;

  /**
   * Private, so the only caller is bind, which passes the root as both rootView and
   * llBorderCustom.
   */
  private ItemQuarodexCustomSumPaymentsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llBorderCustom, @NonNull MaterialEditText teCustomSum,
      @NonNull TextView tvQuaroDexCustomText) {
    this.rootView = rootView;
    this.llBorderCustom = llBorderCustom;
    this.teCustomSum = teCustomSum;
    this.tvQuaroDexCustomText = tvQuaroDexCustomText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuarodexCustomSumPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuarodexCustomSumPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching; addView below attaches
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_quarodex_custom_sum_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuarodexCustomSumPaymentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before both lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing child can be reported.
      RelativeLayout llBorderCustom = (RelativeLayout) rootView;

      // The id comes from com.zenrotia.tiu.R, while tvQuaroDexCustomText below uses
      // com.zenrotia.R.
      id = com.zenrotia.tiu.R.id.teCustomSum;
      MaterialEditText teCustomSum = ViewBindings.findChildViewById(rootView, id);
      if (teCustomSum == null) {
        break missingId;
      }

      id = R.id.tvQuaroDexCustomText;
      TextView tvQuaroDexCustomText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuaroDexCustomText == null) {
        break missingId;
      }

      // The root is cast a second time here for rootView; it is the same object as llBorderCustom.
      return new ItemQuarodexCustomSumPaymentsBinding((RelativeLayout) rootView, llBorderCustom,
          teCustomSum, tvQuaroDexCustomText);
    }
    // Reports the first missing child, either teCustomSum or tvQuaroDexCustomText, by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
