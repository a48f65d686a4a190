/*
 * Builds a typed holder for the activity_recepient_np layout. inflate creates the view tree and
 * passes its root to bind, which looks up eleven required children in field order. bind either
 * returns a binding that holds all eleven or throws, naming the first id that was not found.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

/**
 * Has no public root field, so getRoot is the only way to reach the top RelativeLayout.
 */
public final class ActivityRecepientNpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addRecipientBtn;

  @NonNull
  public final CardView addRecipientCv;

  /**
   * MaterialEditText comes from the com.rengwuxian library. A plain EditText under this id, or
   * under lastNameEt, phoneEt or secondNameEt, would make bind throw ClassCastException.
   */
  @NonNull
  public final MaterialEditText firstNameEt;

  @NonNull
  public final MaterialEditText lastNameEt;

  @NonNull
  public final MaterialEditText phoneEt;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialEditText secondNameEt;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The four MaterialEditText parameters sit close together, so reordering them in bind would
   * still compile but would swap which field holds which input.
   */
  private ActivityRecepientNpBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addRecipientBtn, @NonNull CardView addRecipientCv,
      @NonNull MaterialEditText firstNameEt, @NonNull MaterialEditText lastNameEt,
      @NonNull MaterialEditText phoneEt, @NonNull NestedScrollView scrollView,
      @NonNull MaterialEditText secondNameEt, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarBack, @NonNull ToolbarGradientLayout toolbarGradient,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.addRecipientBtn = addRecipientBtn;
    this.addRecipientCv = addRecipientCv;
    this.firstNameEt = firstNameEt;
    this.lastNameEt = lastNameEt;
    this.phoneEt = phoneEt;
    this.scrollView = scrollView;
    this.secondNameEt = secondNameEt;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarGradient = toolbarGradient;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecepientNpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecepientNpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent resolves the root element's layout_ attributes, while attachToRoot false
    // makes inflate return the inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_recepient_np, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, this throws after the root may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRecepientNpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = com.zenrotia.tiu.R.id.addRecipientBtn;
      Button addRecipientBtn = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientBtn == null) {
        break missingId;
      }

      // addRecipientCv and toolbar_gradient use com.zenrotia.R; the rest use com.zenrotia.tiu.R.
      id = R.id.addRecipientCv;
      CardView addRecipientCv = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientCv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.firstNameEt;
      MaterialEditText firstNameEt = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEt == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.lastNameEt;
      MaterialEditText lastNameEt = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEt == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.phoneEt;
      MaterialEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.secondNameEt;
      MaterialEditText secondNameEt = ViewBindings.findChildViewById(rootView, id);
      if (secondNameEt == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The field toolbarBack maps to the resource name toolbar_back. The exception message uses
      // the resource name.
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

      // The cast is the only check that the top view is a RelativeLayout, and it throws
      // ClassCastException otherwise.
      return new ActivityRecepientNpBinding((RelativeLayout) rootView, addRecipientBtn,
          addRecipientCv, firstNameEt, lastNameEt, phoneEt, scrollView, secondNameEt, toolbar,
          toolbarBack, toolbarGradient, toolbarTitle);
    }
    // Only the first missing view in field order is named: if both phoneEt and toolbar_title are
    // absent, the message names phoneEt. getResourceName throws Resources.NotFoundException if id
    // matches no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
