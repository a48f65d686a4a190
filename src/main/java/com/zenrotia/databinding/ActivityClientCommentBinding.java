/*
 * Inflates or wraps the activity_client_comment layout and keeps seven of its views and the
 * LinearLayout root in final fields. Both inflate overloads end in bind, which finds each view by
 * ID beneath the root and passes them to the private constructor. The first view not found stops
 * bind with a NullPointerException that names its resource. An instance therefore exists only when
 * all seven were present.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

public final class ActivityClientCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it gets to LinearLayout, so any other root class
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvComment;

  /**
   * Typed as the framework ScrollView, so the view under this ID must be a ScrollView or a
   * subclass, or the assignment in bind throws.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A plain ImageView, so any ImageView subclass in the layout satisfies the lookup.
   */
  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvComment;

  private ActivityClientCommentBinding(@NonNull LinearLayout rootView, @NonNull CardView cvComment,
      @NonNull ScrollView scrollView, @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack,
      @NonNull ToolbarGradientLayout toolbarGradient, @NonNull TextView toolbarTitle,
      @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.cvComment = cvComment;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarGradient = toolbarGradient;
    this.toolbarTitle = toolbarTitle;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this layout's own root; attaching, if requested,
    // happens next through addView.
    View root = inflater.inflate(R.layout.activity_client_comment, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientCommentBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw, with id naming the view that was not found.
    missingId: {
      id = com.zenrotia.tiu.R.id.cvComment;
      CardView cvComment = ViewBindings.findChildViewById(rootView, id);
      if (cvComment == null) {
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

      // This ID comes from com.zenrotia.R, while the others come from com.zenrotia.tiu.R.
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

      id = com.zenrotia.tiu.R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // All seven views were found, so the holder carries only non-null references.
      return new ActivityClientCommentBinding((LinearLayout) rootView, cvComment, scrollView,
          toolbar, toolbarBack, toolbarGradient, toolbarTitle, tvComment);
    }
    // Example: if tvComment is missing, the earlier six lookups succeed, id holds tvComment's ID,
    // and the message ends with its resolved name in the form package:id/tvComment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
