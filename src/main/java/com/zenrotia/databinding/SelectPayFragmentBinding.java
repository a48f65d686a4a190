/*
 * Holds typed references to the views of the select_pay_fragment layout, so callers need no
 * findViewById calls of their own. Both inflate overloads inflate that layout and pass the root to
 * bind. bind looks up each required child by id, in a fixed order, and wraps the included
 * sub-layout in its own ViewSomethingWrongPaymentBinding. If every lookup succeeds, bind hands all
 * results to the private constructor, which stores them in final fields. If any lookup fails, bind
 * throws an exception naming the first missing id.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final. A
 * binding therefore never changes which views it points to, and no field is ever null after
 * construction.
 */
public final class SelectPayFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is the ViewBinding contract callers rely on to
   * get the top-level view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bonusRl;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final CardView cvBottomAction;

  @NonNull
  public final CardView cvForm;

  @NonNull
  public final CardView cvInvoice;

  @NonNull
  public final ImageButton ibInvoicePayChoice;

  /**
   * Holds a nested binding, not a view. Reach the included layout's root through
   * inAnotherPayWay.getRoot() and its children through that binding's own fields.
   */
  @NonNull
  public final ViewSomethingWrongPaymentBinding inAnotherPayWay;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final RelativeLayout llInvoice;

  @NonNull
  public final RelativeLayout llInvoiceNoAndDate;

  @NonNull
  public final LinearLayout llPayBottom;

  @NonNull
  public final LinearLayout llServices;

  @NonNull
  public final LinearLayout lvFields;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final TextView tvChoicePayLabel;

  @NonNull
  public final TextView tvInvoiceBonusLabel;

  @NonNull
  public final TextView tvInvoiceBonusSum;

  @NonNull
  public final TextView tvInvoiceBottomDiscountLabel;

  @NonNull
  public final TextView tvInvoiceBottomDiscountSum;

  @NonNull
  public final TextView tvInvoiceBottomLabel;

  @NonNull
  public final TextView tvInvoiceBottomSum;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView tvInvoiceNumber;

  @NonNull
  public final TextView tvInvoicePay;

  @NonNull
  public final TextView tvInvoiceVATLabel;

  @NonNull
  public final TextView tvInvoiceVATSum;

  @NonNull
  public final TextView tvRequisitesLabel;

  @NonNull
  public final TextView tvServicesDropDown;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vDivider;

  /**
   * The parameter order must match the positional call at the end of bind exactly. Because many
   * parameters share a type, such as the TextView and CardView runs, swapping two would still
   * compile but would wire the wrong widget to a field.
   */
  private SelectPayFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bonusRl,
      @NonNull Button btnPay, @NonNull CardView cvBottomAction, @NonNull CardView cvForm,
      @NonNull CardView cvInvoice, @NonNull ImageButton ibInvoicePayChoice,
      @NonNull ViewSomethingWrongPaymentBinding inAnotherPayWay, @NonNull LinearLayout llForm,
      @NonNull RelativeLayout llInvoice, @NonNull RelativeLayout llInvoiceNoAndDate,
      @NonNull LinearLayout llPayBottom, @NonNull LinearLayout llServices,
      @NonNull LinearLayout lvFields, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvList, @NonNull NestedScrollView svMain,
      @NonNull TextView tvChoicePayLabel, @NonNull TextView tvInvoiceBonusLabel,
      @NonNull TextView tvInvoiceBonusSum, @NonNull TextView tvInvoiceBottomDiscountLabel,
      @NonNull TextView tvInvoiceBottomDiscountSum, @NonNull TextView tvInvoiceBottomLabel,
      @NonNull TextView tvInvoiceBottomSum, @NonNull TextView tvInvoiceDate,
      @NonNull TextView tvInvoiceNumber, @NonNull TextView tvInvoicePay,
      @NonNull TextView tvInvoiceVATLabel, @NonNull TextView tvInvoiceVATSum,
      @NonNull TextView tvRequisitesLabel, @NonNull TextView tvServicesDropDown,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.bonusRl = bonusRl;
    this.btnPay = btnPay;
    this.cvBottomAction = cvBottomAction;
    this.cvForm = cvForm;
    this.cvInvoice = cvInvoice;
    this.ibInvoicePayChoice = ibInvoicePayChoice;
    this.inAnotherPayWay = inAnotherPayWay;
    this.llForm = llForm;
    this.llInvoice = llInvoice;
    this.llInvoiceNoAndDate = llInvoiceNoAndDate;
    this.llPayBottom = llPayBottom;
    this.llServices = llServices;
    this.lvFields = lvFields;
    this.progressBar = progressBar;
    this.rvList = rvList;
    this.svMain = svMain;
    this.tvChoicePayLabel = tvChoicePayLabel;
    this.tvInvoiceBonusLabel = tvInvoiceBonusLabel;
    this.tvInvoiceBonusSum = tvInvoiceBonusSum;
    this.tvInvoiceBottomDiscountLabel = tvInvoiceBottomDiscountLabel;
    this.tvInvoiceBottomDiscountSum = tvInvoiceBottomDiscountSum;
    this.tvInvoiceBottomLabel = tvInvoiceBottomLabel;
    this.tvInvoiceBottomSum = tvInvoiceBottomSum;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvInvoicePay = tvInvoicePay;
    this.tvInvoiceVATLabel = tvInvoiceVATLabel;
    this.tvInvoiceVATSum = tvInvoiceVATSum;
    this.tvRequisitesLabel = tvRequisitesLabel;
    this.tvServicesDropDown = tvServicesDropDown;
    this.vDivider = vDivider;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, which matches the
   * cast bind applies to the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then ignores the layout_* attributes declared on the
   * root element, so the caller must supply layout params when adding the root somewhere.
   */
  @NonNull
  public static SelectPayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives attachToRoot as false, even when attachToParent is true. A
    // non-null parent still lets it build layout params for the root. Attaching is then done by
    // hand, so inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.select_pay_fragment, parent, false);
    if (attachToParent) {
      // Dereferences parent, so calling this with attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    // Runs the same checks as a direct bind call, so a layout that lacks a required view fails
    // here too, after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be the root of this layout. A root that is not a RelativeLayout fails at
   * the cast, and a root missing any required child fails with a NullPointerException. Lookups run
   * in field order and stop at the first miss.
   */
  @NonNull
  public static SelectPayFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every break leaves this block and skips the return, so control reaches the exception code
    // below only with id set to the view that was not found.
    missingId: {
      // Ids come from both com.zenrotia.tiu.R and com.zenrotia.R. Whichever class supplies an id, it
      // must resolve to a view inside this layout.
      id = com.zenrotia.tiu.R.id.bonusRl;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // never rootView itself. A view whose id sits only on the root is therefore not matched.
      RelativeLayout bonusRl = ViewBindings.findChildViewById(rootView, id);
      if (bonusRl == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.cvBottomAction;
      CardView cvBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (cvBottomAction == null) {
        break missingId;
      }

      id = R.id.cvForm;
      CardView cvForm = ViewBindings.findChildViewById(rootView, id);
      if (cvForm == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.cvInvoice;
      CardView cvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (cvInvoice == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ibInvoicePayChoice;
      ImageButton ibInvoicePayChoice = ViewBindings.findChildViewById(rootView, id);
      if (ibInvoicePayChoice == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.inAnotherPayWay;
      // Fetched as a plain View because it is the root of an included layout. Its concrete type is
      // left to the nested binding.
      View inAnotherPayWay = ViewBindings.findChildViewById(rootView, id);
      if (inAnotherPayWay == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the later lookups run.
      // Any failure inside that bind call therefore surfaces ahead of checks on views further down
      // the list.
      ViewSomethingWrongPaymentBinding binding_inAnotherPayWay = ViewSomethingWrongPaymentBinding.bind(inAnotherPayWay);

      id = com.zenrotia.tiu.R.id.ll_form;
      LinearLayout llForm = ViewBindings.findChildViewById(rootView, id);
      if (llForm == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llInvoice;
      RelativeLayout llInvoice = ViewBindings.findChildViewById(rootView, id);
      if (llInvoice == null) {
        break missingId;
      }

      id = R.id.llInvoiceNoAndDate;
      RelativeLayout llInvoiceNoAndDate = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceNoAndDate == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llPayBottom;
      LinearLayout llPayBottom = ViewBindings.findChildViewById(rootView, id);
      if (llPayBottom == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llServices;
      LinearLayout llServices = ViewBindings.findChildViewById(rootView, id);
      if (llServices == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.lv_fields;
      LinearLayout lvFields = ViewBindings.findChildViewById(rootView, id);
      if (lvFields == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.sv_main;
      NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_choice_pay_label;
      TextView tvChoicePayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChoicePayLabel == null) {
        break missingId;
      }

      id = R.id.tvInvoiceBonusLabel;
      TextView tvInvoiceBonusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceBonusLabel == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvInvoiceBonusSum;
      TextView tvInvoiceBonusSum = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceBonusSum == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvInvoiceBottomDiscountLabel;
      TextView tvInvoiceBottomDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceBottomDiscountLabel == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvInvoiceBottomDiscountSum;
      TextView tvInvoiceBottomDiscountSum = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceBottomDiscountSum == null) {
        break missingId;
      }

      id = R.id.tvInvoiceBottomLabel;
      TextView tvInvoiceBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceBottomLabel == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvInvoiceBottomSum;
      TextView tvInvoiceBottomSum = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceBottomSum == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvInvoiceDate;
      TextView tvInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDate == null) {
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

      id = R.id.tvInvoiceVATLabel;
      TextView tvInvoiceVATLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceVATLabel == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvInvoiceVATSum;
      TextView tvInvoiceVATSum = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceVATSum == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_requisites_label;
      TextView tvRequisitesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRequisitesLabel == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvServicesDropDown;
      TextView tvServicesDropDown = ViewBindings.findChildViewById(rootView, id);
      if (tvServicesDropDown == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only after every lookup found its view. The cast ties getRoot's type to the
      // layout's root element.
      return new SelectPayFragmentBinding((RelativeLayout) rootView, bonusRl, btnPay,
          cvBottomAction, cvForm, cvInvoice, ibInvoicePayChoice, binding_inAnotherPayWay, llForm,
          llInvoice, llInvoiceNoAndDate, llPayBottom, llServices, lvFields, progressBar, rvList,
          svMain, tvChoicePayLabel, tvInvoiceBonusLabel, tvInvoiceBonusSum,
          tvInvoiceBottomDiscountLabel, tvInvoiceBottomDiscountSum, tvInvoiceBottomLabel,
          tvInvoiceBottomSum, tvInvoiceDate, tvInvoiceNumber, tvInvoicePay, tvInvoiceVATLabel,
          tvInvoiceVATSum, tvRequisitesLabel, tvServicesDropDown, vDivider);
    }
    // Turns the recorded id into its resource name for the message. For example, if btnPay is
    // absent, id still holds com.zenrotia.tiu.R.id.btnPay, and the message ends in that id's full
    // name, of the form package:id/btnPay.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch only the view-binding failure path
    // must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
