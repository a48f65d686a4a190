/*
 * Declares the data-binding class for the second tariff package card, which has a title and
 * goods-count text in addition to price, balance, total, barrier and buy button. Calls to the
 * static inflate and bind overloads go through ViewDataBinding and DataBindingUtil, which build
 * the concrete binding for R.layout.item_tariff_packge_v2. The views are passed to the protected
 * constructor and stored in final fields. The overloads without a component argument fill in
 * DataBindingUtil's default component and then call the deprecated overloads that take one.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrotia.R;

public abstract class ItemTariffPackgeV2Binding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierBalance;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvBalanceValue;

  @NonNull
  public final AppCompatTextView tvGoodsCount;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceValue;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  /**
   * Each view argument is stored in its same-named field, so a subclass must pass them in this
   * exact parameter order; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemTariffPackgeV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierBalance, Button btnBuy, ConstraintLayout clRoot, AppCompatTextView tvBalance,
      AppCompatTextView tvBalanceValue, AppCompatTextView tvGoodsCount, AppCompatTextView tvPrice,
      AppCompatTextView tvPriceValue, AppCompatTextView tvTitle, AppCompatTextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierBalance = barrierBalance;
    this.btnBuy = btnBuy;
    this.clRoot = clRoot;
    this.tvBalance = tvBalance;
    this.tvBalanceValue = tvBalanceValue;
    this.tvGoodsCount = tvGoodsCount;
    this.tvPrice = tvPrice;
    this.tvPriceValue = tvPriceValue;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
  }

  @NonNull
  public static ItemTariffPackgeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with LayoutInflater.from(parent.getContext()) by default
   */
  @Deprecated
  @NonNull
  public static ItemTariffPackgeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_tariff_packge_v2 with root and attachToRoot as given and
    // returns the binding that DataBindingUtil makes for the new tree.
    return ViewDataBinding.<ItemTariffPackgeV2Binding>inflateInternal(inflater, R.layout.item_tariff_packge_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTariffPackgeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemTariffPackgeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null root and attach false, the caller gets a detached card and must attach it.
    return ViewDataBinding.<ItemTariffPackgeV2Binding>inflateInternal(inflater, R.layout.item_tariff_packge_v2, null, false, component);
  }

  @NonNull
  public static ItemTariffPackgeV2Binding bind(@NonNull View view) {
    // Delegates with the default component; view should be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemTariffPackgeV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The binding created for the view is cast to this type, so a view from another layout results
    // in ClassCastException here.
    return (ItemTariffPackgeV2Binding)bind(component, view, R.layout.item_tariff_packge_v2);
  }
}
