/*
 * Holds typed references to the views of the lv_message_user_layout resource. Both inflate methods
 * create the layout detached and hand its root to bind, and bind can also be called on a view
 * inflated elsewhere. bind resolves eight child ids in a fixed order and builds the object only
 * when all of them are present. Otherwise it throws a NullPointerException naming the first id it
 * could not find. The root view serves as both getRoot() and cardView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class LvMessageUserLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself to RelativeLayout and stores it here, so it is
   * the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final ImageView ivPointer;

  @NonNull
  public final LinearLayout llSign;

  /**
   * A RelativeLayout here, unlike the LinearLayout typed rlMain of
   * LvMessageCompanyProductLayoutBinding.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlPointer;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvNameUser;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private LvMessageUserLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardView, @NonNull ImageView ivPointer, @NonNull LinearLayout llSign,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlPointer,
      @NonNull TextView tvAuthor, @NonNull TextView tvComment, @NonNull TextView tvNameUser,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivPointer = ivPointer;
    this.llSign = llSign;
    this.rlMain = rlMain;
    this.rlPointer = rlPointer;
    this.tvAuthor = tvAuthor;
    this.tvComment = tvComment;
    this.tvNameUser = tvNameUser;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvMessageUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called without a
   * check.
   */
  @NonNull
  public static LvMessageUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than parent, which bind relies on when
    // it casts the root.
    View root = inflater.inflate(R.layout.lv_message_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvMessageUserLayoutBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException even when ids are missing; the company product binding checks btn_divider
    // first.
    RelativeLayout cardView = (RelativeLayout) rootView;
    // id is reassigned before each lookup, so after a break it holds the id that was missing.
    int id;
    missingId: {
      id = R.id.iv_pointer;
      ImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivPointer == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rl_pointer;
      RelativeLayout rlPointer = ViewBindings.findChildViewById(rootView, id);
      if (rlPointer == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // The id is spelled tvNameUser, unlike the snake_case ids around it; the layout element's id
      // must match this spelling exactly or the lookup returns null.
      id = R.id.tvNameUser;
      TextView tvNameUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNameUser == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LvMessageUserLayoutBinding((RelativeLayout) rootView, cardView, ivPointer, llSign,
          rlMain, rlPointer, tvAuthor, tvComment, tvNameUser, tvTime);
    }
    // If only tv_comment is absent, getResourceName yields a name ending in id/tv_comment, and the
    // exception message carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
