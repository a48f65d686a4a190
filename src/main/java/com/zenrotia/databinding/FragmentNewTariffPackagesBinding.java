/*
 * Declares the abstract data-binding type for the fragment_new_tariff_packages layout, with final
 * references to eight of its child views: a scroll container, two images, a progress bar, a tab
 * layout, two text views and a ViewPager2. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind with the same id, so callers get a ready instance without constructing one.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * component-taking ones, which are marked deprecated.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenrotia.R;

public abstract class FragmentNewTariffPackagesBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final AppCompatImageView ivPackage;

  @NonNull
  public final AppCompatImageView ivPrompt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tlGoodsCount;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only subclasses call this; the eight views arrive already looked up and are stored as given,
   * while _localFieldCount goes to ViewDataBinding for its observable-field tracking.
   */
  protected FragmentNewTariffPackagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView content, AppCompatImageView ivPackage,
      AppCompatImageView ivPrompt, ProgressBar progressBar, TabLayout tlGoodsCount,
      AppCompatTextView tvDescription, AppCompatTextView tvDetails, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ivPackage = ivPackage;
    this.ivPrompt = ivPrompt;
    this.progressBar = progressBar;
    this.tlGoodsCount = tlGoodsCount;
    this.tvDescription = tvDescription;
    this.tvDetails = tvDetails;
    this.viewPager = viewPager;
  }

  public static FragmentNewTariffPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewTariffPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed unchanged to inflateInternal together with the layout id
    // and component.
    return ViewDataBinding.<FragmentNewTariffPackagesBinding>inflateInternal(inflater, R.layout.fragment_new_tariff_packages, root, attachToRoot, component);
  }

  public static FragmentNewTariffPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewTariffPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the root's layout params are not resolved
    // against any container.
    return ViewDataBinding.<FragmentNewTariffPackagesBinding>inflateInternal(inflater, R.layout.fragment_new_tariff_packages, null, false, component);
  }

  public static FragmentNewTariffPackagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewTariffPackagesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, relying on the layout id to pick
    // this layout's binding for the given view.
    return (FragmentNewTariffPackagesBinding)bind(component, view, R.layout.fragment_new_tariff_packages);
  }
}
