/*
 * Gives typed access to the views of the activity_region layout, whose root is a LinearLayout.
 * Either inflate overload builds the layout and hands its root to bind. bind looks up ten child
 * views in field order and throws a NullPointerException naming the first id not found. The
 * private constructor fills the final fields only after all ten are found, so an instance never
 * holds a null view. Every child id here comes from com.zenrotia.tiu.R, while the layout id comes
 * from com.zenrotia.R.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ActivityRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addedPickedContacts;

  @NonNull
  public final RecyclerView contactsRecyclerView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final TextView countPickTextView;

  @NonNull
  public final EditText etSearchRegions;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CardView pickerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * toolbar and toolbarSearch are both Toolbar but are bound from different ids, toolbar and
   * toolbar_search.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarSearch;

  /**
   * Called only from bind; arguments are positional, so their order must match the call at the end
   * of bind.
   */
  private ActivityRegionBinding(@NonNull LinearLayout rootView,
      @NonNull Button addedPickedContacts, @NonNull RecyclerView contactsRecyclerView,
      @NonNull FrameLayout contentView, @NonNull TextView countPickTextView,
      @NonNull EditText etSearchRegions, @NonNull ImageView ivBack, @NonNull CardView pickerView,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull Toolbar toolbarSearch) {
    this.rootView = rootView;
    this.addedPickedContacts = addedPickedContacts;
    this.contactsRecyclerView = contactsRecyclerView;
    this.contentView = contentView;
    this.countPickTextView = countPickTextView;
    this.etSearchRegions = etSearchRegions;
    this.ivBack = ivBack;
    this.pickerView = pickerView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is built without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned View is the layout root itself, not parent.
    View root = inflater.inflate(R.layout.activity_region, parent, false);
    if (attachToParent) {
      // Attaches by hand; a null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegionBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // The block ends in a return, so the code below it is reached only through a break. For
    // example, if iv_back is missing, id still holds iv_back's id there.
    missingId: {
      id = com.zenrotia.tiu.R.id.addedPickedContacts;
      Button addedPickedContacts = ViewBindings.findChildViewById(rootView, id);
      if (addedPickedContacts == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.contactsRecyclerView;
      RecyclerView contactsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contactsRecyclerView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.countPickTextView;
      TextView countPickTextView = ViewBindings.findChildViewById(rootView, id);
      if (countPickTextView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.et_search_regions;
      EditText etSearchRegions = ViewBindings.findChildViewById(rootView, id);
      if (etSearchRegions == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.pickerView;
      CardView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar_search;
      Toolbar toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout; it runs only
      // once all ten views are found.
      return new ActivityRegionBinding((LinearLayout) rootView, addedPickedContacts,
          contactsRecyclerView, contentView, countPickTextView, etSearchRegions, ivBack, pickerView,
          progressBar, toolbar, toolbarSearch);
    }
    // Maps the failed id to its full resource name, package:type/entry. For example, it names
    // toolbar_search when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
