/*
 * Gives typed access to the views of the activity_register layout, rooted in a RelativeLayout.
 * Either inflate overload builds the layout and passes its root to bind. bind looks up twelve
 * child views in field order and throws a NullPointerException naming the first missing id. The
 * root field is not looked up: bind takes it from the root view itself, so root and getRoot()
 * return the same object. The private constructor fills the final fields only after every lookup
 * succeeds.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;
import com.zenrotia.ui.customviews.FixedMaterialEditText;
import com.zenrotia.ui.views.ToolbarTransparentLayout;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonTryFree;

  @NonNull
  public final CheckBox cbOffer;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final ToolbarTransparentLayout header;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not a child view: holds the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Spinner spinnerType;

  @NonNull
  public final MaterialEditText teCompanyName;

  /**
   * teEmail is typed FixedMaterialEditText, while teCompanyName and tePhone use MaterialEditText.
   * A view of another class at te_email makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final FixedMaterialEditText teEmail;

  @NonNull
  public final MaterialEditText tePhone;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvOffer;

  /**
   * Called only from bind; rootView and root receive the same object, and arguments are
   * positional.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonTryFree, @NonNull CheckBox cbOffer,
      @NonNull AppCompatEditText etPassword, @NonNull ToolbarTransparentLayout header,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout root, @NonNull Spinner spinnerType,
      @NonNull MaterialEditText teCompanyName, @NonNull FixedMaterialEditText teEmail,
      @NonNull MaterialEditText tePhone, @NonNull TextInputLayout tilPassword,
      @NonNull Toolbar toolbar, @NonNull TextView tvOffer) {
    this.rootView = rootView;
    this.buttonTryFree = buttonTryFree;
    this.cbOffer = cbOffer;
    this.etPassword = etPassword;
    this.header = header;
    this.progressBar = progressBar;
    this.root = root;
    this.spinnerType = spinnerType;
    this.teCompanyName = teCompanyName;
    this.teEmail = teEmail;
    this.tePhone = tePhone;
    this.tilPassword = tilPassword;
    this.toolbar = toolbar;
    this.tvOffer = tvOffer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false in all cases, so the returned View is the layout root, which bind
    // needs, not parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // Attaches by hand; with a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // The block ends in a return, so code after it runs only through a break. For example, if
    // cb_offer is absent, id still holds cb_offer's id there.
    missingId: {
      id = com.zenrotia.tiu.R.id.button_try_free;
      Button buttonTryFree = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryFree == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.cb_offer;
      CheckBox cbOffer = ViewBindings.findChildViewById(rootView, id);
      if (cbOffer == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // header is the only lookup that reads its id from com.zenrotia.R; all others use
      // com.zenrotia.tiu.R.
      id = R.id.header;
      ToolbarTransparentLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast sits between lookups. A missing view before it throws NullPointerException first,
      // and a root that is not a RelativeLayout throws ClassCastException only after the first
      // five views are found.
      RelativeLayout root = (RelativeLayout) rootView;

      id = com.zenrotia.tiu.R.id.spinner_type;
      Spinner spinnerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerType == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.te_company_name;
      MaterialEditText teCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (teCompanyName == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.te_email;
      FixedMaterialEditText teEmail = ViewBindings.findChildViewById(rootView, id);
      if (teEmail == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.te_phone;
      MaterialEditText tePhone = ViewBindings.findChildViewById(rootView, id);
      if (tePhone == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_offer;
      TextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      // The cast repeats the one assigned to root, so both constructor arguments are the same
      // object.
      return new ActivityRegisterBinding((RelativeLayout) rootView, buttonTryFree, cbOffer,
          etPassword, header, progressBar, root, spinnerType, teCompanyName, teEmail, tePhone,
          tilPassword, toolbar, tvOffer);
    }
    // Maps the failed id to its full resource name, package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so every field of a returned binding is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
