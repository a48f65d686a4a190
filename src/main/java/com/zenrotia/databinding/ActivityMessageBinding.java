/*
 * Binds the activity_message layout to nineteen typed child views plus the root. inflate creates
 * the views and passes the root to bind. bind looks up every required child by id in a fixed
 * order, and the private constructor stores them. A single missing view makes bind throw before
 * any binding object exists, so a caller never gets a partly filled one. The fields are final and
 * set once, and the object holds no other state.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialEditText from its library, so the layout must use that class for this id.
   */
  @NonNull
  public final MaterialEditText etMessage;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llCustomOrders;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlSendAction;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound from the id toolbar_back; the field name turns the underscore into camel case.
   */
  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTime;

  /**
   * Receives views that bind has already checked for null; the constructor is private, so bind is
   * the only way to build an instance.
   */
  private ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull MaterialEditText etMessage, @NonNull ImageView ivOther, @NonNull LinearLayout llComments, @NonNull LinearLayout llCustomOrders, @NonNull LinearLayout llMessage, @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlSendAction, @NonNull Button sendButton, @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack, @NonNull TextView toolbarTitle, @NonNull TextView tvCompanyName, @NonNull TextView tvEmail, @NonNull TextView tvMessage, @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvStatus, @NonNull TextView tvSubject, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.ivOther = ivOther;
    this.llComments = llComments;
    this.llCustomOrders = llCustomOrders;
    this.llMessage = llMessage;
    this.progressBar = progressBar;
    this.rlSendAction = rlSendAction;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.tvCompanyName = tvCompanyName;
    this.tvEmail = tvEmail;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.tvSubject = tvSubject;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps inflate returning the layout's own root instead of the parent;
    // attaching is done by hand just after.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a break leaves the block, id holds the view that was
    // missing and the message below names it.
    missingId: {
      id = R.id.etMessage;
      // This is the first lookup; since the checks run in this order, only the first of several
      // absent views is reported.
      MaterialEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.ivOther;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.llComments;
      LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.llCustomOrders;
      LinearLayout llCustomOrders = ViewBindings.findChildViewById(rootView, id);
      if (llCustomOrders == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlSendAction;
      RelativeLayout rlSendAction = ViewBindings.findChildViewById(rootView, id);
      if (rlSendAction == null) {
        break missingId;
      }

      // The layout view must be a Button or a subclass of it, or the assignment throws
      // ClassCastException.
      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // R.id.toolbar is an app-wide id; this layout and activity_manager both bind a view with it.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // This is the last check; reaching the constructor below means every lookup returned a view.
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout. The argument order must match the
      // constructor's parameters, and many of them share a type, so a swap would compile but bind
      // the wrong views.
      return new ActivityMessageBinding((LinearLayout) rootView, etMessage, ivOther, llComments, llCustomOrders, llMessage, progressBar, rlSendAction, sendButton, toolbar, toolbarBack, toolbarTitle, tvCompanyName, tvEmail, tvMessage, tvName, tvPhone, tvStatus, tvSubject, tvTime);
    }
    // Runs only after a break; getResourceName turns the int id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this NullPointerException, so it reaches the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
