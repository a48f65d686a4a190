/*
 * Wraps the card-rooted swipe helper layout so callers reach its action container and two text
 * views through typed fields instead of repeated lookups. Either inflate overload creates the view
 * tree and hands it to bind, which looks up each child in turn and fails with a
 * NullPointerException naming the first id it cannot find. bind can also be called directly on a
 * tree inflated elsewhere.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemOrderHelperSwipeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout helpActionView;

  @NonNull
  public final TextView helpClose;

  @NonNull
  public final TextView helpText;

  private ItemOrderHelperSwipeBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout helpActionView, @NonNull TextView helpClose,
      @NonNull TextView helpText) {
    this.rootView = rootView;
    this.helpActionView = helpActionView;
    this.helpClose = helpClose;
    this.helpText = helpText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHelperSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHelperSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent forced to false, so the parent only supplies layout
    // parameters. Attaching happens below, and a true flag with a null parent makes addView throw
    // a NullPointerException.
    View root = inflater.inflate(R.layout.item_order_helper_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHelperSwipeBinding bind(@NonNull View rootView) {
    // id always holds the constant of the lookup in progress, so a break leaves it naming the
    // missing view for the message below.
    int id;
    missingId: {
      // helpActionView comes from the tiu R class, while helpClose and helpText come from the
      // imported R class.
      id = com.zenrotia.tiu.R.id.helpActionView;
      RelativeLayout helpActionView = ViewBindings.findChildViewById(rootView,
          com.zenrotia.tiu.R.id.helpActionView);
      if (helpActionView == null) {
        break missingId;
      }

      id = R.id.helpClose;
      TextView helpClose = ViewBindings.findChildViewById(rootView, R.id.helpClose);
      if (helpClose == null) {
        break missingId;
      }

      id = R.id.helpText;
      TextView helpText = ViewBindings.findChildViewById(rootView, R.id.helpText);
      if (helpText == null) {
        break missingId;
      }

      return new ItemOrderHelperSwipeBinding((CardView) rootView, helpActionView, helpClose,
          helpText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
