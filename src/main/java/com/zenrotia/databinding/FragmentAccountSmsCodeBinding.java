/*
 * Holds typed references to the children of the fragment_account_sms_code layout, so callers never
 * look views up by id themselves. Both inflate overloads end in bind, and callers with an already
 * inflated root can call bind directly. bind resolves eleven child views by id and stops at the
 * first one that is absent, throwing an exception that names its resource. Only when every lookup
 * succeeds does it build the instance through the private constructor. All fields are final, so
 * one binding keeps the views of one inflated tree for its whole lifetime.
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

public final class FragmentAccountSmsCodeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as LinearLayout because bind casts the view it receives to
   * that class; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvBottom;

  @NonNull
  public final TextView errorTextView;

  /**
   * The code boxes are four separate fields, firstEditText through fourthEditText, not a list, so
   * code that reads, fills or clears the code has to address each box by name.
   */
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
  public final TextView titleTextView;

  /**
   * Private, so every instance comes from bind, which has already checked every argument for null
   * before calling here.
   */
  private FragmentAccountSmsCodeBinding(@NonNull LinearLayout rootView, @NonNull CardView cvBottom,
      @NonNull TextView errorTextView, @NonNull EditText firstEditText,
      @NonNull EditText fourthEditText, @NonNull Button nextButton,
      @NonNull ProgressBar progressBar, @NonNull Button resendSmsButton,
      @NonNull TextView resendSmsTimerTextView, @NonNull EditText secondEditText,
      @NonNull EditText thirdEditText, @NonNull TextView titleTextView) {
    this.rootView = rootView;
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
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. Attaching is
    // always false here and is done with addView below, so bind receives the layout's own root
    // rather than the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_account_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSmsCodeBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets each failed lookup jump past the construction straight to the throw,
    // with id still holding the id that was not found.
    missingId: {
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

      // Lookups run in field-name order, so fourthEditText is checked before secondEditText. If
      // both are absent, only the fourth box is named in the exception.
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

      id = com.zenrotia.tiu.R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups, so a root that is not a LinearLayout fails
      // with ClassCastException only once every child has been found.
      return new FragmentAccountSmsCodeBinding((LinearLayout) rootView, cvBottom, errorTextView,
          firstEditText, fourthEditText, nextButton, progressBar, resendSmsButton,
          resendSmsTimerTextView, secondEditText, thirdEditText, titleTextView);
    }
    // getResourceName gives the package:type/entry form of the id. For example, a missing card
    // view produces a message ending in id/cvBottom, which points at the exact resource to check
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
