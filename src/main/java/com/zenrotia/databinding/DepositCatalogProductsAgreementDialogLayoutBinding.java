/*
 * Binds the deposit_catalog_products_agreement_dialog_layout view tree: an image and three text
 * views beneath a LinearLayout root. The inflate overloads build the tree and pass its root to
 * bind. bind looks up the four children in declaration order and either hands them to the private
 * constructor or throws a NullPointerException naming the first id it could not find.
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
 * A view binding for the deposit_catalog_products_agreement_dialog_layout layout.
 */
@SuppressLint("WrongConstant")
public final class DepositCatalogProductsAgreementDialogLayoutBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvText2;

  private DepositCatalogProductsAgreementDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvOk, @NonNull TextView tvText,
      @NonNull TextView tvText2) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvOk = tvOk;
    this.tvText = tvText;
    this.tvText2 = tvText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositCatalogProductsAgreementDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root to parent only on request, so bind always
   * gets the layout root. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static DepositCatalogProductsAgreementDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.deposit_catalog_products_agreement_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositCatalogProductsAgreementDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here and leaves id set to the failing id. Falling off the end of the
    // block is impossible, because its last statement returns.
    missingId: {
      // This id is read from com.zenrotia.tiu.R, the other three from com.zenrotia.R. The layout needs
      // a view under each id as resolved at runtime.
      id = com.zenrotia.tiu.R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvText2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all four lookups succeed, so a root of
      // another type fails with ClassCastException.
      return new DepositCatalogProductsAgreementDialogLayoutBinding((LinearLayout) rootView, ivImage,
          tvOk, tvText, tvText2);
    }
    // Example: if the first three views exist and tvText2 does not, id holds R.id.tvText2, and its
    // resource name appears in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
