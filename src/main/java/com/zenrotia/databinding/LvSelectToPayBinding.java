/*
 * Binds lv_select_to_pay, whose CardView root holds a single RadioButton exposed as rb. inflate
 * builds the view and delegates to bind, which performs the one lookup and either returns the
 * binding or throws NullPointerException naming the missing id.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class LvSelectToPayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RadioButton rb;

  private LvSelectToPayBinding(@NonNull CardView rootView, @NonNull RadioButton rb) {
    this.rootView = rootView;
    this.rb = rb;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LvSelectToPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvSelectToPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lv_select_to_pay, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvSelectToPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is taken from com.zenrotia.tiu.R. The lookup succeeds only if it matches the id in
      // lv_select_to_pay.
      id = com.zenrotia.tiu.R.id.rb;
      RadioButton rb = ViewBindings.findChildViewById(rootView, id);
      if (rb == null) {
        break missingId;
      }

      // Only reached when rb was found; the cast throws ClassCastException if the root is not a
      // CardView.
      return new LvSelectToPayBinding((CardView) rootView, rb);
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
