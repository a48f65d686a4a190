/*
 * Gives typed access to the views of the activity_sign_in layout, including a MaterialEditText for
 * the user name and a TextInputLayout that wraps the password field. inflate builds the tree and
 * hands it to bind, and bind looks up each required view in a fixed order. Only when all of them
 * are found does bind call the private constructor, which stores them in final fields. A layout
 * that lacks any listed id cannot be bound at all; bind fails fast with the name of the first
 * absent view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final LinearLayout llGoTo;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final MaterialEditText teUsername;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvGoTo;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final ProgressBar viewProgress;

  /**
   * Private, so every instance comes from bind with all twelve views already resolved; no field
   * can be null after construction.
   */
  private ActivitySignInBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit, @NonNull TextInputEditText etPassword, @NonNull LinearLayout llGoTo, @NonNull RelativeLayout rlRoot, @NonNull ScrollView svMain, @NonNull MaterialEditText teUsername, @NonNull TextInputLayout tilPassword, @NonNull TextView tvForgotPassword, @NonNull TextView tvGoTo, @NonNull TextView tvRegister, @NonNull ProgressBar viewProgress) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPassword = etPassword;
    this.llGoTo = llGoTo;
    this.rlRoot = rlRoot;
    this.svMain = svMain;
    this.teUsername = teUsername;
    this.tilPassword = tilPassword;
    this.tvForgotPassword = tvForgotPassword;
    this.tvGoTo = tvGoTo;
    this.tvRegister = tvRegister;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is not attached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params because attachToRoot is passed
    // as false. The manual addView below attaches the root so the method can still return the
    // bound root, not the parent. A true attachToParent with a null parent ends in a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so a break leaves id holding the view that was not
    // found. Views are checked in the order listed, and later ones are skipped once one is
    // missing.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.llGoTo;
      LinearLayout llGoTo = ViewBindings.findChildViewById(rootView, id);
      if (llGoTo == null) {
        break missingId;
      }

      // rlRoot is not looked up as a child. It is the root view itself, so rlRoot and getRoot()
      // return the same object. This cast runs before the remaining lookups, so a root that is not
      // a RelativeLayout throws ClassCastException even if a later view is also missing.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.svMain;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.teUsername;
      MaterialEditText teUsername = ViewBindings.findChildViewById(rootView, id);
      if (teUsername == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvGoTo;
      TextView tvGoTo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoTo == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both references point at the same
      // view.
      return new ActivitySignInBinding((RelativeLayout) rootView, btnSubmit, etPassword, llGoTo, rlRoot, svMain, teUsername, tilPassword, tvForgotPassword, tvGoTo, tvRegister, viewProgress);
    }
    // Only a break from the block above reaches here. getResourceName converts the id into its
    // resource name so the NullPointerException says which view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
