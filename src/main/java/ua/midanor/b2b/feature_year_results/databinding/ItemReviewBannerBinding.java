/*
 * Abstract binding for the review banner item, exposing an image view and two text views. Each
 * inflate and bind overload reaches ViewDataBinding's inflateInternal or bind with
 * item_review_banner. DataBindingUtil's default component stands in whenever none is passed. The
 * mapper-created subclass fills the three fields once through the protected constructor.
 */
package ua.midanor.b2b.feature_year_results.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ua.midanor.b2b.feature_year_results.R;

public abstract class ItemReviewBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvResult;

  /**
   * The three views arrive already located; _localFieldCount sets how many observable fields the
   * base class watches.
   */
  protected ItemReviewBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivResult, TextView tvPercent, TextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivResult = ivResult;
    this.tvPercent = tvPercent;
    this.tvResult = tvResult;
  }

  @NonNull
  public static ItemReviewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so only the four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with LayoutInflater.from(parent.getContext()) by default
   */
  @Deprecated
  @NonNull
  public static ItemReviewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen together. attachToRoot controls whether root receives the new
    // view immediately.
    return ViewDataBinding.<ItemReviewBannerBinding>inflateInternal(inflater, R.layout.item_review_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReviewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached view with no parent via the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemReviewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means layout params from a parent are not applied to the root.
    return ViewDataBinding.<ItemReviewBannerBinding>inflateInternal(inflater, R.layout.item_review_banner, null, false, component);
  }

  public static ItemReviewBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemReviewBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is looked up by item_review_banner, so the view must come from that layout
    // for the cast to hold.
    return (ItemReviewBannerBinding)bind(component, view, R.layout.item_review_banner);
  }
}
