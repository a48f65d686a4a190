/*
 * Holds typed references to the views of the activity_add_payment_card layout, a page with a
 * WebView for adding a card plus a save button and a custom toolbar. inflate builds the layout and
 * passes the new root to bind; bind may also receive an already inflated tree. bind first casts
 * the root to LinearLayout, then searches six child views in order and throws naming the first one
 * it cannot find. The root is exposed twice, as the private rootView behind getRoot and as the
 * public root field, and both refer to the same object.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

/**
 * Page with a web view to add new payment card
 */
public final class ActivityAddPaymentCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout object as rootView; bind casts the given view once for each.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final WebView wvAddCard;

  /**
   * Only bind calls this, once every search returned a view.
   */
  private ActivityAddPaymentCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull Button saveButton, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarBack, @NonNull ToolbarGradientLayout toolbarGradient,
      @NonNull TextView toolbarTitle, @NonNull WebView wvAddCard) {
    this.rootView = rootView;
    this.root = root;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarGradient = toolbarGradient;
    this.toolbarTitle = toolbarTitle;
    this.wvAddCard = wvAddCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching because LayoutInflater would otherwise return the
    // parent, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.activity_add_payment_card, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPaymentCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any search, so a root that is not a LinearLayout throws
      // ClassCastException before any missing child could be reported.
      LinearLayout root = (LinearLayout) rootView;

      // id is set before each search, so a break leaves it holding the failed id; if both
      // saveButton and wvAddCard are missing, saveButton is reported because it is searched first.
      id = com.zenrotia.tiu.R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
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

      // toolbar_gradient comes from com.zenrotia.R and the other ids from com.zenrotia.tiu.R. All must
      // match the ids in activity_add_payment_card.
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

      // Passes the root twice, once as rootView and once as root; both are the same view given to
      // bind.
      return new ActivityAddPaymentCardBinding((LinearLayout) rootView, root, saveButton, toolbar,
          toolbarBack, toolbarGradient, toolbarTitle, wvAddCard);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
