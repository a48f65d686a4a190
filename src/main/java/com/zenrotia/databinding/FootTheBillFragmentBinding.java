/*
 * Turns the foot_the_bill_fragment layout into a holder of typed view references. inflate creates
 * the view tree, optionally adds it to a parent, and calls bind. bind walks the required ids one
 * by one and calls the private constructor only after every lookup has returned a view. Lookups
 * follow field order, so when several views are absent the exception names the first of them in
 * that order, beginning with button_pay_bill.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

/**
 * Binding for foot_the_bill_fragment: a RelativeLayout root with eighteen required views. They
 * cover the pay button, the package and quarodex headers, and the sum, discount and VAT fields with
 * their labels.
 */
public final class FootTheBillFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonPayBill;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llPackageHeader;

  @NonNull
  public final LinearLayout llQuarodexHeader;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextView tvBaseHeader;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountLabel;

  @NonNull
  public final TextView tvQuarodexHeader;

  @NonNull
  public final TextView tvQuarodexHeaderBody;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvSumWithoutTax;

  @NonNull
  public final TextView tvSumWithoutTaxLabel;

  @NonNull
  public final TextView tvVatTax;

  @NonNull
  public final TextView tvVatTaxLabel;

  @NonNull
  public final TextView tvWithDiscount;

  @NonNull
  public final TextView tvWithDiscountLabel;

  /**
   * Takes the root and all eighteen children in field order; within this class only bind calls it,
   * so every field is non-null once an instance exists.
   */
  private FootTheBillFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonPayBill,
      @NonNull ImageView ivCheck, @NonNull LinearLayout llPackageHeader,
      @NonNull LinearLayout llQuarodexHeader, @NonNull ScrollView svMain,
      @NonNull TextView tvBaseHeader, @NonNull TextView tvBody, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscountLabel, @NonNull TextView tvQuarodexHeader,
      @NonNull TextView tvQuarodexHeaderBody, @NonNull TextView tvSum,
      @NonNull TextView tvSumWithoutTax, @NonNull TextView tvSumWithoutTaxLabel,
      @NonNull TextView tvVatTax, @NonNull TextView tvVatTaxLabel, @NonNull TextView tvWithDiscount,
      @NonNull TextView tvWithDiscountLabel) {
    this.rootView = rootView;
    this.buttonPayBill = buttonPayBill;
    this.ivCheck = ivCheck;
    this.llPackageHeader = llPackageHeader;
    this.llQuarodexHeader = llQuarodexHeader;
    this.svMain = svMain;
    this.tvBaseHeader = tvBaseHeader;
    this.tvBody = tvBody;
    this.tvDiscount = tvDiscount;
    this.tvDiscountLabel = tvDiscountLabel;
    this.tvQuarodexHeader = tvQuarodexHeader;
    this.tvQuarodexHeaderBody = tvQuarodexHeaderBody;
    this.tvSum = tvSum;
    this.tvSumWithoutTax = tvSumWithoutTax;
    this.tvSumWithoutTaxLabel = tvSumWithoutTaxLabel;
    this.tvVatTax = tvVatTax;
    this.tvVatTaxLabel = tvVatTaxLabel;
    this.tvWithDiscount = tvWithDiscount;
    this.tvWithDiscountLabel = tvWithDiscountLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootTheBillFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is returned detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootTheBillFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, so the inflater returns the layout
    // root itself rather than the parent, which is what bind needs; the parent is still used to
    // build layout params.
    View root = inflater.inflate(R.layout.foot_the_bill_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    // bind runs after addView, so a missing child is only reported once the view is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FootTheBillFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Leaving this block by break skips the return, so control falls through to the exception with
    // id set to the failed lookup.
    missingId: {
      id = R.id.button_pay_bill;
      // findChildViewById looks only at descendants of rootView and returns null when rootView is
      // not a ViewGroup, so a root with no children fails on this first lookup.
      Button buttonPayBill = ViewBindings.findChildViewById(rootView, id);
      if (buttonPayBill == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_package_header;
      LinearLayout llPackageHeader = ViewBindings.findChildViewById(rootView, id);
      if (llPackageHeader == null) {
        break missingId;
      }

      id = R.id.ll_quarodex_header;
      LinearLayout llQuarodexHeader = ViewBindings.findChildViewById(rootView, id);
      if (llQuarodexHeader == null) {
        break missingId;
      }

      // sv_main and tv_discount come from com.zenrotia.tiu.R, while the other ids here come from
      // com.zenrotia.R. Each must match the id used in the inflated layout.
      id = com.zenrotia.tiu.R.id.sv_main;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tv_base_header;
      TextView tvBaseHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseHeader == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_label;
      TextView tvDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tv_quarodex_header;
      TextView tvQuarodexHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarodexHeader == null) {
        break missingId;
      }

      id = R.id.tv_quarodex_header_body;
      TextView tvQuarodexHeaderBody = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarodexHeaderBody == null) {
        break missingId;
      }

      // The sum, sum-without-tax, VAT and with-discount values each have a separate label view,
      // and every one of them is required; removing a label from the layout makes bind throw.
      id = R.id.tv_sum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tv_sum_without_tax;
      TextView tvSumWithoutTax = ViewBindings.findChildViewById(rootView, id);
      if (tvSumWithoutTax == null) {
        break missingId;
      }

      id = R.id.tv_sum_without_tax_label;
      TextView tvSumWithoutTaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSumWithoutTaxLabel == null) {
        break missingId;
      }

      id = R.id.tv_vat_tax;
      TextView tvVatTax = ViewBindings.findChildViewById(rootView, id);
      if (tvVatTax == null) {
        break missingId;
      }

      id = R.id.tv_vat_tax_label;
      TextView tvVatTaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVatTaxLabel == null) {
        break missingId;
      }

      id = R.id.tv_with_discount;
      TextView tvWithDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithDiscount == null) {
        break missingId;
      }

      id = R.id.tv_with_discount_label;
      TextView tvWithDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWithDiscountLabel == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a RelativeLayout; a different root type throws
      // ClassCastException here, after all eighteen lookups have already run.
      return new FootTheBillFragmentBinding((RelativeLayout) rootView, buttonPayBill, ivCheck,
          llPackageHeader, llQuarodexHeader, svMain, tvBaseHeader, tvBody, tvDiscount,
          tvDiscountLabel, tvQuarodexHeader, tvQuarodexHeaderBody, tvSum, tvSumWithoutTax,
          tvSumWithoutTaxLabel, tvVatTax, tvVatTaxLabel, tvWithDiscount, tvWithDiscountLabel);
    }
    // For example, if tv_vat_tax_label is absent while all views before it exist, id holds
    // R.id.tv_vat_tax_label, and its name in package:type/name form ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // If the id has no name in these resources, Resources.NotFoundException from getResourceName
    // escapes instead of this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
