/*
 * Binds the item_invoice layout, a LinearLayout holding a pay choice button, an action row, an
 * invoice-and-sum RelativeLayout and five text views. inflate creates the layout, optionally adds
 * it to a parent, and delegates to bind, which resolves each required child in order and throws on
 * the first missing one. The root is exposed twice, through getRoot and through the llInvoice
 * field, because bind takes llInvoice from the root cast rather than from a lookup.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibInvoicePayChoice;

  @NonNull
  public final LinearLayout invoicePayActionLl;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout llInvoice;

  @NonNull
  public final RelativeLayout llInvoiceAndSum;

  @NonNull
  public final TextView tvInvoiceNumber;

  @NonNull
  public final TextView tvInvoicePay;

  @NonNull
  public final TextView tvInvoiceSum;

  @NonNull
  public final TextView tvInvoiceText;

  @NonNull
  public final TextView tvItems;

  private ItemInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibInvoicePayChoice, @NonNull LinearLayout invoicePayActionLl,
      @NonNull LinearLayout llInvoice, @NonNull RelativeLayout llInvoiceAndSum,
      @NonNull TextView tvInvoiceNumber, @NonNull TextView tvInvoicePay,
      @NonNull TextView tvInvoiceSum, @NonNull TextView tvInvoiceText, @NonNull TextView tvItems) {
    this.rootView = rootView;
    this.ibInvoicePayChoice = ibInvoicePayChoice;
    this.invoicePayActionLl = invoicePayActionLl;
    this.llInvoice = llInvoice;
    this.llInvoiceAndSum = llInvoiceAndSum;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvInvoicePay = tvInvoicePay;
    this.tvInvoiceSum = tvInvoiceSum;
    this.tvInvoiceText = tvInvoiceText;
    this.tvItems = tvItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is added by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below with id still
    // naming that view.
    missingId: {
      id = com.zenrotia.tiu.R.id.ibInvoicePayChoice;
      ImageButton ibInvoicePayChoice = ViewBindings.findChildViewById(rootView, id);
      if (ibInvoicePayChoice == null) {
        break missingId;
      }

      // This id and the one for llInvoiceAndSum come from com.zenrotia.R while the other lookups
      // use com.zenrotia.tiu.R; a lookup returns the view only if its id matches the one set in
      // the inflated layout.
      id = R.id.invoicePayActionLl;
      LinearLayout invoicePayActionLl = ViewBindings.findChildViewById(rootView, id);
      if (invoicePayActionLl == null) {
        break missingId;
      }

      // No lookup is done for llInvoice: the root is taken as it is, so a root that is not a
      // LinearLayout throws ClassCastException here rather than reaching the error path.
      LinearLayout llInvoice = (LinearLayout) rootView;

      id = R.id.llInvoiceAndSum;
      RelativeLayout llInvoiceAndSum = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceAndSum == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvInvoiceNumber;
      TextView tvInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNumber == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvInvoicePay;
      TextView tvInvoicePay = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoicePay == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvInvoiceSum;
      TextView tvInvoiceSum = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceSum == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvInvoiceText;
      TextView tvInvoiceText = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceText == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvItems;
      TextView tvItems = ViewBindings.findChildViewById(rootView, id);
      if (tvItems == null) {
        break missingId;
      }

      // llInvoice is passed both as the root and as its own field.
      return new ItemInvoiceBinding(llInvoice, ibInvoicePayChoice, invoicePayActionLl, llInvoice,
          llInvoiceAndSum, tvInvoiceNumber, tvInvoicePay, tvInvoiceSum, tvInvoiceText, tvItems);
    }
    // Example: with the first four children found but tvInvoicePay missing, id still holds
    // tvInvoicePay's id, so the message names that entry and the later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
