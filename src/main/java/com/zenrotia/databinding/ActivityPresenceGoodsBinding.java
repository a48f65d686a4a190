/*
 * Binds the views of the activity_presence_goods layout to typed final fields: text inputs, five
 * radio buttons with their group, three labels, a toolbar, a progress bar and a save button.
 * Either inflate overload builds the tree and hands its root to bind. bind checks the seventeen
 * required children one by one in a fixed order and constructs the holder only when every one is
 * found. The first missing id stops the search and is named in a NullPointerException. getRoot
 * returns the bound root, which must be a RelativeLayout.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.zenrotia.ui.views.ToolbarGradientLayout;

public final class ActivityPresenceGoodsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialEditText balanceText;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final MaterialEditText daysText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The five radio buttons are held separately from rgChoice. Each is found by its own id, not
   * through the group, so a caller can reach any one directly.
   */
  @NonNull
  public final RadioButton rbAvail;

  @NonNull
  public final RadioButton rbGuaranteedAvail;

  @NonNull
  public final RadioButton rbNotAvail;

  @NonNull
  public final RadioButton rbOrder;

  @NonNull
  public final RadioButton rbWaiting;

  @NonNull
  public final RadioGroup rgChoice;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  @NonNull
  public final TextView tvAvail;

  @NonNull
  public final TextView tvNotAvail;

  @NonNull
  public final TextView tvUnderOrder;

  /**
   * Private, so the only way in is bind, which guarantees each argument is non-null before calling
   * this.
   */
  private ActivityPresenceGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialEditText balanceText, @NonNull LinearLayout buttonsContainer,
      @NonNull MaterialEditText daysText, @NonNull ProgressBar progressBar,
      @NonNull RadioButton rbAvail, @NonNull RadioButton rbGuaranteedAvail,
      @NonNull RadioButton rbNotAvail, @NonNull RadioButton rbOrder, @NonNull RadioButton rbWaiting,
      @NonNull RadioGroup rgChoice, @NonNull Button saveButton, @NonNull ScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull ToolbarGradientLayout toolbarGradient,
      @NonNull TextView tvAvail, @NonNull TextView tvNotAvail, @NonNull TextView tvUnderOrder) {
    this.rootView = rootView;
    this.balanceText = balanceText;
    this.buttonsContainer = buttonsContainer;
    this.daysText = daysText;
    this.progressBar = progressBar;
    this.rbAvail = rbAvail;
    this.rbGuaranteedAvail = rbGuaranteedAvail;
    this.rbNotAvail = rbNotAvail;
    this.rbOrder = rbOrder;
    this.rbWaiting = rbWaiting;
    this.rgChoice = rgChoice;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarGradient = toolbarGradient;
    this.tvAvail = tvAvail;
    this.tvNotAvail = tvNotAvail;
    this.tvUnderOrder = tvUnderOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPresenceGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container, and the result is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPresenceGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root rather than the
    // parent. A supplied parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_presence_goods, parent, false);
    // When attachToParent is true, parent must not be null, since addView is invoked on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view still throws even though the root may
    // already be in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPresenceGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any break leaves the block with id naming the view just sought. For example, if balanceText
    // and buttonsContainer are found but daysText is not, id holds daysText's id at the break. The
    // other fourteen views are never searched, and the message names daysText.
    missingId: {
      // The ids for balanceText through toolbar come from com.zenrotia.tiu.R. The layout itself
      // comes from com.zenrotia.R, so each of these must still name a view present in it.
      id = com.zenrotia.tiu.R.id.balanceText;
      MaterialEditText balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.daysText;
      MaterialEditText daysText = ViewBindings.findChildViewById(rootView, id);
      if (daysText == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Every radio button is looked up before rgChoice. If a button and the group are both
      // absent, the button's id is the one reported.
      id = com.zenrotia.tiu.R.id.rbAvail;
      RadioButton rbAvail = ViewBindings.findChildViewById(rootView, id);
      if (rbAvail == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.rbGuaranteedAvail;
      RadioButton rbGuaranteedAvail = ViewBindings.findChildViewById(rootView, id);
      if (rbGuaranteedAvail == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.rbNotAvail;
      RadioButton rbNotAvail = ViewBindings.findChildViewById(rootView, id);
      if (rbNotAvail == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.rbOrder;
      RadioButton rbOrder = ViewBindings.findChildViewById(rootView, id);
      if (rbOrder == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.rbWaiting;
      RadioButton rbWaiting = ViewBindings.findChildViewById(rootView, id);
      if (rbWaiting == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.rgChoice;
      RadioGroup rgChoice = ViewBindings.findChildViewById(rootView, id);
      if (rgChoice == null) {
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

      // From here on, the ids come from com.zenrotia.R rather than com.zenrotia.tiu.R.
      id = R.id.toolbar_gradient;
      ToolbarGradientLayout toolbarGradient = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGradient == null) {
        break missingId;
      }

      id = R.id.tv_avail;
      TextView tvAvail = ViewBindings.findChildViewById(rootView, id);
      if (tvAvail == null) {
        break missingId;
      }

      id = R.id.tv_not_avail;
      TextView tvNotAvail = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAvail == null) {
        break missingId;
      }

      id = R.id.tv_under_order;
      TextView tvUnderOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderOrder == null) {
        break missingId;
      }

      // The cast is reached only when all seventeen lookups succeed. A root of another type throws
      // ClassCastException here, not the missing-view error.
      return new ActivityPresenceGoodsBinding((RelativeLayout) rootView, balanceText,
          buttonsContainer, daysText, progressBar, rbAvail, rbGuaranteedAvail, rbNotAvail, rbOrder,
          rbWaiting, rgChoice, saveButton, scrollView, toolbar, toolbarGradient, tvAvail, tvNotAvail,
          tvUnderOrder);
    }
    // Reached only by a break. getResourceName converts the failed numeric id into its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from an absent view must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
