/*
 * Binds the views of the activity_placement layout to typed final fields, so callers can reach
 * them without doing their own lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind finds each of the ten required children by id in a fixed order and
 * constructs the holder only when all of them are present. The first absent id ends the search and
 * is reported by resource name in a NullPointerException. The root must be a RelativeLayout, and
 * getRoot returns that same object.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

public final class ActivityPlacementBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, the one method ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialEditText categoryText;

  @NonNull
  public final MaterialEditText groupText;

  @NonNull
  public final MaterialEditText keyWordsText;

  @NonNull
  public final FlexboxLayout keyWordsView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout suggestTags;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityPlacementBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialEditText categoryText, @NonNull MaterialEditText groupText,
      @NonNull MaterialEditText keyWordsText, @NonNull FlexboxLayout keyWordsView,
      @NonNull ProgressBar progressBar, @NonNull Button saveButton, @NonNull ScrollView scrollView,
      @NonNull LinearLayout suggestTags, @NonNull Toolbar toolbar,
      @NonNull ToolbarGradientLayout toolbarGradient) {
    this.rootView = rootView;
    this.categoryText = categoryText;
    this.groupText = groupText;
    this.keyWordsText = keyWordsText;
    this.keyWordsView = keyWordsView;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.suggestTags = suggestTags;
    this.toolbar = toolbar;
    this.toolbarGradient = toolbarGradient;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlacementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and a given parent is used only for the root's
    // layout params. Attaching here would make inflate return the parent, but bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_placement, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlacementBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block lets a failed lookup jump past the constructor to the error path below,
    // with id still holding the failed id. For example, if categoryText is found but groupText is
    // not, id holds groupText's id at the break. The other eight views are never searched, and the
    // message names groupText's resource.
    missingId: {
      // Every id except toolbar_gradient comes from com.zenrotia.tiu.R, while toolbar_gradient and
      // the layout come from com.zenrotia.R. Each must name a view inside this layout.
      id = com.zenrotia.tiu.R.id.categoryText;
      MaterialEditText categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.groupText;
      MaterialEditText groupText = ViewBindings.findChildViewById(rootView, id);
      if (groupText == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.keyWordsText;
      MaterialEditText keyWordsText = ViewBindings.findChildViewById(rootView, id);
      if (keyWordsText == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.keyWordsView;
      FlexboxLayout keyWordsView = ViewBindings.findChildViewById(rootView, id);
      if (keyWordsView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.suggestTags;
      LinearLayout suggestTags = ViewBindings.findChildViewById(rootView, id);
      if (suggestTags == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_gradient;
      ToolbarGradientLayout toolbarGradient = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGradient == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a RelativeLayout
      // fails here with ClassCastException rather than the missing-view error.
      return new ActivityPlacementBinding((RelativeLayout) rootView, categoryText, groupText,
          keyWordsText, keyWordsView, progressBar, saveButton, scrollView, suggestTags, toolbar,
          toolbarGradient);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle an absent view must catch NullPointerException, the type thrown
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
