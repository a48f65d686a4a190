/*
 * Binds the activity_intro layout to typed fields so callers reach its eighteen child views
 * without repeated lookups. inflate builds the view tree from the layout and passes it to bind, or
 * a caller can call bind on a tree it already has. bind resolves each id in a fixed order and
 * gives up at the first absent view. The instance is built only after every lookup succeeds, so
 * every public field is non-null.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenrotia.R;

public final class ActivityIntroBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivCount;

  @NonNull
  public final AppCompatImageView ivDrawing;

  @NonNull
  public final ImageView ivP1;

  @NonNull
  public final ImageView ivP2;

  @NonNull
  public final ImageView ivP3;

  @NonNull
  public final AppCompatImageView ivPhone;

  @NonNull
  public final AppCompatImageView ivPortmone;

  @NonNull
  public final AppCompatImageView ivRing;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout rlCircle;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final TextView tvMyShop;

  @NonNull
  public final AppCompatTextView tvNext;

  /**
   * Private, so instances come only from bind, which has already checked every view for null. The
   * constructor itself checks nothing.
   */
  private ActivityIntroBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottom,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView ivCount, @NonNull AppCompatImageView ivDrawing, @NonNull ImageView ivP1,
      @NonNull ImageView ivP2, @NonNull ImageView ivP3, @NonNull AppCompatImageView ivPhone,
      @NonNull AppCompatImageView ivPortmone, @NonNull AppCompatImageView ivRing,
      @NonNull ViewPager pager, @NonNull RelativeLayout rlCircle, @NonNull RelativeLayout rlPhone,
      @NonNull TextView tvMyShop, @NonNull AppCompatTextView tvNext) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivCount = ivCount;
    this.ivDrawing = ivDrawing;
    this.ivP1 = ivP1;
    this.ivP2 = ivP2;
    this.ivP3 = ivP3;
    this.ivPhone = ivPhone;
    this.ivPortmone = ivPortmone;
    this.ivRing = ivRing;
    this.pager = pager;
    this.rlCircle = rlCircle;
    this.rlPhone = rlPhone;
    this.tvMyShop = tvMyShop;
    this.tvNext = tvNext;
  }

  /**
   * Returns the narrower RelativeLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent. The root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params for the root from the
    // parent while leaving attachment to the next step. When attachToParent is true, parent must
    // be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches only below rootView, so the root's own id is never
   * matched. Lookup order decides which id is reported: if both iv_2 and tv_next are absent, the
   * checks break at iv_2 and only iv_2 is named.
   */
  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every failed check jumps past the constructor call to the shared error path. At that point
    // id still holds the id of the lookup that failed.
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_count;
      ImageView ivCount = ViewBindings.findChildViewById(rootView, id);
      if (ivCount == null) {
        break missingId;
      }

      id = R.id.iv_drawing;
      AppCompatImageView ivDrawing = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawing == null) {
        break missingId;
      }

      id = R.id.iv_p1;
      ImageView ivP1 = ViewBindings.findChildViewById(rootView, id);
      if (ivP1 == null) {
        break missingId;
      }

      id = R.id.iv_p2;
      ImageView ivP2 = ViewBindings.findChildViewById(rootView, id);
      if (ivP2 == null) {
        break missingId;
      }

      id = R.id.iv_p3;
      ImageView ivP3 = ViewBindings.findChildViewById(rootView, id);
      if (ivP3 == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      AppCompatImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_portmone;
      AppCompatImageView ivPortmone = ViewBindings.findChildViewById(rootView, id);
      if (ivPortmone == null) {
        break missingId;
      }

      id = R.id.iv_ring;
      AppCompatImageView ivRing = ViewBindings.findChildViewById(rootView, id);
      if (ivRing == null) {
        break missingId;
      }

      // This id comes from com.zenrotia.tiu.R, not the imported R, so changing the import does not
      // change this lookup.
      id = com.zenrotia.tiu.R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rl_circle;
      RelativeLayout rlCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlCircle == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.tv_my_shop;
      TextView tvMyShop = ViewBindings.findChildViewById(rootView, id);
      if (tvMyShop == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException here instead of the missing-view message.
      return new ActivityIntroBinding((RelativeLayout) rootView, bottom, iv1, iv2, iv3, iv4,
          ivCount, ivDrawing, ivP1, ivP2, ivP3, ivPhone, ivPortmone, ivRing, pager, rlCircle,
          rlPhone, tvMyShop, tvNext);
    }
    // getResourceName turns the int id into a full package:type/entry name. For example, a missing
    // iv_ring gives a name ending in id/iv_ring.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
