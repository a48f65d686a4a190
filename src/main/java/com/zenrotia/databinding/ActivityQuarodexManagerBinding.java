/*
 * Builds a typed holder for the activity_quarodex_manager layout. inflate creates the view tree
 * and hands its root to bind, which looks up each required child by id and passes them all to the
 * private constructor. The lookups run one after another in field order, and the local id always
 * holds the id currently being searched. When one lookup comes back null, the labelled block is
 * exited and that id is turned into a resource name for the exception. A built instance only holds
 * view references and never changes the views itself.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

/**
 * Binds the views of R.layout.activity_quarodex_manager. Every view listed is required: bind either
 * returns an instance with all fields set or throws, so callers never need to null-check a field.
 */
public final class ActivityQuarodexManagerBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot. The public root field refers to the same
   * object, because bind supplies rootView cast to RelativeLayout for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout balancePlusRl;

  @NonNull
  public final LinearLayout budgetLl;

  @NonNull
  public final CardView cvBalances;

  @NonNull
  public final CardView cvBalancesQuarodex;

  @NonNull
  public final LinearLayout emptyNetworkView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView ivBalanceArrow;

  @NonNull
  public final LinearLayout llBalanceBodyLoading;

  @NonNull
  public final LinearLayout llBalanceBodyLoadingQuarodex;

  @NonNull
  public final LinearLayout llBalanceError;

  @NonNull
  public final LinearLayout llBalanceErrorQuarodex;

  @NonNull
  public final LinearLayout llBalanceLoading;

  @NonNull
  public final LinearLayout llBalanceLoadingQuarodex;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarMain;

  @NonNull
  public final LinearLayout quarodexBodyLl;

  @NonNull
  public final LinearLayout quarodexBodyOldLl;

  @NonNull
  public final RecyclerView quarodexRecyclerView;

  @NonNull
  public final Button refreshButton;

  @NonNull
  public final RelativeLayout rlBalances;

  @NonNull
  public final RelativeLayout rlBalancesQuarodex;

  /**
   * Not found by id: bind fills it with rootView itself, so it is the same object getRoot returns
   * and needs no id of its own in the layout.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Typed as plain View, so whatever class the layout uses for this id is accepted without a cast
   * failing.
   */
  @NonNull
  public final View separateV;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  @NonNull
  public final TextView tvBalanceBonusQuarodex;

  @NonNull
  public final TextView tvBalanceBonusSumQuarodex;

  @NonNull
  public final TextView tvBalanceCatalogQuarodex;

  @NonNull
  public final TextView tvBalanceCatalogSumQuarodex;

  @NonNull
  public final TextView tvBalanceName;

  @NonNull
  public final TextView tvBalanceNameQuarodexOld;

  @NonNull
  public final TextView tvBalanceSum;

  @NonNull
  public final TextView tvBalanceSumQuarodexOld;

  @NonNull
  public final RelativeLayout vBalanceBorderImage;

  /**
   * Private, so an instance can only come from bind, which supplies a found view for every
   * argument. Many parameters share a type (fourteen LinearLayouts, nine TextViews), so swapping
   * two same-typed arguments in bind would still compile but bind fields to the wrong views.
   */
  private ActivityQuarodexManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout balancePlusRl, @NonNull LinearLayout budgetLl,
      @NonNull CardView cvBalances, @NonNull CardView cvBalancesQuarodex,
      @NonNull LinearLayout emptyNetworkView, @NonNull LinearLayout emptyView,
      @NonNull ImageView ivBalanceArrow, @NonNull LinearLayout llBalanceBodyLoading,
      @NonNull LinearLayout llBalanceBodyLoadingQuarodex, @NonNull LinearLayout llBalanceError,
      @NonNull LinearLayout llBalanceErrorQuarodex, @NonNull LinearLayout llBalanceLoading,
      @NonNull LinearLayout llBalanceLoadingQuarodex, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarMain,
      @NonNull LinearLayout quarodexBodyLl, @NonNull LinearLayout quarodexBodyOldLl,
      @NonNull RecyclerView quarodexRecyclerView, @NonNull Button refreshButton,
      @NonNull RelativeLayout rlBalances, @NonNull RelativeLayout rlBalancesQuarodex,
      @NonNull RelativeLayout root, @NonNull View separateV,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull ToolbarGradientLayout toolbarGradient, @NonNull TextView tvBalanceBonusQuarodex,
      @NonNull TextView tvBalanceBonusSumQuarodex, @NonNull TextView tvBalanceCatalogQuarodex,
      @NonNull TextView tvBalanceCatalogSumQuarodex, @NonNull TextView tvBalanceName,
      @NonNull TextView tvBalanceNameQuarodexOld, @NonNull TextView tvBalanceSum,
      @NonNull TextView tvBalanceSumQuarodexOld, @NonNull RelativeLayout vBalanceBorderImage) {
    this.rootView = rootView;
    this.balancePlusRl = balancePlusRl;
    this.budgetLl = budgetLl;
    this.cvBalances = cvBalances;
    this.cvBalancesQuarodex = cvBalancesQuarodex;
    this.emptyNetworkView = emptyNetworkView;
    this.emptyView = emptyView;
    this.ivBalanceArrow = ivBalanceArrow;
    this.llBalanceBodyLoading = llBalanceBodyLoading;
    this.llBalanceBodyLoadingQuarodex = llBalanceBodyLoadingQuarodex;
    this.llBalanceError = llBalanceError;
    this.llBalanceErrorQuarodex = llBalanceErrorQuarodex;
    this.llBalanceLoading = llBalanceLoading;
    this.llBalanceLoadingQuarodex = llBalanceLoadingQuarodex;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.progressBarMain = progressBarMain;
    this.quarodexBodyLl = quarodexBodyLl;
    this.quarodexBodyOldLl = quarodexBodyOldLl;
    this.quarodexRecyclerView = quarodexRecyclerView;
    this.refreshButton = refreshButton;
    this.rlBalances = rlBalances;
    this.rlBalancesQuarodex = rlBalancesQuarodex;
    this.root = root;
    this.separateV = separateV;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarGradient = toolbarGradient;
    this.tvBalanceBonusQuarodex = tvBalanceBonusQuarodex;
    this.tvBalanceBonusSumQuarodex = tvBalanceBonusSumQuarodex;
    this.tvBalanceCatalogQuarodex = tvBalanceCatalogQuarodex;
    this.tvBalanceCatalogSumQuarodex = tvBalanceCatalogSumQuarodex;
    this.tvBalanceName = tvBalanceName;
    this.tvBalanceNameQuarodexOld = tvBalanceNameQuarodexOld;
    this.tvBalanceSum = tvBalanceSum;
    this.tvBalanceSumQuarodexOld = tvBalanceSumQuarodexOld;
    this.vBalanceBorderImage = vBalanceBorderImage;
  }

  /**
   * The top of the tree. When inflate was called with attachToParent false, this view is still
   * detached and the caller has to attach or display it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuarodexManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element cannot be resolved
    // against a parent, and the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuarodexManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root element's layout_ attributes become LayoutParams for that
    // parent. attachToRoot stays false so that inflate returns the inflated root rather than
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_quarodex_manager, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required view throws here, and by this point the root may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout, not only one made by inflate. On success,
   * rootView must be a RelativeLayout, because it is cast for both getRoot and root.
   */
  @NonNull
  public static ActivityQuarodexManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each successful lookup falls through to the next one. Only the final return leaves the block
    // normally, so reaching the code after the block means id names a view that was not found.
    missingId: {
      id = com.zenrotia.tiu.R.id.balancePlusRl;
      // findChildViewById is generic, so the cast to RelativeLayout happens at this assignment. A
      // view that has this id but another class throws ClassCastException here, not the
      // missing-view exception.
      RelativeLayout balancePlusRl = ViewBindings.findChildViewById(rootView, id);
      if (balancePlusRl == null) {
        break missingId;
      }

      // This id comes from com.zenrotia.R, while most others come from com.zenrotia.tiu.R. The error
      // message reports whatever resource name the id actually used resolves to.
      id = R.id.budgetLl;
      LinearLayout budgetLl = ViewBindings.findChildViewById(rootView, id);
      if (budgetLl == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.cvBalances;
      CardView cvBalances = ViewBindings.findChildViewById(rootView, id);
      if (cvBalances == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.cvBalancesQuarodex;
      CardView cvBalancesQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (cvBalancesQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.emptyNetworkView;
      LinearLayout emptyNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (emptyNetworkView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ivBalanceArrow;
      ImageView ivBalanceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceArrow == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llBalanceBodyLoading;
      LinearLayout llBalanceBodyLoading = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceBodyLoading == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llBalanceBodyLoadingQuarodex;
      LinearLayout llBalanceBodyLoadingQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceBodyLoadingQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llBalanceError;
      LinearLayout llBalanceError = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceError == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llBalanceErrorQuarodex;
      LinearLayout llBalanceErrorQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceErrorQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llBalanceLoading;
      LinearLayout llBalanceLoading = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceLoading == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llBalanceLoadingQuarodex;
      LinearLayout llBalanceLoadingQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceLoadingQuarodex == null) {
        break missingId;
      }

      // Like budgetLl, quarodexBodyLl, toolbar_gradient and vBalanceBorderImage, this id is read
      // from com.zenrotia.R rather than com.zenrotia.tiu.R.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBarMain;
      ProgressBar progressBarMain = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMain == null) {
        break missingId;
      }

      id = R.id.quarodexBodyLl;
      LinearLayout quarodexBodyLl = ViewBindings.findChildViewById(rootView, id);
      if (quarodexBodyLl == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.quarodexBodyOldLl;
      LinearLayout quarodexBodyOldLl = ViewBindings.findChildViewById(rootView, id);
      if (quarodexBodyOldLl == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.quarodexRecyclerView;
      RecyclerView quarodexRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quarodexRecyclerView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.refreshButton;
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.rlBalances;
      RelativeLayout rlBalances = ViewBindings.findChildViewById(rootView, id);
      if (rlBalances == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.rlBalancesQuarodex;
      RelativeLayout rlBalancesQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (rlBalancesQuarodex == null) {
        break missingId;
      }

      // No lookup is done for the top view: it is rootView itself, and findChildViewById searches
      // only beneath it. This cast throws ClassCastException if rootView is not a RelativeLayout,
      // and it runs only after every earlier lookup has succeeded.
      RelativeLayout root = (RelativeLayout) rootView;

      id = com.zenrotia.tiu.R.id.separateV;
      View separateV = ViewBindings.findChildViewById(rootView, id);
      if (separateV == null) {
        break missingId;
      }

      // The resource name swipe_refresh_layout differs from the field name. If the view is
      // missing, the exception message shows the resource name, not swipeRefreshLayout.
      id = com.zenrotia.tiu.R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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

      id = com.zenrotia.tiu.R.id.tvBalanceBonusQuarodex;
      TextView tvBalanceBonusQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceBonusQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvBalanceBonusSumQuarodex;
      TextView tvBalanceBonusSumQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceBonusSumQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvBalanceCatalogQuarodex;
      TextView tvBalanceCatalogQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceCatalogQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvBalanceCatalogSumQuarodex;
      TextView tvBalanceCatalogSumQuarodex = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceCatalogSumQuarodex == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvBalanceName;
      TextView tvBalanceName = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceName == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvBalanceNameQuarodexOld;
      TextView tvBalanceNameQuarodexOld = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceNameQuarodexOld == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvBalanceSum;
      TextView tvBalanceSum = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceSum == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvBalanceSumQuarodexOld;
      TextView tvBalanceSumQuarodexOld = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceSumQuarodexOld == null) {
        break missingId;
      }

      id = R.id.vBalanceBorderImage;
      RelativeLayout vBalanceBorderImage = ViewBindings.findChildViewById(rootView, id);
      if (vBalanceBorderImage == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view. The argument order must match the
      // constructor's parameter order exactly.
      return new ActivityQuarodexManagerBinding((RelativeLayout) rootView, balancePlusRl, budgetLl,
          cvBalances, cvBalancesQuarodex, emptyNetworkView, emptyView, ivBalanceArrow,
          llBalanceBodyLoading, llBalanceBodyLoadingQuarodex, llBalanceError, llBalanceErrorQuarodex,
          llBalanceLoading, llBalanceLoadingQuarodex, nestedScrollView, progressBar,
          progressBarMain, quarodexBodyLl, quarodexBodyOldLl, quarodexRecyclerView, refreshButton,
          rlBalances, rlBalancesQuarodex, root, separateV, swipeRefreshLayout, toolbar,
          toolbarGradient, tvBalanceBonusQuarodex, tvBalanceBonusSumQuarodex,
          tvBalanceCatalogQuarodex, tvBalanceCatalogSumQuarodex, tvBalanceName,
          tvBalanceNameQuarodexOld, tvBalanceSum, tvBalanceSumQuarodexOld, vBalanceBorderImage);
    }
    // Reached only through break, so id holds the id that was just searched for. Only the first
    // missing view in field order is reported: if both emptyView and toolbar are absent, the
    // message names emptyView. getResourceName gives the full package:type/entry form, so a
    // missing budgetLl produces a message ending in ":id/budgetLl". It throws
    // Resources.NotFoundException if the id matches no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception is unchecked, so neither bind nor inflate declares it. A caller that wants to
    // recover must catch it, together with ClassCastException from the casts above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
