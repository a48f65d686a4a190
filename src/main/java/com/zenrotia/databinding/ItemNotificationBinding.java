/*
 * Declares the data-binding holder for the item_notification layout: six typed views plus the
 * ViewDataBinding machinery inherited from the library. Instances are never built with new. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout, and both bind
 * overloads end in the library's bind, which returns the concrete subclass registered for the
 * layout. The overloads without a component fill it in from DataBindingUtil.getDefaultComponent,
 * so deprecated and current paths produce the same kind of object.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrotia.R;

public abstract class ItemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final CardView notificationCv;

  @NonNull
  public final LinearLayout notificationLl;

  @NonNull
  public final RelativeLayout notificationRl;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separateV;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  protected ItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView notificationCv, LinearLayout notificationLl, RelativeLayout notificationRl, View separateV, TextView tvDate, TextView tvMessage) {
    // The component, root and local field count go unchanged to ViewDataBinding, and the views are
    // only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationCv = notificationCv;
    this.notificationLl = notificationLl;
    this.notificationRl = notificationRl;
    this.separateV = separateV;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Current entry point: it adds the default binding component and forwards to the deprecated
    // four-argument form, which does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with LayoutInflater.from(parent.getContext()) by default
   */
  @Deprecated
  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_notification into root and attaches it when attachToRoot is
    // true.
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: it routes through the two-argument overload, which inflates with a null
    // parent and never attaches.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the row is created detached, with no layout params from a
    // container.
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, null, false, component);
  }

  public static ItemNotificationBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from item_notification, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind resolves the binding class for the given layout; the cast relies on that
    // class being a subclass of ItemNotificationBinding.
    return (ItemNotificationBinding)bind(component, view, R.layout.item_notification);
  }
}
