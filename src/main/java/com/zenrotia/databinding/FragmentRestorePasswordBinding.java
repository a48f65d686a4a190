/*
 * Binds the fragment_restore_password layout to typed fields. inflate builds the tree without
 * attaching, adds it to the parent when asked, and hands it to bind. bind looks up six required
 * children in order, stopping and throwing with the resource name of the first absent one. The
 * layout's top view serves both as the value of getRoot and as restoreFragmentContainer.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;
import com.zenrotia.ui.customviews.FixedMaterialEditText;

public final class FragmentRestorePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CardView cvBottom;

  /**
   * Typed as FixedMaterialEditText, so the layout entry at this id must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FixedMaterialEditText etMailPhone;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Refers to the same LinearLayout as rootView, because bind fills it by casting the top view
   * rather than by a lookup.
   */
  @NonNull
  public final LinearLayout restoreFragmentContainer;

  private FragmentRestorePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinue, @NonNull CardView cvBottom,
      @NonNull FixedMaterialEditText etMailPhone, @NonNull TextView headerText,
      @NonNull TextView headerTitle, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout restoreFragmentContainer) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cvBottom = cvBottom;
    this.etMailPhone = etMailPhone;
    this.headerText = headerText;
    this.headerTitle = headerTitle;
    this.progressBar = progressBar;
    this.restoreFragmentContainer = restoreFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestorePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true. The root is attached before bind,
   * so a bind failure leaves it in parent.
   */
  @NonNull
  public static FragmentRestorePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_restore_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestorePasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = com.zenrotia.tiu.R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.cvBottom;
      CardView cvBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvBottom == null) {
        break missingId;
      }

      // etMailPhone, headerText and headerTitle come from com.zenrotia.R, the others from
      // com.zenrotia.tiu.R. Each must match the id in the inflated layout.
      id = R.id.etMailPhone;
      FixedMaterialEditText etMailPhone = ViewBindings.findChildViewById(rootView, id);
      if (etMailPhone == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Cast only after all six lookups succeed. A top view that is not a LinearLayout fails here
      // with ClassCastException rather than with the missing-view error.
      LinearLayout restoreFragmentContainer = (LinearLayout) rootView;

      // rootView and restoreFragmentContainer receive the same object.
      return new FragmentRestorePasswordBinding((LinearLayout) rootView, btnContinue, cvBottom,
          etMailPhone, headerText, headerTitle, progressBar, restoreFragmentContainer);
    }
    // Reached only by a break, with id holding the failed lookup. For example, a missing
    // headerTitle gives a message ending in id/headerTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
