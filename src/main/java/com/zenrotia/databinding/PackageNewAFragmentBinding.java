/*
 * Gives typed access to the views of the package_new_a_fragment layout so callers need no lookups
 * of their own. Both inflate overloads build the view tree and pass its top view to bind. bind
 * looks up each of the thirteen required children by id in a fixed order and, once all are found,
 * hands them with the top view to the private constructor. Every reference is final and set once,
 * so an instance stays tied to the single tree it was bound to. A missing child makes bind throw
 * rather than return a partly filled object.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;
import com.zenrotia.ui.customviews.CircularTextView;

public final class PackageNewAFragmentBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to LinearLayout, and the one getRoot returns; it is a
   * different object from the public root field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final CircularTextView circularTextView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final LinearLayout llBye;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * This is a descendant found by the id root from com.zenrotia.tiu.R, not the top view; use
   * getRoot() for the top view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvBtnText;

  @NonNull
  public final TextView tvBtnValue;

  @NonNull
  public final TextView tvPriceWithDiscount;

  @NonNull
  public final TextView tvPriceWithoutDiscount;

  @NonNull
  public final View vD;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   * It stores the references exactly as given and does no checks of its own.
   */
  private PackageNewAFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body,
      @NonNull CircularTextView circularTextView, @NonNull AppCompatImageView ivIcon,
      @NonNull LinearLayout list, @NonNull LinearLayout llBye, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout root, @NonNull TextView text, @NonNull TextView tvBtnText,
      @NonNull TextView tvBtnValue, @NonNull TextView tvPriceWithDiscount,
      @NonNull TextView tvPriceWithoutDiscount, @NonNull View vD) {
    this.rootView = rootView;
    this.body = body;
    this.circularTextView = circularTextView;
    this.ivIcon = ivIcon;
    this.list = list;
    this.llBye = llBye;
    this.llPrice = llPrice;
    this.root = root;
    this.text = text;
    this.tvBtnText = tvBtnText;
    this.tvBtnValue = tvBtnValue;
    this.tvPriceWithDiscount = tvPriceWithDiscount;
    this.tvPriceWithoutDiscount = tvPriceWithoutDiscount;
    this.vD = vD;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageNewAFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageNewAFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from it
    // without adding the view; the view is added below only on request. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.package_new_a_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose top view is a LinearLayout and which holds all thirteen ids among its
   * descendants.
   */
  @NonNull
  public static PackageNewAFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the child that was missing. The
      // lookups stop at the first failure, so only that id is reported.
      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, R.id.body);
      if (body == null) {
        break missingId;
      }

      id = R.id.circularTextView;
      CircularTextView circularTextView = ViewBindings.findChildViewById(rootView, R.id.circularTextView);
      if (circularTextView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, R.id.list);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_bye;
      LinearLayout llBye = ViewBindings.findChildViewById(rootView, R.id.ll_bye);
      if (llBye == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, R.id.ll_price);
      if (llPrice == null) {
        break missingId;
      }

      // This id comes from com.zenrotia.tiu.R. It must equal the id on the view in the layout, or
      // the lookup returns null and bind() throws.
      id = com.zenrotia.tiu.R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.root);
      if (root == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_btn_text;
      TextView tvBtnText = ViewBindings.findChildViewById(rootView, R.id.tv_btn_text);
      if (tvBtnText == null) {
        break missingId;
      }

      id = R.id.tv_btn_value;
      TextView tvBtnValue = ViewBindings.findChildViewById(rootView, R.id.tv_btn_value);
      if (tvBtnValue == null) {
        break missingId;
      }

      id = R.id.tv_price_with_discount;
      TextView tvPriceWithDiscount = ViewBindings.findChildViewById(rootView, R.id.tv_price_with_discount);
      if (tvPriceWithDiscount == null) {
        break missingId;
      }

      // Like root, this id is taken from com.zenrotia.tiu.R rather than com.zenrotia.R.
      id = com.zenrotia.tiu.R.id.tv_price_without_discount;
      TextView tvPriceWithoutDiscount = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.tv_price_without_discount);
      if (tvPriceWithoutDiscount == null) {
        break missingId;
      }

      id = R.id.v_d;
      View vD = ViewBindings.findChildViewById(rootView, R.id.v_d);
      if (vD == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a LinearLayout. It runs only
      // after every lookup has succeeded.
      return new PackageNewAFragmentBinding((LinearLayout) rootView, body, circularTextView, ivIcon,
          list, llBye, llPrice, root, text, tvBtnText, tvBtnValue, tvPriceWithDiscount,
          tvPriceWithoutDiscount, vD);
    }
    // This is reached only through a break. getResourceName turns the failing id into its full
    // package:type/entry name, for example ending in id/body when body is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
