/*
 * Binds the product_preview_dialog layout, which has a LinearLayout top view and four required
 * children: llHeader, tvHeader, tvPortalUrl and tvSiteUrl. These use the same header ids as
 * ProductDeleteDialogBinding, including tvHeader from com.zenrotia.tiu.R. inflate builds the tree
 * and passes it to bind. bind resolves each child in order and constructs the binding, or throws
 * naming the first missing id.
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

public final class ProductPreviewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvPortalUrl;

  @NonNull
  public final TextView tvSiteUrl;

  /**
   * tvHeader, tvPortalUrl and tvSiteUrl are all TextView, so their order here must match the call
   * in bind or the fields would hold the wrong views.
   */
  private ProductPreviewDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeader, @NonNull TextView tvHeader, @NonNull TextView tvPortalUrl,
      @NonNull TextView tvSiteUrl) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.tvHeader = tvHeader;
    this.tvPortalUrl = tvPortalUrl;
    this.tvSiteUrl = tvSiteUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPreviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.product_preview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPreviewDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first records its id, so a break leaves id naming the view that was absent.
      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, R.id.ll_header);
      if (llHeader == null) {
        break missingId;
      }

      // This id is from com.zenrotia.tiu.R. It must equal the id in the layout, or the lookup fails.
      id = com.zenrotia.tiu.R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.tvHeader);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvPortalUrl;
      TextView tvPortalUrl = ViewBindings.findChildViewById(rootView, R.id.tvPortalUrl);
      if (tvPortalUrl == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return means all four children were found.
      id = R.id.tvSiteUrl;
      TextView tvSiteUrl = ViewBindings.findChildViewById(rootView, R.id.tvSiteUrl);
      if (tvSiteUrl == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the top element is not a LinearLayout.
      return new ProductPreviewDialogBinding((LinearLayout) rootView, llHeader, tvHeader,
          tvPortalUrl, tvSiteUrl);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
