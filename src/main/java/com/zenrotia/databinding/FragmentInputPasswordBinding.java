/*
 * Wraps the views of a password-entry layout so a screen can use them as typed fields instead of
 * repeated lookups. Both inflate overloads create the layout and pass its root to bind. bind finds
 * each required child by id, stops at the first one that is absent, and otherwise builds the
 * immutable holder through the private constructor. Callers that already have an inflated root can
 * call bind directly, and getRoot returns that same root.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrotia.R;

public final class FragmentInputPasswordBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so a layout whose root has another type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CardView cvBottom;

  @NonNull
  public final AppCompatEditText etPassword;

  /**
   * This is the same object as rootView, not a child: bind takes it by casting the root, so any
   * change made through it acts on the whole layout.
   */
  @NonNull
  public final LinearLayout passInputContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private FragmentInputPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinue,
      @NonNull CardView cvBottom, @NonNull AppCompatEditText etPassword,
      @NonNull LinearLayout passInputContainer, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout tilPassword, @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cvBottom = cvBottom;
    this.etPassword = etPassword;
    this.passInputContainer = passInputContainer;
    this.progressBar = progressBar;
    this.tilPassword = tilPassword;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is turned off here so the inflater returns the inflated root rather than the
    // parent. The parent is still passed so the root gets layout parameters that suit it, and the
    // root is then added to the parent by hand.
    View root = inflater.inflate(R.layout.fragment_input_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id set to
    // the view that was missing. Lookups run in a fixed order, so when several views are absent
    // only the first is reported.
    missingId: {
      id = com.zenrotia.tiu.R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.cvBottom;
      CardView cvBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvBottom == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // findChildViewById searches the root's children and cannot match the root itself, so the
      // container that is the root is taken by a cast instead of a lookup.
      LinearLayout passInputContainer = (LinearLayout) rootView;

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentInputPasswordBinding((LinearLayout) rootView, btnContinue, cvBottom,
          etPassword, passInputContainer, progressBar, tilPassword, tvText, tvTitle);
    }
    // This is reached only by a break. It turns the numeric id of the missing view into its
    // resource name, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
