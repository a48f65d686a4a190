/*
 * Declares the data-binding class for the tariff details row, exposing its availability image and
 * title text as final fields. The static inflate and bind overloads route through ViewDataBinding
 * and DataBindingUtil, which pick the concrete subclass for the layout. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads that
 * take one.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrotia.R;

public abstract class ItemTariffDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIsAvailable;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * _localFieldCount is passed on to ViewDataBinding, which uses it to size its tracking of
   * observed fields.
   */
  protected ItemTariffDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIsAvailable, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIsAvailable = ivIsAvailable;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemTariffDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default component; the four-argument overload then calls inflateInternal with
    // this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with LayoutInflater.from(parent.getContext()) by default
   */
  @Deprecated
  @NonNull
  public static ItemTariffDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_tariff_details and returns the binding that
    // DataBindingUtil creates for it; root and attachToRoot are passed through unchanged.
    return ViewDataBinding.<ItemTariffDetailsBinding>inflateInternal(inflater, R.layout.item_tariff_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTariffDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemTariffDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attach is false, so the returned view tree has no parent and the caller
    // must add it.
    return ViewDataBinding.<ItemTariffDetailsBinding>inflateInternal(inflater, R.layout.item_tariff_details, null, false, component);
  }

  @NonNull
  public static ItemTariffDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemTariffDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is checked at runtime: ClassCastException results if the binding created for the
    // view is not an ItemTariffDetailsBinding.
    return (ItemTariffDetailsBinding)bind(component, view, R.layout.item_tariff_details);
  }
}
