/*
 * Holds typed references to the views of the fragment_input_create_ttn_np layout, so callers reach
 * each view through a field instead of repeated lookups. Either inflate overload inflates that
 * layout and hands the resulting top view to bind. bind looks up every expected child by id, in
 * field order, and stops at the first one it cannot find. Only when every lookup succeeds does
 * bind call the private constructor, which stores each view in a final field, so the object never
 * changes afterwards. An absent view ends binding with a NullPointerException naming that view's
 * resource.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;
import com.zenrotia.ui.customviews.TwoTabSelectView;

/**
 * Implementing ViewBinding lets the object be handled generically through getRoot. Instances come
 * only from bind, since the constructor is private, so every field is set from a lookup that
 * succeeded and none is null.
 */
public final class FragmentInputCreateTtnNpBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout. getRoot returns it, and it is a different
   * object from the root field below.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so reading one never performs a
   * view lookup and callers can read them repeatedly at no extra cost.
   */
  @NonNull
  public final Button addENBtn;

  @NonNull
  public final CardView addENCv;

  @NonNull
  public final CardView addReturnShippingCv;

  @NonNull
  public final LinearLayout addReturnShippingLl;

  @NonNull
  public final CardView addTtnNpCv;

  @NonNull
  public final MaterialEditText cargoAdditionalInfoEt;

  @NonNull
  public final MaterialEditText cargoDateSendEt;

  @NonNull
  public final MaterialEditText cargoDimensionsEt;

  @NonNull
  public final MaterialEditText cargoDocumentTotalWeightEt;

  @NonNull
  public final MaterialEditText cargoOrderCostEt;

  @NonNull
  public final MaterialEditText cargoPackingNumberEt;

  @NonNull
  public final CardView cargoTypeCv;

  @NonNull
  public final TextView cargoWHZTv;

  @NonNull
  public final ImageView deliveryIv;

  @NonNull
  public final AppCompatTextView deliveryTv;

  @NonNull
  public final AppCompatButton generateBtn;

  @NonNull
  public final LinearLayout generateOrSaveENLl;

  @NonNull
  public final LinearLayout generateTtnNPLl;

  @NonNull
  public final CardView headerTtnNpCv;

  @NonNull
  public final LinearLayout houseApartmentNumberLl;

  @NonNull
  public final CardView infoAboutRecipientCv;

  @NonNull
  public final AppCompatTextView lengthTv;

  @NonNull
  public final CardView payerCv;

  @NonNull
  public final LinearLayout payerLl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialEditText recipientApartmentNumberEt;

  @NonNull
  public final MaterialEditText recipientCityEt;

  @NonNull
  public final MaterialEditText recipientFIOPhoneEt;

  @NonNull
  public final MaterialEditText recipientHouseNumberEt;

  @NonNull
  public final MaterialEditText recipientStreetEt;

  @NonNull
  public final MaterialEditText recipientWarehouseEt;

  @NonNull
  public final TextView returnShippingCargoCurrencyTv;

  @NonNull
  public final MaterialEditText returnShippingCargoSumEt;

  @NonNull
  public final RelativeLayout returnShippingCargoSumRl;

  @NonNull
  public final MaterialEditText returnShippingCargoTypeEt;

  /**
   * A ScrollView found by id under rootView, not the layout's top view; getRoot does not return
   * this one, so code needing the outer container must use getRoot instead.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final AppCompatButton saveBtn;

  @NonNull
  public final MaterialEditText senderAddressEt;

  @NonNull
  public final CardView switchAddOrGenerateTtnNpCv;

  /**
   * One of five TwoTabSelectView fields; this class only holds the reference and sets no listener
   * or state on it.
   */
  @NonNull
  public final TwoTabSelectView switchAddOrGenerateTtnNpSv;

  /**
   * The only SwitchCompat held here; its initial checked state is whatever the layout defines,
   * since this class never reads or writes it.
   */
  @NonNull
  public final SwitchCompat switchAddReturnShippingSc;

  @NonNull
  public final TwoTabSelectView switchCargoTypeNpSv;

  @NonNull
  public final TwoTabSelectView switchPayerNpSv;

  @NonNull
  public final TwoTabSelectView switchReturnShippingPayerNpSv;

  @NonNull
  public final TextView switchWarehouseOrDoorsNpLabelTv;

  @NonNull
  public final TwoTabSelectView switchWarehouseOrDoorsNpSv;

  @NonNull
  public final MaterialEditText ttnNpEt;

  /**
   * Private, so bind is the only caller and every argument is a found view of the right type.
   * Parameter order must match bind's return statement exactly: there are sixteen MaterialEditText
   * and eight CardView parameters, so swapping two of the same type would still compile but bind
   * the wrong views.
   */
  private FragmentInputCreateTtnNpBinding(@NonNull RelativeLayout rootView, @NonNull Button addENBtn,
      @NonNull CardView addENCv, @NonNull CardView addReturnShippingCv,
      @NonNull LinearLayout addReturnShippingLl, @NonNull CardView addTtnNpCv,
      @NonNull MaterialEditText cargoAdditionalInfoEt, @NonNull MaterialEditText cargoDateSendEt,
      @NonNull MaterialEditText cargoDimensionsEt,
      @NonNull MaterialEditText cargoDocumentTotalWeightEt,
      @NonNull MaterialEditText cargoOrderCostEt, @NonNull MaterialEditText cargoPackingNumberEt,
      @NonNull CardView cargoTypeCv, @NonNull TextView cargoWHZTv, @NonNull ImageView deliveryIv,
      @NonNull AppCompatTextView deliveryTv, @NonNull AppCompatButton generateBtn,
      @NonNull LinearLayout generateOrSaveENLl, @NonNull LinearLayout generateTtnNPLl,
      @NonNull CardView headerTtnNpCv, @NonNull LinearLayout houseApartmentNumberLl,
      @NonNull CardView infoAboutRecipientCv, @NonNull AppCompatTextView lengthTv,
      @NonNull CardView payerCv, @NonNull LinearLayout payerLl, @NonNull ProgressBar progressBar,
      @NonNull MaterialEditText recipientApartmentNumberEt,
      @NonNull MaterialEditText recipientCityEt, @NonNull MaterialEditText recipientFIOPhoneEt,
      @NonNull MaterialEditText recipientHouseNumberEt,
      @NonNull MaterialEditText recipientStreetEt,
      @NonNull MaterialEditText recipientWarehouseEt,
      @NonNull TextView returnShippingCargoCurrencyTv,
      @NonNull MaterialEditText returnShippingCargoSumEt,
      @NonNull RelativeLayout returnShippingCargoSumRl,
      @NonNull MaterialEditText returnShippingCargoTypeEt, @NonNull ScrollView root,
      @NonNull AppCompatButton saveBtn, @NonNull MaterialEditText senderAddressEt,
      @NonNull CardView switchAddOrGenerateTtnNpCv,
      @NonNull TwoTabSelectView switchAddOrGenerateTtnNpSv,
      @NonNull SwitchCompat switchAddReturnShippingSc,
      @NonNull TwoTabSelectView switchCargoTypeNpSv,
      @NonNull TwoTabSelectView switchPayerNpSv,
      @NonNull TwoTabSelectView switchReturnShippingPayerNpSv,
      @NonNull TextView switchWarehouseOrDoorsNpLabelTv,
      @NonNull TwoTabSelectView switchWarehouseOrDoorsNpSv,
      @NonNull MaterialEditText ttnNpEt) {
    // Plain assignments with no null checks; the non-null guarantee comes from bind having
    // rejected any absent view before this runs.
    this.rootView = rootView;
    this.addENBtn = addENBtn;
    this.addENCv = addENCv;
    this.addReturnShippingCv = addReturnShippingCv;
    this.addReturnShippingLl = addReturnShippingLl;
    this.addTtnNpCv = addTtnNpCv;
    this.cargoAdditionalInfoEt = cargoAdditionalInfoEt;
    this.cargoDateSendEt = cargoDateSendEt;
    this.cargoDimensionsEt = cargoDimensionsEt;
    this.cargoDocumentTotalWeightEt = cargoDocumentTotalWeightEt;
    this.cargoOrderCostEt = cargoOrderCostEt;
    this.cargoPackingNumberEt = cargoPackingNumberEt;
    this.cargoTypeCv = cargoTypeCv;
    this.cargoWHZTv = cargoWHZTv;
    this.deliveryIv = deliveryIv;
    this.deliveryTv = deliveryTv;
    this.generateBtn = generateBtn;
    this.generateOrSaveENLl = generateOrSaveENLl;
    this.generateTtnNPLl = generateTtnNPLl;
    this.headerTtnNpCv = headerTtnNpCv;
    this.houseApartmentNumberLl = houseApartmentNumberLl;
    this.infoAboutRecipientCv = infoAboutRecipientCv;
    this.lengthTv = lengthTv;
    this.payerCv = payerCv;
    this.payerLl = payerLl;
    this.progressBar = progressBar;
    this.recipientApartmentNumberEt = recipientApartmentNumberEt;
    this.recipientCityEt = recipientCityEt;
    this.recipientFIOPhoneEt = recipientFIOPhoneEt;
    this.recipientHouseNumberEt = recipientHouseNumberEt;
    this.recipientStreetEt = recipientStreetEt;
    this.recipientWarehouseEt = recipientWarehouseEt;
    this.returnShippingCargoCurrencyTv = returnShippingCargoCurrencyTv;
    this.returnShippingCargoSumEt = returnShippingCargoSumEt;
    this.returnShippingCargoSumRl = returnShippingCargoSumRl;
    this.returnShippingCargoTypeEt = returnShippingCargoTypeEt;
    this.root = root;
    this.saveBtn = saveBtn;
    this.senderAddressEt = senderAddressEt;
    this.switchAddOrGenerateTtnNpCv = switchAddOrGenerateTtnNpCv;
    this.switchAddOrGenerateTtnNpSv = switchAddOrGenerateTtnNpSv;
    this.switchAddReturnShippingSc = switchAddReturnShippingSc;
    this.switchCargoTypeNpSv = switchCargoTypeNpSv;
    this.switchPayerNpSv = switchPayerNpSv;
    this.switchReturnShippingPayerNpSv = switchReturnShippingPayerNpSv;
    this.switchWarehouseOrDoorsNpLabelTv = switchWarehouseOrDoorsNpLabelTv;
    this.switchWarehouseOrDoorsNpSv = switchWarehouseOrDoorsNpSv;
    this.ttnNpEt = ttnNpEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance on every call: the top view given to bind, which a host fragment
    // or activity would use as its content view.
    return rootView;
  }

  /**
   * Convenience form with no parent, so the view stays detached and the XML root's layout
   * parameters are not resolved against any container.
   */
  @NonNull
  public static FragmentInputCreateTtnNpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it
   * directly; passing null with true throws NullPointerException. With false, parent only supplies
   * layout parameters for the new view.
   */
  @NonNull
  public static FragmentInputCreateTtnNpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false because LayoutInflater returns the parent, not the new view, when
    // attaching during inflation; bind needs the layout's own top view, so attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_input_create_ttn_np, parent, false);
    // Adding after inflation gives the same attached result while root keeps pointing at the new
    // view rather than at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is absent, the NullPointerException from bind surfaces here, and when
    // attachToParent was true the view has already been added to parent by then.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. rootView must be a RelativeLayout, or the cast in
   * the final constructor call throws ClassCastException, though only after every lookup has
   * passed.
   */
  @NonNull
  public static FragmentInputCreateTtnNpBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still holds the id that was not
    // found, which the error path turns into a name.
    int id;
    // Labeled block used as a single exit: any failed lookup breaks out to the error path after
    // the block, while reaching the end means every view was found and the method returns from
    // inside.
    missingId: {
      // Ids here come from two resource classes, com.zenrotia.tiu.R and com.zenrotia.R. Lookups match
      // on the integer value only, so each id must equal the id of the view in the inflated
      // layout, whichever class supplies it.
      id = com.zenrotia.tiu.R.id.addENBtn;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id. The result is cast to the declared type through generic inference, so a view of
      // another type carrying this id throws ClassCastException instead of returning null.
      Button addENBtn = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and stop at the first absent view, so only the earliest is
      // reported; for example, if both cargoDateSendEt and ttnNpEt were absent, the message would
      // name cargoDateSendEt.
      if (addENBtn == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.addENCv;
      CardView addENCv = ViewBindings.findChildViewById(rootView, id);
      if (addENCv == null) {
        break missingId;
      }

      id = R.id.addReturnShippingCv;
      CardView addReturnShippingCv = ViewBindings.findChildViewById(rootView, id);
      if (addReturnShippingCv == null) {
        break missingId;
      }

      id = R.id.addReturnShippingLl;
      LinearLayout addReturnShippingLl = ViewBindings.findChildViewById(rootView, id);
      if (addReturnShippingLl == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.addTtnNpCv;
      CardView addTtnNpCv = ViewBindings.findChildViewById(rootView, id);
      if (addTtnNpCv == null) {
        break missingId;
      }

      id = R.id.cargoAdditionalInfoEt;
      MaterialEditText cargoAdditionalInfoEt = ViewBindings.findChildViewById(rootView, id);
      if (cargoAdditionalInfoEt == null) {
        break missingId;
      }

      id = R.id.cargoDateSendEt;
      MaterialEditText cargoDateSendEt = ViewBindings.findChildViewById(rootView, id);
      if (cargoDateSendEt == null) {
        break missingId;
      }

      id = R.id.cargoDimensionsEt;
      MaterialEditText cargoDimensionsEt = ViewBindings.findChildViewById(rootView, id);
      if (cargoDimensionsEt == null) {
        break missingId;
      }

      id = R.id.cargoDocumentTotalWeightEt;
      MaterialEditText cargoDocumentTotalWeightEt = ViewBindings.findChildViewById(rootView, id);
      if (cargoDocumentTotalWeightEt == null) {
        break missingId;
      }

      id = R.id.cargoOrderCostEt;
      MaterialEditText cargoOrderCostEt = ViewBindings.findChildViewById(rootView, id);
      if (cargoOrderCostEt == null) {
        break missingId;
      }

      id = R.id.cargoPackingNumberEt;
      MaterialEditText cargoPackingNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (cargoPackingNumberEt == null) {
        break missingId;
      }

      id = R.id.cargoTypeCv;
      CardView cargoTypeCv = ViewBindings.findChildViewById(rootView, id);
      if (cargoTypeCv == null) {
        break missingId;
      }

      id = R.id.cargoWHZTv;
      TextView cargoWHZTv = ViewBindings.findChildViewById(rootView, id);
      if (cargoWHZTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.deliveryIv;
      ImageView deliveryIv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.deliveryTv;
      AppCompatTextView deliveryTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.generateBtn;
      AppCompatButton generateBtn = ViewBindings.findChildViewById(rootView, id);
      if (generateBtn == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.generateOrSaveENLl;
      LinearLayout generateOrSaveENLl = ViewBindings.findChildViewById(rootView, id);
      if (generateOrSaveENLl == null) {
        break missingId;
      }

      id = R.id.generateTtnNPLl;
      LinearLayout generateTtnNPLl = ViewBindings.findChildViewById(rootView, id);
      if (generateTtnNPLl == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.headerTtnNpCv;
      CardView headerTtnNpCv = ViewBindings.findChildViewById(rootView, id);
      if (headerTtnNpCv == null) {
        break missingId;
      }

      id = R.id.houseApartmentNumberLl;
      LinearLayout houseApartmentNumberLl = ViewBindings.findChildViewById(rootView, id);
      if (houseApartmentNumberLl == null) {
        break missingId;
      }

      id = R.id.infoAboutRecipientCv;
      CardView infoAboutRecipientCv = ViewBindings.findChildViewById(rootView, id);
      if (infoAboutRecipientCv == null) {
        break missingId;
      }

      id = R.id.lengthTv;
      AppCompatTextView lengthTv = ViewBindings.findChildViewById(rootView, id);
      if (lengthTv == null) {
        break missingId;
      }

      id = R.id.payerCv;
      CardView payerCv = ViewBindings.findChildViewById(rootView, id);
      if (payerCv == null) {
        break missingId;
      }

      id = R.id.payerLl;
      LinearLayout payerLl = ViewBindings.findChildViewById(rootView, id);
      if (payerLl == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recipientApartmentNumberEt;
      MaterialEditText recipientApartmentNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (recipientApartmentNumberEt == null) {
        break missingId;
      }

      id = R.id.recipientCityEt;
      MaterialEditText recipientCityEt = ViewBindings.findChildViewById(rootView, id);
      if (recipientCityEt == null) {
        break missingId;
      }

      id = R.id.recipientFIOPhoneEt;
      MaterialEditText recipientFIOPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (recipientFIOPhoneEt == null) {
        break missingId;
      }

      id = R.id.recipientHouseNumberEt;
      MaterialEditText recipientHouseNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (recipientHouseNumberEt == null) {
        break missingId;
      }

      id = R.id.recipientStreetEt;
      MaterialEditText recipientStreetEt = ViewBindings.findChildViewById(rootView, id);
      if (recipientStreetEt == null) {
        break missingId;
      }

      id = R.id.recipientWarehouseEt;
      MaterialEditText recipientWarehouseEt = ViewBindings.findChildViewById(rootView, id);
      if (recipientWarehouseEt == null) {
        break missingId;
      }

      id = R.id.returnShippingCargoCurrencyTv;
      TextView returnShippingCargoCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (returnShippingCargoCurrencyTv == null) {
        break missingId;
      }

      id = R.id.returnShippingCargoSumEt;
      MaterialEditText returnShippingCargoSumEt = ViewBindings.findChildViewById(rootView, id);
      if (returnShippingCargoSumEt == null) {
        break missingId;
      }

      id = R.id.returnShippingCargoSumRl;
      RelativeLayout returnShippingCargoSumRl = ViewBindings.findChildViewById(rootView, id);
      if (returnShippingCargoSumRl == null) {
        break missingId;
      }

      id = R.id.returnShippingCargoTypeEt;
      MaterialEditText returnShippingCargoTypeEt = ViewBindings.findChildViewById(rootView, id);
      if (returnShippingCargoTypeEt == null) {
        break missingId;
      }

      // The child named root is searched for under rootView like the others, so it must be a
      // descendant view; rootView itself would not match here.
      id = com.zenrotia.tiu.R.id.root;
      ScrollView root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.saveBtn;
      AppCompatButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.senderAddressEt;
      MaterialEditText senderAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (senderAddressEt == null) {
        break missingId;
      }

      id = R.id.switchAddOrGenerateTtnNpCv;
      CardView switchAddOrGenerateTtnNpCv = ViewBindings.findChildViewById(rootView, id);
      if (switchAddOrGenerateTtnNpCv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.switchAddOrGenerateTtnNpSv;
      TwoTabSelectView switchAddOrGenerateTtnNpSv = ViewBindings.findChildViewById(rootView, id);
      if (switchAddOrGenerateTtnNpSv == null) {
        break missingId;
      }

      id = R.id.switchAddReturnShippingSc;
      SwitchCompat switchAddReturnShippingSc = ViewBindings.findChildViewById(rootView, id);
      if (switchAddReturnShippingSc == null) {
        break missingId;
      }

      id = R.id.switchCargoTypeNpSv;
      TwoTabSelectView switchCargoTypeNpSv = ViewBindings.findChildViewById(rootView, id);
      if (switchCargoTypeNpSv == null) {
        break missingId;
      }

      id = R.id.switchPayerNpSv;
      TwoTabSelectView switchPayerNpSv = ViewBindings.findChildViewById(rootView, id);
      if (switchPayerNpSv == null) {
        break missingId;
      }

      id = R.id.switchReturnShippingPayerNpSv;
      TwoTabSelectView switchReturnShippingPayerNpSv = ViewBindings.findChildViewById(rootView, id);
      if (switchReturnShippingPayerNpSv == null) {
        break missingId;
      }

      id = R.id.switchWarehouseOrDoorsNpLabelTv;
      TextView switchWarehouseOrDoorsNpLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (switchWarehouseOrDoorsNpLabelTv == null) {
        break missingId;
      }

      id = R.id.switchWarehouseOrDoorsNpSv;
      TwoTabSelectView switchWarehouseOrDoorsNpSv = ViewBindings.findChildViewById(rootView, id);
      if (switchWarehouseOrDoorsNpSv == null) {
        break missingId;
      }

      // Last lookup; once it passes, every constructor argument holds a non-null view.
      id = com.zenrotia.tiu.R.id.ttnNpEt;
      MaterialEditText ttnNpEt = ViewBindings.findChildViewById(rootView, id);
      if (ttnNpEt == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one for one, and the RelativeLayout
      // cast of rootView happens only here, after all lookups.
      return new FragmentInputCreateTtnNpBinding((RelativeLayout) rootView, addENBtn, addENCv,
          addReturnShippingCv, addReturnShippingLl, addTtnNpCv, cargoAdditionalInfoEt,
          cargoDateSendEt, cargoDimensionsEt, cargoDocumentTotalWeightEt, cargoOrderCostEt,
          cargoPackingNumberEt, cargoTypeCv, cargoWHZTv, deliveryIv, deliveryTv, generateBtn,
          generateOrSaveENLl, generateTtnNPLl, headerTtnNpCv, houseApartmentNumberLl,
          infoAboutRecipientCv, lengthTv, payerCv, payerLl, progressBar, recipientApartmentNumberEt,
          recipientCityEt, recipientFIOPhoneEt, recipientHouseNumberEt, recipientStreetEt,
          recipientWarehouseEt, returnShippingCargoCurrencyTv, returnShippingCargoSumEt,
          returnShippingCargoSumRl, returnShippingCargoTypeEt, root, saveBtn, senderAddressEt,
          switchAddOrGenerateTtnNpCv, switchAddOrGenerateTtnNpSv, switchAddReturnShippingSc,
          switchCargoTypeNpSv, switchPayerNpSv, switchReturnShippingPayerNpSv,
          switchWarehouseOrDoorsNpLabelTv, switchWarehouseOrDoorsNpSv, ttnNpEt);
    }
    // Reached only through a break. getResourceName turns the stored integer id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers get a crash rather than a partly filled binding; no binding object is
    // created on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
