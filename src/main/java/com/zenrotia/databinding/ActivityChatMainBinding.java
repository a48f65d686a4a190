/*
 * Binds the activity_chat_main layout to a LinearLayout root plus a FrameLayout container, a
 * Toolbar and a view typed as plain View. inflate creates the tree and hands it to bind, which
 * requires all three children and throws otherwise.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ActivityChatMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Typed as plain View, so any view class with this ID satisfies bind; callers get no
   * widget-specific methods without casting.
   */
  @NonNull
  public final View ivOnline;

  @NonNull
  public final Toolbar toolbar;

  private ActivityChatMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull View ivOnline, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.ivOnline = ivOnline;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zenrotia.tiu.R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This ID alone comes from com.zenrotia.R; container and toolbar use com.zenrotia.tiu.R.
      id = R.id.ivOnline;
      View ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityChatMainBinding((LinearLayout) rootView, container, ivOnline, toolbar);
    }
    // id names the first lookup that returned null, so with container present but ivOnline absent
    // the message ends in its id/ivOnline resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
