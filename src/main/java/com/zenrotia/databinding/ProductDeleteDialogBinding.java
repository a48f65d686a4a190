/*
 * Binds the product_delete_dialog layout, which has a LinearLayout top view and three required
 * children: llHeader, tvHeader and tvText. inflate creates the tree and calls bind. bind finds
 * each child by id in order, then either constructs the binding or throws with the name of the
 * first missing id.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ProductDeleteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvText;

  /**
   * The constructor is private, so bind is the only path to an instance. tvHeader and tvText share
   * a type, so their order must match the call in bind.
   */
  private ProductDeleteDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeader, @NonNull TextView tvHeader, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.tvHeader = tvHeader;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.product_delete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDeleteDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set first so the throw after the block can name this view if it is absent.
      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, R.id.ll_header);
      if (llHeader == null) {
        break missingId;
      }

      // This id comes from com.zenrotia.tiu.R and must match the layout's id, or bind() throws.
      id = com.zenrotia.tiu.R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.tvHeader);
      if (tvHeader == null) {
        break missingId;
      }

      // Unlike tvHeader, this id comes from com.zenrotia.R.
      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, R.id.tvText);
      if (tvText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the top view is a LinearLayout.
      return new ProductDeleteDialogBinding((LinearLayout) rootView, llHeader, tvHeader, tvText);
    }
    // This is reached only by a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
