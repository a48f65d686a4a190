/*
 * Binds the package_dialog_layout layout: both inflate methods inflate it and delegate to bind,
 * which finds four child views by id in a fixed order. The first view not found ends the search,
 * and bind throws with that id's resource name. Otherwise the root, cast to LinearLayout, and the
 * four views go to the private constructor, so a returned instance has all five fields set and
 * final.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class PackageDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fabIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class carrying v_header matches, unlike fabIcon, which must
   * be an ImageView.
   */
  @NonNull
  public final View vHeader;

  private PackageDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView fabIcon,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull View vHeader) {
    this.rootView = rootView;
    this.fabIcon = fabIcon;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vHeader = vHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the addView below does the attaching and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.package_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With fab_icon and tv_description found but tv_title missing, id is R.id.tv_title at the
    // break, and v_header is never looked up.
    missingId: {
      id = R.id.fab_icon;
      ImageView fabIcon = ViewBindings.findChildViewById(rootView, id);
      if (fabIcon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_header;
      View vHeader = ViewBindings.findChildViewById(rootView, id);
      if (vHeader == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PackageDialogLayoutBinding((LinearLayout) rootView, fabIcon, tvDescription,
          tvTitle, vHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
