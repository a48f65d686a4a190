/*
 * Turns the activity_pay_package layout, which has a LinearLayout root, into an object holding
 * seven required child views. inflate inflates the layout and hands the root to bind. bind walks
 * the children in a fixed order and throws at the first one it cannot find, so any instance it
 * returns holds only non-null views. No public field repeats the root; getRoot is the only way to
 * reach it.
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
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;
import com.zenrotia.ui.views.ProgressBarCircular;

public final class ActivityPayPackageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated view to LinearLayout only when it builds the
   * instance, so a root of another type fails with a ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final AppCompatImageView imBackArrow;

  @NonNull
  public final ProgressBarCircular progressBarCircular;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvHeaderMain;

  private ActivityPayPackageBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull LinearLayout header,
      @NonNull AppCompatImageView imBackArrow, @NonNull ProgressBarCircular progressBarCircular,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvHeaderMain) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.header = header;
    this.imBackArrow = imBackArrow;
    this.progressBarCircular = progressBarCircular;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvHeaderMain = tvHeaderMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the View that comes back is the layout root and not
    // the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_pay_package, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayPackageBinding bind(@NonNull View rootView) {
    int id;
    // The id is recorded before each lookup, so the break leaves id pointing at the first view
    // that was not found. For example, if header is found but im_back_arrow is missing, the
    // message names im_back_arrow.
    missingId: {
      id = com.zenrotia.tiu.R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.fragment_container);
      if (fragmentContainer == null) {
        break missingId;
      }

      // header is the only lookup in this file that uses com.zenrotia.R. The id recorded is from
      // that same class, so an error still names the right entry.
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.im_back_arrow;
      AppCompatImageView imBackArrow = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.im_back_arrow);
      if (imBackArrow == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBarCircular;
      ProgressBarCircular progressBarCircular = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.progressBarCircular);
      if (progressBarCircular == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_header_main;
      TextView tvHeaderMain = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.tv_header_main);
      if (tvHeaderMain == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A missing child is therefore reported
      // before a root of the wrong type would be.
      return new ActivityPayPackageBinding((LinearLayout) rootView, fragmentContainer, header,
          imBackArrow, progressBarCircular, toolbar, toolbarTitle, tvHeaderMain);
    }
    // The stored id is resolved to a package:type/entry name and put into the message of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
