/*
 * Wraps one inflated chat row whose root is a SwipeRevealLayout and gives typed access to eleven
 * required child views plus the root itself. Either inflate method builds the view tree and passes
 * its root to bind. bind looks up each child ID in a fixed order and throws at the first one it
 * cannot find, naming that ID. The private constructor runs only after every lookup has succeeded,
 * so every public field of an instance is non-null.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;
import com.zenrotia.swipereveallayout.SwipeRevealLayout;

public final class ItemChatLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final FrameLayout deleteLayout;

  @NonNull
  public final FrameLayout frontLayout;

  @NonNull
  public final AppCompatImageView ivNewMessageBadge;

  @NonNull
  public final View ivOnline;

  @NonNull
  public final LinearLayout llBlock;

  @NonNull
  public final LinearLayout llUnBlock;

  /**
   * Same object as the root returned by getRoot, because bind casts rootView itself instead of
   * searching its children.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView tvBlockLabel;

  @NonNull
  public final TextView tvLastMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnBlockLabel;

  private ItemChatLayoutBinding(@NonNull SwipeRevealLayout rootView, @NonNull FrameLayout deleteLayout,
      @NonNull FrameLayout frontLayout, @NonNull AppCompatImageView ivNewMessageBadge,
      @NonNull View ivOnline, @NonNull LinearLayout llBlock, @NonNull LinearLayout llUnBlock,
      @NonNull SwipeRevealLayout swipeLayout, @NonNull TextView tvBlockLabel,
      @NonNull TextView tvLastMessage, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvUnBlockLabel) {
    this.rootView = rootView;
    this.deleteLayout = deleteLayout;
    this.frontLayout = frontLayout;
    this.ivNewMessageBadge = ivNewMessageBadge;
    this.ivOnline = ivOnline;
    this.llBlock = llBlock;
    this.llUnBlock = llUnBlock;
    this.swipeLayout = swipeLayout;
    this.tvBlockLabel = tvBlockLabel;
    this.tvLastMessage = tvLastMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUnBlockLabel = tvUnBlockLabel;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the row root rather than the
    // parent; the parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_chat_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLayoutBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it holds the ID of the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.delete_layout;
      // The generic result is cast to FrameLayout at this assignment, so a view with this ID but
      // of another class throws ClassCastException instead of breaking out.
      FrameLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.front_layout;
      FrameLayout frontLayout = ViewBindings.findChildViewById(rootView, id);
      if (frontLayout == null) {
        break missingId;
      }

      id = R.id.ivNewMessageBadge;
      AppCompatImageView ivNewMessageBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivNewMessageBadge == null) {
        break missingId;
      }

      id = R.id.ivOnline;
      View ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.llBlock;
      LinearLayout llBlock = ViewBindings.findChildViewById(rootView, id);
      if (llBlock == null) {
        break missingId;
      }

      id = R.id.llUnBlock;
      LinearLayout llUnBlock = ViewBindings.findChildViewById(rootView, id);
      if (llUnBlock == null) {
        break missingId;
      }

      // If the root is not a SwipeRevealLayout, this cast throws ClassCastException here, before
      // the five remaining IDs are checked.
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

      id = R.id.tvBlockLabel;
      TextView tvBlockLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockLabel == null) {
        break missingId;
      }

      id = R.id.tv_last_message;
      TextView tvLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessage == null) {
        break missingId;
      }

      // tv_name and tv_time are referenced through com.zenrotia.tiu.R, not com.zenrotia.R. An ID must
      // be referenced through the R class that declares it.
      id = com.zenrotia.tiu.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUnBlockLabel;
      TextView tvUnBlockLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUnBlockLabel == null) {
        break missingId;
      }

      // The root is cast a second time here for rootView; it is the same object already held as
      // swipeLayout.
      return new ItemChatLayoutBinding((SwipeRevealLayout) rootView, deleteLayout, frontLayout,
          ivNewMessageBadge, ivOnline, llBlock, llUnBlock, swipeLayout, tvBlockLabel,
          tvLastMessage, tvName, tvTime, tvUnBlockLabel);
    }
    // Example: if delete_layout, front_layout and ivNewMessageBadge are found but ivOnline is not,
    // id still holds R.id.ivOnline. The message then ends with its full name in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
