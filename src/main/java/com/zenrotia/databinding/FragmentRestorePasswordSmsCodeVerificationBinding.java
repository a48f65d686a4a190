/*
 * Binds the views of the fragment_restore_password_sms_code_verification layout to typed fields so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each required child by id, stops at the first one not
 * found and throws naming it, and otherwise passes every view to the private constructor. The
 * object only holds references, and the root LinearLayout is both getRoot() and
 * containerSmsVerification.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class FragmentRestorePasswordSmsCodeVerificationBinding implements ViewBinding {
  /**
   * Private and reached through getRoot(); bind stores the same view object here and in
   * containerSmsVerification, so the two fields never differ.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerSmsVerification;

  @NonNull
  public final CardView cvBottom;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText fourthEditText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button resendSmsButton;

  @NonNull
  public final TextView resendSmsTimerTextView;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final EditText thirdEditText;

  @NonNull
  public final TextView titleTextDescription;

  @NonNull
  public final TextView titleTextView;

  /**
   * Parameters run in name order (fourthEditText before secondEditText), not on-screen order;
   * since several share a type, a swapped argument in bind still compiles and binds the wrong
   * view, so an added view must take the same position here and in the call.
   */
  private FragmentRestorePasswordSmsCodeVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerSmsVerification, @NonNull CardView cvBottom,
      @NonNull TextView errorTextView, @NonNull EditText firstEditText,
      @NonNull EditText fourthEditText, @NonNull Button nextButton,
      @NonNull ProgressBar progressBar, @NonNull Button resendSmsButton,
      @NonNull TextView resendSmsTimerTextView, @NonNull EditText secondEditText,
      @NonNull EditText thirdEditText, @NonNull TextView titleTextDescription,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.containerSmsVerification = containerSmsVerification;
    this.cvBottom = cvBottom;
    this.errorTextView = errorTextView;
    this.firstEditText = firstEditText;
    this.fourthEditText = fourthEditText;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.resendSmsButton = resendSmsButton;
    this.resendSmsTimerTextView = resendSmsTimerTextView;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.titleTextDescription = titleTextDescription;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestorePasswordSmsCodeVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to supply layout params for the root, and the
    // result stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestorePasswordSmsCodeVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params for the root; attaching is done by
    // hand on the next line, so attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_restore_password_sms_code_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown while the root
    // is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRestorePasswordSmsCodeVerificationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and reaches the throw below with id still
    // holding the lookup that failed; the first missing view in this order is the one reported.
    missingId: {
      // The root itself is the container: it is cast, not looked up, because findChildViewById
      // searches the children of rootView; a root that is not a LinearLayout throws
      // ClassCastException here before any lookup.
      LinearLayout containerSmsVerification = (LinearLayout) rootView;

      // View ids here come from com.zenrotia.tiu.R, while the layout id in inflate comes from
      // com.zenrotia.R; a lookup succeeds only if the inflated tree holds a view with that exact
      // id value.
      id = com.zenrotia.tiu.R.id.cvBottom;
      CardView cvBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvBottom == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.firstEditText;
      EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.fourthEditText;
      EditText fourthEditText = ViewBindings.findChildViewById(rootView, id);
      if (fourthEditText == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.resendSmsButton;
      Button resendSmsButton = ViewBindings.findChildViewById(rootView, id);
      if (resendSmsButton == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.resendSmsTimerTextView;
      TextView resendSmsTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendSmsTimerTextView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.secondEditText;
      EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.thirdEditText;
      EditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
      if (thirdEditText == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.titleTextDescription;
      TextView titleTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleTextDescription == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, so every field of the new object
      // is set.
      return new FragmentRestorePasswordSmsCodeVerificationBinding((LinearLayout) rootView,
          containerSmsVerification, cvBottom, errorTextView, firstEditText, fourthEditText,
          nextButton, progressBar, resendSmsButton, resendSmsTimerTextView, secondEditText,
          thirdEditText, titleTextDescription, titleTextView);
    }
    // getResourceName gives the package:type/entry name of id; for example, if nextButton is
    // absent, the four lookups before it have succeeded, id holds that button's id and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
