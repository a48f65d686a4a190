/*
 * Binds the product_action_more_dialog_modal layout, whose top view is a LinearLayout, to twelve
 * required child views. For each of copy, delete and translate there is an ImageView, a
 * LinearLayout and a TextView, plus closeIv, headerLl and tvChangeStatus. The inflate overloads
 * build the tree and defer to bind. bind finds every child by id in declaration order and builds
 * the instance through the private constructor, or throws naming the first id it could not find.
 * The fields are final, so a new binding is needed for each inflated tree.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ProductActionMoreDialogModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView copyIv;

  @NonNull
  public final LinearLayout copyLl;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final LinearLayout headerLl;

  @NonNull
  public final ImageView translateIv;

  @NonNull
  public final LinearLayout translateLl;

  @NonNull
  public final TextView translateTv;

  @NonNull
  public final TextView tvChangeStatus;

  /**
   * The arguments are positional and several share a type: four ImageView, four LinearLayout and
   * four TextView. Reordering them here or in bind would still compile but would bind the wrong
   * views.
   */
  private ProductActionMoreDialogModalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull ImageView copyIv, @NonNull LinearLayout copyLl,
      @NonNull TextView copyTv, @NonNull ImageView deleteIv, @NonNull LinearLayout deleteLl,
      @NonNull TextView deleteTv, @NonNull LinearLayout headerLl, @NonNull ImageView translateIv,
      @NonNull LinearLayout translateLl, @NonNull TextView translateTv,
      @NonNull TextView tvChangeStatus) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.copyIv = copyIv;
    this.copyLl = copyLl;
    this.copyTv = copyTv;
    this.deleteIv = deleteIv;
    this.deleteLl = deleteLl;
    this.deleteTv = deleteTv;
    this.headerLl = headerLl;
    this.translateIv = translateIv;
    this.translateLl = translateLl;
    this.translateTv = translateTv;
    this.tvChangeStatus = tvChangeStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductActionMoreDialogModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductActionMoreDialogModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. Attaching happens below, and with attachToParent true a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.product_action_more_dialog_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id in this method comes from com.zenrotia.R.
   */
  @NonNull
  public static ProductActionMoreDialogModalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it holds the id that failed.
      // Later lookups are skipped, so only the first missing view is ever reported.
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, R.id.closeIv);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.copyIv;
      ImageView copyIv = ViewBindings.findChildViewById(rootView, R.id.copyIv);
      if (copyIv == null) {
        break missingId;
      }

      id = R.id.copyLl;
      LinearLayout copyLl = ViewBindings.findChildViewById(rootView, R.id.copyLl);
      if (copyLl == null) {
        break missingId;
      }

      id = R.id.copyTv;
      TextView copyTv = ViewBindings.findChildViewById(rootView, R.id.copyTv);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, R.id.deleteIv);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.deleteLl;
      LinearLayout deleteLl = ViewBindings.findChildViewById(rootView, R.id.deleteLl);
      if (deleteLl == null) {
        break missingId;
      }

      id = R.id.deleteTv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, R.id.deleteTv);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.headerLl;
      LinearLayout headerLl = ViewBindings.findChildViewById(rootView, R.id.headerLl);
      if (headerLl == null) {
        break missingId;
      }

      id = R.id.translateIv;
      ImageView translateIv = ViewBindings.findChildViewById(rootView, R.id.translateIv);
      if (translateIv == null) {
        break missingId;
      }

      id = R.id.translateLl;
      LinearLayout translateLl = ViewBindings.findChildViewById(rootView, R.id.translateLl);
      if (translateLl == null) {
        break missingId;
      }

      id = R.id.translateTv;
      TextView translateTv = ViewBindings.findChildViewById(rootView, R.id.translateTv);
      if (translateTv == null) {
        break missingId;
      }

      id = R.id.tv_change_status;
      TextView tvChangeStatus = ViewBindings.findChildViewById(rootView, R.id.tv_change_status);
      if (tvChangeStatus == null) {
        break missingId;
      }

      // This runs only when all twelve lookups have returned non-null. The cast fails with
      // ClassCastException if the top view is not a LinearLayout.
      return new ProductActionMoreDialogModalBinding((LinearLayout) rootView, closeIv, copyIv,
          copyLl, copyTv, deleteIv, deleteLl, deleteTv, headerLl, translateIv, translateLl,
          translateTv, tvChangeStatus);
    }
    // getResourceName builds the readable package:type/entry form of the id. It throws
    // Resources.NotFoundException if the id itself is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
