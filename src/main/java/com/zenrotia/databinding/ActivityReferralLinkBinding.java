/*
 * Gives typed access to the views of the activity_referral_link layout. Either inflate overload
 * builds the layout and passes its root to bind. bind looks up eleven child views one by one, in
 * field order, and throws a NullPointerException naming the first id it cannot find. The private
 * constructor runs only when every lookup succeeds, so no view field of an instance is null. View
 * ids come partly from com.zenrotia.R and partly from com.zenrotia.tiu.R.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarTransparentLayout;

public final class ActivityReferralLinkBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonCopyLink;

  @NonNull
  public final TextView buttonShareLink;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textReferralLink;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarTransparentLayout toolbarGradient;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  /**
   * Called only from bind, after every lookup has succeeded. Parameters are positional, so adding
   * a view needs a new slot here, a new field and a matching argument in the call at the end of
   * bind.
   */
  private ActivityReferralLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonCopyLink, @NonNull TextView buttonShareLink,
      @NonNull LinearLayout buttonsContainer, @NonNull ImageView ivImage,
      @NonNull ProgressBar progress, @NonNull ScrollView scrollView,
      @NonNull TextView textReferralLink, @NonNull Toolbar toolbar,
      @NonNull ToolbarTransparentLayout toolbarGradient, @NonNull TextView tvText1,
      @NonNull TextView tvText2) {
    this.rootView = rootView;
    this.buttonCopyLink = buttonCopyLink;
    this.buttonShareLink = buttonShareLink;
    this.buttonsContainer = buttonsContainer;
    this.ivImage = ivImage;
    this.progress = progress;
    this.scrollView = scrollView;
    this.textReferralLink = textReferralLink;
    this.toolbar = toolbar;
    this.toolbarGradient = toolbarGradient;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and stays detached until the
    // caller installs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferralLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. The parent only supplies layout params, and the returned
    // View is the layout root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_referral_link, parent, false);
    if (attachToParent) {
      // Attaches by hand; with attachToParent true and a null parent this throws
      // NullPointerException before any lookup.
      parent.addView(root);
    }
    // Runs after attaching, so a failed lookup throws while the root already sits in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityReferralLinkBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // The block ends in a return, so the lines after it run only after a break. For example, if
    // both toolbar and tv_text2 are absent, toolbar is checked first and is the one reported.
    missingId: {
      id = com.zenrotia.tiu.R.id.buttonCopyLink;
      TextView buttonCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyLink == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.buttonShareLink;
      TextView buttonShareLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareLink == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      // iv_image, toolbar_gradient, tv_text1 and tv_text2 read their ids from com.zenrotia.R;
      // every other lookup here uses com.zenrotia.tiu.R.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.textReferralLink;
      TextView textReferralLink = ViewBindings.findChildViewById(rootView, id);
      if (textReferralLink == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_gradient;
      ToolbarTransparentLayout toolbarGradient = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGradient == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, but only
      // after all eleven lookups pass.
      return new ActivityReferralLinkBinding((RelativeLayout) rootView, buttonCopyLink,
          buttonShareLink, buttonsContainer, ivImage, progress, scrollView, textReferralLink,
          toolbar, toolbarGradient, tvText1, tvText2);
    }
    // Converts the failed numeric id to its full resource name, in package:type/entry form, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull result of bind and every field
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
