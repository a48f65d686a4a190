/*
 * Holds typed references to the views of the lv_message_company_product_layout resource, so
 * callers read them from fields instead of searching the tree each time. The two inflate methods
 * create the layout and both end in bind, and bind can also be called on a view inflated
 * elsewhere. bind looks up each required child id in a fixed order and builds the object only when
 * every one is found. The first absent id stops the lookup and causes a NullPointerException
 * naming that id. Every field is final and is set once by the private constructor.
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

import com.zenrotia.R;

public final class LvMessageCompanyProductLayoutBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns; bind passes this same object as cardView too,
   * so the two fields always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View btnDivider;

  /**
   * Not looked up by id: bind casts the root view itself to RelativeLayout and stores it here.
   */
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final ImageView ivPointer;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final LinearLayout llSign;

  /**
   * Typed as LinearLayout, while the rlMain field in LvMessageUserLayoutBinding is a
   * RelativeLayout, so code shared between the two message layouts cannot treat rlMain as one
   * type.
   */
  @NonNull
  public final LinearLayout rlMain;

  @NonNull
  public final RelativeLayout rlPointer;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null; the six TextView parameters share one type, so a swap in bind's call would
   * compile and bind the wrong view.
   */
  private LvMessageCompanyProductLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View btnDivider, @NonNull RelativeLayout cardView, @NonNull ImageView ivPointer,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llCreate, @NonNull LinearLayout llShow,
      @NonNull LinearLayout llSign, @NonNull LinearLayout rlMain,
      @NonNull RelativeLayout rlPointer, @NonNull TextView tvAuthor, @NonNull TextView tvCreate,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvShow,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnDivider = btnDivider;
    this.cardView = cardView;
    this.ivPointer = ivPointer;
    this.llButtons = llButtons;
    this.llCreate = llCreate;
    this.llShow = llShow;
    this.llSign = llSign;
    this.rlMain = rlMain;
    this.rlPointer = rlPointer;
    this.tvAuthor = tvAuthor;
    this.tvCreate = tvCreate;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvShow = tvShow;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvMessageCompanyProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static LvMessageCompanyProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout root itself; with true it would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.lv_message_company_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvMessageCompanyProductLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was not found.
    int id;
    // break missingId skips the return statement and falls through to the throw after the block;
    // the block cannot end normally because it finishes with a return.
    missingId: {
      id = R.id.btn_divider;
      // findChildViewById returns null when no view with this id exists under rootView, which
      // triggers the break.
      View btnDivider = ViewBindings.findChildViewById(rootView, id);
      if (btnDivider == null) {
        break missingId;
      }

      // The cast runs only after btn_divider is found, so a layout lacking btn_divider reports
      // that id even if its root is not a RelativeLayout; with btn_divider present, a
      // non-RelativeLayout root throws ClassCastException here.
      RelativeLayout cardView = (RelativeLayout) rootView;

      id = R.id.iv_pointer;
      ImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivPointer == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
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

      id = R.id.ll_sign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.rl_main;
      LinearLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rl_pointer;
      RelativeLayout rlPointer = ViewBindings.findChildViewById(rootView, id);
      if (rlPointer == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      // This id, like tv_price and tv_time, comes from com.zenrotia.tiu.R rather than com.zenrotia.R.
      // Renaming it in the layout must keep that class in step.
      id = com.zenrotia.tiu.R.id.tv_name;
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

      id = com.zenrotia.tiu.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object already stored as
      // cardView.
      return new LvMessageCompanyProductLayoutBinding((RelativeLayout) rootView, btnDivider,
          cardView, ivPointer, llButtons, llCreate, llShow, llSign, rlMain, rlPointer, tvAuthor,
          tvCreate, tvName, tvPrice, tvShow, tvTime);
    }
    // getResourceName turns the numeric id into its full resource name: if only the tv_show lookup
    // failed, the message ends in id/tv_show.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
