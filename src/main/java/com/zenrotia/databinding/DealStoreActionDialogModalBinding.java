/*
 * Wraps the inflated deal_store_action_dialog_modal view tree in an object whose final fields hold
 * a header row, a close icon, a status label and four send rows, each with its own icon and label.
 * Callers get an instance only through the static inflate overloads or bind. inflate builds the
 * views from the layout resource and hands the root to bind. bind looks up fifteen descendants by
 * id, in declaration order, and passes them with the root to the private constructor. The first id
 * with no matching view stops the lookup with a NullPointerException naming that id, so a partly
 * filled binding is never returned.
 */
package com.zenrotia.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

/**
 * A view binding for the deal_store_action_dialog_modal layout.
 */
@SuppressLint("WrongConstant")
public final class DealStoreActionDialogModalBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and reachable only through getRoot. bind casts it to
   * LinearLayout, so the layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSendEmail;

  @NonNull
  public final ImageView ivSendTelegram;

  @NonNull
  public final ImageView ivSendViber;

  @NonNull
  public final ImageView ivSendWhatsapp;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llSendEmail;

  @NonNull
  public final LinearLayout llSendTelegram;

  @NonNull
  public final LinearLayout llSendViber;

  @NonNull
  public final LinearLayout llSendWhatsapp;

  @NonNull
  public final TextView tvChangeStatus;

  @NonNull
  public final TextView tvSendEmail;

  @NonNull
  public final TextView tvSendTelegram;

  @NonNull
  public final TextView tvSendViber;

  @NonNull
  public final TextView tvSendWhatsapp;

  /**
   * Stores the references without checking them. bind is the only caller, and it has already
   * confirmed that every view argument is non-null.
   */
  private DealStoreActionDialogModalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivSendEmail,
      @NonNull ImageView ivSendTelegram, @NonNull ImageView ivSendViber,
      @NonNull ImageView ivSendWhatsapp, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llSendEmail, @NonNull LinearLayout llSendTelegram,
      @NonNull LinearLayout llSendViber, @NonNull LinearLayout llSendWhatsapp,
      @NonNull TextView tvChangeStatus, @NonNull TextView tvSendEmail,
      @NonNull TextView tvSendTelegram, @NonNull TextView tvSendViber,
      @NonNull TextView tvSendWhatsapp) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSendEmail = ivSendEmail;
    this.ivSendTelegram = ivSendTelegram;
    this.ivSendViber = ivSendViber;
    this.ivSendWhatsapp = ivSendWhatsapp;
    this.llHeader = llHeader;
    this.llSendEmail = llSendEmail;
    this.llSendTelegram = llSendTelegram;
    this.llSendViber = llSendViber;
    this.llSendWhatsapp = llSendWhatsapp;
    this.tvChangeStatus = tvChangeStatus;
    this.tvSendEmail = tvSendEmail;
    this.tvSendTelegram = tvSendTelegram;
    this.tvSendViber = tvSendViber;
    this.tvSendWhatsapp = tvSendWhatsapp;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the view a dialog or container
   * should show. Every view in the public fields lies beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container. The caller must add it somewhere or set it as dialog content.
   */
  @NonNull
  public static DealStoreActionDialogModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then adds the root itself, so bind always receives the
   * layout root and never the parent that LayoutInflater returns when it attaches. Passing parent
   * still lets the inflater build layout params for the root. When attachToParent is true, parent
   * must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static DealStoreActionDialogModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.deal_store_action_dialog_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealStoreActionDialogModalBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, for the error message below.
    int id;
    // Each null lookup breaks out of this block. If every lookup succeeds, the return at the end
    // of the block runs, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.iv_close;
      // ViewBindings.findChildViewById searches the root's descendants for the id and returns null
      // when none matches, which triggers the break.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_send_email;
      ImageView ivSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivSendEmail == null) {
        break missingId;
      }

      id = R.id.iv_send_telegram;
      ImageView ivSendTelegram = ViewBindings.findChildViewById(rootView, id);
      if (ivSendTelegram == null) {
        break missingId;
      }

      id = R.id.iv_send_viber;
      ImageView ivSendViber = ViewBindings.findChildViewById(rootView, id);
      if (ivSendViber == null) {
        break missingId;
      }

      id = R.id.iv_send_whatsapp;
      ImageView ivSendWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivSendWhatsapp == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_send_email;
      LinearLayout llSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (llSendEmail == null) {
        break missingId;
      }

      id = R.id.ll_send_telegram;
      LinearLayout llSendTelegram = ViewBindings.findChildViewById(rootView, id);
      if (llSendTelegram == null) {
        break missingId;
      }

      id = R.id.ll_send_viber;
      LinearLayout llSendViber = ViewBindings.findChildViewById(rootView, id);
      if (llSendViber == null) {
        break missingId;
      }

      id = R.id.ll_send_whatsapp;
      LinearLayout llSendWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llSendWhatsapp == null) {
        break missingId;
      }

      id = R.id.tv_change_status;
      TextView tvChangeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeStatus == null) {
        break missingId;
      }

      id = R.id.tv_send_email;
      TextView tvSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendEmail == null) {
        break missingId;
      }

      id = R.id.tv_send_telegram;
      TextView tvSendTelegram = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTelegram == null) {
        break missingId;
      }

      id = R.id.tv_send_viber;
      TextView tvSendViber = ViewBindings.findChildViewById(rootView, id);
      if (tvSendViber == null) {
        break missingId;
      }

      id = R.id.tv_send_whatsapp;
      TextView tvSendWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvSendWhatsapp == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout's top element is not a
      // LinearLayout, even when all fifteen children were found.
      return new DealStoreActionDialogModalBinding((LinearLayout) rootView, ivClose, ivSendEmail,
          ivSendTelegram, ivSendViber, ivSendWhatsapp, llHeader, llSendEmail, llSendTelegram,
          llSendViber, llSendWhatsapp, tvChangeStatus, tvSendEmail, tvSendTelegram, tvSendViber,
          tvSendWhatsapp);
    }
    // Example: if iv_close is found but iv_send_email is not, id still equals R.id.iv_send_email.
    // getResourceName then turns that id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
