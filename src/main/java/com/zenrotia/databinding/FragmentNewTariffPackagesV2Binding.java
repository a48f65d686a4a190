/*
 * Declares the abstract data-binding type for the fragment_new_tariff_packages_v2 layout, with
 * final references to eight child views: a scroll container, one image, a LinearLayout, a progress
 * bar, three text views and a ViewPager2. Compared with the non-v2 binding it has llInformation
 * and tvMoreGoods and no tab layout or package image. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the v2 layout id and every bind overload in
 * ViewDataBinding.bind with it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated component-taking ones.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenrotia.R;

public abstract class FragmentNewTariffPackagesV2Binding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final AppCompatImageView ivPrompt;

  @NonNull
  public final LinearLayout llInformation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvMoreGoods;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only subclasses call this; the views arrive already looked up and are stored as given, and
   * _localFieldCount is forwarded to ViewDataBinding.
   */
  protected FragmentNewTariffPackagesV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView content, AppCompatImageView ivPrompt,
      LinearLayout llInformation, ProgressBar progressBar, AppCompatTextView tvDescription,
      AppCompatTextView tvDetails, AppCompatTextView tvMoreGoods, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ivPrompt = ivPrompt;
    this.llInformation = llInformation;
    this.progressBar = progressBar;
    this.tvDescription = tvDescription;
    this.tvDetails = tvDetails;
    this.tvMoreGoods = tvMoreGoods;
    this.viewPager = viewPager;
  }

  public static FragmentNewTariffPackagesV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewTariffPackagesV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go unchanged to inflateInternal along with the v2 layout id and
    // component.
    return ViewDataBinding.<FragmentNewTariffPackagesV2Binding>inflateInternal(inflater, R.layout.fragment_new_tariff_packages_v2, root, attachToRoot, component);
  }

  public static FragmentNewTariffPackagesV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewTariffPackagesV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so no container resolves the root's
    // layout params.
    return ViewDataBinding.<FragmentNewTariffPackagesV2Binding>inflateInternal(inflater, R.layout.fragment_new_tariff_packages_v2, null, false, component);
  }

  public static FragmentNewTariffPackagesV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewTariffPackagesV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the v2 layout id making ViewDataBinding.bind return this layout's binding
    // for the view.
    return (FragmentNewTariffPackagesV2Binding)bind(component, view, R.layout.fragment_new_tariff_packages_v2);
  }
}
