/*
 * Binds the fragment_chat layout, rooted in a LinearLayout, to nineteen typed child views, among
 * them the reply box, send and camera controls, the message list inside a swipe-to-refresh
 * container, and several block and chat-disabled panels. inflate leads to bind, which finds each
 * view by id in a fixed order and throws with the first missing resource's name. The ids come from
 * two R classes, so one binding can only succeed against a layout that carries ids from both. The
 * chat list binding reads the same chat-disable label, chat-disable container and chat-enable ids,
 * so renaming one of those touches both screens.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A MaterialEditText from the materialedittext library rather than a platform EditText; the view
   * in the layout must be of that class or of a subclass.
   */
  @NonNull
  public final MaterialEditText etReply;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final ImageButton ibSendReply;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivMyBlock;

  @NonNull
  public final LinearLayout llChatDisable;

  /**
   * Typed as RelativeLayout despite its prefix. findChildViewById's result is assigned to this
   * type, so the view with this id must really be a RelativeLayout, or bind throws
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final RelativeLayout llMyBlock;

  @NonNull
  public final LinearLayout llSendReply;

  @NonNull
  public final LinearLayout llUserBlock;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout themeChatView;

  @NonNull
  public final TextView themeNameTextView;

  @NonNull
  public final TextView tvChatDisableLabel;

  @NonNull
  public final TextView tvChatEnable;

  @NonNull
  public final TextView tvMyBlock;

  @NonNull
  public final TextView tvMyBlockAction;

  @NonNull
  public final TextView tvUserBlockAction;

  /**
   * Private, with one parameter per field in lookup order; only bind calls it, after every lookup
   * has returned a view.
   */
  private FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull MaterialEditText etReply,
      @NonNull ImageButton ibMore, @NonNull ImageButton ibSendReply, @NonNull ImageView ivCamera,
      @NonNull ImageView ivMyBlock, @NonNull LinearLayout llChatDisable,
      @NonNull RelativeLayout llMyBlock, @NonNull LinearLayout llSendReply,
      @NonNull LinearLayout llUserBlock, @NonNull TextView priceTextView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RelativeLayout themeChatView, @NonNull TextView themeNameTextView,
      @NonNull TextView tvChatDisableLabel, @NonNull TextView tvChatEnable,
      @NonNull TextView tvMyBlock, @NonNull TextView tvMyBlockAction,
      @NonNull TextView tvUserBlockAction) {
    this.rootView = rootView;
    this.etReply = etReply;
    this.ibMore = ibMore;
    this.ibSendReply = ibSendReply;
    this.ivCamera = ivCamera;
    this.ivMyBlock = ivMyBlock;
    this.llChatDisable = llChatDisable;
    this.llMyBlock = llMyBlock;
    this.llSendReply = llSendReply;
    this.llUserBlock = llUserBlock;
    this.priceTextView = priceTextView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.themeChatView = themeChatView;
    this.themeNameTextView = themeNameTextView;
    this.tvChatDisableLabel = tvChatDisableLabel;
    this.tvChatEnable = tvChatEnable;
    this.tvMyBlock = tvMyBlock;
    this.tvMyBlockAction = tvMyBlockAction;
    this.tvUserBlockAction = tvUserBlockAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attachment is done by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The first lookup sets the pattern: each step stores the id before searching, so when the
      // block is left, id names exactly the view that failed.
      id = com.zenrotia.tiu.R.id.et_reply;
      MaterialEditText etReply = ViewBindings.findChildViewById(rootView, id);
      if (etReply == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ib_more;
      ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ib_send_reply;
      ImageButton ibSendReply = ViewBindings.findChildViewById(rootView, id);
      if (ibSendReply == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      // The ids here come from both com.zenrotia.tiu.R and com.zenrotia.R. Each one used must be the
      // id that the inflated layout actually carries, or the lookup returns null and bind throws.
      id = R.id.ivMyBlock;
      ImageView ivMyBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivMyBlock == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ll_chat_disable;
      LinearLayout llChatDisable = ViewBindings.findChildViewById(rootView, id);
      if (llChatDisable == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llMyBlock;
      RelativeLayout llMyBlock = ViewBindings.findChildViewById(rootView, id);
      if (llMyBlock == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ll_send_reply;
      LinearLayout llSendReply = ViewBindings.findChildViewById(rootView, id);
      if (llSendReply == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llUserBlock;
      LinearLayout llUserBlock = ViewBindings.findChildViewById(rootView, id);
      if (llUserBlock == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.price_textView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.themeChat_view;
      RelativeLayout themeChatView = ViewBindings.findChildViewById(rootView, id);
      if (themeChatView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.themeName_textView;
      TextView themeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (themeNameTextView == null) {
        break missingId;
      }

      // Like ivMyBlock, this id comes from com.zenrotia.R. FragmentChatListBinding looks up the
      // same chat-disable label through that same class, so both layouts depend on this one id.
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

      // A com.zenrotia.R id, while the neighbouring tvMyBlockAction is read from
      // com.zenrotia.tiu.R. The two text views in the block panel therefore resolve through
      // different R classes.
      id = R.id.tvMyBlock;
      TextView tvMyBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBlock == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvMyBlockAction;
      TextView tvMyBlockAction = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBlockAction == null) {
        break missingId;
      }

      // Last lookup, again from com.zenrotia.R. Only once this view is found does control reach
      // the constructor below.
      id = R.id.tvUserBlockAction;
      TextView tvUserBlockAction = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBlockAction == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all nineteen lookups, so a wrongly typed root is only
      // detected once every child exists.
      return new FragmentChatBinding((LinearLayout) rootView, etReply, ibMore, ibSendReply, ivCamera,
          ivMyBlock, llChatDisable, llMyBlock, llSendReply, llUserBlock, priceTextView, recyclerView,
          swipeRefreshLayout, themeChatView, themeNameTextView, tvChatDisableLabel,
          tvChatEnable, tvMyBlock, tvMyBlockAction, tvUserBlockAction);
    }
    // With any of the nineteen views absent, control lands here and the message ends in that
    // view's entry name, for example id/ib_send_reply when the send button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
