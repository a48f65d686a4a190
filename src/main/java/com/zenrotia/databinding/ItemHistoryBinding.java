/*
 * Binds the views of the item_history layout into typed fields so callers can reach them without
 * their own lookups. A binding comes either from inflate, which builds the layout and then hands
 * its root to bind, or from bind alone for a root that already exists. bind looks up four required
 * child views in a fixed order and throws on the first one it can't find, so a built binding
 * always holds all four.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTimeAndWho;

  @NonNull
  public final View vFirst;

  @NonNull
  public final View vLast;

  private ItemHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText,
      @NonNull TextView tvTimeAndWho, @NonNull View vFirst, @NonNull View vLast) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.tvTimeAndWho = tvTimeAndWho;
    this.vFirst = vFirst;
    this.vLast = vLast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters while the root stays
    // detached, so attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view; if tv_text is
    // found but tv_time_and_who is not, the error below names tv_time_and_who.
    missingId: {
      id = com.zenrotia.tiu.R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_time_and_who;
      TextView tvTimeAndWho = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAndWho == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.v_first;
      View vFirst = ViewBindings.findChildViewById(rootView, id);
      if (vFirst == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.v_last;
      View vLast = ViewBindings.findChildViewById(rootView, id);
      if (vLast == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ItemHistoryBinding((LinearLayout) rootView, tvText, tvTimeAndWho, vFirst, vLast);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
