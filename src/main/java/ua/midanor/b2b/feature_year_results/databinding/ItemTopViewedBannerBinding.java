/*
 * Wraps the item_top_viewed_banner layout and exposes its one TextView, tvProduct. The inflate
 * overloads all end in inflateInternal with this layout id, and the bind overloads end in the base
 * bind, which attaches to a tree that was already inflated. The shorter overloads only supply
 * DataBindingUtil's default component. The subclass supplies the found view to the protected
 * constructor.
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

public abstract class ItemTopViewedBannerBinding extends ViewDataBinding {
  /**
   * The view with id tvProduct, assigned once when the binding is constructed.
   */
  @NonNull
  public final TextView tvProduct;

  protected ItemTopViewedBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProduct = tvProduct;
  }

  @NonNull
  public static ItemTopViewedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false: the parent supplies layout parameters and the caller adds the returned
    // root to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with LayoutInflater.from(parent.getContext()) by default
   */
  @Deprecated
  @NonNull
  public static ItemTopViewedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTopViewedBannerBinding>inflateInternal(inflater, R.layout.item_top_viewed_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopViewedBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemTopViewedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root element's layout_ attributes are not applied by the inflater.
    return ViewDataBinding.<ItemTopViewedBannerBinding>inflateInternal(inflater, R.layout.item_top_viewed_banner, null, false, component);
  }

  public static ItemTopViewedBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemTopViewedBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from item_top_viewed_banner, because the base lookup is keyed
    // on that layout id before the cast.
    return (ItemTopViewedBannerBinding)bind(component, view, R.layout.item_top_viewed_banner);
  }
}
