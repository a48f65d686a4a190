/*
 * Binds disput_opinion_dialog_layout: a RelativeLayout root with two TextViews, tvText and
 * vHeader. inflate creates the tree and passes its root to bind. bind finds tvText and then
 * vHeader, and throws a NullPointerException naming the first one that is missing.
 */
package com.zenrotia.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

/**
 * A view binding for the disput_opinion_dialog_layout layout.
 */
@SuppressLint("WrongConstant")
public final class DisputOpinionDialogLayoutBinding implements ViewBinding {
  /**
   * Unlike the other bindings, the root here is a RelativeLayout, which getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView vHeader;

  private DisputOpinionDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvText, @NonNull TextView vHeader) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.vHeader = vHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisputOpinionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only on request. parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static DisputOpinionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.disput_opinion_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisputOpinionDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.vHeader;
      TextView vHeader = ViewBindings.findChildViewById(rootView, id);
      if (vHeader == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout. Any other type throws
      // ClassCastException.
      return new DisputOpinionDialogLayoutBinding((RelativeLayout) rootView, tvText, vHeader);
    }
    // Example: if tvText is missing, vHeader is never looked up, and the message names the tvText
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
