/*
 * Binds R.layout.activity_search_goods to twelve typed view fields. These cover a back ImageView,
 * a search EditText, a RecyclerView with its ProgressBar and two LinearLayout state views, and a
 * FrameLayout, Button and TextView group. The inflate overloads produce the root view and delegate
 * to bind, which checks each required child and only then calls the private constructor, so every
 * public field is non-null once an instance exists. A missing child ID ends bind with a
 * NullPointerException naming that ID. The root view must be a RelativeLayout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

public final class ActivitySearchGoodsBinding implements ViewBinding {
  /**
   * Holds the layout's top view; the public root field refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout blockFooterSelectedPositions;

  @NonNull
  public final Button buttonAddPositions;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout nothingFoundView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not looked up by ID: bind fills it by casting rootView itself, so this field and getRoot()
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView textCountPositions;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarGradientLayout toolbarContainer;

  private ActivitySearchGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout blockFooterSelectedPositions, @NonNull Button buttonAddPositions,
      @NonNull ImageView buttonBack, @NonNull EditText editSearch, @NonNull LinearLayout emptyView,
      @NonNull LinearLayout nothingFoundView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout root,
      @NonNull TextView textCountPositions, @NonNull Toolbar toolbar,
      @NonNull ToolbarGradientLayout toolbarContainer) {
    this.rootView = rootView;
    this.blockFooterSelectedPositions = blockFooterSelectedPositions;
    this.buttonAddPositions = buttonAddPositions;
    this.buttonBack = buttonBack;
    this.editSearch = editSearch;
    this.emptyView = emptyView;
    this.nothingFoundView = nothingFoundView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.root = root;
    this.textCountPositions = textCountPositions;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, which leaves the root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent to create layout params, and the
    // manual addView attaches the root when asked. A true attachToParent with a null parent fails
    // with a NullPointerException in addView.
    View root = inflater.inflate(R.layout.activity_search_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id left at the
    // failing ID. For instance, a missing progressBar stops the search before recyclerView,
    // textCountPositions, toolbar or toolbarContainer are checked.
    missingId: {
      id = com.zenrotia.tiu.R.id.blockFooterSelectedPositions;
      FrameLayout blockFooterSelectedPositions = ViewBindings.findChildViewById(rootView, id);
      if (blockFooterSelectedPositions == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.buttonAddPositions;
      Button buttonAddPositions = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPositions == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.editSearch;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.nothingFoundView;
      LinearLayout nothingFoundView = ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, not searched for, so it can never be the reported missing view. The cast
      // fails with ClassCastException if the inflated root is some other view type.
      RelativeLayout root = (RelativeLayout) rootView;

      id = com.zenrotia.tiu.R.id.textCountPositions;
      TextView textCountPositions = ViewBindings.findChildViewById(rootView, id);
      if (textCountPositions == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This ID is read from com.zenrotia.R, while every other lookup here uses
      // com.zenrotia.tiu.R.
      id = R.id.toolbarContainer;
      ToolbarGradientLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; rootView is passed both as the private
      // rootView and as the public root field.
      return new ActivitySearchGoodsBinding((RelativeLayout) rootView, blockFooterSelectedPositions,
          buttonAddPositions, buttonBack, editSearch, emptyView, nothingFoundView, progressBar,
          recyclerView, root, textCountPositions, toolbar, toolbarContainer);
    }
    // Turns the failing numeric ID into its resource name, so the exception message names the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
