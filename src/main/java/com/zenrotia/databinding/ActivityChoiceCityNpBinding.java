/*
 * Binds the activity_choice_city_np layout to eleven typed fields: the LinearLayout root and ten
 * required children, including a RecyclerView, an EditText, a CardView, a ProgressBar and two
 * Toolbars. inflate creates the tree and passes it to bind, and bind checks each child by ID in
 * field order, building the binding only once all ten are found. A missing child stops the process
 * with a NullPointerException naming that ID, so later children are never looked up.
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

public final class ActivityChoiceCityNpBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; no public field refers to the root.
   */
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

  @NonNull
  public final Toolbar toolbar;

  /**
   * A distinct Toolbar from toolbar, looked up by its own ID; bind fails if either is absent.
   */
  @NonNull
  public final Toolbar toolbarSearch;

  private ActivityChoiceCityNpBinding(@NonNull LinearLayout rootView,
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

  /**
   * Shortcut for inflate with no parent and no attachment; the root then gets no layout params
   * from a container.
   */
  @NonNull
  public static ActivityChoiceCityNpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceCityNpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView below does it instead, and it
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_choice_city_np, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceCityNpBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so on break the variable identifies exactly the view
    // that was null.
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

      // The lookup is generic, so a view with this ID but of another class throws
      // ClassCastException on assignment rather than taking the missing-ID path.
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

      // Reached only when all ten lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityChoiceCityNpBinding((LinearLayout) rootView, addedPickedContacts,
          contactsRecyclerView, contentView, countPickTextView, etSearchRegions, ivBack, pickerView,
          progressBar, toolbar, toolbarSearch);
    }
    // With, say, everything up to pickerView present and progressBar missing, id holds the
    // progressBar ID and the message ends in its package:id/progressBar name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
