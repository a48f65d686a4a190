/*
 * Binds a chat file row from item_chat_file_company. It binds four more child views than
 * ItemChatFileOtherBinding: backgroundForError, buttonRetryUpload, progress and tvNameUser.
 * inflate creates the layout and passes the root to bind. bind finds nine children by id in a
 * fixed order, stops at the first absent one and throws NullPointerException with its resource
 * name. The root must be a RelativeLayout; getRoot returns it, and it is also stored as cardView.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemChatFileCompanyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View backgroundForError;

  /**
   * Looked up as AppCompatImageView, like ivImage, so the views under both ids must be that class
   * or a subclass, otherwise bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView buttonRetryUpload;

  /**
   * Not a child view: bind sets it to the root itself, so cardView and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvNameUser;

  @NonNull
  public final TextView tvTime;

  private ItemChatFileCompanyBinding(@NonNull RelativeLayout rootView,
      @NonNull View backgroundForError, @NonNull AppCompatImageView buttonRetryUpload,
      @NonNull RelativeLayout cardView, @NonNull AppCompatImageView ivImage,
      @NonNull LinearLayout llSign, @NonNull ProgressBar progress, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvAuthor, @NonNull TextView tvNameUser, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.backgroundForError = backgroundForError;
    this.buttonRetryUpload = buttonRetryUpload;
    this.cardView = cardView;
    this.ivImage = ivImage;
    this.llSign = llSign;
    this.progress = progress;
    this.rlMain = rlMain;
    this.tvAuthor = tvAuthor;
    this.tvNameUser = tvNameUser;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatFileCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatFileCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters. Attaching is the
    // explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_file_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatFileCompanyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order the constructor takes its arguments; the first null breaks out
      // with id still holding that lookup's id.
      id = com.zenrotia.tiu.R.id.backgroundForError;
      View backgroundForError = ViewBindings.findChildViewById(rootView, id);
      if (backgroundForError == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.buttonRetryUpload;
      AppCompatImageView buttonRetryUpload = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetryUpload == null) {
        break missingId;
      }

      // The cast sits between the second and third lookups. If backgroundForError and
      // buttonRetryUpload are both present, a root that is not a RelativeLayout fails here with
      // ClassCastException before any later id is checked; if either of them is missing, the
      // missing-id error comes first.
      RelativeLayout cardView = (RelativeLayout) rootView;

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      // Ids here mix com.zenrotia.R and com.zenrotia.tiu.R. Each lookup depends on which class the id
      // is read from.
      id = com.zenrotia.tiu.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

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

      // All nine looked-up children are non-null by this point; the root is passed twice, as
      // rootView and as cardView.
      return new ItemChatFileCompanyBinding((RelativeLayout) rootView, backgroundForError,
          buttonRetryUpload, cardView, ivImage, llSign, progress, rlMain, tvAuthor, tvNameUser,
          tvTime);
    }
    // Example: with every view present except tv_author, id ends at R.id.tv_author, tvNameUser and
    // tvTime are never searched, and the message ends in id/tv_author.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
