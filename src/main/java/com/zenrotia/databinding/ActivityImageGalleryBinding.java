/*
 * Binds the activity_image_gallery layout, topped by a RelativeLayout, to thirteen typed child
 * views: two buttons, four layout containers, a ViewPager with a ProgressBar, a RecyclerView, a
 * toolbar with its title, and two image views. Callers obtain it from inflate, which builds and
 * optionally attaches the tree before calling bind, or from bind on an existing tree. bind checks
 * each child in field order and returns only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenrotia.R;

public final class ActivityImageGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button acceptBtn;

  @NonNull
  public final Button editBtn;

  @NonNull
  public final RelativeLayout editLl;

  @NonNull
  public final RelativeLayout imageRl;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewSlidePictures;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Typed as ImageView, as is tvEdit. bind's generic lookup casts the found view to this type and
   * throws ClassCastException if the layout holds a different type under that id.
   */
  @NonNull
  public final ImageView tvDelete;

  @NonNull
  public final ImageView tvEdit;

  /**
   * Private. Its arguments follow the same order as bind's lookups, after the root.
   */
  private ActivityImageGalleryBinding(@NonNull RelativeLayout rootView, @NonNull Button acceptBtn,
      @NonNull Button editBtn, @NonNull RelativeLayout editLl, @NonNull RelativeLayout imageRl,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llEdit, @NonNull ViewPager pager,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewSlidePictures,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull ImageView tvDelete,
      @NonNull ImageView tvEdit) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.editBtn = editBtn;
    this.editLl = editLl;
    this.imageRl = imageRl;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.pager = pager;
    this.progressBar = progressBar;
    this.recyclerViewSlidePictures = recyclerViewSlidePictures;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the return value is the layout root even
    // when it is attached below.
    View root = inflater.inflate(R.layout.activity_image_gallery, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups run in field order. A break from any of them skips the constructor call and
    // lands on the error path below, with id naming that view.
    missingId: {
      id = com.zenrotia.tiu.R.id.acceptBtn;
      // Returns null rather than throwing when no descendant has this id, and the check below
      // turns that into a break.
      Button acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.editBtn;
      Button editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      // editLl, imageRl, tvDelete and tvEdit take ids from com.zenrotia.R, while the rest use
      // com.zenrotia.tiu.R. Each must match an id in the layout.
      id = R.id.editLl;
      RelativeLayout editLl = ViewBindings.findChildViewById(rootView, id);
      if (editLl == null) {
        break missingId;
      }

      id = R.id.imageRl;
      RelativeLayout imageRl = ViewBindings.findChildViewById(rootView, id);
      if (imageRl == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      // pager and progressBar use the same com.zenrotia.tiu.R ids that ActivityGalleryBinding
      // looks up, so both layouts must define them.
      id = com.zenrotia.tiu.R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.recyclerViewSlidePictures;
      RecyclerView recyclerViewSlidePictures = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSlidePictures == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      ImageView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      ImageView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // Runs only after all thirteen views are found. The cast throws ClassCastException if the
      // root passed in is not a RelativeLayout.
      return new ActivityImageGalleryBinding((RelativeLayout) rootView, acceptBtn, editBtn, editLl,
          imageRl, llDelete, llEdit, pager, progressBar, recyclerViewSlidePictures, toolbar,
          toolbarTitle, tvDelete, tvEdit);
    }
    // Example: with every view present except ll_edit, the break at that check leaves id as
    // com.zenrotia.tiu.R.id.ll_edit. The message then ends with its resource name, of the form
    // package:id/ll_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
