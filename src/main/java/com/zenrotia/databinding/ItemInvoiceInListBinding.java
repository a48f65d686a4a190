/*
 * Binds the item_invoice_in_list layout, whose root is a CardView also exposed as cvInvoice, with
 * ten required children: a pay choice button, four linear or relative layouts and five text views.
 * inflate creates the layout under an optional parent and passes the root to bind. bind casts the
 * root first, then looks up the children in a fixed order and stops at the first missing one,
 * throwing with its resource name; the binding is built only when every lookup succeeds.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemInvoiceInListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same CardView as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final CardView cvInvoice;

  @NonNull
  public final ImageButton ibInvoicePayChoice;

  @NonNull
  public final LinearLayout llInvoice;

  @NonNull
  public final RelativeLayout llInvoiceAndSum;

  @NonNull
  public final LinearLayout llPayAction;

  @NonNull
  public final LinearLayout llServices;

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

  /**
   * Private, so every instance has passed the checks in bind.
   */
  private ItemInvoiceInListBinding(@NonNull CardView rootView, @NonNull CardView cvInvoice,
      @NonNull ImageButton ibInvoicePayChoice, @NonNull LinearLayout llInvoice,
      @NonNull RelativeLayout llInvoiceAndSum, @NonNull LinearLayout llPayAction,
      @NonNull LinearLayout llServices, @NonNull TextView tvInvoiceNumber,
      @NonNull TextView tvInvoicePay, @NonNull TextView tvInvoiceSum,
      @NonNull TextView tvInvoiceText, @NonNull TextView tvItems) {
    this.rootView = rootView;
    this.cvInvoice = cvInvoice;
    this.ibInvoicePayChoice = ibInvoicePayChoice;
    this.llInvoice = llInvoice;
    this.llInvoiceAndSum = llInvoiceAndSum;
    this.llPayAction = llPayAction;
    this.llServices = llServices;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvInvoicePay = tvInvoicePay;
    this.tvInvoiceSum = tvInvoiceSum;
    this.tvInvoiceText = tvInvoiceText;
    this.tvItems = tvItems;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceInListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives the root the parent's layout parameters, and the
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_invoice_in_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceInListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    // Every break below leaves this block with id set to the view that was not found.
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView throws
      // ClassCastException instead of the missing-view error.
      CardView cvInvoice = (CardView) rootView;

      id = com.zenrotia.tiu.R.id.ibInvoicePayChoice;
      ImageButton ibInvoicePayChoice = ViewBindings.findChildViewById(rootView, id);
      if (ibInvoicePayChoice == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llInvoice;
      LinearLayout llInvoice = ViewBindings.findChildViewById(rootView, id);
      if (llInvoice == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is taken from com.zenrotia.R; the lookup finds the view
      // only if the id matches the one in the layout.
      id = R.id.llInvoiceAndSum;
      RelativeLayout llInvoiceAndSum = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceAndSum == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llPayAction;
      LinearLayout llPayAction = ViewBindings.findChildViewById(rootView, id);
      if (llPayAction == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llServices;
      LinearLayout llServices = ViewBindings.findChildViewById(rootView, id);
      if (llServices == null) {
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

      // This is the last check; reaching the return below means all ten children exist.
      id = com.zenrotia.tiu.R.id.tvItems;
      TextView tvItems = ViewBindings.findChildViewById(rootView, id);
      if (tvItems == null) {
        break missingId;
      }

      return new ItemInvoiceInListBinding((CardView) rootView, cvInvoice, ibInvoicePayChoice,
          llInvoice, llInvoiceAndSum, llPayAction, llServices, tvInvoiceNumber, tvInvoicePay,
          tvInvoiceSum, tvInvoiceText, tvItems);
    }
    // Example: if llPayAction is missing, the checks for ibInvoicePayChoice, llInvoice and
    // llInvoiceAndSum have passed, id holds llPayAction's id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
