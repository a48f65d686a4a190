/*
 * Binds R.layout.activity_send_requisites, which has a RelativeLayout root, to eleven typed views.
 * These include a CardView, a RadioGroup, a MaterialEditText and a Material TextInputLayout. Both
 * inflate overloads inflate the layout and return bind on the result. bind looks up each child in
 * turn, throws a NullPointerException naming the first absent ID, and otherwise calls the private
 * constructor, so every public field of a built instance is non-null. The IDs come from two
 * resource classes, com.zenrotia.R and com.zenrotia.tiu.R.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

public final class ActivitySendRequisitesBinding implements ViewBinding {
  /**
   * Same object as the public root field; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvTypeOfSend;

  @NonNull
  public final EditText editTextInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup rgPatterns;

  /**
   * Filled from rootView by a cast, not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final MaterialEditText teTypeOfSend;

  @NonNull
  public final TextInputLayout textInput;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  @NonNull
  public final TextView tvPatternChoiceTitle;

  private ActivitySendRequisitesBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvTypeOfSend, @NonNull EditText editTextInput,
      @NonNull ProgressBar progressBar, @NonNull RadioGroup rgPatterns,
      @NonNull RelativeLayout root, @NonNull Button sendButton,
      @NonNull MaterialEditText teTypeOfSend, @NonNull TextInputLayout textInput,
      @NonNull Toolbar toolbar, @NonNull ToolbarGradientLayout toolbarGradient,
      @NonNull TextView tvPatternChoiceTitle) {
    this.rootView = rootView;
    this.cvTypeOfSend = cvTypeOfSend;
    this.editTextInput = editTextInput;
    this.progressBar = progressBar;
    this.rgPatterns = rgPatterns;
    this.root = root;
    this.sendButton = sendButton;
    this.teTypeOfSend = teTypeOfSend;
    this.textInput = textInput;
    this.toolbar = toolbar;
    this.toolbarGradient = toolbarGradient;
    this.tvPatternChoiceTitle = tvPatternChoiceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendRequisitesBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent and attaches it to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendRequisitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. Attaching, when requested, happens through addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_send_requisites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendRequisitesBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // id is reassigned before every lookup, so on a break it holds the ID that returned null. For
    // example, if rg_patterns is missing, the block stops there, sendButton and the later views
    // are not searched, and the message names rg_patterns.
    missingId: {
      // cv_type_of_send and, further down, toolbar_gradient use com.zenrotia.R; the remaining IDs
      // use com.zenrotia.tiu.R.
      id = R.id.cv_type_of_send;
      CardView cvTypeOfSend = ViewBindings.findChildViewById(rootView, id);
      if (cvTypeOfSend == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.editTextInput;
      EditText editTextInput = ViewBindings.findChildViewById(rootView, id);
      if (editTextInput == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.rg_patterns;
      RadioGroup rgPatterns = ViewBindings.findChildViewById(rootView, id);
      if (rgPatterns == null) {
        break missingId;
      }

      // root takes rootView by a cast and has no missing-ID check; a root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = com.zenrotia.tiu.R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.te_type_of_send;
      MaterialEditText teTypeOfSend = ViewBindings.findChildViewById(rootView, id);
      if (teTypeOfSend == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.textInput;
      TextInputLayout textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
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

      id = com.zenrotia.tiu.R.id.tv_pattern_choice_title;
      TextView tvPatternChoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPatternChoiceTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; rootView fills both the private rootView and
      // the public root.
      return new ActivitySendRequisitesBinding((RelativeLayout) rootView, cvTypeOfSend, editTextInput,
          progressBar, rgPatterns, root, sendButton, teTypeOfSend, textInput, toolbar,
          toolbarGradient, tvPatternChoiceTitle);
    }
    // Converts the failing numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
