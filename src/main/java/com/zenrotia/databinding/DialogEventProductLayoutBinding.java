/*
 * Binds dialog_event_product_layout. Its root LinearLayout is exposed twice: through getRoot and
 * through the public cardView field. The tree also holds cancel, create and show rows with their
 * labels, a button container, a main row, and name and price text views. inflate builds the tree
 * and passes its root to bind. bind casts the root, then looks up ten descendants in order, with
 * ids drawn from two R classes. It either returns a filled binding or throws a
 * NullPointerException naming the first id not found.
 */
package com.zenrotia.databinding;

import android.annotation.SuppressLint;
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

/**
 * A view binding for the dialog_event_product_layout layout.
 */
@SuppressLint("WrongConstant")
public final class DialogEventProductLayoutBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. It is the same object as cardView.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a child view: bind assigns it the root itself, so cardView == getRoot() for every
   * instance.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final LinearLayout rlMain;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShow;

  /**
   * Stores references only. bind has already resolved each one, and it passes the root twice, as
   * rootView and as cardView.
   */
  private DialogEventProductLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardView, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llCreate, @NonNull LinearLayout llShow,
      @NonNull LinearLayout rlMain, @NonNull TextView tvCancel, @NonNull TextView tvCreate,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvShow) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llButtons = llButtons;
    this.llCancel = llCancel;
    this.llCreate = llCreate;
    this.llShow = llShow;
    this.rlMain = rlMain;
    this.tvCancel = tvCancel;
    this.tvCreate = tvCreate;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvShow = tvShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. Passing
   * parent with attachToRoot false still gives the root layout params built from that parent.
   */
  @NonNull
  public static DialogEventProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_event_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEventProductLayoutBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any missing-id check. The constructor call below casts the same
    // object again.
    LinearLayout cardView = (LinearLayout) rootView;
    int id;
    // Each failed lookup breaks out with id still set to the id it searched for. Only the return
    // at the end leaves the block normally.
    missingId: {
      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_create;
      LinearLayout llCreate = ViewBindings.findChildViewById(rootView, id);
      if (llCreate == null) {
        break missingId;
      }

      id = R.id.ll_show;
      LinearLayout llShow = ViewBindings.findChildViewById(rootView, id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.rl_main;
      LinearLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      // tv_name and tv_price are resolved through com.zenrotia.tiu.R, while the remaining ids come
      // from com.zenrotia.R.
      id = com.zenrotia.tiu.R.id.tv_name;
      // findChildViewById looks only among the root's descendants, so the view must sit inside the
      // layout under the id that com.zenrotia.tiu.R supplies at runtime.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      return new DialogEventProductLayoutBinding((LinearLayout) rootView, cardView, llButtons,
          llCancel, llCreate, llShow, rlMain, tvCancel, tvCreate, tvName, tvPrice, tvShow);
    }
    // Example: if every view through tv_create is found but tv_name is not, id holds
    // com.zenrotia.tiu.R.id.tv_name, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
