/*
 * Binds the activity_order_cancellation_reasons layout, under a RelativeLayout root. It holds a
 * radio group of reasons, a text input layout with its edit field, two scroll views, message and
 * cancellation texts, a save button, a progress bar and toolbar parts. inflate turns the layout
 * resource into a view tree and delegates to bind, which is also the entry point for trees built
 * elsewhere. bind resolves fifteen children by id in field order and builds the binding only if
 * every one is found. Otherwise it throws, naming the first absent id.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

public final class ActivityOrderCancellationReasonsBinding implements ViewBinding {
  /**
   * This is returned by getRoot and is identical to the public root field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is looked up by its own id, separately from textInput. bind does not check how the two
   * are nested.
   */
  @NonNull
  public final EditText editTextInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup rgReasons;

  @NonNull
  public final RelativeLayout root;

  /**
   * Both scroll views are required, and bind fails if either id is absent from the tree.
   */
  @NonNull
  public final ScrollView rootCancellationInfo;

  @NonNull
  public final ScrollView rootCancellationList;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextInputLayout textInput;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The lookup's generic result is cast on assignment. A view of another class under this id
   * therefore throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCancellationText;

  @NonNull
  public final TextView tvCancellationTitle;

  @NonNull
  public final TextView tvMessageText;

  @NonNull
  public final TextView tvMessageTitle;

  private ActivityOrderCancellationReasonsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editTextInput, @NonNull ProgressBar progressBar,
      @NonNull RadioGroup rgReasons, @NonNull RelativeLayout root,
      @NonNull ScrollView rootCancellationInfo, @NonNull ScrollView rootCancellationList,
      @NonNull Button saveButton, @NonNull TextInputLayout textInput, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarBack, @NonNull ToolbarGradientLayout toolbarGradient,
      @NonNull TextView toolbarTitle, @NonNull TextView tvCancellationText,
      @NonNull TextView tvCancellationTitle, @NonNull TextView tvMessageText,
      @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.editTextInput = editTextInput;
    this.progressBar = progressBar;
    this.rgReasons = rgReasons;
    this.root = root;
    this.rootCancellationInfo = rootCancellationInfo;
    this.rootCancellationList = rootCancellationList;
    this.saveButton = saveButton;
    this.textInput = textInput;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarGradient = toolbarGradient;
    this.toolbarTitle = toolbarTitle;
    this.tvCancellationText = tvCancellationText;
    this.tvCancellationTitle = tvCancellationTitle;
    this.tvMessageText = tvMessageText;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCancellationReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCancellationReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true, so the result is the
    // layout's own top view, which bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_order_cancellation_reasons, parent, false);
    if (attachToParent) {
      // The view is added to the parent before bind runs, so a failing bind still leaves it
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCancellationReasonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step assigns id first, so on a break id names the view that failed. For example,
      // breaking at rg_reasons leaves that id in place after editTextInput and progressBar have
      // passed.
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

      id = com.zenrotia.tiu.R.id.rg_reasons;
      RadioGroup rgReasons = ViewBindings.findChildViewById(rootView, id);
      if (rgReasons == null) {
        break missingId;
      }

      // root is the top view itself. It sets no id and cannot cause the missing-view error, but a
      // root of another type throws ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;

      id = com.zenrotia.tiu.R.id.root_cancellation_info;
      ScrollView rootCancellationInfo = ViewBindings.findChildViewById(rootView, id);
      if (rootCancellationInfo == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.root_cancellation_list;
      ScrollView rootCancellationList = ViewBindings.findChildViewById(rootView, id);
      if (rootCancellationList == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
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

      id = com.zenrotia.tiu.R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_gradient;
      ToolbarGradientLayout toolbarGradient = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGradient == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_cancellation_text;
      TextView tvCancellationText = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationText == null) {
        break missingId;
      }

      // tv_cancellation_title, tv_message_title and toolbar_gradient come from the main R class
      // and the rest from the tiu one. Only the integer value matters to the lookup.
      id = R.id.tv_cancellation_title;
      TextView tvCancellationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationTitle == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_message_text;
      TextView tvMessageText = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageText == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // The binding is constructed only once all fifteen lookups have succeeded, so every @NonNull
      // field is filled.
      return new ActivityOrderCancellationReasonsBinding((RelativeLayout) rootView, editTextInput,
          progressBar, rgReasons, root, rootCancellationInfo, rootCancellationList, saveButton,
          textInput, toolbar, toolbarBack, toolbarGradient, toolbarTitle, tvCancellationText,
          tvCancellationTitle, tvMessageText, tvMessageTitle);
    }
    // getResourceName gives the package:type/entry form, so the message identifies the missing
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown as a NullPointerException with that name appended, and no partially filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
