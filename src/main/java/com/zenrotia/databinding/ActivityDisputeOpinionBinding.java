/*
 * Binds the views of the activity_dispute_opinion layout to typed final fields, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands its
 * top view to bind. bind looks up every required child by id in a fixed order and passes them all
 * to the private constructor. The first child that cannot be found stops the lookups and ends in a
 * NullPointerException naming that id, so a binding object exists only when every field is
 * non-null.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

/**
 * Instances cannot change after construction: every field is final and set once by the
 * constructor, and the only way to get one is through bind or an inflate overload.
 */
public final class ActivityDisputeOpinionBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; it is the same object as the public root
   * field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fileActionLl;

  @NonNull
  public final TextView fileAttachBtn;

  @NonNull
  public final LinearLayout fileAttachLl;

  @NonNull
  public final TextView fileAttachTv;

  @NonNull
  public final LinearLayout fileAttachedLl;

  @NonNull
  public final AppCompatImageView fileDeleteIv;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final TextView fileSizeTv;

  @NonNull
  public final LinearLayout llDisabledChoice;

  @NonNull
  public final MaterialEditText noteEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup rgReasons;

  /**
   * Not found by id but cast from the top view in bind, so it always refers to the same
   * RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ScrollView rootCancellationInfo;

  @NonNull
  public final ScrollView rootCancellationList;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView toolbarBack;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCancellationText;

  @NonNull
  public final TextView tvCancellationTitle;

  @NonNull
  public final TextView tvChoiceIssue;

  @NonNull
  public final TextView tvWebIssue;

  /**
   * Private so that a binding can only come from bind, which has already checked every argument
   * for null; the constructor itself only stores references and checks nothing.
   */
  private ActivityDisputeOpinionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fileActionLl, @NonNull TextView fileAttachBtn,
      @NonNull LinearLayout fileAttachLl, @NonNull TextView fileAttachTv,
      @NonNull LinearLayout fileAttachedLl, @NonNull AppCompatImageView fileDeleteIv,
      @NonNull TextView fileNameTv, @NonNull TextView fileSizeTv,
      @NonNull LinearLayout llDisabledChoice, @NonNull MaterialEditText noteEditText,
      @NonNull ProgressBar progressBar, @NonNull RadioGroup rgReasons,
      @NonNull RelativeLayout root, @NonNull ScrollView rootCancellationInfo,
      @NonNull ScrollView rootCancellationList, @NonNull AppCompatButton saveButton,
      @NonNull Toolbar toolbar, @NonNull AppCompatImageView toolbarBack,
      @NonNull ToolbarGradientLayout toolbarGradient, @NonNull TextView toolbarTitle,
      @NonNull TextView tvCancellationText, @NonNull TextView tvCancellationTitle,
      @NonNull TextView tvChoiceIssue, @NonNull TextView tvWebIssue) {
    this.rootView = rootView;
    this.fileActionLl = fileActionLl;
    this.fileAttachBtn = fileAttachBtn;
    this.fileAttachLl = fileAttachLl;
    this.fileAttachTv = fileAttachTv;
    this.fileAttachedLl = fileAttachedLl;
    this.fileDeleteIv = fileDeleteIv;
    this.fileNameTv = fileNameTv;
    this.fileSizeTv = fileSizeTv;
    this.llDisabledChoice = llDisabledChoice;
    this.noteEditText = noteEditText;
    this.progressBar = progressBar;
    this.rgReasons = rgReasons;
    this.root = root;
    this.rootCancellationInfo = rootCancellationInfo;
    this.rootCancellationList = rootCancellationList;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarGradient = toolbarGradient;
    this.toolbarTitle = toolbarTitle;
    this.tvCancellationText = tvCancellationText;
    this.tvCancellationTitle = tvCancellationTitle;
    this.tvChoiceIssue = tvChoiceIssue;
    this.tvWebIssue = tvWebIssue;
  }

  /**
   * Returns the view that was passed to bind, already cast to RelativeLayout, so no lookup happens
   * here.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the top view gets no parent-derived layout
   * parameters until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityDisputeOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisputeOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here even when a parent is given: the parent only supplies layout
    // parameters, and adding is done below. Inflating with attachment true would return the parent
    // rather than the layout's own top view, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_dispute_opinion, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown with the view
    // already attached to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, whether freshly inflated or already
   * shown; rootView must be a RelativeLayout for the cast further down to succeed.
   */
  @NonNull
  public static ActivityDisputeOpinionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the block can only
    // end normally through its final return.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first one in this
      // order is named in the error.
      id = com.zenrotia.tiu.R.id.fileActionLl;
      LinearLayout fileActionLl = ViewBindings.findChildViewById(rootView, id);
      if (fileActionLl == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.fileAttachBtn;
      TextView fileAttachBtn = ViewBindings.findChildViewById(rootView, id);
      if (fileAttachBtn == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.fileAttachLl;
      LinearLayout fileAttachLl = ViewBindings.findChildViewById(rootView, id);
      if (fileAttachLl == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.fileAttachTv;
      TextView fileAttachTv = ViewBindings.findChildViewById(rootView, id);
      if (fileAttachTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.fileAttachedLl;
      LinearLayout fileAttachedLl = ViewBindings.findChildViewById(rootView, id);
      if (fileAttachedLl == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.fileDeleteIv;
      AppCompatImageView fileDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (fileDeleteIv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.fileNameTv;
      TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.fileSizeTv;
      TextView fileSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llDisabledChoice;
      LinearLayout llDisabledChoice = ViewBindings.findChildViewById(rootView, id);
      if (llDisabledChoice == null) {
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

      // The field is named rgReasons but the id is rg_reasons; a layout change has to keep this
      // id, not the field name, in step.
      id = com.zenrotia.tiu.R.id.rg_reasons;
      RadioGroup rgReasons = ViewBindings.findChildViewById(rootView, id);
      if (rgReasons == null) {
        break missingId;
      }

      // The cast comes after the rgReasons lookup, so a missing view earlier in the sequence is
      // reported first. If rootView is not a RelativeLayout, a ClassCastException is thrown here
      // instead of the missing-view message.
      RelativeLayout root = (RelativeLayout) rootView;

      id = com.zenrotia.tiu.R.id.root_cancellation_info;
      ScrollView rootCancellationInfo = ViewBindings.findChildViewById(rootView, id);
      if (rootCancellationInfo == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.root_cancellation_list;
      ScrollView rootCancellationList = ViewBindings.findChildViewById(rootView, id);
      if (rootCancellationList == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.saveButton;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar_back;
      AppCompatImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // This id and the tv_cancellation_title and tvChoiceIssue ids come from com.zenrotia.R,
      // while the other lookups use com.zenrotia.tiu.R; every lookup still searches under the same
      // rootView.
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

      id = com.zenrotia.tiu.R.id.tv_cancellation_text;
      TextView tvCancellationText = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationText == null) {
        break missingId;
      }

      id = R.id.tv_cancellation_title;
      TextView tvCancellationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationTitle == null) {
        break missingId;
      }

      id = R.id.tvChoiceIssue;
      TextView tvChoiceIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceIssue == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvWebIssue;
      TextView tvWebIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvWebIssue == null) {
        break missingId;
      }

      // rootView is passed twice, once for the private field and once as root, so both fields
      // refer to one object.
      return new ActivityDisputeOpinionBinding((RelativeLayout) rootView, fileActionLl, fileAttachBtn,
          fileAttachLl, fileAttachTv, fileAttachedLl, fileDeleteIv, fileNameTv, fileSizeTv,
          llDisabledChoice, noteEditText, progressBar, rgReasons, root, rootCancellationInfo,
          rootCancellationList, saveButton, toolbar, toolbarBack, toolbarGradient, toolbarTitle,
          tvCancellationText, tvCancellationTitle, tvChoiceIssue, tvWebIssue);
    }
    // id still holds the value from the failed lookup. For example, a missing fileNameTv leaves
    // its id here, and the message ends with that id's full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
