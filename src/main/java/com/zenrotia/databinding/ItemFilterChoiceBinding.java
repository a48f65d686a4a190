/*
 * Binds the item_filter_choice layout, which is just a RadioButton serving as both root and
 * rbChoice. The inflate overloads create the button and hand it to bind, which checks for null,
 * casts it, and stores it in both fields.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrotia.R;

public final class ItemFilterChoiceBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  /**
   * Same RadioButton as rootView.
   */
  @NonNull
  public final RadioButton rbChoice;

  private ItemFilterChoiceBinding(@NonNull RadioButton rootView, @NonNull RadioButton rbChoice) {
    this.rootView = rootView;
    this.rbChoice = rbChoice;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies its layout params while keeping the returned view the
    // RadioButton itself. Attachment is left to the addView below.
    View root = inflater.inflate(R.layout.item_filter_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterChoiceBinding bind(@NonNull View rootView) {
    // Gives a named NPE for a null root, since the @NonNull annotation does not check at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RadioButton rbChoice = (RadioButton) rootView;

    return new ItemFilterChoiceBinding((RadioButton) rootView, rbChoice);
  }
}
