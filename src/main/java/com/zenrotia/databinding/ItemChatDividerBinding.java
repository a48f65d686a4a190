/*
 * Binds a chat divider row: a LinearLayout root with two divider Views and one TextView, each
 * found by id. inflate creates item_chat_divider and hands the root to bind. bind finds the three
 * children in the order dividerLeft, dividerRight, textDividerTextView and throws
 * NullPointerException naming the first one that is absent.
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

public final class ItemChatDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class under this id is accepted without a cast failure;
   * the same holds for dividerRight.
   */
  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final TextView textDividerTextView;

  private ItemChatDividerBinding(@NonNull LinearLayout rootView, @NonNull View dividerLeft,
      @NonNull View dividerRight, @NonNull TextView textDividerTextView) {
    this.rootView = rootView;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.textDividerTextView = textDividerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatDividerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Both dividers are checked before the text; if both are missing, only dividerLeft is
      // reported.
      id = R.id.dividerLeft;
      View dividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.dividerRight;
      View dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
        break missingId;
      }

      // This id comes from com.zenrotia.tiu.R, while both dividers use com.zenrotia.R.
      id = com.zenrotia.tiu.R.id.textDividerTextView;
      TextView textDividerTextView = ViewBindings.findChildViewById(rootView, id);
      if (textDividerTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups succeed; a root of
      // another type throws ClassCastException.
      return new ItemChatDividerBinding((LinearLayout) rootView, dividerLeft, dividerRight,
          textDividerTextView);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message, so no
    // binding with null fields is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
