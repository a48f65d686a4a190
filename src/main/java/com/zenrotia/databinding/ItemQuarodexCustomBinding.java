/*
 * Binds the custom entry layout. bind first takes the RelativeLayout root as cvQuaroDexItem, then
 * finds four children by id in a fixed order, and throws with the first missing id's name if any
 * lookup fails. teCustomSum is a MaterialEditText from the com.rengwuxian library, so callers
 * reach its text through EditText methods. inflate and bind share one path: inflate always ends by
 * calling bind on the new root.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;

/**
 * Binding for item_quarodex_custom. The RelativeLayout root is exposed twice, as rootView and as
 * cvQuaroDexItem.
 */
public final class ItemQuarodexCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object getRoot returns; it is public here but typed identically, so either handle
   * gives full RelativeLayout access.
   */
  @NonNull
  public final RelativeLayout cvQuaroDexItem;

  @NonNull
  public final ImageView ivCheckCustom;

  @NonNull
  public final LinearLayout llBorderCustom;

  /**
   * Typed as MaterialEditText, so a layout that puts a different view class under this id would
   * fail at the assignment in bind.
   */
  @NonNull
  public final MaterialEditText teCustomSum;

  @NonNull
  public final TextView tvQuaroDexCustomText;

  /**
   * Receives the root twice, once for rootView and once for cvQuaroDexItem, because bind passes
   * both.
   */
  private ItemQuarodexCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cvQuaroDexItem, @NonNull ImageView ivCheckCustom,
      @NonNull LinearLayout llBorderCustom, @NonNull MaterialEditText teCustomSum,
      @NonNull TextView tvQuaroDexCustomText) {
    this.rootView = rootView;
    this.cvQuaroDexItem = cvQuaroDexItem;
    this.ivCheckCustom = ivCheckCustom;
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
  public static ItemQuarodexCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuarodexCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; attaching happens below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_quarodex_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuarodexCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cvQuaroDexItem is the root itself, cast rather than looked up because findChildViewById
      // does not match the root. This runs before any lookup, so a wrong root type fails with
      // ClassCastException first.
      RelativeLayout cvQuaroDexItem = (RelativeLayout) rootView;

      // Lookup order ivCheckCustom, llBorderCustom, teCustomSum, tvQuaroDexCustomText decides the
      // reported id; with both the first and last missing, the message names ivCheckCustom.
      id = R.id.ivCheckCustom;
      ImageView ivCheckCustom = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckCustom == null) {
        break missingId;
      }

      // Ids here mix com.zenrotia.R and com.zenrotia.tiu.R; each lookup uses the class named on
      // its line.
      id = com.zenrotia.tiu.R.id.llBorderCustom;
      LinearLayout llBorderCustom = ViewBindings.findChildViewById(rootView, id);
      if (llBorderCustom == null) {
        break missingId;
      }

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

      // rootView and cvQuaroDexItem refer to the same view.
      return new ItemQuarodexCustomBinding((RelativeLayout) rootView, cvQuaroDexItem, ivCheckCustom,
          llBorderCustom, teCustomSum, tvQuaroDexCustomText);
    }
    // Runs only after a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
