/*
 * Binds the activity_order_set_delivery layout, a RelativeLayout tree with nine MaterialEditText
 * fields, a save button and a toolbar, to a holder with final fields for each view. The inflate
 * overloads create the tree and pass it to bind, and bind can also wrap a tree that already
 * exists. bind checks the required IDs one at a time in written order, builds the holder only if
 * all are found, and otherwise throws a NullPointerException naming the first missing ID. The root
 * RelativeLayout is stored both as rootView for getRoot and as the public root field.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

/**
 * Every field is final and assigned once in the private constructor, which only bind calls, so a
 * holder never has an unset view.
 */
public final class ActivityOrderSetDeliveryBinding implements ViewBinding {
  /**
   * Same instance as root; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout deliveryParentView;

  @NonNull
  public final ImageView ivDelivery;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  @NonNull
  public final MaterialEditText tvAddressCity;

  @NonNull
  public final MaterialEditText tvAddressRegion;

  @NonNull
  public final MaterialEditText tvAddressStreet;

  @NonNull
  public final MaterialEditText tvAddressZipCode;

  @NonNull
  public final TextView tvDeliveryText;

  @NonNull
  public final MaterialEditText tvEmail;

  @NonNull
  public final MaterialEditText tvFirstName;

  @NonNull
  public final MaterialEditText tvLastName;

  @NonNull
  public final MaterialEditText tvPhone;

  @NonNull
  public final MaterialEditText tvSecondName;

  /**
   * Stores references only; bind supplies the root view as both the first argument and the root
   * argument, so rootView and root always refer to the same view.
   */
  private ActivityOrderSetDeliveryBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull LinearLayout deliveryParentView, @NonNull ImageView ivDelivery,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llSave,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout root, @NonNull Toolbar toolbar,
      @NonNull ToolbarGradientLayout toolbarGradient, @NonNull MaterialEditText tvAddressCity,
      @NonNull MaterialEditText tvAddressRegion, @NonNull MaterialEditText tvAddressStreet,
      @NonNull MaterialEditText tvAddressZipCode, @NonNull TextView tvDeliveryText,
      @NonNull MaterialEditText tvEmail, @NonNull MaterialEditText tvFirstName,
      @NonNull MaterialEditText tvLastName, @NonNull MaterialEditText tvPhone,
      @NonNull MaterialEditText tvSecondName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.deliveryParentView = deliveryParentView;
    this.ivDelivery = ivDelivery;
    this.llAddress = llAddress;
    this.llSave = llSave;
    this.progressBar = progressBar;
    this.root = root;
    this.toolbar = toolbar;
    this.toolbarGradient = toolbarGradient;
    this.tvAddressCity = tvAddressCity;
    this.tvAddressRegion = tvAddressRegion;
    this.tvAddressStreet = tvAddressStreet;
    this.tvAddressZipCode = tvAddressZipCode;
    this.tvDeliveryText = tvDeliveryText;
    this.tvEmail = tvEmail;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvPhone = tvPhone;
    this.tvSecondName = tvSecondName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSetDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attachToRoot false so layout params come from parent without
   * attaching, then adds the view only when attachToParent is true; true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityOrderSetDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_set_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup the ID is written to id, and a null result breaks out of the labelled
   * block, skipping the constructor call. For example, if ll_save is missing, id equals
   * R.id.ll_save at the break and the message names it even if later views are missing too.
   */
  @NonNull
  public static ActivityOrderSetDeliveryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.deliveryParentView;
      LinearLayout deliveryParentView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryParentView == null) {
        break missingId;
      }

      // Taken from com.zenrotia.tiu.R, not the imported R. The value must match the ID in the
      // inflated layout, or the lookup returns null.
      id = com.zenrotia.tiu.R.id.iv_delivery;
      ImageView ivDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivDelivery == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      // Like iv_delivery, the progressBar, toolbar and tv_delivery_text IDs are read from
      // com.zenrotia.tiu.R, while the rest use the imported R.
      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Cast, not looked up: the root needs no ID check, but a root of another type throws
      // ClassCastException before any later lookup runs.
      RelativeLayout root = (RelativeLayout) rootView;

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_gradient;
      ToolbarGradientLayout toolbarGradient = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGradient == null) {
        break missingId;
      }

      id = R.id.tv_address_city;
      MaterialEditText tvAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressCity == null) {
        break missingId;
      }

      id = R.id.tv_address_region;
      MaterialEditText tvAddressRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressRegion == null) {
        break missingId;
      }

      id = R.id.tv_address_street;
      MaterialEditText tvAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressStreet == null) {
        break missingId;
      }

      id = R.id.tv_address_zip_code;
      MaterialEditText tvAddressZipCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressZipCode == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_delivery_text;
      TextView tvDeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryText == null) {
        break missingId;
      }

      id = R.id.tv_email;
      MaterialEditText tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_first_name;
      MaterialEditText tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tv_last_name;
      MaterialEditText tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      MaterialEditText tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_second_name;
      MaterialEditText tvSecondName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondName == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; root fills both the rootView and root
      // parameters.
      return new ActivityOrderSetDeliveryBinding(root, btnSave, deliveryParentView, ivDelivery,
          llAddress, llSave, progressBar, root, toolbar, toolbarGradient, tvAddressCity,
          tvAddressRegion, tvAddressStreet, tvAddressZipCode, tvDeliveryText, tvEmail, tvFirstName,
          tvLastName, tvPhone, tvSecondName);
    }
    // getResourceName maps the failing ID to its package:type/entry name for the message; if the
    // ID has no resource entry it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so both inflate overloads surface the same error for an incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
