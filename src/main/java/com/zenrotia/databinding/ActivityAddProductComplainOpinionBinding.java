/*
 * Holds typed references to the nine views of the activity_add_product_complain_opinion layout, a
 * note input page for a product complaint or opinion under a LinearLayout root. It declares the
 * same fields and searches the same ids, in the same order, as the order note binding; only the
 * layout it inflates differs. inflate builds that layout and passes its root to bind, which
 * searches each view, throws naming the first one missing, and only then constructs the binding.
 * Every public field of a returned binding is therefore set, and all fields are final.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

/**
 * Page with an edit text to add a complain or an opinion to the product
 */
public final class ActivityAddProductComplainOpinionBinding implements ViewBinding {
  /**
   * Outermost view, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvNote;

  @NonNull
  public final MaterialEditText noteEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Called only from bind after all nine views were found, so no argument is null.
   */
  private ActivityAddProductComplainOpinionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvNote, @NonNull MaterialEditText noteEditText,
      @NonNull ProgressBar progressBar, @NonNull Button saveButton, @NonNull ScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack,
      @NonNull ToolbarGradientLayout toolbarGradient, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.cvNote = cvNote;
    this.noteEditText = noteEditText;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarGradient = toolbarGradient;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddProductComplainOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params;
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddProductComplainOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true LayoutInflater returns the parent
    // instead of the inflated root that bind needs; a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_add_product_complain_opinion, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddProductComplainOpinionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before every search so a break leaves the failed id in it; with cv_note and
    // saveButton both missing, cv_note is reported because it is searched first.
    missingId: {
      // cv_note and toolbar_gradient come from com.zenrotia.R and the other ids from
      // com.zenrotia.tiu.R. Each must match the id in activity_add_product_complain_opinion.
      id = R.id.cv_note;
      CardView cvNote = ViewBindings.findChildViewById(rootView, id);
      if (cvNote == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.noteEditText;
      MaterialEditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_gradient;
      ToolbarGradientLayout toolbarGradient = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGradient == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only after all searches succeed; the cast requires the root to be a LinearLayout,
      // otherwise ClassCastException is thrown here.
      return new ActivityAddProductComplainOpinionBinding((LinearLayout) rootView, cvNote,
          noteEditText, progressBar, saveButton, scrollView, toolbar, toolbarBack, toolbarGradient,
          toolbarTitle);
    }
    // Looks up the resource name of the failing id so the message names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
