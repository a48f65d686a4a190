/*
 * Binds the views of the activity_product_details layout to typed final fields: a help card, two
 * lists, product name and code inputs, preview and save buttons, a toolbar and an empty-state
 * label. Either inflate overload builds the tree and passes its root to bind. bind looks up
 * sixteen children by id in a fixed order and also exposes the root itself as the field root. The
 * first absent id aborts the binding with a NullPointerException naming it. getRoot and the root
 * field both refer to the same RelativeLayout.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

public final class ActivityProductDetailsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, the single method ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView helpActionView;

  @NonNull
  public final TextView helpClose;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final LinearLayout llHandleProduct;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final Button previewButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerViewProductPreferences;

  @NonNull
  public final RecyclerView recyclerViewSlidePictures;

  /**
   * Not a child view: bind fills it with the cast bound root, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final MaterialEditText textProductCode;

  @NonNull
  public final MaterialEditText textProductName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so instances come only from bind, which passes the root twice, once as rootView and
   * once as root.
   */
  private ActivityProductDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView helpActionView, @NonNull TextView helpClose, @NonNull TextView helpText,
      @NonNull LinearLayout llHandleProduct, @NonNull NestedScrollView nsView,
      @NonNull Button previewButton, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerViewProductPreferences,
      @NonNull RecyclerView recyclerViewSlidePictures, @NonNull RelativeLayout root,
      @NonNull Button saveButton, @NonNull MaterialEditText textProductCode,
      @NonNull MaterialEditText textProductName, @NonNull Toolbar toolbar,
      @NonNull ToolbarGradientLayout toolbarGradient, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.helpActionView = helpActionView;
    this.helpClose = helpClose;
    this.helpText = helpText;
    this.llHandleProduct = llHandleProduct;
    this.nsView = nsView;
    this.previewButton = previewButton;
    this.progress = progress;
    this.recyclerViewProductPreferences = recyclerViewProductPreferences;
    this.recyclerViewSlidePictures = recyclerViewSlidePictures;
    this.root = root;
    this.saveButton = saveButton;
    this.textProductCode = textProductCode;
    this.textProductName = textProductName;
    this.toolbar = toolbar;
    this.toolbarGradient = toolbarGradient;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container supplies layout params for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the freshly inflated view, not the root field. Attach stays false so the
    // inflater returns it instead of the parent.
    View root = inflater.inflate(R.layout.activity_product_details, parent, false);
    // When attachToParent is true, a null parent fails at addView, since nothing checks it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break leaves id holding the view that was not found. For example, if helpActionView is
    // found but helpClose is not, the fourteen later lookups and the root cast never run, and the
    // message names helpClose.
    missingId: {
      // Ids alternate between com.zenrotia.tiu.R and com.zenrotia.R from view to view. Each must
      // name a view inside this layout, or bind stops at that lookup.
      id = com.zenrotia.tiu.R.id.helpActionView;
      CardView helpActionView = ViewBindings.findChildViewById(rootView, id);
      if (helpActionView == null) {
        break missingId;
      }

      id = R.id.helpClose;
      TextView helpClose = ViewBindings.findChildViewById(rootView, id);
      if (helpClose == null) {
        break missingId;
      }

      id = R.id.helpText;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.ll_handle_product;
      LinearLayout llHandleProduct = ViewBindings.findChildViewById(rootView, id);
      if (llHandleProduct == null) {
        break missingId;
      }

      id = R.id.nsView;
      NestedScrollView nsView = ViewBindings.findChildViewById(rootView, id);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.previewButton;
      Button previewButton = ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerViewProductPreferences;
      RecyclerView recyclerViewProductPreferences = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProductPreferences == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.recyclerViewSlidePictures;
      RecyclerView recyclerViewSlidePictures = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSlidePictures == null) {
        break missingId;
      }

      // The root is not searched for by id: it is the bound view itself, cast here. Because this
      // cast sits between lookups, a root that is not a RelativeLayout throws ClassCastException
      // after the first nine lookups succeed. The views checked later are then never tested, so
      // none of them is reported.
      RelativeLayout root = (RelativeLayout) rootView;

      id = com.zenrotia.tiu.R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.textProductCode;
      MaterialEditText textProductCode = ViewBindings.findChildViewById(rootView, id);
      if (textProductCode == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.textProductName;
      MaterialEditText textProductName = ViewBindings.findChildViewById(rootView, id);
      if (textProductName == null) {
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

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is cast again for rootView, so the holder gets one object in two fields.
      return new ActivityProductDetailsBinding((RelativeLayout) rootView, helpActionView, helpClose,
          helpText, llHandleProduct, nsView, previewButton, progress, recyclerViewProductPreferences,
          recyclerViewSlidePictures, root, saveButton, textProductCode, textProductName, toolbar,
          toolbarGradient, tvEmpty);
    }
    // Reached only by a break. getResourceName gives the full resource name of the failed id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from an absent view must catch NullPointerException, the type
    // thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
