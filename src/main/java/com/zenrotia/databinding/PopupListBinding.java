/*
 * Binds the popup_list layout, whose top view is a RelativeLayout, to final typed fields. inflate
 * builds the tree and calls bind. bind looks up the five required children in order and then
 * either constructs the binding or throws, naming the first id it could not find.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class PopupListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBtn;

  @NonNull
  public final TextView header;

  @NonNull
  public final ListView list;

  /**
   * The parameter order must match the call in bind. divider and dividerBtn are both View, so
   * swapping them would still compile.
   */
  private PopupListBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull View divider, @NonNull View dividerBtn, @NonNull TextView header,
      @NonNull ListView list) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.divider = divider;
    this.dividerBtn = dividerBtn;
    this.header = header;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id tracks the current lookup, so the exception after the block reports the lookup that
      // failed.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      // This id is taken from com.zenrotia.tiu.R. It must match the id in popup_list, or bind()
      // throws.
      id = com.zenrotia.tiu.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_btn;
      View dividerBtn = ViewBindings.findChildViewById(rootView, R.id.divider_btn);
      if (dividerBtn == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, R.id.list);
      if (list == null) {
        break missingId;
      }

      // The cast throws ClassCastException if popup_list's top element is not a RelativeLayout.
      return new PopupListBinding((RelativeLayout) rootView, btnCancel, divider, dividerBtn, header,
          list);
    }
    // Only a break reaches this point; id still holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
