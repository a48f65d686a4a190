/*
 * Wraps the package item layout, whose root is a card, and exposes its text views and one image
 * view as final fields set once through the private constructor. The inflate overloads build the
 * tree and delegate to bind. bind checks the children in a fixed order and throws a
 * NullPointerException naming the first id that is absent, so a partially built binding is never
 * returned.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemPackageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView object as rootView, because bind assigns it from the root itself
   * rather than from a child lookup.
   */
  @NonNull
  public final CardView cvPackageItem;

  @NonNull
  public final TextView tvPackageNewSum;

  @NonNull
  public final TextView tvPackageOldSum;

  @NonNull
  public final TextView tvPackagePay;

  @NonNull
  public final TextView tvPackageText;

  /**
   * Typed as an ImageView, and bind looks it up with that type.
   */
  @NonNull
  public final ImageView tvPackageTitle;

  private ItemPackageBinding(@NonNull CardView rootView, @NonNull CardView cvPackageItem,
      @NonNull TextView tvPackageNewSum, @NonNull TextView tvPackageOldSum,
      @NonNull TextView tvPackagePay, @NonNull TextView tvPackageText,
      @NonNull ImageView tvPackageTitle) {
    this.rootView = rootView;
    this.cvPackageItem = cvPackageItem;
    this.tvPackageNewSum = tvPackageNewSum;
    this.tvPackageOldSum = tvPackageOldSum;
    this.tvPackagePay = tvPackagePay;
    this.tvPackageText = tvPackageText;
    this.tvPackageTitle = tvPackageTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout parameters without attaching. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException before the missing-view checks are reached.
      CardView cvPackageItem = (CardView) rootView;

      id = R.id.tvPackageNewSum;
      TextView tvPackageNewSum = ViewBindings.findChildViewById(rootView, R.id.tvPackageNewSum);
      if (tvPackageNewSum == null) {
        break missingId;
      }

      id = R.id.tvPackageOldSum;
      TextView tvPackageOldSum = ViewBindings.findChildViewById(rootView, R.id.tvPackageOldSum);
      if (tvPackageOldSum == null) {
        break missingId;
      }

      id = R.id.tvPackagePay;
      TextView tvPackagePay = ViewBindings.findChildViewById(rootView, R.id.tvPackagePay);
      if (tvPackagePay == null) {
        break missingId;
      }

      id = R.id.tvPackageText;
      TextView tvPackageText = ViewBindings.findChildViewById(rootView, R.id.tvPackageText);
      if (tvPackageText == null) {
        break missingId;
      }

      id = R.id.tvPackageTitle;
      ImageView tvPackageTitle = ViewBindings.findChildViewById(rootView, R.id.tvPackageTitle);
      if (tvPackageTitle == null) {
        break missingId;
      }

      return new ItemPackageBinding((CardView) rootView, cvPackageItem, tvPackageNewSum,
          tvPackageOldSum, tvPackagePay, tvPackageText, tvPackageTitle);
    }
    // Reached only through a break, with id naming the lookup that returned null. For example, if
    // tvPackagePay is absent, id equals R.id.tvPackagePay and the message carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
