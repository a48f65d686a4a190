/*
 * Binds the views of the fragment_settings layout, a ScrollView root holding switches, radio
 * groups, cards and text views, to typed fields for one-step access. Both inflate overloads build
 * the tree and pass its root to bind. bind looks up every required child in a fixed order, leaves
 * its labeled block on the first null and throws naming that id, and otherwise passes all views to
 * the private constructor. The root ScrollView is stored twice, as the private rootView behind
 * getRoot() and as the public svRoot. The object only keeps references and changes no view state.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Private and reached through getRoot(); bind passes the same object as svRoot, so the two
   * fields always hold one instance.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonReferralProgramInvite;

  @NonNull
  public final SwitchCompat chatSwitch;

  /**
   * Radio buttons such as rusRb and ukrRb are bound as their own fields by separate lookups; bind
   * checks no parent-child link between them and this group or rgChoice.
   */
  @NonNull
  public final RadioGroup choiceLangRg;

  @NonNull
  public final CardView cvAccountPhone;

  @NonNull
  public final CardView cvReferralProgramSettings;

  /**
   * Both dividers are typed as plain View, so only base View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View dividerInChatSwitch;

  @NonNull
  public final View dividerTrashSwitch;

  @NonNull
  public final AppCompatImageView imgReferral;

  @NonNull
  public final SwitchCompat inMessagesSwitch;

  @NonNull
  public final SwitchCompat inOrdersSwitch;

  @NonNull
  public final AppCompatImageView ivAccountEditPhone;

  @NonNull
  public final CardView langSwitchCv;

  @NonNull
  public final LinearLayout langSwitchLl;

  @NonNull
  public final TextView languageHeaderTv;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llChoiceStartScreen;

  @NonNull
  public final LinearLayout llSwitches;

  @NonNull
  public final SwitchCompat messagesSwitch;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RadioButton rbOrders;

  @NonNull
  public final RadioButton rbStat;

  @NonNull
  public final RelativeLayout referralProgramSettings;

  @NonNull
  public final RadioGroup rgChoice;

  @NonNull
  public final RadioButton rusRb;

  /**
   * Filled by casting rootView itself rather than by a child lookup, so it is the same instance
   * getRoot() returns.
   */
  @NonNull
  public final ScrollView svRoot;

  @NonNull
  public final TextView textReferralProgramDescription;

  @NonNull
  public final TextView textReferralProgramTitle;

  @NonNull
  public final SwitchCompat trashSwitch;

  @NonNull
  public final TextView tvAccountPhone;

  @NonNull
  public final TextView tvAccountPhoneLabel;

  @NonNull
  public final TextView tvAccountPhoneNumber;

  @NonNull
  public final TextView tvChoiceStartScreen;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSettingsShop;

  @NonNull
  public final TextView tvSystemNotification;

  @NonNull
  public final RadioButton ukrRb;

  /**
   * Arguments are taken in alphabetical field order, and many share a type (ten TextView, five
   * SwitchCompat, four RadioButton), so a swapped argument in bind compiles without error and
   * silently binds the wrong view; keep this list, the assignments and the call in bind in the
   * same order when adding a view.
   */
  private FragmentSettingsBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonReferralProgramInvite, @NonNull SwitchCompat chatSwitch,
      @NonNull RadioGroup choiceLangRg, @NonNull CardView cvAccountPhone,
      @NonNull CardView cvReferralProgramSettings, @NonNull View dividerInChatSwitch,
      @NonNull View dividerTrashSwitch, @NonNull AppCompatImageView imgReferral,
      @NonNull SwitchCompat inMessagesSwitch, @NonNull SwitchCompat inOrdersSwitch,
      @NonNull AppCompatImageView ivAccountEditPhone, @NonNull CardView langSwitchCv,
      @NonNull LinearLayout langSwitchLl, @NonNull TextView languageHeaderTv,
      @NonNull LinearLayout layout, @NonNull LinearLayout llChoiceStartScreen,
      @NonNull LinearLayout llSwitches, @NonNull SwitchCompat messagesSwitch,
      @NonNull ProgressBar progress, @NonNull RadioButton rbOrders, @NonNull RadioButton rbStat,
      @NonNull RelativeLayout referralProgramSettings, @NonNull RadioGroup rgChoice,
      @NonNull RadioButton rusRb, @NonNull ScrollView svRoot,
      @NonNull TextView textReferralProgramDescription,
      @NonNull TextView textReferralProgramTitle, @NonNull SwitchCompat trashSwitch,
      @NonNull TextView tvAccountPhone, @NonNull TextView tvAccountPhoneLabel,
      @NonNull TextView tvAccountPhoneNumber, @NonNull TextView tvChoiceStartScreen,
      @NonNull TextView tvMessage, @NonNull TextView tvSettingsShop,
      @NonNull TextView tvSystemNotification, @NonNull RadioButton ukrRb) {
    this.rootView = rootView;
    this.buttonReferralProgramInvite = buttonReferralProgramInvite;
    this.chatSwitch = chatSwitch;
    this.choiceLangRg = choiceLangRg;
    this.cvAccountPhone = cvAccountPhone;
    this.cvReferralProgramSettings = cvReferralProgramSettings;
    this.dividerInChatSwitch = dividerInChatSwitch;
    this.dividerTrashSwitch = dividerTrashSwitch;
    this.imgReferral = imgReferral;
    this.inMessagesSwitch = inMessagesSwitch;
    this.inOrdersSwitch = inOrdersSwitch;
    this.ivAccountEditPhone = ivAccountEditPhone;
    this.langSwitchCv = langSwitchCv;
    this.langSwitchLl = langSwitchLl;
    this.languageHeaderTv = languageHeaderTv;
    this.layout = layout;
    this.llChoiceStartScreen = llChoiceStartScreen;
    this.llSwitches = llSwitches;
    this.messagesSwitch = messagesSwitch;
    this.progress = progress;
    this.rbOrders = rbOrders;
    this.rbStat = rbStat;
    this.referralProgramSettings = referralProgramSettings;
    this.rgChoice = rgChoice;
    this.rusRb = rusRb;
    this.svRoot = svRoot;
    this.textReferralProgramDescription = textReferralProgramDescription;
    this.textReferralProgramTitle = textReferralProgramTitle;
    this.trashSwitch = trashSwitch;
    this.tvAccountPhone = tvAccountPhone;
    this.tvAccountPhoneLabel = tvAccountPhoneLabel;
    this.tvAccountPhoneNumber = tvAccountPhoneNumber;
    this.tvChoiceStartScreen = tvChoiceStartScreen;
    this.tvMessage = tvMessage;
    this.tvSettingsShop = tvSettingsShop;
    this.tvSystemNotification = tvSystemNotification;
    this.ukrRb = ukrRb;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no parent supplies layout params for the root, and the returned binding's
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params for the root; attaching is done by hand
    // below, so the inflater never adds the view itself.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws while the root is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls through to the throw with id
    // still set to the failed lookup; only the first missing view in this order is reported, and
    // later ones are never checked.
    missingId: {
      id = R.id.buttonReferralProgramInvite;
      Button buttonReferralProgramInvite = ViewBindings.findChildViewById(rootView, id);
      if (buttonReferralProgramInvite == null) {
        break missingId;
      }

      id = R.id.chatSwitch;
      SwitchCompat chatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chatSwitch == null) {
        break missingId;
      }

      id = R.id.choiceLangRg;
      RadioGroup choiceLangRg = ViewBindings.findChildViewById(rootView, id);
      if (choiceLangRg == null) {
        break missingId;
      }

      id = R.id.cvAccountPhone;
      CardView cvAccountPhone = ViewBindings.findChildViewById(rootView, id);
      if (cvAccountPhone == null) {
        break missingId;
      }

      id = R.id.cvReferralProgramSettings;
      CardView cvReferralProgramSettings = ViewBindings.findChildViewById(rootView, id);
      if (cvReferralProgramSettings == null) {
        break missingId;
      }

      // The resource name uses an underscore (divider_inChatSwitch) while the field is
      // camel-cased, and the error message shows the resource form.
      id = R.id.divider_inChatSwitch;
      View dividerInChatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dividerInChatSwitch == null) {
        break missingId;
      }

      id = R.id.divider_trashSwitch;
      View dividerTrashSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dividerTrashSwitch == null) {
        break missingId;
      }

      id = R.id.imgReferral;
      AppCompatImageView imgReferral = ViewBindings.findChildViewById(rootView, id);
      if (imgReferral == null) {
        break missingId;
      }

      id = R.id.inMessagesSwitch;
      SwitchCompat inMessagesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (inMessagesSwitch == null) {
        break missingId;
      }

      id = R.id.inOrdersSwitch;
      SwitchCompat inOrdersSwitch = ViewBindings.findChildViewById(rootView, id);
      if (inOrdersSwitch == null) {
        break missingId;
      }

      id = R.id.ivAccountEditPhone;
      AppCompatImageView ivAccountEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountEditPhone == null) {
        break missingId;
      }

      id = R.id.langSwitchCv;
      CardView langSwitchCv = ViewBindings.findChildViewById(rootView, id);
      if (langSwitchCv == null) {
        break missingId;
      }

      id = R.id.langSwitchLl;
      LinearLayout langSwitchLl = ViewBindings.findChildViewById(rootView, id);
      if (langSwitchLl == null) {
        break missingId;
      }

      id = R.id.languageHeaderTv;
      TextView languageHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (languageHeaderTv == null) {
        break missingId;
      }

      // This LinearLayout is found under the id named layout; it is a child of the root, not the
      // root ScrollView itself.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_choice_start_screen;
      LinearLayout llChoiceStartScreen = ViewBindings.findChildViewById(rootView, id);
      if (llChoiceStartScreen == null) {
        break missingId;
      }

      id = R.id.llSwitches;
      LinearLayout llSwitches = ViewBindings.findChildViewById(rootView, id);
      if (llSwitches == null) {
        break missingId;
      }

      id = R.id.messagesSwitch;
      SwitchCompat messagesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (messagesSwitch == null) {
        break missingId;
      }

      // This id is read from com.zenrotia.tiu.R, while every other lookup here reads com.zenrotia.R.
      // It still has to be found below rootView like the rest.
      id = com.zenrotia.tiu.R.id.progress;
      // If this view is missing, getResourceName below resolves the com.zenrotia.tiu id the same
      // way, so the message still names it.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rbOrders;
      RadioButton rbOrders = ViewBindings.findChildViewById(rootView, id);
      if (rbOrders == null) {
        break missingId;
      }

      id = R.id.rbStat;
      RadioButton rbStat = ViewBindings.findChildViewById(rootView, id);
      if (rbStat == null) {
        break missingId;
      }

      id = R.id.referralProgramSettings;
      RelativeLayout referralProgramSettings = ViewBindings.findChildViewById(rootView, id);
      if (referralProgramSettings == null) {
        break missingId;
      }

      id = R.id.rg_choice;
      RadioGroup rgChoice = ViewBindings.findChildViewById(rootView, id);
      if (rgChoice == null) {
        break missingId;
      }

      id = R.id.rusRb;
      RadioButton rusRb = ViewBindings.findChildViewById(rootView, id);
      if (rusRb == null) {
        break missingId;
      }

      // Sits among the lookups in name order but needs no search; a root that is not a ScrollView
      // throws ClassCastException here only after the twenty-four lookups above succeed, and an
      // earlier missing view is reported first.
      ScrollView svRoot = (ScrollView) rootView;

      id = R.id.textReferralProgramDescription;
      TextView textReferralProgramDescription = ViewBindings.findChildViewById(rootView, id);
      if (textReferralProgramDescription == null) {
        break missingId;
      }

      id = R.id.textReferralProgramTitle;
      TextView textReferralProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (textReferralProgramTitle == null) {
        break missingId;
      }

      id = R.id.trashSwitch;
      SwitchCompat trashSwitch = ViewBindings.findChildViewById(rootView, id);
      if (trashSwitch == null) {
        break missingId;
      }

      // tv_account_phone, tvAccountPhoneLabel and tvAccountPhoneNumber are three separate required
      // ids; the fields differ only in suffix, so check which one a change targets.
      id = R.id.tv_account_phone;
      TextView tvAccountPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountPhone == null) {
        break missingId;
      }

      id = R.id.tvAccountPhoneLabel;
      TextView tvAccountPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tvAccountPhoneNumber;
      TextView tvAccountPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_choice_start_screen;
      TextView tvChoiceStartScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceStartScreen == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_settings_shop;
      TextView tvSettingsShop = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsShop == null) {
        break missingId;
      }

      id = R.id.tv_system_notification;
      TextView tvSystemNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemNotification == null) {
        break missingId;
      }

      // Last lookup: if ukrRb is missing, all thirty-four lookups before it and the root cast have
      // already succeeded, and the message names ukrRb.
      id = R.id.ukrRb;
      RadioButton ukrRb = ViewBindings.findChildViewById(rootView, id);
      if (ukrRb == null) {
        break missingId;
      }

      // Reached only after all thirty-five lookups returned non-null and the root cast succeeded,
      // so every field of the result is set; the first argument and svRoot are the same object.
      return new FragmentSettingsBinding((ScrollView) rootView, buttonReferralProgramInvite,
          chatSwitch, choiceLangRg, cvAccountPhone, cvReferralProgramSettings,
          dividerInChatSwitch, dividerTrashSwitch, imgReferral, inMessagesSwitch, inOrdersSwitch,
          ivAccountEditPhone, langSwitchCv, langSwitchLl, languageHeaderTv, layout,
          llChoiceStartScreen, llSwitches, messagesSwitch, progress, rbOrders, rbStat,
          referralProgramSettings, rgChoice, rusRb, svRoot, textReferralProgramDescription,
          textReferralProgramTitle, trashSwitch, tvAccountPhone, tvAccountPhoneLabel,
          tvAccountPhoneNumber, tvChoiceStartScreen, tvMessage, tvSettingsShop,
          tvSystemNotification, ukrRb);
    }
    // The name has the package:type/entry form; for example, a missing chatSwitch leaves id at
    // R.id.chatSwitch after one successful lookup, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
