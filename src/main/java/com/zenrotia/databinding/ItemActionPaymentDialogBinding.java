/*
 * Binds the item_action_payment_dialog layout: a RelativeLayout root with a card image, a logo
 * LinearLayout and a card-mask TextView. inflate builds the tree and calls bind, which looks the
 * three children up by ID in order and wraps them with the root. The root is stored twice, as
 * rootView behind getRoot and as the public rootItem field, so both refer to one object.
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

public final class ItemActionPaymentDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final LinearLayout llCardLogo;

  @NonNull
  public final RelativeLayout rootItem;

  @NonNull
  public final TextView tvCardMask;

  private ItemActionPaymentDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCard, @NonNull LinearLayout llCardLogo,
      @NonNull RelativeLayout rootItem, @NonNull TextView tvCardMask) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.llCardLogo = llCardLogo;
    this.rootItem = rootItem;
    this.tvCardMask = tvCardMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionPaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_action_payment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionPaymentDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Two of the three IDs come from the com.zenrotia.tiu.R class and one from com.zenrotia.R.
      // bind depends on the layout using these same ID constants.
      id = com.zenrotia.tiu.R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.llCardLogo;
      LinearLayout llCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (llCardLogo == null) {
        break missingId;
      }

      // rootItem is the root itself rather than a child lookup, because
      // ViewBindings.findChildViewById searches only the root's children and would never return
      // the root.
      RelativeLayout rootItem = (RelativeLayout) rootView;

      id = com.zenrotia.tiu.R.id.tvCardMask;
      TextView tvCardMask = ViewBindings.findChildViewById(rootView, id);
      if (tvCardMask == null) {
        break missingId;
      }

      return new ItemActionPaymentDialogBinding((RelativeLayout) rootView, ivCard, llCardLogo,
          rootItem, tvCardMask);
    }
    // getResourceName turns the ID that failed into its full resource name for the exception
    // message. For example, if the first two views were found, it names the tvCardMask ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
