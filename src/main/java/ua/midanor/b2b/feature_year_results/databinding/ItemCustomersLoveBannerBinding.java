/*
 * Abstract binding for the customers-love banner item, exposing three text views. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * item_customers_love_banner layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent. The data-binding mapper then creates the concrete subclass,
 * which fills the fields once through the protected constructor.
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

public abstract class ItemCustomersLoveBannerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  /**
   * Subclasses pass views they have already located. _localFieldCount tells the base class how
   * many observable fields it watches.
   */
  protected ItemCustomersLoveBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvFirst, TextView tvSecond, TextView tvThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  @NonNull
  public static ItemCustomersLoveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so that all paths share one implementation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with LayoutInflater.from(parent.getContext()) by default
   */
  @Deprecated
  @NonNull
  public static ItemCustomersLoveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in a single step. When attachToRoot is true, the new view is
    // added to root as part of inflation.
    return ViewDataBinding.<ItemCustomersLoveBannerBinding>inflateInternal(inflater, R.layout.item_customers_love_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCustomersLoveBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view with no parent; the overload below does the work.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemCustomersLoveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the root's layout params are ignored and the view is returned
    // unattached.
    return ViewDataBinding.<ItemCustomersLoveBannerBinding>inflateInternal(inflater, R.layout.item_customers_love_banner, null, false, component);
  }

  public static ItemCustomersLoveBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemCustomersLoveBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_customers_love_banner, because the binding class is chosen by
    // that layout id before the cast.
    return (ItemCustomersLoveBannerBinding)bind(component, view, R.layout.item_customers_love_banner);
  }
}
