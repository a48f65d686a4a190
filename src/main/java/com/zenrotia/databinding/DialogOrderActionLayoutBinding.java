/*
 * Binds dialog_order_action_layout. Its field set and lookup order match those of
 * dialog_event_product_layout: a LinearLayout root also exposed as cardView, plus ten descendants
 * covering button rows, labels, a main row, and name and price text. Callers use inflate, which
 * builds the tree and hands its root to bind. bind casts the root, resolves each child in turn and
 * builds the binding. A NullPointerException naming the first missing id replaces any partial
 * result.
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
 * A view binding for the dialog_order_action_layout layout.
 */
@SuppressLint("WrongConstant")
public final class DialogOrderActionLayoutBinding implements ViewBinding {
  /**
   * The root view given to bind, exposed by getRoot and also stored in cardView.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself rather than a child, so cardView and getRoot() refer to one object.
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
   * Stores the references as given. bind is the sole caller and passes only views it found, with
   * the root appearing as both rootView and cardView.
   */
  private DialogOrderActionLayoutBinding(@NonNull LinearLayout rootView,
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
  public static DialogOrderActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added afterward, so bind sees the layout root rather than
   * the parent. With attachToParent true, a null parent fails at addView.
   */
  @NonNull
  public static DialogOrderActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_action_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderActionLayoutBinding bind(@NonNull View rootView) {
    // The cast precedes every lookup, so a non-LinearLayout root raises ClassCastException before
    // any id is checked.
    LinearLayout cardView = (LinearLayout) rootView;
    int id;
    // A break from this block means the view under the current id was not found. That id is kept
    // in id for the message after the block.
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

      // tv_name and tv_price come from com.zenrotia.tiu.R; every other id here comes from
      // com.zenrotia.R.
      id = com.zenrotia.tiu.R.id.tv_name;
      // A null result here breaks out with id equal to the tiu-resolved tv_name id, so the message
      // reports that resource name.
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

      return new DialogOrderActionLayoutBinding((LinearLayout) rootView, cardView, llButtons,
          llCancel, llCreate, llShow, rlMain, tvCancel, tvCreate, tvName, tvPrice, tvShow);
    }
    // Example: if rl_main is absent, every later lookup is skipped, id holds R.id.rl_main, and the
    // exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
