/*
 * Binds the item_invoice_empty layout, whose LinearLayout root is also exposed as llInvoiceEmpty,
 * along with one required text view. inflate builds the layout and passes its root to bind, which
 * needs only a single lookup and so throws straight from an if rather than through a labeled
 * block.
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

public final class ItemInvoiceEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout llInvoiceEmpty;

  @NonNull
  public final TextView tvText;

  private ItemInvoiceEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInvoiceEmpty, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.llInvoiceEmpty = llInvoiceEmpty;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is added to it by hand after
    // inflation.
    View root = inflater.inflate(R.layout.item_invoice_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceEmptyBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a LinearLayout, before tvText is
    // looked up.
    LinearLayout llInvoiceEmpty = (LinearLayout) rootView;

    int id = R.id.tvText;
    TextView tvText = ViewBindings.findChildViewById(rootView, id);
    if (tvText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemInvoiceEmptyBinding((LinearLayout) rootView, llInvoiceEmpty, tvText);
  }
}
