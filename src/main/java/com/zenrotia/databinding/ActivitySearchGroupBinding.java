/*
 * Binds R.layout.activity_search_group to eight typed views: a back ImageView, a search EditText,
 * two LinearLayout state views, a ProgressBar, a RecyclerView, a Toolbar and a
 * ToolbarGradientLayout. Callers either call inflate, which creates the tree and passes it to
 * bind, or call bind on a tree that is already inflated. bind checks all eight lookups before
 * constructing, so the public fields are never null; otherwise it throws a NullPointerException
 * carrying the missing ID's resource name.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

public final class ActivitySearchGroupBinding implements ViewBinding {
  /**
   * Held as a RelativeLayout because bind casts the incoming view to that type before
   * constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarGradientLayout toolbarContainer;

  private ActivitySearchGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull EditText editSearch,
      @NonNull LinearLayout emptyView, @NonNull LinearLayout nothingFoundView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull ToolbarGradientLayout toolbarContainer) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.editSearch = editSearch;
    this.emptyView = emptyView;
    this.nothingFoundView = nothingFoundView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still shapes the root's layout
    // params. An attachToParent of true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_search_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchGroupBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // A null result from any lookup breaks out here and skips the constructor. id is assigned just
    // before each lookup, so on a break it names the lookup that failed. With every view present,
    // the block ends in the return and the throw below is never reached.
    missingId: {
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

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // toolbarContainer is resolved from com.zenrotia.R, and the other seven IDs from
      // com.zenrotia.tiu.R.
      id = R.id.toolbarContainer;
      ToolbarGradientLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // All eight children exist at this point, but the root cast still throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new ActivitySearchGroupBinding((RelativeLayout) rootView, buttonBack, editSearch,
          emptyView, nothingFoundView, progressBar, recyclerView, toolbar, toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
