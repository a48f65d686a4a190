/*
 * Binds item_dynamic_delivery_box, a LinearLayout root with a detailsBodyLl container plus the
 * same dimension inputs, labels, measureTv and removeDimensions views that ItemDimensionNpBinding
 * exposes. The inflate overloads create the tree and delegate to bind. bind resolves ten children
 * in a fixed order and throws a NullPointerException naming the first id it cannot find. Unlike
 * some layouts here, no field is the root itself, so every field comes from an id lookup.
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

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;

public final class ItemDynamicDeliveryBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * detailsBodyLl is found by id, so it must be a descendant of the root, not the root
   * LinearLayout itself.
   */
  @NonNull
  public final LinearLayout detailsBodyLl;

  @NonNull
  public final MaterialEditText heightEt;

  @NonNull
  public final TextView heightTv;

  @NonNull
  public final MaterialEditText lengthEt;

  @NonNull
  public final TextView lengthTv;

  @NonNull
  public final TextView measureTv;

  @NonNull
  public final TextView removeDimensions;

  @NonNull
  public final MaterialEditText weightEt;

  @NonNull
  public final MaterialEditText widthEt;

  @NonNull
  public final TextView widthTv;

  private ItemDynamicDeliveryBoxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailsBodyLl, @NonNull MaterialEditText heightEt,
      @NonNull TextView heightTv, @NonNull MaterialEditText lengthEt, @NonNull TextView lengthTv,
      @NonNull TextView measureTv, @NonNull TextView removeDimensions,
      @NonNull MaterialEditText weightEt, @NonNull MaterialEditText widthEt,
      @NonNull TextView widthTv) {
    this.rootView = rootView;
    this.detailsBodyLl = detailsBodyLl;
    this.heightEt = heightEt;
    this.heightTv = heightTv;
    this.lengthEt = lengthEt;
    this.lengthTv = lengthTv;
    this.measureTv = measureTv;
    this.removeDimensions = removeDimensions;
    this.weightEt = weightEt;
    this.widthEt = widthEt;
    this.widthTv = widthTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicDeliveryBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicDeliveryBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView is the same as attaching during
    // inflation, but it keeps every caller on one code path into bind.
    View root = inflater.inflate(R.layout.item_dynamic_delivery_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicDeliveryBoxBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    // The ten lookups run detailsBodyLl, heightEt, heightTv, lengthEt, lengthTv, measureTv,
    // removeDimensions, weightEt, widthEt, widthTv; the first null ends the block, so a layout
    // missing detailsBodyLl reports only that id even if others are missing too.
    missingId: {
      id = com.zenrotia.tiu.R.id.detailsBodyLl;
      LinearLayout detailsBodyLl = ViewBindings.findChildViewById(rootView, id);
      if (detailsBodyLl == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.heightEt;
      // As with every typed lookup here, a view with this id that is not a MaterialEditText throws
      // ClassCastException instead of reaching the missing-view error.
      MaterialEditText heightEt = ViewBindings.findChildViewById(rootView, id);
      if (heightEt == null) {
        break missingId;
      }

      id = R.id.heightTv;
      TextView heightTv = ViewBindings.findChildViewById(rootView, id);
      if (heightTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.lengthEt;
      MaterialEditText lengthEt = ViewBindings.findChildViewById(rootView, id);
      if (lengthEt == null) {
        break missingId;
      }

      id = R.id.lengthTv;
      TextView lengthTv = ViewBindings.findChildViewById(rootView, id);
      if (lengthTv == null) {
        break missingId;
      }

      id = R.id.measureTv;
      TextView measureTv = ViewBindings.findChildViewById(rootView, id);
      if (measureTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.removeDimensions;
      TextView removeDimensions = ViewBindings.findChildViewById(rootView, id);
      if (removeDimensions == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.weightEt;
      MaterialEditText weightEt = ViewBindings.findChildViewById(rootView, id);
      if (weightEt == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.widthEt;
      MaterialEditText widthEt = ViewBindings.findChildViewById(rootView, id);
      if (widthEt == null) {
        break missingId;
      }

      id = R.id.widthTv;
      TextView widthTv = ViewBindings.findChildViewById(rootView, id);
      if (widthTv == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order; several share a type, so a
      // misplaced one would still compile but bind the wrong field.
      return new ItemDynamicDeliveryBoxBinding((LinearLayout) rootView, detailsBodyLl, heightEt,
          heightTv, lengthEt, lengthTv, measureTv, removeDimensions, weightEt, widthEt, widthTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
