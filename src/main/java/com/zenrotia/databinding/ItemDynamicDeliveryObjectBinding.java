/*
 * Binds the item_dynamic_delivery_object layout, a CardView root that doubles as bodyCv and
 * contains a LinearLayout, a divider View and a TextView. bind looks these up in a fixed order
 * through the shared id variable. The first lookup that comes back null stops the search and
 * throws with that id's name, so a binding is only built when all three children exist.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemDynamicDeliveryObjectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root CardView, held twice, since bind casts rootView once for this field and again for the
   * constructor.
   */
  @NonNull
  public final CardView bodyCv;

  @NonNull
  public final LinearLayout detailsBodyLl;

  @NonNull
  public final View dividerV;

  @NonNull
  public final TextView labelBodyTv;

  private ItemDynamicDeliveryObjectBinding(@NonNull CardView rootView, @NonNull CardView bodyCv,
      @NonNull LinearLayout detailsBodyLl, @NonNull View dividerV,
      @NonNull TextView labelBodyTv) {
    this.rootView = rootView;
    this.bodyCv = bodyCv;
    this.detailsBodyLl = detailsBodyLl;
    this.dividerV = dividerV;
    this.labelBodyTv = labelBodyTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicDeliveryObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicDeliveryObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this card, not parent. That keeps the bind call below working
    // on the right view.
    View root = inflater.inflate(R.layout.item_dynamic_delivery_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicDeliveryObjectBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a CardView fails with
      // ClassCastException even if children are also missing.
      CardView bodyCv = (CardView) rootView;

      // This id comes from com.zenrotia.tiu.R while the next two come from com.zenrotia.R. Each
      // int must equal the id the inflated layout actually carries.
      id = com.zenrotia.tiu.R.id.detailsBodyLl;
      LinearLayout detailsBodyLl = ViewBindings.findChildViewById(rootView, id);
      if (detailsBodyLl == null) {
        break missingId;
      }

      // If both dividerV and labelBodyTv were missing, id would still hold dividerV at the break,
      // so the message names only dividerV.
      id = R.id.dividerV;
      View dividerV = ViewBindings.findChildViewById(rootView, id);
      if (dividerV == null) {
        break missingId;
      }

      id = R.id.labelBodyTv;
      TextView labelBodyTv = ViewBindings.findChildViewById(rootView, id);
      if (labelBodyTv == null) {
        break missingId;
      }

      return new ItemDynamicDeliveryObjectBinding((CardView) rootView, bodyCv, detailsBodyLl,
          dividerV, labelBodyTv);
    }
    // Reached only via a break, with id holding the last id assigned before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
