/*
 * Wraps the view_something_wrong_payment layout, whose LinearLayout root has no children bound by
 * id, so the binding exposes only that root. Both inflate overloads end in bind, which checks for
 * null and casts.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrotia.R;

public final class ViewSomethingWrongPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewSomethingWrongPaymentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSomethingWrongPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSomethingWrongPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand only when asked, so a null parent is fine as long as
    // attachToParent is false.
    View root = inflater.inflate(R.layout.view_something_wrong_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSomethingWrongPaymentBinding bind(@NonNull View rootView) {
    // There are no ids to look up, so a null root is the only case caught here. A root that is not
    // a LinearLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewSomethingWrongPaymentBinding((LinearLayout) rootView);
  }
}
