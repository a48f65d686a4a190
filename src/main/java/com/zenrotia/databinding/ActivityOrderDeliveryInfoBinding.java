/*
 * Binds the activity_order_delivery_info layout to a holder object whose final fields point at its
 * views, so callers reach them without repeated lookups. Either inflate overload creates the view
 * tree from the layout and passes it to bind, or a caller with an existing tree calls bind
 * directly. bind looks each required view up by ID in a fixed order and either builds the holder
 * through the private constructor or throws as soon as one lookup fails. The outermost view must
 * be a RelativeLayout; it is stored both as the private rootView returned by getRoot and as the
 * public root field.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

/**
 * Instances are immutable: every field is final and set once by the private constructor, which
 * only bind calls, so a holder exists only when all its views were found.
 */
public final class ActivityOrderDeliveryInfoBinding implements ViewBinding {
  /**
   * Same object as root; kept private so getRoot can return it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvFillFields;

  @NonNull
  public final CardView cvNotSupported;

  @NonNull
  public final RelativeLayout deliveryParentView;

  @NonNull
  public final RecyclerView deliveryRecyclerView;

  @NonNull
  public final AppCompatImageView ivBrowser;

  @NonNull
  public final ImageView ivDelivery;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llNotSupported;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The layout's outermost view, the same instance as rootView, exposed as a public field.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ScrollView rootDeliveryInfo;

  @NonNull
  public final ScrollView rootDeliveryList;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView toolbarBack;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final MaterialEditText tvAddressCity;

  @NonNull
  public final MaterialEditText tvAddressRegion;

  @NonNull
  public final MaterialEditText tvAddressStreet;

  @NonNull
  public final MaterialEditText tvAddressZipCode;

  @NonNull
  public final TextView tvDeliveryHint;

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

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  /**
   * Only stores the references it is given and does no lookups or checks, so bind must pass
   * non-null views in this parameter order, with the root view in both the first and the eleventh
   * position.
   */
  private ActivityOrderDeliveryInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvFillFields, @NonNull CardView cvNotSupported,
      @NonNull RelativeLayout deliveryParentView, @NonNull RecyclerView deliveryRecyclerView,
      @NonNull AppCompatImageView ivBrowser, @NonNull ImageView ivDelivery,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llNotSupported,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout root,
      @NonNull ScrollView rootDeliveryInfo, @NonNull ScrollView rootDeliveryList,
      @NonNull Button saveButton, @NonNull Toolbar toolbar, @NonNull AppCompatImageView toolbarBack,
      @NonNull ToolbarGradientLayout toolbarGradient, @NonNull TextView toolbarTitle,
      @NonNull MaterialEditText tvAddressCity, @NonNull MaterialEditText tvAddressRegion,
      @NonNull MaterialEditText tvAddressStreet, @NonNull MaterialEditText tvAddressZipCode,
      @NonNull TextView tvDeliveryHint, @NonNull TextView tvDeliveryText,
      @NonNull MaterialEditText tvEmail, @NonNull MaterialEditText tvFirstName,
      @NonNull MaterialEditText tvLastName, @NonNull MaterialEditText tvPhone,
      @NonNull MaterialEditText tvSecondName, @NonNull TextView tvText1, @NonNull TextView tvText2) {
    this.rootView = rootView;
    this.cvFillFields = cvFillFields;
    this.cvNotSupported = cvNotSupported;
    this.deliveryParentView = deliveryParentView;
    this.deliveryRecyclerView = deliveryRecyclerView;
    this.ivBrowser = ivBrowser;
    this.ivDelivery = ivDelivery;
    this.llAddress = llAddress;
    this.llNotSupported = llNotSupported;
    this.progressBar = progressBar;
    this.root = root;
    this.rootDeliveryInfo = rootDeliveryInfo;
    this.rootDeliveryList = rootDeliveryList;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarGradient = toolbarGradient;
    this.toolbarTitle = toolbarTitle;
    this.tvAddressCity = tvAddressCity;
    this.tvAddressRegion = tvAddressRegion;
    this.tvAddressStreet = tvAddressStreet;
    this.tvAddressZipCode = tvAddressZipCode;
    this.tvDeliveryHint = tvDeliveryHint;
    this.tvDeliveryText = tvDeliveryText;
    this.tvEmail = tvEmail;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvPhone = tvPhone;
    this.tvSecondName = tvSecondName;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
  }

  /**
   * Returns the RelativeLayout at the top of the tree, which is the view to place on screen or
   * into a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the tree comes back detached and its root gets no
   * layout params from a parent.
   */
  @NonNull
  public static ActivityOrderDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so the root's layout params come from it, but always with
   * attachToRoot false, then adds the root itself only when attachToParent is true; true with a
   * null parent makes parent.addView throw NullPointerException. The result goes through bind, so
   * a layout lacking any required ID fails here too.
   */
  @NonNull
  public static ActivityOrderDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_delivery_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step first stores the ID it is about to look up in id, then breaks out of the labelled
   * block on a null result, so after the block id names the first view not found. Lookups run in
   * the order written, which decides the reported ID when several are absent; for example, if both
   * cv_not_supported and tv_email are missing, only cv_not_supported is named.
   */
  @NonNull
  public static ActivityOrderDeliveryInfoBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break and feeds the error message.
    int id;
    missingId: {
      id = R.id.cv_fill_fields;
      CardView cvFillFields = ViewBindings.findChildViewById(rootView, id);
      if (cvFillFields == null) {
        break missingId;
      }

      id = R.id.cv_not_supported;
      CardView cvNotSupported = ViewBindings.findChildViewById(rootView, id);
      if (cvNotSupported == null) {
        break missingId;
      }

      id = R.id.deliveryParentView;
      RelativeLayout deliveryParentView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryParentView == null) {
        break missingId;
      }

      id = R.id.deliveryRecyclerView;
      RecyclerView deliveryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_browser;
      AppCompatImageView ivBrowser = ViewBindings.findChildViewById(rootView, id);
      if (ivBrowser == null) {
        break missingId;
      }

      // This ID comes from com.zenrotia.tiu.R, not the imported R. It must equal the ID the layout
      // gives the view, or the lookup returns null.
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

      id = R.id.ll_not_supported;
      LinearLayout llNotSupported = ViewBindings.findChildViewById(rootView, id);
      if (llNotSupported == null) {
        break missingId;
      }

      // progressBar, saveButton, toolbar, toolbar_back, toolbar_title, tv_delivery_hint and
      // tv_delivery_text also come from com.zenrotia.tiu.R; every other ID here comes from the
      // imported R.
      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The top view is not looked up but cast directly, so it needs no ID step, and a root that
      // is not a RelativeLayout throws ClassCastException instead of the missing-view error.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.root_delivery_info;
      ScrollView rootDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (rootDeliveryInfo == null) {
        break missingId;
      }

      id = R.id.root_delivery_list;
      ScrollView rootDeliveryList = ViewBindings.findChildViewById(rootView, id);
      if (rootDeliveryList == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar_back;
      AppCompatImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_gradient;
      ToolbarGradientLayout toolbarGradient = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGradient == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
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

      id = com.zenrotia.tiu.R.id.tv_delivery_hint;
      TextView tvDeliveryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryHint == null) {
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

      id = R.id.tv_text_1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text_2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; root is passed twice because it
      // fills both the private rootView and the public root field.
      return new ActivityOrderDeliveryInfoBinding(root, cvFillFields, cvNotSupported,
          deliveryParentView, deliveryRecyclerView, ivBrowser, ivDelivery, llAddress, llNotSupported,
          progressBar, root, rootDeliveryInfo, rootDeliveryList, saveButton, toolbar, toolbarBack,
          toolbarGradient, toolbarTitle, tvAddressCity, tvAddressRegion, tvAddressStreet,
          tvAddressZipCode, tvDeliveryHint, tvDeliveryText, tvEmail, tvFirstName, tvLastName,
          tvPhone, tvSecondName, tvText1, tvText2);
    }
    // getResourceName turns the failing ID into a name of the form package:id/tv_phone, so the
    // message says which view the layout lacks; an ID with no resource entry would make it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so both inflate overloads also throw it when the layout lacks a required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
