/*
 * Wraps the item_top_orders_banner layout and exposes three TextViews, one for each of the first,
 * second and third product. Every inflate overload ends in inflateInternal with this layout id,
 * and every bind overload ends in the base bind, which wraps a tree that already exists. The
 * overloads without a component pass DataBindingUtil's default one. The subclass resolves the
 * three views and passes them in order to the protected constructor.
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

public abstract class ItemTopOrdersBannerBinding extends ViewDataBinding {
  /**
   * Each of the three fields is set once from the view with the matching id and is final
   * afterwards.
   */
  @NonNull
  public final TextView tvFirstProduct;

  @NonNull
  public final TextView tvSecondProduct;

  @NonNull
  public final TextView tvThirdProduct;

  /**
   * The argument order first, second, third must match the order in which the subclass passes the
   * array slots.
   */
  protected ItemTopOrdersBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvFirstProduct, TextView tvSecondProduct, TextView tvThirdProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFirstProduct = tvFirstProduct;
    this.tvSecondProduct = tvSecondProduct;
    this.tvThirdProduct = tvThirdProduct;
  }

  @NonNull
  public static ItemTopOrdersBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only provides layout parameters and the caller attaches
    // the returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with LayoutInflater.from(parent.getContext()) by default
   */
  @Deprecated
  @NonNull
  public static ItemTopOrdersBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTopOrdersBannerBinding>inflateInternal(inflater, R.layout.item_top_orders_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopOrdersBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemTopOrdersBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root element's layout_ attributes are not applied by the inflater.
    return ViewDataBinding.<ItemTopOrdersBannerBinding>inflateInternal(inflater, R.layout.item_top_orders_banner, null, false, component);
  }

  public static ItemTopOrdersBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemTopOrdersBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_top_orders_banner; the base lookup chooses the
    // binding class by that layout id.
    return (ItemTopOrdersBannerBinding)bind(component, view, R.layout.item_top_orders_banner);
  }
}
