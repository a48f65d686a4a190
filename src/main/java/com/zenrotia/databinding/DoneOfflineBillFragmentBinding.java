/*
 * Wraps the done_offline_bill_fragment layout and hands out typed references to its RelativeLayout
 * root, the open-email button and three text views. Both inflate overloads end in bind. bind looks
 * up each required child by id and either builds the object through the private constructor or
 * throws when a view is absent. Callers can also call bind directly on a view inflated elsewhere,
 * provided its root is a RelativeLayout.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class DoneOfflineBillFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonOpenEmail;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvWarning;

  private DoneOfflineBillFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonOpenEmail, @NonNull TextView tvText1, @NonNull TextView tvText2,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.buttonOpenEmail = buttonOpenEmail;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoneOfflineBillFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the inflater no parent to build layout params from, so layout_*
    // attributes on the layout's root are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoneOfflineBillFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: the parent only supplies layout params, and attaching is done
    // below by addView. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.done_offline_bill_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoneOfflineBillFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_open_email;
      Button buttonOpenEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenEmail == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      return new DoneOfflineBillFragmentBinding((RelativeLayout) rootView, buttonOpenEmail, tvText1,
          tvText2, tvWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
