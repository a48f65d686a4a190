/*
 * Binds the activity_onboarding_after_register layout: a ViewPager with a page indicator, a
 * next-step button and a bottom navigation bar, under a RelativeLayout root. inflate builds the
 * tree from the layout resource and hands its top view to bind, and bind can also wrap a tree
 * inflated elsewhere. bind either fills every field or throws, so a constructed instance holds no
 * null view.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.zenrotia.R;

public final class ActivityOnboardingAfterRegisterBinding implements ViewBinding {
  /**
   * This is the same object as rlCreateAccount, kept here so getRoot can return it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomNavigation;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final RelativeLayout rlCreateAccount;

  @NonNull
  public final ViewPager viewPager;

  private ActivityOnboardingAfterRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomNavigation, @NonNull Button btnNextStep,
      @NonNull PageIndicatorView pageIndicatorView, @NonNull RelativeLayout rlCreateAccount,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.btnNextStep = btnNextStep;
    this.pageIndicatorView = pageIndicatorView;
    this.rlCreateAccount = rlCreateAccount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingAfterRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingAfterRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below, so the value returned
    // is the layout's own root in either case.
    View root = inflater.inflate(R.layout.activity_onboarding_after_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingAfterRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Every id here comes from the app's main R class. Each is stored before its lookup so the
      // failure path can name it.
      id = R.id.bottom_navigation;
      RelativeLayout bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      // rlCreateAccount is the root itself, cast rather than searched for. It records no id, so it
      // can never trigger the missing-view error, but a non-RelativeLayout root throws
      // ClassCastException here.
      RelativeLayout rlCreateAccount = (RelativeLayout) rootView;

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed.
      return new ActivityOnboardingAfterRegisterBinding((RelativeLayout) rootView, bottomNavigation,
          btnNextStep, pageIndicatorView, rlCreateAccount, viewPager);
    }
    // If viewPager is the missing one, id still holds R.id.viewPager and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
