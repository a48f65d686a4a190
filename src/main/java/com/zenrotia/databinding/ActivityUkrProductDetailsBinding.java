/*
 * Binds the product-details layout to typed references for its views. Either inflate variant
 * inflates the layout and hands its root to bind. bind looks up every required child by ID in a
 * fixed order, then passes them all to the private constructor, which stores them in final fields.
 * If any lookup fails, bind throws instead of returning a partial binding, so a caller never sees
 * a null field. The root view must be a RelativeLayout, because bind casts it.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zenrotia.R;
import com.zenrotia.ui.custom.ExtendedEditText;
import com.zenrotia.ui.customviews.TwoTabSelectView;
import com.zenrotia.ui.views.ToolbarGradientLayout;

public final class ActivityUkrProductDetailsBinding implements ViewBinding {
  /**
   * The view handed to bind; getRoot returns it, and it is the same object as the public root
   * field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonAdd;

  @NonNull
  public final CardView descriptionCv;

  @NonNull
  public final AppCompatImageView iconProductPreference;

  @NonNull
  public final ExtendedEditText keyWordsText;

  @NonNull
  public final FlexboxLayout keyWordsView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not found by ID: bind fills it with the root view itself, cast to RelativeLayout, so it always
   * equals rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout suggestTags;

  @NonNull
  public final TwoTabSelectView switchSv;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final ExtendedEditText textProductName;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  /**
   * Private, so instances come only from bind after every argument has been checked non-null; it
   * only stores the references.
   */
  private ActivityUkrProductDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonAdd, @NonNull CardView descriptionCv,
      @NonNull AppCompatImageView iconProductPreference, @NonNull ExtendedEditText keyWordsText,
      @NonNull FlexboxLayout keyWordsView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout root, @NonNull Button saveButton, @NonNull ScrollView scrollView,
      @NonNull LinearLayout suggestTags, @NonNull TwoTabSelectView switchSv,
      @NonNull TextView textHint, @NonNull ExtendedEditText textProductName,
      @NonNull TextView textValue, @NonNull Toolbar toolbar,
      @NonNull ToolbarGradientLayout toolbarGradient) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.descriptionCv = descriptionCv;
    this.iconProductPreference = iconProductPreference;
    this.keyWordsText = keyWordsText;
    this.keyWordsView = keyWordsView;
    this.progressBar = progressBar;
    this.root = root;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.suggestTags = suggestTags;
    this.switchSv = switchSv;
    this.textHint = textHint;
    this.textProductName = textProductName;
    this.textValue = textValue;
    this.toolbar = toolbar;
    this.toolbarGradient = toolbarGradient;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout parameters from a container and stays
   * detached; the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityUkrProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUkrProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent, while a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_ukr_product_details, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUkrProductDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block to the lines after it, where id still
    // holds the ID that failed; only a complete set of views reaches the return inside. For
    // example, if buttonAdd is found but descriptionCv is not, id equals R.id.descriptionCv at the
    // break, the later lookups never run, and that view's name goes into the message.
    missingId: {
      id = com.zenrotia.tiu.R.id.buttonAdd;
      AppCompatImageView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      // This ID comes from com.zenrotia.R, while most here come from com.zenrotia.tiu.R. Either way it
      // must equal the ID in the layout, or the lookup returns null.
      id = R.id.descriptionCv;
      CardView descriptionCv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.iconProductPreference;
      AppCompatImageView iconProductPreference = ViewBindings.findChildViewById(rootView, id);
      if (iconProductPreference == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.keyWordsText;
      ExtendedEditText keyWordsText = ViewBindings.findChildViewById(rootView, id);
      if (keyWordsText == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.keyWordsView;
      FlexboxLayout keyWordsView = ViewBindings.findChildViewById(rootView, id);
      if (keyWordsView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of any other type throws ClassCastException
      // here, before the remaining lookups run.
      RelativeLayout root = (RelativeLayout) rootView;

      id = com.zenrotia.tiu.R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.suggestTags;
      LinearLayout suggestTags = ViewBindings.findChildViewById(rootView, id);
      if (suggestTags == null) {
        break missingId;
      }

      id = R.id.switchSv;
      TwoTabSelectView switchSv = ViewBindings.findChildViewById(rootView, id);
      if (switchSv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.textHint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.textProductName;
      ExtendedEditText textProductName = ViewBindings.findChildViewById(rootView, id);
      if (textProductName == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.textValue;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_gradient;
      ToolbarGradientLayout toolbarGradient = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGradient == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the private rootView and the public root
      // refer to one object.
      return new ActivityUkrProductDetailsBinding((RelativeLayout) rootView, buttonAdd, descriptionCv,
          iconProductPreference, keyWordsText, keyWordsView, progressBar, root, saveButton,
          scrollView, suggestTags, switchSv, textHint, textProductName, textValue, toolbar,
          toolbarGradient);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled only by this exception; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
