/*
 * Holds typed references to the views of an SMS-code entry layout, so a screen can read and update
 * them without doing its own lookups. The code is typed into four separate text fields, and the
 * holder exposes them side by side. The inflate overloads create the layout and hand its root to
 * bind. bind resolves each required child by id in a fixed order, throws at the first one that is
 * missing, and otherwise builds the holder.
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

public final class FragmentInputSmsCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView titleTextView;

  /**
   * Parameters and fields are in alphabetical order, not in the order the code fields appear, so
   * fourthEditText comes before secondEditText.
   */
  private FragmentInputSmsCodeBinding(@NonNull LinearLayout rootView, @NonNull CardView cvBottom,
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
  public static FragmentInputSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters derived from a parent and is left
    // unattached; the caller has to add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return this layout's root rather than the parent,
    // which is the view bind needs. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_input_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputSmsCodeBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, so when the block is left by a break, id still names
    // the view that failed.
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

      // The four code fields are checked one at a time. For example, if secondEditText is absent
      // while the other three exist, the break happens at its step, id holds its id, and the
      // exception names it.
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

      id = com.zenrotia.tiu.R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The arguments must follow the constructor's alphabetical parameter list. Several have the
      // same type, so swapping two of them would still compile and would silently bind the wrong
      // view.
      return new FragmentInputSmsCodeBinding((LinearLayout) rootView, cvBottom, errorTextView,
          firstEditText, fourthEditText, nextButton, progressBar, resendSmsButton,
          resendSmsTimerTextView, secondEditText, thirdEditText, titleTextView);
    }
    // The id left by the break is turned into a resource name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
