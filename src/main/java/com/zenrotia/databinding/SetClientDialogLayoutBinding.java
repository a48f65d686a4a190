/*
 * Holds the three TextViews of the set_client_dialog_layout layout under a LinearLayout root.
 * inflate builds the layout and calls bind, which checks that each view exists before the private
 * constructor stores it. A missing view raises an exception naming its id.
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

public final class SetClientDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChoice;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView vHeader;

  /**
   * Private, so only bind creates instances, and only after all three lookups have succeeded.
   */
  private SetClientDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChoice,
      @NonNull TextView tvCreate, @NonNull TextView vHeader) {
    this.rootView = rootView;
    this.tvChoice = tvChoice;
    this.tvCreate = tvCreate;
    this.vHeader = vHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetClientDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetClientDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, parent must be non-null,
    // because the root is added to it by hand.
    View root = inflater.inflate(R.layout.set_client_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root holding tvChoice, tvCreate and v_header below it. Lookups run in
   * that order, and the first one missing ends the search.
   */
  @NonNull
  public static SetClientDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvChoice;
      TextView tvChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvChoice == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.v_header;
      TextView vHeader = ViewBindings.findChildViewById(rootView, id);
      if (vHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout, even when all
      // children were found.
      return new SetClientDialogLayoutBinding((LinearLayout) rootView, tvChoice, tvCreate, vHeader);
    }
    // For example, if tvChoice and tvCreate exist but v_header does not, id still holds
    // R.id.v_header, and that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
