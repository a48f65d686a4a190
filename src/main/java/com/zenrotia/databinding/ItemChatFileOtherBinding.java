/*
 * Binds a chat file row from item_chat_file_other: an image, a sign area, a main container, an
 * author and a time view, five children found by id under a RelativeLayout root. inflate creates
 * the layout and calls bind. bind searches for the children in order and throws
 * NullPointerException naming the first missing one. The root serves as both rootView and
 * cardView.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemChatFileOtherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root rather than by lookup.
   */
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvTime;

  private ItemChatFileOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardView, @NonNull AppCompatImageView ivImage,
      @NonNull LinearLayout llSign, @NonNull RelativeLayout rlMain, @NonNull TextView tvAuthor,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivImage = ivImage;
    this.llSign = llSign;
    this.rlMain = rlMain;
    this.tvAuthor = tvAuthor;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatFileOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatFileOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. Attaching happens through addView
    // below, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_chat_file_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatFileOtherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when every child id is present. In the company variant, by
      // contrast, two lookups come first.
      RelativeLayout cardView = (RelativeLayout) rootView;

      // iv_image, ll_sign, rl_main and tv_author are read from com.zenrotia.R, and tv_time from
      // com.zenrotia.tiu.R, the same as in the company variant.
      id = R.id.iv_image;
      // AppCompatImageView is the declared type, so the view under iv_image must be that class or
      // a subclass.
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null views.
      return new ItemChatFileOtherBinding((RelativeLayout) rootView, cardView, ivImage, llSign,
          rlMain, tvAuthor, tvTime);
    }
    // id holds the id of the lookup that broke out, for example R.id.rl_main when iv_image and
    // ll_sign are found but rl_main is not; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
