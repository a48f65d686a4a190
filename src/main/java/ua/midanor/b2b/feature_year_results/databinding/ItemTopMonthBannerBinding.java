/*
 * Wraps the item_top_month_banner layout and exposes its one TextView, tvMonth. Both inflate paths
 * end in inflateInternal with this layout id, and both bind paths end in the base bind, which
 * attaches to a tree that was already inflated. The shorter overloads only add DataBindingUtil's
 * default component. The subclass supplies the view to the protected constructor.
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

public abstract class ItemTopMonthBannerBinding extends ViewDataBinding {
  /**
   * Set from the view with id tvMonth when the binding is built; it never changes afterwards.
   */
  @NonNull
  public final TextView tvMonth;

  protected ItemTopMonthBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMonth = tvMonth;
  }

  @NonNull
  public static ItemTopMonthBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves adding the returned root to the parent up to the caller; the
    // parent still supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with LayoutInflater.from(parent.getContext()) by default
   */
  @Deprecated
  @NonNull
  public static ItemTopMonthBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTopMonthBannerBinding>inflateInternal(inflater, R.layout.item_top_month_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopMonthBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemTopMonthBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root's layout_ attributes have nothing to be resolved
    // against.
    return ViewDataBinding.<ItemTopMonthBannerBinding>inflateInternal(inflater, R.layout.item_top_month_banner, null, false, component);
  }

  public static ItemTopMonthBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemTopMonthBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from item_top_month_banner gives a binding of this type; the base
    // lookup is keyed on that layout id.
    return (ItemTopMonthBannerBinding)bind(component, view, R.layout.item_top_month_banner);
  }
}
