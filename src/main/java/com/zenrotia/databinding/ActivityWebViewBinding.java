/*
 * Binds the web-view screen layout to typed references for a WebView, a button, a progress bar and
 * toolbar parts. The inflate methods inflate the layout and pass its root to bind. bind finds each
 * required child by ID in order and throws on the first one missing, so a returned binding has no
 * null fields. The root must be a RelativeLayout; getRoot returns it, and it is also exposed as
 * root.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button generateBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView redirectWv;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView toolbarBack;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Reached only from bind, once all seven child lookups have succeeded.
   */
  private ActivityWebViewBinding(@NonNull RelativeLayout rootView, @NonNull Button generateBtn,
      @NonNull ProgressBar progressBar, @NonNull WebView redirectWv,
      @NonNull RelativeLayout root, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView toolbarBack, @NonNull ToolbarGradientLayout toolbarGradient,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.generateBtn = generateBtn;
    this.progressBar = progressBar;
    this.redirectWv = redirectWv;
    this.root = root;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarGradient = toolbarGradient;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is left detached for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root, not the parent; addView
    // below attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id still set to the missing view's ID. For example, if
    // redirectWv is absent, the lookups from toolbar onward never run and the message names
    // redirectWv.
    missingId: {
      id = com.zenrotia.tiu.R.id.generateBtn;
      Button generateBtn = ViewBindings.findChildViewById(rootView, id);
      if (generateBtn == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.redirectWv;
      WebView redirectWv = ViewBindings.findChildViewById(rootView, id);
      if (redirectWv == null) {
        break missingId;
      }

      // Cast instead of looked up; a root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout root = (RelativeLayout) rootView;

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

      // Taken from com.zenrotia.R unlike its neighbours; it must still match the layout's ID.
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

      return new ActivityWebViewBinding((RelativeLayout) rootView, generateBtn, progressBar,
          redirectWv, root, toolbar, toolbarBack, toolbarGradient, toolbarTitle);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
