/*
 * Wraps an order row whose FrameLayout root holds a background layer and a foreground layer, plus
 * a ripple button, images, status marks and text for number, city, price, quantity, status,
 * payment and time. inflate creates the row, optionally attaches it to a parent, and passes it to
 * bind. bind resolves eighteen children by id in a fixed order, reuses the root as swipeLayout,
 * and builds the holder. The first missing child stops the lookups and is named in a thrown
 * NullPointerException.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;
import com.zenrotia.ui.orders.list.RippleView;

/**
 * Fields are all assigned once in the constructor and never change. Every field except the private
 * root is readable by callers.
 */
public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A RippleView from the orders list package; the view under this id is cast to that type on
   * assignment.
   */
  @NonNull
  public final RippleView btn;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final LinearLayout llStatusOrder;

  @NonNull
  public final RelativeLayout orderParentView;

  @NonNull
  public final RelativeLayout rlImage;

  /**
   * The same object as the root view, cast from it in bind rather than found by id.
   */
  @NonNull
  public final FrameLayout swipeLayout;

  @NonNull
  public final AppCompatTextView tvCity;

  /**
   * Typed as an image view, so the view under this id must be an AppCompatImageView or a subclass.
   */
  @NonNull
  public final AppCompatImageView tvImage;

  @NonNull
  public final TextView tvLablel;

  @NonNull
  public final TextView tvNumberOrder;

  @NonNull
  public final AppCompatTextView tvPaymentStatus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantityAndName;

  @NonNull
  public final TextView tvStatusOrder;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vCircle;

  @NonNull
  public final View vStatus;

  /**
   * Together with viewForeground, this is one of two separate RelativeLayout children, each found
   * by its own id.
   */
  @NonNull
  public final RelativeLayout viewBackground;

  @NonNull
  public final RelativeLayout viewForeground;

  private ItemOrderBinding(@NonNull FrameLayout rootView, @NonNull RippleView btn,
      @NonNull AppCompatImageView coverImageView, @NonNull LinearLayout llStatusOrder,
      @NonNull RelativeLayout orderParentView, @NonNull RelativeLayout rlImage,
      @NonNull FrameLayout swipeLayout, @NonNull AppCompatTextView tvCity,
      @NonNull AppCompatImageView tvImage, @NonNull TextView tvLablel,
      @NonNull TextView tvNumberOrder, @NonNull AppCompatTextView tvPaymentStatus,
      @NonNull TextView tvPrice, @NonNull TextView tvQuantityAndName,
      @NonNull TextView tvStatusOrder, @NonNull TextView tvTime, @NonNull View vCircle,
      @NonNull View vStatus, @NonNull RelativeLayout viewBackground,
      @NonNull RelativeLayout viewForeground) {
    this.rootView = rootView;
    this.btn = btn;
    this.coverImageView = coverImageView;
    this.llStatusOrder = llStatusOrder;
    this.orderParentView = orderParentView;
    this.rlImage = rlImage;
    this.swipeLayout = swipeLayout;
    this.tvCity = tvCity;
    this.tvImage = tvImage;
    this.tvLablel = tvLablel;
    this.tvNumberOrder = tvNumberOrder;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvPrice = tvPrice;
    this.tvQuantityAndName = tvQuantityAndName;
    this.tvStatusOrder = tvStatusOrder;
    this.tvTime = tvTime;
    this.vCircle = vCircle;
    this.vStatus = vStatus;
    this.viewBackground = viewBackground;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation. The explicit addView below
    // attaches the row only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // Lookups run in this order, so if several children are missing, the exception names btn's
      // id before any later one.
      id = com.zenrotia.tiu.R.id.btn;
      RippleView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.coverImageView;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      // This id and rl_image come from com.zenrotia.R, while every other child id here comes from
      // com.zenrotia.tiu.R.
      id = R.id.llStatusOrder;
      LinearLayout llStatusOrder = ViewBindings.findChildViewById(rootView, id);
      if (llStatusOrder == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.orderParentView;
      RelativeLayout orderParentView = ViewBindings.findChildViewById(rootView, id);
      if (orderParentView == null) {
        break missingId;
      }

      // The snake_case resource id rl_image is stored in the camelCase field rlImage. Field names
      // follow the ids, not the other way round.
      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so the root is cast instead. The cast
      // throws ClassCastException if the root is not a FrameLayout.
      FrameLayout swipeLayout = (FrameLayout) rootView;

      id = com.zenrotia.tiu.R.id.tv_city;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvImage;
      AppCompatImageView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_lablel;
      TextView tvLablel = ViewBindings.findChildViewById(rootView, id);
      if (tvLablel == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_number_order;
      TextView tvNumberOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOrder == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvPaymentStatus;
      AppCompatTextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_quantity_and_name;
      TextView tvQuantityAndName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityAndName == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_status_order;
      TextView tvStatusOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusOrder == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // vCircle and vStatus are looked up as plain View, so any view type under these ids is
      // accepted.
      id = com.zenrotia.tiu.R.id.v_circle;
      View vCircle = ViewBindings.findChildViewById(rootView, id);
      if (vCircle == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.vStatus;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.view_background;
      RelativeLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.view_foreground;
      RelativeLayout viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      // The same root cast is repeated for the rootView argument. Arguments must follow the
      // constructor's parameter order, since several share a type and a swap would not be caught
      // by the compiler.
      return new ItemOrderBinding((FrameLayout) rootView, btn, coverImageView, llStatusOrder,
          orderParentView, rlImage, swipeLayout, tvCity, tvImage, tvLablel, tvNumberOrder,
          tvPaymentStatus, tvPrice, tvQuantityAndName, tvStatusOrder, tvTime, vCircle, vStatus,
          viewBackground, viewForeground);
    }
    // id still holds the last id tried, which is the one that failed. getResourceName turns it
    // into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
