/*
 * Binds the list_of_package_new_a_fragment layout: a LinearLayout root with the tv_title TextView
 * and the viewpager RecyclerView. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up each child by id and builds the holder, so all three fields are set once and
 * never change.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ListOfPackageNewAFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView viewpager;

  private ListOfPackageNewAFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull RecyclerView viewpager) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOfPackageNewAFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOfPackageNewAFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout parameters
    // and the root is added below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_of_package_new_a_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOfPackageNewAFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps from this labelled block to one error path. id always holds the
    // last id tried, so a layout without tv_title reports that id and viewpager is never looked
    // up.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      RecyclerView viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListOfPackageNewAFragmentBinding((LinearLayout) rootView, tvTitle, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
