/*
 * Binds the views of the activity_dynamic_delivery layout to typed final fields. inflate builds
 * the tree, and bind resolves each required child by id before the private constructor stores
 * them. Lookups run one after another, and the first absent view ends the process with a
 * NullPointerException carrying that view's resource name. A binding therefore exists only when
 * all of its views were found.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;
import com.zenrotia.ui.customviews.TwoTabSelectView;
import com.zenrotia.ui.views.ToolbarGradientLayout;

/**
 * Every field is final and public, and all are filled by one constructor call from bind, so the
 * set of views cannot change after the binding is made.
 */
public final class ActivityDynamicDeliveryBinding implements ViewBinding {
  /**
   * Same object as the root field; getRoot hands it out.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addENBtn;

  @NonNull
  public final CardView addENCv;

  @NonNull
  public final CardView addTtnNpCv;

  @NonNull
  public final ImageView deliveryIv;

  @NonNull
  public final AppCompatTextView deliveryTv;

  @NonNull
  public final LinearLayout emptyNetworkView;

  @NonNull
  public final AppCompatButton generateBtn;

  @NonNull
  public final LinearLayout generateOrSaveENLl;

  @NonNull
  public final CardView headerTtnNpCv;

  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button refreshButton;

  /**
   * Not looked up by id: bind casts the top view itself into this field.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatButton saveBtn;

  @NonNull
  public final LinearLayout schemeMainViewLl;

  @NonNull
  public final CardView switchAddOrGenerateTtnNpCv;

  @NonNull
  public final TwoTabSelectView switchAddOrGenerateTtnNpSv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  @NonNull
  public final MaterialEditText ttnNpEt;

  /**
   * Private so that bind, which has already found every view, is the only caller; no null checks
   * happen here.
   */
  private ActivityDynamicDeliveryBinding(@NonNull RelativeLayout rootView, @NonNull Button addENBtn,
      @NonNull CardView addENCv, @NonNull CardView addTtnNpCv, @NonNull ImageView deliveryIv,
      @NonNull AppCompatTextView deliveryTv, @NonNull LinearLayout emptyNetworkView,
      @NonNull AppCompatButton generateBtn, @NonNull LinearLayout generateOrSaveENLl,
      @NonNull CardView headerTtnNpCv, @NonNull ScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull Button refreshButton, @NonNull RelativeLayout root,
      @NonNull AppCompatButton saveBtn, @NonNull LinearLayout schemeMainViewLl,
      @NonNull CardView switchAddOrGenerateTtnNpCv,
      @NonNull TwoTabSelectView switchAddOrGenerateTtnNpSv, @NonNull Toolbar toolbar,
      @NonNull ToolbarGradientLayout toolbarGradient, @NonNull MaterialEditText ttnNpEt) {
    this.rootView = rootView;
    this.addENBtn = addENBtn;
    this.addENCv = addENCv;
    this.addTtnNpCv = addTtnNpCv;
    this.deliveryIv = deliveryIv;
    this.deliveryTv = deliveryTv;
    this.emptyNetworkView = emptyNetworkView;
    this.generateBtn = generateBtn;
    this.generateOrSaveENLl = generateOrSaveENLl;
    this.headerTtnNpCv = headerTtnNpCv;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.refreshButton = refreshButton;
    this.root = root;
    this.saveBtn = saveBtn;
    this.schemeMainViewLl = schemeMainViewLl;
    this.switchAddOrGenerateTtnNpCv = switchAddOrGenerateTtnNpCv;
    this.switchAddOrGenerateTtnNpSv = switchAddOrGenerateTtnNpSv;
    this.toolbar = toolbar;
    this.toolbarGradient = toolbarGradient;
    this.ttnNpEt = ttnNpEt;
  }

  /**
   * No lookup is done here; the view was fixed when the binding was built.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the top view has no layout parameters from
   * a parent yet.
   */
  @NonNull
  public static ActivityDynamicDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false so that the returned view is the layout's own top view; a given
    // parent only shapes its layout parameters, and adding it is a separate step.
    View root = inflater.inflate(R.layout.activity_dynamic_delivery, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a missing view throws after the view tree is
    // already attached.
    return bind(root);
  }

