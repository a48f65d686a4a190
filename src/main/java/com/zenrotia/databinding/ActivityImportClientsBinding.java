/*
 * Binds the activity_import_clients layout, topped by a LinearLayout, to ten typed views: a
 * button, a RecyclerView, a content frame, a count text, a search field, a back image, a CardView,
 * a ProgressBar and two toolbars. inflate creates the tree, optionally adds it to a parent, and
 * passes it to bind. bind resolves every child by id and returns an instance only when none is
 * missing. A missing view ends binding with a NullPointerException that carries the resource name
 * of the first id not found.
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

public final class ActivityImportClientsBinding implements ViewBinding {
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
  public final EditText etSearchClients;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CardView pickerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * toolbar and toolbarSearch share the Toolbar type and differ only by id: toolbar versus
   * toolbar_search.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarSearch;

  /**
   * Private, so instances exist only through bind, which passes only views it has already checked
   * for null.
   */
  private ActivityImportClientsBinding(@NonNull LinearLayout rootView,
      @NonNull Button addedPickedContacts, @NonNull RecyclerView contactsRecyclerView,
      @NonNull FrameLayout contentView, @NonNull TextView countPickTextView,
      @NonNull EditText etSearchClients, @NonNull ImageView ivBack, @NonNull CardView pickerView,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull Toolbar toolbarSearch) {
    this.rootView = rootView;
    this.addedPickedContacts = addedPickedContacts;
    this.contactsRecyclerView = contactsRecyclerView;
    this.contentView = contentView;
    this.countPickTextView = countPickTextView;
    this.etSearchClients = etSearchClients;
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
  public static ActivityImportClientsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without container layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the layout root. Attaching, if asked,
    // happens with addView below.
    View root = inflater.inflate(R.layout.activity_import_clients, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportClientsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Every id here comes from com.zenrotia.tiu.R. Lookups run in this order and the first missing
      // view ends the block, so the exception names only that one.
      id = com.zenrotia.tiu.R.id.addedPickedContacts;
      // The result type is inferred from the variable. A view of another type under this id
      // therefore raises ClassCastException here instead of breaking.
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

      id = com.zenrotia.tiu.R.id.et_search_clients;
      EditText etSearchClients = ViewBindings.findChildViewById(rootView, id);
      if (etSearchClients == null) {
        break missingId;
      }

      // iv_back, toolbar and toolbar_search are the same com.zenrotia.tiu.R ids that
      // ActivityGroupBinding looks up, so each of those layouts must define them.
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

      // Reached only when all ten lookups returned views. The cast fails with ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityImportClientsBinding((LinearLayout) rootView, addedPickedContacts,
          contactsRecyclerView, contentView, countPickTextView, etSearchClients, ivBack, pickerView,
          progressBar, toolbar, toolbarSearch);
    }
    // Example: if only the search field is missing, id holds
    // com.zenrotia.tiu.R.id.et_search_clients here and the thrown message names et_search_clients.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
