/*
 * Binds the fragment_chat_list layout, rooted in a LinearLayout, to eleven typed views: a toolbar
 * with its title, an empty-message area, the conversation list inside a swipe-to-refresh
 * container, and a chat-disabled panel. As in the other bindings, inflate ends in bind, which
 * looks up each view by id and throws naming the first resource not found. The chat-disable
 * container, its label and the chat-enable view use the same ids that FragmentChatBinding reads,
 * so both screens depend on those ids staying present in both layouts.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class FragmentChatListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyMessageLl;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llChatDisable;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvChatDisableLabel;

  @NonNull
  public final TextView tvChatEnable;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private, so only bind creates instances, and only after all eleven views are found.
   */
  private FragmentChatListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyMessageLl, @NonNull ImageView imageView,
      @NonNull LinearLayout llChatDisable, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlToolbar, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView toolbarTitle, @NonNull TextView tvChatDisableLabel,
      @NonNull TextView tvChatEnable, @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.emptyMessageLl = emptyMessageLl;
    this.imageView = imageView;
    this.llChatDisable = llChatDisable;
    this.recyclerView = recyclerView;
    this.rlToolbar = rlToolbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarTitle = toolbarTitle;
    this.tvChatDisableLabel = tvChatDisableLabel;
    this.tvChatEnable = tvChatEnable;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflater cannot give the root container layout params, and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and addView does the attaching, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatListBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The ids here are taken from both com.zenrotia.R and com.zenrotia.tiu.R. Each one must match
      // the id in the inflated layout, or the lookup returns null.
      id = R.id.emptyMessageLl;
      LinearLayout emptyMessageLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageLl == null) {
        break missingId;
      }

      // Lookup order decides which view is reported. If emptyMessageLl is found but imageView is
      // missing, the exception names imageView even if later views are absent too.
      id = com.zenrotia.tiu.R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Same com.zenrotia.tiu.R id that FragmentChatBinding uses for its chat-disable container;
      // the two bindings resolve it identically.
      id = com.zenrotia.tiu.R.id.ll_chat_disable;
      LinearLayout llChatDisable = ViewBindings.findChildViewById(rootView, id);
      if (llChatDisable == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_chat_disable_label;
      TextView tvChatDisableLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChatDisableLabel == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_chat_enable;
      TextView tvChatEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvChatEnable == null) {
        break missingId;
      }

      // The two title views both use com.zenrotia.R ids, unlike toolbarTitle above, which comes
      // from com.zenrotia.tiu.R.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a LinearLayout
      // raises ClassCastException rather than the missing-view exception.
      return new FragmentChatListBinding((LinearLayout) rootView, emptyMessageLl, imageView,
          llChatDisable, recyclerView, rlToolbar, swipeRefreshLayout, toolbarTitle,
          tvChatDisableLabel, tvChatEnable, tvTitle, tvTitle2);
    }
    // The message names the missing view by its full package:type/entry resource name, so the
    // exact id to check in the layout is visible in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
