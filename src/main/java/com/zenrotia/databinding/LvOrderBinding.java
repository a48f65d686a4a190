/*
 * Holds typed references to the views of the lv_order resource, whose root is a CardView. Both
 * inflate methods create the layout without attaching it during inflation, add it to parent only
 * when asked, and pass the root to bind. bind can also be called on a view inflated elsewhere. It
 * looks up nine required child ids in field order and builds the object only when all are present.
 * The first missing id ends the lookup with a NullPointerException carrying that id's resource
 * name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class LvOrderBinding implements ViewBinding {
  /**
   * The CardView root that getRoot returns; unlike the two message bindings, no public field
   * refers to the root.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final TextView tvMarkSource;

  @NonNull
  public final TextView tvNumberOrder;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantityAndName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; only bind calls it, once all nine views are found. Seven TextView parameters in a row
   * share one type, so their argument order in bind must match this list.
   */
  private LvOrderBinding(@NonNull CardView rootView, @NonNull ImageView coverImageView,
      @NonNull RelativeLayout rlImage, @NonNull TextView tvCity, @NonNull TextView tvLable,
      @NonNull TextView tvMarkSource, @NonNull TextView tvNumberOrder, @NonNull TextView tvPrice,
      @NonNull TextView tvQuantityAndName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
    this.rlImage = rlImage;
    this.tvCity = tvCity;
    this.tvLable = tvLable;
    this.tvMarkSource = tvMarkSource;
    this.tvNumberOrder = tvNumberOrder;
    this.tvPrice = tvPrice;
    this.tvQuantityAndName = tvQuantityAndName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LvOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static LvOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes inflate return the CardView root itself; true would return parent and break the
    // cast in bind.
    View root = inflater.inflate(R.layout.lv_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvOrderBinding bind(@NonNull View rootView) {
    // id always holds the id of the current lookup, so a break leaves it pointing at the missing
    // view.
    int id;
    missingId: {
      // Six of these ids (coverImageView, tv_city, tv_number_order, tv_price,
      // tv_quantity_and_name, tv_time) come from com.zenrotia.tiu.R. The other three come from
      // com.zenrotia.R.
      id = com.zenrotia.tiu.R.id.coverImageView;
      // The first null breaks out at once: if coverImageView and rl_image were both absent, the
      // error would name only coverImageView.
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_lable;
      TextView tvLable = ViewBindings.findChildViewById(rootView, id);
      if (tvLable == null) {
        break missingId;
      }

      id = R.id.tv_mark_source;
      TextView tvMarkSource = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkSource == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_number_order;
      TextView tvNumberOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOrder == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_quantity_and_name;
      TextView tvQuantityAndName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityAndName == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to CardView happens only after all nine lookups succeed, so a missing id is
      // reported before any ClassCastException for a wrong root type.
      return new LvOrderBinding((CardView) rootView, coverImageView, rlImage, tvCity, tvLable,
          tvMarkSource, tvNumberOrder, tvPrice, tvQuantityAndName, tvTime);
    }
    // Turns the numeric id into its resource name, so a failed tv_time lookup produces a message
    // ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
