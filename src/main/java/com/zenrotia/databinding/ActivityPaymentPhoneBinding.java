/*
 * Turns the activity_payment_phone layout into typed references to its RelativeLayout root and
 * seven required views. inflate builds the view tree and passes its root to bind. bind finds each
 * view in order and builds the binding only when all of them exist. Otherwise bind throws a
 * NullPointerException that names the first missing view.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

public final class ActivityPaymentPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to RelativeLayout, so a root of any other
   * type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The same object as rootView, because bind takes both from the one cast of the root.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only bind calls this constructor, so each field is a view that was actually found. The
   * arguments must keep bind's order; root and rootView are the same view passed twice.
   */
  private ActivityPaymentPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout root, @NonNull Button saveButton, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarBack, @NonNull ToolbarGradientLayout toolbarGradient,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
    this.root = root;
    this.saveButton = saveButton;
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
  public static ActivityPaymentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the view returned is the layout root and bind can cast it. Any
    // attaching happens in the step below.
    View root = inflater.inflate(R.layout.activity_payment_phone, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentPhoneBinding bind(@NonNull View rootView) {
    int id;
    // The id of each view is recorded before its lookup, so on a null result the break carries
    // that id to the throw. For example, if toolbar_back is missing, the earlier lookups succeed
    // and the message names toolbar_back.
    missingId: {
      id = com.zenrotia.tiu.R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.fragment_container);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      // The root fills this field directly without a lookup. The cast runs before the saveButton
      // lookup, so a root of the wrong type is reported before any later missing child.
      RelativeLayout root = (RelativeLayout) rootView;

      id = com.zenrotia.tiu.R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.saveButton);
      if (saveButton == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.toolbar_back);
      if (toolbarBack == null) {
        break missingId;
      }

      // Only this lookup uses com.zenrotia.R, and the id recorded is from the same class, so an
      // error still names the right entry.
      id = R.id.toolbar_gradient;
      ToolbarGradientLayout toolbarGradient = ViewBindings.findChildViewById(rootView, R.id.toolbar_gradient);
      if (toolbarGradient == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityPaymentPhoneBinding((RelativeLayout) rootView, fragmentContainer,
          progressBar, root, saveButton, toolbar, toolbarBack, toolbarGradient, toolbarTitle);
    }
    // The recorded id is resolved to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
