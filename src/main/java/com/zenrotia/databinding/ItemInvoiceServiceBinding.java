/*
 * Binds the item_invoice_service layout: a LinearLayout root, also exposed as llInvoice, and two
 * required text views for an item's text and sum. inflate creates the layout and hands its root to
 * bind, which casts the root and then finds tvItemSum before tvItemText, throwing on the first one
 * that is absent.
 */
package com.zenrotia.databinding;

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

public final class ItemInvoiceServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout llInvoice;

  @NonNull
  public final TextView tvItemSum;

  @NonNull
  public final TextView tvItemText;

  private ItemInvoiceServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInvoice, @NonNull TextView tvItemSum, @NonNull TextView tvItemText) {
    this.rootView = rootView;
    this.llInvoice = llInvoice;
    this.tvItemSum = tvItemSum;
    this.tvItemText = tvItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added by hand after
    // inflation.
    View root = inflater.inflate(R.layout.item_invoice_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceServiceBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout llInvoice = (LinearLayout) rootView;

      id = com.zenrotia.tiu.R.id.tvItemSum;
      TextView tvItemSum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSum == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvItemText;
      TextView tvItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemText == null) {
        break missingId;
      }

      return new ItemInvoiceServiceBinding((LinearLayout) rootView, llInvoice, tvItemSum,
          tvItemText);
    }
    // If both text views are missing, only tvItemSum is named, since the first failure ends the
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
