/*
 * Wraps the fragment_onboarding_after_register layout: inflate builds the view tree and passes its
 * root to bind, which looks up six required children by id and keeps them in final fields next to
 * a RelativeLayout root. Unlike the data-binding types, this class implements ViewBinding and has
 * no dirty flags or rebind cycle; getRoot returns the root given to bind. If any child is absent,
 * bind throws a NullPointerException naming the missing id's resource name, so a returned instance
 * always has every field non-null.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class FragmentOnboardingAfterRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomNavigation;

  @NonNull
  public final ImageView imageOnboarding;

  @NonNull
  public final LinearLayout positionOneLl;

  @NonNull
  public final LinearLayout positionThreeLl;

  @NonNull
  public final LinearLayout positionTwoLl;

  @NonNull
  public final AppCompatTextView textOnboardingTitle;

  /**
   * Private so that instances come only from bind, after all six lookups succeeded.
   */
  private FragmentOnboardingAfterRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomNavigation, @NonNull ImageView imageOnboarding,
      @NonNull LinearLayout positionOneLl, @NonNull LinearLayout positionThreeLl,
      @NonNull LinearLayout positionTwoLl, @NonNull AppCompatTextView textOnboardingTitle) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.imageOnboarding = imageOnboarding;
    this.positionOneLl = positionOneLl;
    this.positionThreeLl = positionThreeLl;
    this.positionTwoLl = positionTwoLl;
    this.textOnboardingTitle = textOnboardingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingAfterRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingAfterRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies layout params, then attaches
    // with addView; parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_after_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingAfterRegisterBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it is the id of the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; only a full run
    // of all six lookups reaches the return.
    missingId: {
      // bottom_navigation is resolved through com.zenrotia.R, and the other five ids through
      // com.zenrotia.tiu.R.
      id = R.id.bottom_navigation;
      // findChildViewById searches the views under rootView for the id and yields null when none
      // matches.
      LinearLayout bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.image_onboarding;
      ImageView imageOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (imageOnboarding == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.positionOneLl;
      LinearLayout positionOneLl = ViewBindings.findChildViewById(rootView, id);
      if (positionOneLl == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.positionThreeLl;
      LinearLayout positionThreeLl = ViewBindings.findChildViewById(rootView, id);
      if (positionThreeLl == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.positionTwoLl;
      LinearLayout positionTwoLl = ViewBindings.findChildViewById(rootView, id);
      if (positionTwoLl == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.text_onboarding_title;
      AppCompatTextView textOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOnboardingTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new FragmentOnboardingAfterRegisterBinding((RelativeLayout) rootView, bottomNavigation,
          imageOnboarding, positionOneLl, positionThreeLl, positionTwoLl, textOnboardingTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, e.g. a missing title
    // view reports its text_onboarding_title entry in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
