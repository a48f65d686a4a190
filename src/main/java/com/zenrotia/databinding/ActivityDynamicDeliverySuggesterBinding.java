/*
 * Binds the activity_dynamic_delivery_suggester layout, whose root is a LinearLayout, to typed
 * fields. inflate builds the views and passes the root to bind. bind looks up nine children by id
 * in field order and keeps them in an immutable holder. The first view that cannot be found stops
 * the lookups and raises a NullPointerException naming its id, so any returned binding has all
 * nine children set. Unlike the other delivery layouts bound alongside it, this one has no
 * gradient toolbar field.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ActivityDynamicDeliverySuggesterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final RecyclerView dataRv;

  /**
   * emptySearchView and searchView are both LinearLayouts found by separate ids, so the two fields
   * refer to different views.
   */
  @NonNull
  public final LinearLayout emptySearchView;

  @NonNull
  public final EditText etSearchData;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout searchView;

  /**
   * toolbar and toolbarSearch are two Toolbar views looked up under the ids toolbar and
   * toolbar_search.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarSearch;

  private ActivityDynamicDeliverySuggesterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentView, @NonNull RecyclerView dataRv,
      @NonNull LinearLayout emptySearchView, @NonNull EditText etSearchData,
      @NonNull ImageView ivBack, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout searchView, @NonNull Toolbar toolbar,
      @NonNull Toolbar toolbarSearch) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dataRv = dataRv;
    this.emptySearchView = emptySearchView;
    this.etSearchData = etSearchData;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDeliverySuggesterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDeliverySuggesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root during inflation but is not attached to here.
    // Attaching would make inflate return the parent, so the root is added manually to keep bind
    // working on the layout root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_dynamic_delivery_suggester, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDeliverySuggesterBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named in the exception.
    int id;
    // The lookup order matches the fields, and id is set before each search. A break therefore
    // leaves id on the first absent view. If contentView is present but dataRv is not, the message
    // names dataRv and none of the remaining seven lookups run.
    missingId: {
      id = com.zenrotia.tiu.R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.dataRv;
      RecyclerView dataRv = ViewBindings.findChildViewById(rootView, id);
      if (dataRv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.emptySearchView;
      LinearLayout emptySearchView = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.et_search_data;
      EditText etSearchData = ViewBindings.findChildViewById(rootView, id);
      if (etSearchData == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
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

      // The LinearLayout cast runs only after every lookup succeeds. A root of another type throws
      // ClassCastException here instead of a missing-view error.
      return new ActivityDynamicDeliverySuggesterBinding((LinearLayout) rootView, contentView,
          dataRv, emptySearchView, etSearchData, ivBack, progressBar, searchView, toolbar,
          toolbarSearch);
    }
    // Reached only by a break. The local reuses the label's name, which Java permits since labels
    // are a separate namespace, and getResourceName gives the package:id/name text of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
