/*
 * Binds the activity_edit_client layout to typed fields for a client editing screen, with name,
 * phone and email inputs, their container views, a save button and a toolbar. inflate builds the
 * views and passes the root to bind. bind finds twelve children by id and stores them with the
 * RelativeLayout root in an immutable holder. Any missing view aborts with a NullPointerException
 * naming its id, so a returned binding always has all twelve set. Ids come from both
 * com.zenrotia.tiu.R and R, so a renamed view must be matched in whichever class supplies its id.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;
import com.zenrotia.ui.customviews.FixedMaterialEditText;
import com.zenrotia.ui.views.ToolbarGradientLayout;

public final class ActivityEditClientBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The email field is a FixedMaterialEditText, while the phone and name fields below are plain
   * MaterialEditText.
   */
  @NonNull
  public final FixedMaterialEditText mainEmailEditText;

  @NonNull
  public final MaterialEditText mainPhoneEditText;

  @NonNull
  public final MaterialEditText nameEditText;

  /**
   * The containers parentEmailView and parentPhoneView take their ids from R rather than
   * com.zenrotia.tiu.R, as does toolbar_gradient.
   */
  @NonNull
  public final LinearLayout parentEmailView;

  @NonNull
  public final LinearLayout parentPhoneView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * toolbarBack and toolbarTitle are found separately from toolbar, so each is looked up in the
   * whole tree under its own id, not only inside the toolbar.
   */
  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityEditClientBinding(@NonNull RelativeLayout rootView,
      @NonNull FixedMaterialEditText mainEmailEditText,
      @NonNull MaterialEditText mainPhoneEditText, @NonNull MaterialEditText nameEditText,
      @NonNull LinearLayout parentEmailView, @NonNull LinearLayout parentPhoneView,
      @NonNull ProgressBar progressBar, @NonNull Button saveButton, @NonNull ScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack,
      @NonNull ToolbarGradientLayout toolbarGradient, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.mainEmailEditText = mainEmailEditText;
    this.mainPhoneEditText = mainPhoneEditText;
    this.nameEditText = nameEditText;
    this.parentEmailView = parentEmailView;
    this.parentPhoneView = parentPhoneView;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarGradient = toolbarGradient;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. The root is attached by hand so
    // that bind gets the layout root, which inflate would not return if it attached the root
    // itself. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditClientBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named in the exception.
    int id;
    // id is written before each of the twelve lookups, so at a break it holds the first absent
    // view's id. For example, if the three edit texts and parentEmailView exist but
    // parentPhoneView does not, the exception names parentPhoneView and the remaining seven
    // searches are skipped.
    missingId: {
      id = com.zenrotia.tiu.R.id.mainEmailEditText;
      // The found view is cast to each local's declared type on assignment, so a view under this
      // id that is not a FixedMaterialEditText throws ClassCastException rather than the
      // missing-view error.
      FixedMaterialEditText mainEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (mainEmailEditText == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.mainPhoneEditText;
      MaterialEditText mainPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (mainPhoneEditText == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.nameEditText;
      MaterialEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.parentEmailView;
      LinearLayout parentEmailView = ViewBindings.findChildViewById(rootView, id);
      if (parentEmailView == null) {
        break missingId;
      }

      id = R.id.parentPhoneView;
      LinearLayout parentPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (parentPhoneView == null) {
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

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_gradient;
      ToolbarGradientLayout toolbarGradient = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGradient == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all twelve lookups succeed, so a missing child
      // is always reported before a wrong root type would fail the cast.
      return new ActivityEditClientBinding((RelativeLayout) rootView, mainEmailEditText,
          mainPhoneEditText, nameEditText, parentEmailView, parentPhoneView, progressBar,
          saveButton, scrollView, toolbar, toolbarBack, toolbarGradient, toolbarTitle);
    }
    // Only a break leads here. The local shares its name with the label, which Java allows, and
    // getResourceName turns the remaining id into package:id/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
