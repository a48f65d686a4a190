/*
 * Holds typed references to the nine views of the activity_add_order_note layout, a note input
 * page under a LinearLayout root. inflate builds the layout from R.layout.activity_add_order_note
 * and passes the new root to bind; bind can also be called on an already inflated tree. bind
 * searches the views in a fixed order, stops at the first one missing, and reports its resource
 * name in a NullPointerException. The constructor only runs once every view was found, so all
 * public fields of a returned binding are set and final.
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
 * Page with an edit text to add a note to the order
 */
public final class ActivityAddOrderNoteBinding implements ViewBinding {
  /**
   * Outermost view, exposed through getRoot rather than as a public field.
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
   * Called only from bind after all nine searches succeeded, so every argument is a found view.
   */
  private ActivityAddOrderNoteBinding(@NonNull LinearLayout rootView, @NonNull CardView cvNote,
      @NonNull MaterialEditText noteEditText, @NonNull ProgressBar progressBar,
      @NonNull Button saveButton, @NonNull ScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarBack, @NonNull ToolbarGradientLayout toolbarGradient,
      @NonNull TextView toolbarTitle) {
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
  public static ActivityAddOrderNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached;
    // placing it is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOrderNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching because LayoutInflater would otherwise return the
    // parent, while bind must receive the inflated root; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_add_order_note, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOrderNoteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Searches run from cv_note to toolbar_title and id is set before each one; if noteEditText
    // and toolbar are both missing, noteEditText is reported because it is searched first.
    missingId: {
      // cv_note and toolbar_gradient are taken from com.zenrotia.R and the rest from
      // com.zenrotia.tiu.R. Each must match the id in activity_add_order_note.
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

      // Reached only when no search broke out. The cast assumes the layout root is a LinearLayout,
      // otherwise ClassCastException is thrown here.
      return new ActivityAddOrderNoteBinding((LinearLayout) rootView, cvNote, noteEditText,
          progressBar, saveButton, scrollView, toolbar, toolbarBack, toolbarGradient, toolbarTitle);
    }
    // Resolves the failing numeric id to its resource name, so the message names the view that the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
