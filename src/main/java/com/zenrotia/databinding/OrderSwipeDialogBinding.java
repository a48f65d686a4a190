/*
 * Gives typed access to the seventeen child views of the order_swipe_dialog layout, plus its
 * LinearLayout root. Both inflate methods inflate that layout and pass the result to bind, which
 * can also be called on a root inflated elsewhere. bind resolves each view by id in a fixed order,
 * taking most ids from the imported R and three from com.zenrotia.tiu.R. It throws, naming the
 * first id it cannot find. Only when all seventeen are found does it call the private constructor,
 * so a returned instance has every public field set, and none is reassigned afterwards.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

/**
 * The image fields are typed as AppCompatImageView, so each matching view in the layout must be
 * that class or a subclass, or the assignment in bind fails with ClassCastException.
 */
public final class OrderSwipeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAccepted;

  @NonNull
  public final AppCompatImageView ivCanceled;

  @NonNull
  public final AppCompatImageView ivCompleted;

  @NonNull
  public final AppCompatImageView ivOther;

  @NonNull
  public final AppCompatImageView ivPhone;

  @NonNull
  public final AppCompatImageView ivSMS;

  @NonNull
  public final LinearLayout llAccepted;

  @NonNull
  public final LinearLayout llCanceled;

  @NonNull
  public final LinearLayout llCompleted;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final TextView tvAccepted;

  @NonNull
  public final TextView tvCanceled;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPhone;

  /**
   * Only bind calls this, after every lookup has returned a non-null view; the argument order must
   * follow the parameter list exactly, since many arguments share a type and a swap would still
   * compile.
   */
  private OrderSwipeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAccepted, @NonNull AppCompatImageView ivCanceled,
      @NonNull AppCompatImageView ivCompleted, @NonNull AppCompatImageView ivOther,
      @NonNull AppCompatImageView ivPhone, @NonNull AppCompatImageView ivSMS,
      @NonNull LinearLayout llAccepted, @NonNull LinearLayout llCanceled,
      @NonNull LinearLayout llCompleted, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llOther, @NonNull TextView tvAccepted, @NonNull TextView tvCanceled,
      @NonNull TextView tvCompleted, @NonNull TextView tvName, @NonNull TextView tvOther,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivAccepted = ivAccepted;
    this.ivCanceled = ivCanceled;
    this.ivCompleted = ivCompleted;
    this.ivOther = ivOther;
    this.ivPhone = ivPhone;
    this.ivSMS = ivSMS;
    this.llAccepted = llAccepted;
    this.llCanceled = llCanceled;
    this.llCompleted = llCompleted;
    this.llHeader = llHeader;
    this.llOther = llOther;
    this.tvAccepted = tvAccepted;
    this.tvCanceled = tvCanceled;
    this.tvCompleted = tvCompleted;
    this.tvName = tvName;
    this.tvOther = tvOther;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the root are ignored and nothing is attached; the caller
   * places getRoot() itself.
   */
  @NonNull
  public static OrderSwipeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSwipeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only shapes the layout parameters, and attaching
    // is left to the addView below.
    View root = inflater.inflate(R.layout.order_swipe_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing the root stays attached to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static OrderSwipeDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups stop at the first miss; e.g. with ivAccepted found and ivCanceled missing, the break
    // leaves id equal to R.id.ivCanceled, and the remaining fifteen lookups never run.
    missingId: {
      id = R.id.ivAccepted;
      // A null result means no view with this id exists under rootView; a view with this id but an
      // incompatible class throws ClassCastException at this assignment instead.
      AppCompatImageView ivAccepted = ViewBindings.findChildViewById(rootView, id);
      if (ivAccepted == null) {
        break missingId;
      }

      id = R.id.ivCanceled;
      AppCompatImageView ivCanceled = ViewBindings.findChildViewById(rootView, id);
      if (ivCanceled == null) {
        break missingId;
      }

      id = R.id.ivCompleted;
      AppCompatImageView ivCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleted == null) {
        break missingId;
      }

      // This id comes from com.zenrotia.tiu.R rather than the imported com.zenrotia.R. It must be
      // declared there for this class to compile, and the view in the layout must carry that same
      // id.
      id = com.zenrotia.tiu.R.id.ivOther;
      AppCompatImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      AppCompatImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivSMS;
      AppCompatImageView ivSMS = ViewBindings.findChildViewById(rootView, id);
      if (ivSMS == null) {
        break missingId;
      }

      id = R.id.llAccepted;
      LinearLayout llAccepted = ViewBindings.findChildViewById(rootView, id);
      if (llAccepted == null) {
        break missingId;
      }

      id = R.id.llCanceled;
      LinearLayout llCanceled = ViewBindings.findChildViewById(rootView, id);
      if (llCanceled == null) {
        break missingId;
      }

      id = R.id.llCompleted;
      LinearLayout llCompleted = ViewBindings.findChildViewById(rootView, id);
      if (llCompleted == null) {
        break missingId;
      }

      // This lookup uses the underscore id ll_header while its neighbours use camelCase ids, so
      // the layout must declare exactly ll_header for this view.
      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llOther;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.tvAccepted;
      TextView tvAccepted = ViewBindings.findChildViewById(rootView, id);
      if (tvAccepted == null) {
        break missingId;
      }

      id = R.id.tvCanceled;
      TextView tvCanceled = ViewBindings.findChildViewById(rootView, id);
      if (tvCanceled == null) {
        break missingId;
      }

      id = R.id.tvCompleted;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      // Also resolved through com.zenrotia.tiu.R, not the imported R.
      id = com.zenrotia.tiu.R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Also resolved through com.zenrotia.tiu.R, not the imported R.
      id = com.zenrotia.tiu.R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and runs only after all seventeen
      // views are found.
      return new OrderSwipeDialogBinding((LinearLayout) rootView, ivAccepted, ivCanceled,
          ivCompleted, ivOther, ivPhone, ivSMS, llAccepted, llCanceled, llCompleted, llHeader,
          llOther, tvAccepted, tvCanceled, tvCompleted, tvName, tvOther, tvPhone);
    }
    // Reached only through a break; the name is resolved against rootView's resources, whichever R
    // class supplied the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
