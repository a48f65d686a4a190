/*
 * Binds the what's-new layout to typed references for a button, a WebView and toolbar parts.
 * inflate creates the layout and passes its root to bind. bind looks up each required child by ID
 * in order and constructs the binding only if all are present; otherwise it throws, naming the
 * first missing view. The root must be a RelativeLayout and is exposed both through getRoot and as
 * root.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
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

public final class ActivityWhatsNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  /**
   * Same object as rootView, obtained by casting the root rather than by an ID lookup.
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

  @NonNull
  public final WebView wvAddCard;

  /**
   * Called only from bind after all six child lookups return non-null views.
   */
  private ActivityWhatsNewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull RelativeLayout root, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView toolbarBack, @NonNull ToolbarGradientLayout toolbarGradient,
      @NonNull TextView toolbarTitle, @NonNull WebView wvAddCard) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.root = root;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarGradient = toolbarGradient;
    this.toolbarTitle = toolbarTitle;
    this.wvAddCard = wvAddCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself is returned; attaching happens through
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_whats_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhatsNewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out with id holding the failing ID. For example, if toolbar_back is
    // absent, id holds that ID, the gradient, title and WebView lookups never run, and the
    // exception names toolbar_back.
    missingId: {
      // From com.zenrotia.R, unlike most IDs here; it must match the layout's ID.
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, before the later lookups.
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

      id = com.zenrotia.tiu.R.id.wvAddCard;
      WebView wvAddCard = ViewBindings.findChildViewById(rootView, id);
      if (wvAddCard == null) {
        break missingId;
      }

      return new ActivityWhatsNewBinding((RelativeLayout) rootView, btnOk, root, toolbar,
          toolbarBack, toolbarGradient, toolbarTitle, wvAddCard);
    }
    // Resolves the failing numeric ID to its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
