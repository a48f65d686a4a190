/*
 * Abstract binding for the thank-you banner item. It has no child view fields, only the root
 * managed by ViewDataBinding. All overloads resolve to inflateInternal or bind with the
 * item_thank_you_banner layout id. DataBindingUtil's default component is substituted when none is
 * given.
 */
package ua.midanor.b2b.feature_year_results.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ua.midanor.b2b.feature_year_results.R;

public abstract class ItemThankYouBannerBinding extends ViewDataBinding {
  /**
   * Receives no views, since the layout exposes none; _localFieldCount passes straight to the base
   * class.
   */
  protected ItemThankYouBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemThankYouBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component so that one overload holds the logic.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with LayoutInflater.from(parent.getContext()) by default
   */
  @Deprecated
  @NonNull
  public static ItemThankYouBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds at once. With attachToRoot true, root receives the view during inflation.
    return ViewDataBinding.<ItemThankYouBannerBinding>inflateInternal(inflater, R.layout.item_thank_you_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemThankYouBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemThankYouBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because no parent is given, the root's layout params are not applied and the view stays
    // detached.
    return ViewDataBinding.<ItemThankYouBannerBinding>inflateInternal(inflater, R.layout.item_thank_you_banner, null, false, component);
  }

  public static ItemThankYouBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemThankYouBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being inflated from item_thank_you_banner, whose id picks the
    // binding class.
    return (ItemThankYouBannerBinding)bind(component, view, R.layout.item_thank_you_banner);
  }
}
