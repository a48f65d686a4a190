/*
 * Holds the views of the lv_manager_info layout: an ImageButton ibSms, an ImageView ivPhone and a
 * TextView tvTextPhone under a LinearLayout root. inflate builds the layout and passes its root to
 * bind. bind finds the three children in a fixed order and stops at the first one that is absent.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class LvManagerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibSms;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvTextPhone;

  private LvManagerInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibSms, @NonNull ImageView ivPhone, @NonNull TextView tvTextPhone) {
    this.rootView = rootView;
    this.ibSms = ibSms;
    this.ivPhone = ivPhone;
    this.tvTextPhone = tvTextPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvManagerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvManagerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is attached by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lv_manager_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvManagerInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ibSms, ivPhone, tvTextPhone, and id is overwritten before each one. After a
    // break it names the view not found, and getResourceName below turns it into the full resource
    // name for the message.
    missingId: {
      id = R.id.ibSms;
      ImageButton ibSms = ViewBindings.findChildViewById(rootView, id);
      if (ibSms == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.tvTextPhone;
      TextView tvTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPhone == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails here with ClassCastException.
      return new LvManagerInfoBinding((LinearLayout) rootView, ibSms, ivPhone, tvTextPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
