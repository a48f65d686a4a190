/*
 * Binds the item_balance layout: a RelativeLayout root holding an icon ImageView and name and sum
 * TextViews. inflate builds the tree and hands it to bind, which resolves the three children in
 * the order icon, name, sum. bind throws a NullPointerException naming the first missing ID. The
 * root is stored both as rootView and as the public paymentParentView field.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemBalanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout paymentParentView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSum;

  private ItemBalanceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout paymentParentView, @NonNull TextView tvName,
      @NonNull TextView tvSum) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.paymentParentView = paymentParentView;
    this.tvName = tvName;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params. Attaching happens by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zenrotia.tiu.R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // paymentParentView comes from casting the root, not from a lookup. findChildViewById
      // searches only below the root, so it could not return the root itself.
      RelativeLayout paymentParentView = (RelativeLayout) rootView;

      id = com.zenrotia.tiu.R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // If tvSum is absent, id already holds the tvSum ID at the break, so the message names that
      // view and not tvName.
      id = com.zenrotia.tiu.R.id.tvSum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      return new ItemBalanceBinding((RelativeLayout) rootView, ivIcon, paymentParentView, tvName,
          tvSum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
