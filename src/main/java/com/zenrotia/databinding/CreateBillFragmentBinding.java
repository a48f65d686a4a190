/*
 * Gives typed access to the views of the create_bill_fragment layout: a button, a scroll view, a
 * RecyclerView, two LinearLayout containers and seven TextViews. A caller gets an instance either
 * from inflate, which builds the tree and forwards it to bind, or from bind on an existing tree.
 * bind resolves the children one id at a time and constructs the holder only after all twelve are
 * found, so every public field is non-null for the life of the binding. The holder stores
 * references only and keeps no other state.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class CreateBillFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCreateBill;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final LinearLayout lvFields;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextView tvChoicePayLabel;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountLabel;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvRequisitesLabel;

  @NonNull
  public final TextView tvWithDiscount;

  @NonNull
  public final TextView tvWithDiscountLabel;

  /**
   * Private, so construction is possible only through bind, which guarantees every argument was
   * found in the tree.
   */
  private CreateBillFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCreateBill, @NonNull LinearLayout llForm, @NonNull LinearLayout lvFields, @NonNull RecyclerView rvList, @NonNull ScrollView svMain, @NonNull TextView tvChoicePayLabel, @NonNull TextView tvDiscount, @NonNull TextView tvDiscountLabel, @NonNull TextView tvHeader, @NonNull TextView tvRequisitesLabel, @NonNull TextView tvWithDiscount, @NonNull TextView tvWithDiscountLabel) {
    this.rootView = rootView;
    this.buttonCreateBill = buttonCreateBill;
    this.llForm = llForm;
    this.lvFields = lvFields;
    this.rvList = rvList;
    this.svMain = svMain;
    this.tvChoicePayLabel = tvChoicePayLabel;
    this.tvDiscount = tvDiscount;
    this.tvDiscountLabel = tvDiscountLabel;
    this.tvHeader = tvHeader;
    this.tvRequisitesLabel = tvRequisitesLabel;
    this.tvWithDiscount = tvWithDiscount;
    this.tvWithDiscountLabel = tvWithDiscountLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateBillFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateBillFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching. Attaching is then done explicitly, so the returned binding always wraps the new
    // root. This path needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.create_bill_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateBillFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as an early exit. Each lookup first records its id in id, and the first
    // null lookup breaks out with that id intact. For example, if tv_discount is absent, id holds
    // R.id.tv_discount and the four TextViews after it are not searched.
    missingId: {
      id = R.id.button_create_bill;
      Button buttonCreateBill = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateBill == null) {
        break missingId;
      }

      id = R.id.ll_form;
      LinearLayout llForm = ViewBindings.findChildViewById(rootView, id);
      if (llForm == null) {
        break missingId;
      }

      id = R.id.lv_fields;
      LinearLayout lvFields = ViewBindings.findChildViewById(rootView, id);
      if (lvFields == null) {
        break missingId;
      }

      // The RecyclerView is only located here; its adapter and layout manager are left for the
      // caller to set.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tv_choice_pay_label;
      TextView tvChoicePayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChoicePayLabel == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_label;
      TextView tvDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_requisites_label;
      TextView tvRequisitesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRequisitesLabel == null) {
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

      // Reached only when all twelve lookups succeeded. The root itself must be a LinearLayout, or
      // this cast throws ClassCastException.
      return new CreateBillFragmentBinding((LinearLayout) rootView, buttonCreateBill, llForm, lvFields, rvList, svMain, tvChoicePayLabel, tvDiscount, tvDiscountLabel, tvHeader, tvRequisitesLabel, tvWithDiscount, tvWithDiscountLabel);
    }
    // The failure path: getResourceName maps the id left over from the block into its resource
    // name, which is appended to the message so the missing view can be identified in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
