/*
 * Inflates or wraps the activity_choose_sale_type layout and keeps twenty-three of its views, plus
 * the RelativeLayout root, in final fields. The two inflate overloads feed the new tree into bind.
 * bind fetches each required view by ID, in the same order as the fields, and passes them all to
 * the private constructor. If any lookup comes back null, bind stops at that view and throws a
 * NullPointerException naming its resource, so a half-filled holder is never returned.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

public final class ActivityChooseSaleTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting the view it was given, so the layout's top
   * element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This block is a separate RelativeLayout from the root. findChildViewById searches only below
   * the view passed to bind, so the root itself can never satisfy this lookup.
   */
  @NonNull
  public final RelativeLayout blockCurrencyMeasurement;

  @NonNull
  public final CardView blockRetailPrice;

  @NonNull
  public final CardView blockServicePrice;

  @NonNull
  public final LinearLayout container;

  /**
   * Typed as MaterialEditText, while the service price fields below are AppCompatEditText. The
   * view under each ID must be of the declared class or a subclass.
   */
  @NonNull
  public final MaterialEditText editRetailPrice;

  @NonNull
  public final MaterialEditText editRetailPriceCurrency;

  @NonNull
  public final AppCompatEditText editServicePrice;

  @NonNull
  public final AppCompatEditText editServicePriceCurrency;

  /**
   * Looked up independently of editServicePrice; bind does not check how the two are nested.
   */
  @NonNull
  public final TextInputLayout inputServicePrice;

  @NonNull
  public final TextInputLayout inputServicePriceCurrency;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton radioButtonRetail;

  @NonNull
  public final RadioButton radioButtonRetailAndWholesale;

  @NonNull
  public final RadioButton radioButtonService;

  @NonNull
  public final RadioButton radioButtonWholesale;

  /**
   * The four radio buttons above and this group are separate lookups, and bind does not verify
   * that the buttons are children of the group.
   */
  @NonNull
  public final RadioGroup radioGroupSaleType;

  @NonNull
  public final RecyclerView recyclerViewForWholesalePrices;

  /**
   * A plain Button, so any Button subclass found under this ID satisfies the lookup.
   */
  @NonNull
  public final Button saveButton;

  @NonNull
  public final SwitchCompat scPriceFrom;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  @NonNull
  public final TextView tvPriceFromLabel;

  /**
   * Private, so bind is the only way to obtain an instance, and it receives only views already
   * checked for null.
   */
  private ActivityChooseSaleTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout blockCurrencyMeasurement, @NonNull CardView blockRetailPrice,
      @NonNull CardView blockServicePrice, @NonNull LinearLayout container,
      @NonNull MaterialEditText editRetailPrice, @NonNull MaterialEditText editRetailPriceCurrency,
      @NonNull AppCompatEditText editServicePrice,
      @NonNull AppCompatEditText editServicePriceCurrency,
      @NonNull TextInputLayout inputServicePrice,
      @NonNull TextInputLayout inputServicePriceCurrency, @NonNull ProgressBar progressBar,
      @NonNull RadioButton radioButtonRetail, @NonNull RadioButton radioButtonRetailAndWholesale,
      @NonNull RadioButton radioButtonService, @NonNull RadioButton radioButtonWholesale,
      @NonNull RadioGroup radioGroupSaleType, @NonNull RecyclerView recyclerViewForWholesalePrices,
      @NonNull Button saveButton, @NonNull SwitchCompat scPriceFrom,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull ToolbarGradientLayout toolbarGradient, @NonNull TextView tvPriceFromLabel) {
    this.rootView = rootView;
    this.blockCurrencyMeasurement = blockCurrencyMeasurement;
    this.blockRetailPrice = blockRetailPrice;
    this.blockServicePrice = blockServicePrice;
    this.container = container;
    this.editRetailPrice = editRetailPrice;
    this.editRetailPriceCurrency = editRetailPriceCurrency;
    this.editServicePrice = editServicePrice;
    this.editServicePriceCurrency = editServicePriceCurrency;
    this.inputServicePrice = inputServicePrice;
    this.inputServicePriceCurrency = inputServicePriceCurrency;
    this.progressBar = progressBar;
    this.radioButtonRetail = radioButtonRetail;
    this.radioButtonRetailAndWholesale = radioButtonRetailAndWholesale;
    this.radioButtonService = radioButtonService;
    this.radioButtonWholesale = radioButtonWholesale;
    this.radioGroupSaleType = radioGroupSaleType;
    this.recyclerViewForWholesalePrices = recyclerViewForWholesalePrices;
    this.saveButton = saveButton;
    this.scPriceFrom = scPriceFrom;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarGradient = toolbarGradient;
    this.tvPriceFromLabel = tvPriceFromLabel;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseSaleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseSaleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. With true, inflate would return parent,
    // and bind would then search and cast the parent instead.
    View root = inflater.inflate(R.layout.activity_choose_sale_type, parent, false);
    // attachToParent true requires a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseSaleTypeBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the same error path, with id still holding the ID that failed.
    missingId: {
      id = com.zenrotia.tiu.R.id.blockCurrencyMeasurement;
      RelativeLayout blockCurrencyMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (blockCurrencyMeasurement == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.blockRetailPrice;
      CardView blockRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (blockRetailPrice == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.blockServicePrice;
      CardView blockServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (blockServicePrice == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.editRetailPrice;
      // The assignment casts the found view to MaterialEditText. A view of another class under
      // this ID throws ClassCastException here instead of reaching the missing-view message.
      MaterialEditText editRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (editRetailPrice == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.editRetailPriceCurrency;
      MaterialEditText editRetailPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (editRetailPriceCurrency == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.editServicePrice;
      AppCompatEditText editServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (editServicePrice == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.editServicePriceCurrency;
      AppCompatEditText editServicePriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (editServicePriceCurrency == null) {
        break missingId;
      }

      // This ID, inputServicePriceCurrency, toolbar_gradient and tvPriceFromLabel come from
      // com.zenrotia.R, while the rest come from com.zenrotia.tiu.R. Each must still match a view
      // inside the inflated layout, or bind throws.
      id = R.id.inputServicePrice;
      TextInputLayout inputServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (inputServicePrice == null) {
        break missingId;
      }

      id = R.id.inputServicePriceCurrency;
      TextInputLayout inputServicePriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (inputServicePriceCurrency == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.radioButtonRetail;
      RadioButton radioButtonRetail = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonRetail == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.radioButtonRetailAndWholesale;
      RadioButton radioButtonRetailAndWholesale = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonRetailAndWholesale == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.radioButtonService;
      RadioButton radioButtonService = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonService == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.radioButtonWholesale;
      RadioButton radioButtonWholesale = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonWholesale == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.radioGroupSaleType;
      // The group is fetched after its buttons. Lookup order decides only which missing ID is
      // reported when several are absent.
      RadioGroup radioGroupSaleType = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSaleType == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.recyclerViewForWholesalePrices;
      // Only located here; bind attaches no adapter or layout manager, so callers must set those
      // before it shows items.
      RecyclerView recyclerViewForWholesalePrices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewForWholesalePrices == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.scPriceFrom;
      SwitchCompat scPriceFrom = ViewBindings.findChildViewById(rootView, id);
      if (scPriceFrom == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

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

      id = R.id.tvPriceFromLabel;
      TextView tvPriceFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFromLabel == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null. The root is cast last, so a
      // root that is not a RelativeLayout fails only after every child was found.
      return new ActivityChooseSaleTypeBinding((RelativeLayout) rootView,
          blockCurrencyMeasurement, blockRetailPrice, blockServicePrice, container, editRetailPrice,
          editRetailPriceCurrency, editServicePrice, editServicePriceCurrency, inputServicePrice,
          inputServicePriceCurrency, progressBar, radioButtonRetail, radioButtonRetailAndWholesale,
          radioButtonService, radioButtonWholesale, radioGroupSaleType,
          recyclerViewForWholesalePrices, saveButton, scPriceFrom, scrollView, toolbar,
          toolbarGradient, tvPriceFromLabel);
    }
    // Example: if scPriceFrom is absent from the tree, the break leaves id at that ID, and the
    // message ends with its resolved name in the form package:id/scPriceFrom.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception also propagates out of both inflate overloads, so inflating a layout that
    // lacks any of these views fails at that call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
