/*
 * Declares the data-binding class for a tariff package card, with final references to its image,
 * details container, price and balance texts, divider, barrier and buy button. The static inflate
 * and bind methods send their calls through ViewDataBinding and DataBindingUtil, which create the
 * concrete binding for R.layout.item_tariff_package. The binding subclass sets each view field in
 * this constructor. Overloads without a component use DataBindingUtil's default component and
 * delegate to the deprecated overloads that accept one explicitly.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrotia.R;

public abstract class ItemTariffPackageBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierBalance;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * divider is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivTariff;

  @NonNull
  public final LinearLayout llTariffDetails;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvBalanceValue;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceValue;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  /**
   * The subclass supplies these views in a fixed order from its bindings array; each argument is
   * stored in the field of the same name, so the order here must match the subclass's casts.
   */
  protected ItemTariffPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierBalance, Button btnBuy, ConstraintLayout clRoot, View divider,
      AppCompatImageView ivTariff, LinearLayout llTariffDetails, AppCompatTextView tvBalance,
      AppCompatTextView tvBalanceValue, AppCompatTextView tvPrice, AppCompatTextView tvPriceValue,
      AppCompatTextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierBalance = barrierBalance;
    this.btnBuy = btnBuy;
    this.clRoot = clRoot;
    this.divider = divider;
    this.ivTariff = ivTariff;
    this.llTariffDetails = llTariffDetails;
    this.tvBalance = tvBalance;
    this.tvBalanceValue = tvBalanceValue;
    this.tvPrice = tvPrice;
    this.tvPriceValue = tvPriceValue;
    this.tvTotalPrice = tvTotalPrice;
  }

  @NonNull
  public static ItemTariffPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; inflation happens in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with LayoutInflater.from(parent.getContext()) by default
   */
  @Deprecated
  @NonNull
  public static ItemTariffPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflateInternal, so with attachToRoot true the card is
    // added to root.
    return ViewDataBinding.<ItemTariffPackageBinding>inflateInternal(inflater, R.layout.item_tariff_package, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTariffPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemTariffPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the card's layout params are not derived from
    // any parent.
    return ViewDataBinding.<ItemTariffPackageBinding>inflateInternal(inflater, R.layout.item_tariff_package, null, false, component);
  }

  @NonNull
  public static ItemTariffPackageBinding bind(@NonNull View view) {
    // The view must be the root of this layout for the cast in the two-argument bind to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemTariffPackageBinding bind(@NonNull View view, @Nullable Object component) {
    // ClassCastException results if the binding created for view is not an
    // ItemTariffPackageBinding.
    return (ItemTariffPackageBinding)bind(component, view, R.layout.item_tariff_package);
  }
}
