/*
 * Binds lv_way_to_pay, whose FrameLayout root holds one RadioButton exposed as rb. inflate builds
 * the view and hands it to bind, which makes the single lookup and either returns the binding or
 * throws NullPointerException naming the missing id.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class LvWayToPayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton rb;

  private LvWayToPayBinding(@NonNull FrameLayout rootView, @NonNull RadioButton rb) {
    this.rootView = rootView;
    this.rb = rb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvWayToPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvWayToPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the FrameLayout itself; a non-null parent still supplies its
    // LayoutParams.
    View root = inflater.inflate(R.layout.lv_way_to_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvWayToPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the same com.zenrotia.tiu.R constant that LvSelectToPayBinding uses. It must match
      // the id in lv_way_to_pay.
      id = com.zenrotia.tiu.R.id.rb;
      RadioButton rb = ViewBindings.findChildViewById(rootView, id);
      if (rb == null) {
        break missingId;
      }

      // Unlike LvSelectToPayBinding, the root here is cast to FrameLayout, so a CardView root
      // would throw ClassCastException.
      return new LvWayToPayBinding((FrameLayout) rootView, rb);
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
