/*
 * Binds the hide_opinion_dialog_layout layout, whose RelativeLayout root holds two TextViews, to a
 * holder with one final field per view. inflate builds the tree with the inflater and delegates to
 * bind. bind resolves both children by ID, checking the text before the header, and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.zenrotia.databinding;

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

public final class HideOpinionDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView vHeader;

  private HideOpinionDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvText,
      @NonNull TextView vHeader) {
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
  public static HideOpinionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HideOpinionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the root is added
    // explicitly, so the parent must not be null.
    View root = inflater.inflate(R.layout.hide_opinion_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HideOpinionDialogLayoutBinding bind(@NonNull View rootView) {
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

      // The cast needs the inflated root to be a RelativeLayout. Any other root type fails with
      // ClassCastException rather than the missing-view error.
      return new HideOpinionDialogLayoutBinding((RelativeLayout) rootView, tvText, vHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
