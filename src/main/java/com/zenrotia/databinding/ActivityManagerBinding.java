/*
 * Binds the activity_manager layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind finds each required child by id and throws at the first one that is missing;
 * otherwise it passes all of them to the private constructor. Callers reach the child views
 * through the public final fields and the root through getRoot.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ActivityManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rlSkype;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTextEmail;

  @NonNull
  public final TextView tvTextSkype;

  private ActivityManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull LinearLayout llContainer, @NonNull TextView name, @NonNull RelativeLayout rlSkype, @NonNull Toolbar toolbar, @NonNull TextView tvTextEmail, @NonNull TextView tvTextSkype) {
    this.rootView = rootView;
    this.image = image;
    this.llContainer = llContainer;
    this.name = name;
    this.rlSkype = rlSkype;
    this.toolbar = toolbar;
    this.tvTextEmail = tvTextEmail;
    this.tvTextSkype = tvTextSkype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params without adding the view;
    // the view is added below only when asked, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id
    // still holding the view that was not found.
    missingId: {
      id = R.id.image;
      // findChildViewById looks below rootView, and its result is cast to the local's type, so a
      // layout view of another class fails with ClassCastException.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rlSkype;
      RelativeLayout rlSkype = ViewBindings.findChildViewById(rootView, id);
      if (rlSkype == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTextEmail;
      TextView tvTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvTextEmail == null) {
        break missingId;
      }

      id = R.id.tvTextSkype;
      TextView tvTextSkype = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSkype == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so the layout's root must be one.
      return new ActivityManagerBinding((LinearLayout) rootView, image, llContainer, name, rlSkype, toolbar, tvTextEmail, tvTextSkype);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
