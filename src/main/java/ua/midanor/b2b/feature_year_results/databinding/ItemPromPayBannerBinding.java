/*
 * Abstract binding for the prom pay banner item, exposing a single percent text view. All
 * overloads reach ViewDataBinding's inflateInternal or bind with item_prom_pay_banner. Where no
 * component is given, the default from DataBindingUtil is used. The concrete subclass picked by
 * the mapper sets tvPercent once in the protected constructor.
 */
package ua.midanor.b2b.feature_year_results.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ua.midanor.b2b.feature_year_results.R;

public abstract class ItemPromPayBannerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPercent;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; tvPercent arrives
   * already located.
   */
  protected ItemPromPayBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPercent = tvPercent;
  }

  @NonNull
  public static ItemPromPayBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Funnels into the component-taking overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with LayoutInflater.from(parent.getContext()) by default
   */
  @Deprecated
  @NonNull
  public static ItemPromPayBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // One call inflates and binds. attachToRoot decides whether root receives the new view
    // immediately.
    return ViewDataBinding.<ItemPromPayBannerBinding>inflateInternal(inflater, R.layout.item_prom_pay_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPromPayBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a parentless, detached view through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemPromPayBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means root layout params from a parent are not applied.
    return ViewDataBinding.<ItemPromPayBannerBinding>inflateInternal(inflater, R.layout.item_prom_pay_banner, null, false, component);
  }

  public static ItemPromPayBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemPromPayBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen from the item_prom_pay_banner id, so the view must have been
    // inflated from that layout.
    return (ItemPromPayBannerBinding)bind(component, view, R.layout.item_prom_pay_banner);
  }
}