  /**
   * rootView may be freshly inflated or already displayed; it must be a RelativeLayout, and its
   * children must hold every id looked up below.
   */
  @NonNull
  public static ActivityDynamicDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block to the throw after it; only the final
    // return leaves the block normally.
    missingId: {
      // The order of lookups decides which id is reported: if both addENCv and saveBtn were
      // missing, only addENCv would be named.
      id = com.zenrotia.tiu.R.id.addENBtn;
      Button addENBtn = ViewBindings.findChildViewById(rootView, id);
      if (addENBtn == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.addENCv;
      CardView addENCv = ViewBindings.findChildViewById(rootView, id);
      if (addENCv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.addTtnNpCv;
      CardView addTtnNpCv = ViewBindings.findChildViewById(rootView, id);
      if (addTtnNpCv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.deliveryIv;
      ImageView deliveryIv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.deliveryTv;
      AppCompatTextView deliveryTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.emptyNetworkView;
      LinearLayout emptyNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (emptyNetworkView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.generateBtn;
      AppCompatButton generateBtn = ViewBindings.findChildViewById(rootView, id);
      if (generateBtn == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.generateOrSaveENLl;
      LinearLayout generateOrSaveENLl = ViewBindings.findChildViewById(rootView, id);
      if (generateOrSaveENLl == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.headerTtnNpCv;
      CardView headerTtnNpCv = ViewBindings.findChildViewById(rootView, id);
      if (headerTtnNpCv == null) {
        break missingId;
      }

      // The result is assigned to a ScrollView, so if the view with this id is of another type, a
      // ClassCastException is thrown at this line rather than the missing-view message. The same
      // holds for each typed lookup here.
      id = R.id.nestedScrollView;
      ScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.refreshButton;
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // Cast placed between the refreshButton and saveBtn lookups; a non-RelativeLayout rootView
      // throws ClassCastException here, after the earlier lookups have all succeeded.
      RelativeLayout root = (RelativeLayout) rootView;

      id = com.zenrotia.tiu.R.id.saveBtn;
      AppCompatButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.schemeMainViewLl;
      LinearLayout schemeMainViewLl = ViewBindings.findChildViewById(rootView, id);
      if (schemeMainViewLl == null) {
        break missingId;
      }

      // This id, like nestedScrollView and toolbar_gradient, comes from com.zenrotia.R, while the
      // rest use com.zenrotia.tiu.R; all are searched under rootView.
      id = R.id.switchAddOrGenerateTtnNpCv;
      CardView switchAddOrGenerateTtnNpCv = ViewBindings.findChildViewById(rootView, id);
      if (switchAddOrGenerateTtnNpCv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.switchAddOrGenerateTtnNpSv;
      TwoTabSelectView switchAddOrGenerateTtnNpSv = ViewBindings.findChildViewById(rootView, id);
      if (switchAddOrGenerateTtnNpSv == null) {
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

      id = com.zenrotia.tiu.R.id.ttnNpEt;
      MaterialEditText ttnNpEt = ViewBindings.findChildViewById(rootView, id);
      if (ttnNpEt == null) {
        break missingId;
      }

      // The top view is passed for both rootView and root, so getRoot and the root field return
      // the same object.
      return new ActivityDynamicDeliveryBinding((RelativeLayout) rootView, addENBtn, addENCv,
          addTtnNpCv, deliveryIv, deliveryTv, emptyNetworkView, generateBtn, generateOrSaveENLl,
          headerTtnNpCv, nestedScrollView, progressBar, refreshButton, root, saveBtn,
          schemeMainViewLl, switchAddOrGenerateTtnNpCv, switchAddOrGenerateTtnNpSv, toolbar,
          toolbarGradient, ttnNpEt);
    }
    // id keeps the value of the last lookup attempted, which is the one that failed. A missing
    // ttnNpEt, for instance, leaves its id here, and the message shows that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here means no caller can hold a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
