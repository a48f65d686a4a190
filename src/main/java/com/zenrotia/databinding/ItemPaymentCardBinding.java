/*
 * Wraps the payment card item layout, rooted in a RelativeLayout, exposing three image views, two
 * LinearLayouts and the masked card text. Callers inflate through either overload, which passes
 * the new root to bind, or call bind on a tree they already hold. bind resolves six children in
 * order and throws a NullPointerException naming the first missing one, so a returned binding
 * always has every field non-null.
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

/**
 * Instances exist only through bind, since the constructor is private, and every public field is
 * final and fixed at creation.
 */
public final class ItemPaymentCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivDeleteCard;

  @NonNull
  public final ImageView ivMainCard;

  @NonNull
  public final LinearLayout llActionCard;

  @NonNull
  public final LinearLayout llCardLogo;

  @NonNull
  public final TextView tvCardMask;

  private ItemPaymentCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCard,
      @NonNull ImageView ivDeleteCard, @NonNull ImageView ivMainCard,
      @NonNull LinearLayout llActionCard, @NonNull LinearLayout llCardLogo,
      @NonNull TextView tvCardMask) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.ivDeleteCard = ivDeleteCard;
    this.ivMainCard = ivMainCard;
    this.llActionCard = llActionCard;
    this.llCardLogo = llCardLogo;
    this.tvCardMask = tvCardMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, not a CardView as in the card-rooted item bindings.
    return rootView;
  }

  @NonNull
  public static ItemPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching is left to addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentCardBinding bind(@NonNull View rootView) {
    // The ids here come from both com.zenrotia.tiu.R and com.zenrotia.R. Each assignment uses the same
    // constant as the lookup after it, so the error names the view actually searched for.
    int id;
    missingId: {
      // ivCard is checked first, so if both it and tvCardMask are missing, the exception names
      // ivCard.
      id = com.zenrotia.tiu.R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.ivCard);
      if (ivCard == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ivDeleteCard;
      ImageView ivDeleteCard = ViewBindings.findChildViewById(rootView,
          com.zenrotia.tiu.R.id.ivDeleteCard);
      if (ivDeleteCard == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ivMainCard;
      ImageView ivMainCard = ViewBindings.findChildViewById(rootView,
          com.zenrotia.tiu.R.id.ivMainCard);
      if (ivMainCard == null) {
        break missingId;
      }

      // The two LinearLayouts use com.zenrotia.R ids, unlike the image and text views.
      id = R.id.llActionCard;
      LinearLayout llActionCard = ViewBindings.findChildViewById(rootView, R.id.llActionCard);
      if (llActionCard == null) {
        break missingId;
      }

      id = R.id.llCardLogo;
      LinearLayout llCardLogo = ViewBindings.findChildViewById(rootView, R.id.llCardLogo);
      if (llCardLogo == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvCardMask;
      TextView tvCardMask = ViewBindings.findChildViewById(rootView,
          com.zenrotia.tiu.R.id.tvCardMask);
      if (tvCardMask == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a root of another type throws ClassCastException
      // only once all six children have been found.
      return new ItemPaymentCardBinding((RelativeLayout) rootView, ivCard, ivDeleteCard, ivMainCard,
          llActionCard, llCardLogo, tvCardMask);
    }
    // id is always assigned before any break, so it holds a real lookup constant here.
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
