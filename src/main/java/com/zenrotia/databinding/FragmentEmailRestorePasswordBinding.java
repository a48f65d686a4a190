/*
 * Inflates or wraps the email-restore-password layout and exposes its check-mail button and two
 * texts as typed fields. The inflate overloads delegate to bind, which resolves the children by ID
 * and builds the binding only if all are present. The root LinearLayout is also exposed as
 * restoreFragmentSMSContainer.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class FragmentEmailRestorePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheckMail;

  @NonNull
  public final LinearLayout restoreFragmentSMSContainer;

  @NonNull
  public final TextView tvEmailSentLabel;

  @NonNull
  public final TextView tvEmailSentText;

  private FragmentEmailRestorePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCheckMail, @NonNull LinearLayout restoreFragmentSMSContainer,
      @NonNull TextView tvEmailSentLabel, @NonNull TextView tvEmailSentText) {
    this.rootView = rootView;
    this.btnCheckMail = btnCheckMail;
    this.restoreFragmentSMSContainer = restoreFragmentSMSContainer;
    this.tvEmailSentLabel = tvEmailSentLabel;
    this.tvEmailSentText = tvEmailSentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailRestorePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailRestorePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters only; addView
    // below attaches, so parent must be non-null whenever the flag is true.
    View root = inflater.inflate(R.layout.fragment_email_restore_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailRestorePasswordBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out with id still set to the ID being searched, so the exception names
    // the first missing view in lookup order.
    missingId: {
      id = R.id.btnCheckMail;
      Button btnCheckMail = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckMail == null) {
        break missingId;
      }

      // No lookup is made for this view: it is the root itself, cast here, so a root of another
      // type throws a ClassCastException before tvEmailSentLabel is checked.
      LinearLayout restoreFragmentSMSContainer = (LinearLayout) rootView;

      id = R.id.tvEmailSentLabel;
      TextView tvEmailSentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailSentLabel == null) {
        break missingId;
      }

      id = R.id.tvEmailSentText;
      TextView tvEmailSentText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailSentText == null) {
        break missingId;
      }

      // rootView is passed both as the root and as restoreFragmentSMSContainer, so both fields
      // reference one view.
      return new FragmentEmailRestorePasswordBinding((LinearLayout) rootView, btnCheckMail,
          restoreFragmentSMSContainer, tvEmailSentLabel, tvEmailSentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
