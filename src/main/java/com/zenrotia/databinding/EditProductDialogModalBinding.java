/*
 * Binds the edit_product_dialog_modal layout, exposing its ConstraintLayout root plus the save
 * button, the count field, the minus and plus icons, the wholesale row and two text views. inflate
 * builds the view tree from the layout and passes it to bind. bind resolves each child in field
 * order and returns an instance only when every one is found. The first missing child stops the
 * search, and its id is turned into the exception message.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class EditProductDialogModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final RelativeLayout rlWholesale;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFromPriceCount;

  private EditProductDialogModalBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etCount, @NonNull ImageView ivMinus, @NonNull ImageView ivPlus,
      @NonNull RelativeLayout rlWholesale, @NonNull TextView tvDelete,
      @NonNull TextView tvFromPriceCount) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etCount = etCount;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.rlWholesale = rlWholesale;
    this.tvDelete = tvDelete;
    this.tvFromPriceCount = tvFromPriceCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProductDialogModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProductDialogModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so attaching, when asked for, happens through addView
    // after inflation; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.edit_product_dialog_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProductDialogModalBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // This id comes from com.zenrotia.tiu.R, not the imported R. The lookup finds the view only if
      // the inflated layout carries that same id value. The ids below mix both classes in the same
      // way.
      id = com.zenrotia.tiu.R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.iv_minus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.rl_wholesale;
      RelativeLayout rlWholesale = ViewBindings.findChildViewById(rootView, id);
      if (rlWholesale == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_from_price_count;
      TextView tvFromPriceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromPriceCount == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; binding a view of another type
      // reaches here and throws ClassCastException only after all seven lookups have succeeded.
      return new EditProductDialogModalBinding((ConstraintLayout) rootView, btnSave, etCount,
          ivMinus, ivPlus, rlWholesale, tvDelete, tvFromPriceCount);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if iv_plus is
    // absent, the message ends with that id's resource name in package:type/name form.
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
