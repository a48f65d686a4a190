/*
 * Wraps the typing-indicator row, a LinearLayout root with three required children, and exposes
 * them as final fields. The inflate methods inflate the layout and delegate to bind. bind checks
 * iv_pointer, llTyping and rl_pointer in that order and throws, naming the first one that is
 * missing.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemChatUserTypingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPointer;

  @NonNull
  public final LinearLayout llTyping;

  @NonNull
  public final RelativeLayout rlPointer;

  private ItemChatUserTypingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPointer,
      @NonNull LinearLayout llTyping, @NonNull RelativeLayout rlPointer) {
    this.rootView = rootView;
    this.ivPointer = ivPointer;
    this.llTyping = llTyping;
    this.rlPointer = rlPointer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatUserTypingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatUserTypingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the row root is what gets bound; attaching happens
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_user_typing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatUserTypingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_pointer;
      ImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivPointer == null) {
        break missingId;
      }

      id = R.id.llTyping;
      LinearLayout llTyping = ViewBindings.findChildViewById(rootView, id);
      if (llTyping == null) {
        break missingId;
      }

      id = R.id.rl_pointer;
      RelativeLayout rlPointer = ViewBindings.findChildViewById(rootView, id);
      if (rlPointer == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three IDs were found, and throws
      // ClassCastException if the layout's root has another type.
      return new ItemChatUserTypingBinding((LinearLayout) rootView, ivPointer, llTyping, rlPointer);
    }
    // For example, if iv_pointer is found but llTyping is not, id still holds R.id.llTyping and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
