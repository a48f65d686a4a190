/*
 * Binds the views of the activity_product_opinion_info_exp layout to typed, final fields so
 * callers can reach them without looking up ids themselves. Callers either inflate the layout
 * through one of the two inflate methods or hand an already inflated root to bind, and both paths
 * end in bind. bind looks up every view it needs and only then calls the private constructor, so a
 * binding never exists with a view missing. Once built, the binding only holds references to views
 * owned by the view tree; it never inflates again.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

/**
 * Holds one reference per view id that bind looks up, plus the layout root. Instances come only
 * from bind, since the constructor is private, so every public field refers to a view that was
 * found under the same root.
 */
public final class ActivityProductOpinionInfoExpBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which gives callers the ConstraintLayout type that
   * bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvHeader;

  @NonNull
  public final CardView cvSend;

  @NonNull
  public final MaterialEditText etMessage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llProduct;

  /**
   * Stored as a LinearLayout although its id comes from com.zenrotia.R rather than the
   * com.zenrotia.tiu.R used by most other fields; bind looks it up the same way as the rest.
   */
  @NonNull
  public final LinearLayout opinionParentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final RelativeLayout rlSendAction;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * Typed as the app's own ToolbarGradientLayout, so the view inflated under toolbar_gradient must
   * be that class or a subclass for the typed lookup in bind to hold.
   */
  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpinion;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvRatingLabel;

  @NonNull
  public final TextView tvResolveIssue;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Only stores what bind passes in, with no checks of its own, because bind has already rejected
   * null for every argument. The argument order must match the call at the end of bind exactly,
   * since many arguments share a type and a swap would still compile.
   */
  private ActivityProductOpinionInfoExpBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvHeader, @NonNull CardView cvSend, @NonNull MaterialEditText etMessage,
      @NonNull ImageView ivImage, @NonNull ImageView ivOther, @NonNull ImageView ivProduct,
      @NonNull LinearLayout llBody, @NonNull LinearLayout llComments, @NonNull LinearLayout llImage,
      @NonNull LinearLayout llMessage, @NonNull LinearLayout llProduct,
      @NonNull LinearLayout opinionParentView, @NonNull ProgressBar progressBar,
      @NonNull SimpleRatingBar ratingBar, @NonNull RelativeLayout rlSendAction,
      @NonNull ScrollView scrollView, @NonNull Button sendButton, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarBack, @NonNull ToolbarGradientLayout toolbarGradient,
      @NonNull TextView toolbarTitle, @NonNull TextView tvCompanyName,
      @NonNull TextView tvDescription, @NonNull TextView tvName, @NonNull TextView tvOpinion,
      @NonNull TextView tvOrder, @NonNull TextView tvProduct, @NonNull TextView tvRatingLabel,
      @NonNull TextView tvResolveIssue, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.cvHeader = cvHeader;
    this.cvSend = cvSend;
    this.etMessage = etMessage;
    this.ivImage = ivImage;
    this.ivOther = ivOther;
    this.ivProduct = ivProduct;
    this.llBody = llBody;
    this.llComments = llComments;
    this.llImage = llImage;
    this.llMessage = llMessage;
    this.llProduct = llProduct;
    this.opinionParentView = opinionParentView;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.rlSendAction = rlSendAction;
    this.scrollView = scrollView;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarGradient = toolbarGradient;
    this.toolbarTitle = toolbarTitle;
    this.tvCompanyName = tvCompanyName;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvOpinion = tvOpinion;
    this.tvOrder = tvOrder;
    this.tvProduct = tvProduct;
    this.tvRatingLabel = tvRatingLabel;
    this.tvResolveIssue = tvResolveIssue;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  /**
   * Returns the same root that bind received, so a caller can set it as content or attach it
   * elsewhere.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root then gets no layout params from a parent,
   * which suits a view that will become a whole screen's content.
   */
  @NonNull
  public static ActivityProductOpinionInfoExpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since addView is called on it. When
   * it is false, parent may be null and is used only to supply layout params at inflation.
   */
  @NonNull
  public static ActivityProductOpinionInfoExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the inflater's attach flag. With true, LayoutInflater returns the
    // parent instead of the inflated root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_product_opinion_info_exp, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout's own top view while
      // still adding it to the parent.
      parent.addView(root);
    }
    // An inflated layout that lacks any expected id makes bind throw here, so both inflate methods
    // fail the same way bind does.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be the root of this layout: every id below must be found under
   * it and the root itself must be a ConstraintLayout. Failure shows up as an exception, never as
   * a null return.
   */
  @NonNull
  public static ActivityProductOpinionInfoExpBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the search with its id.
    int id;
    // The labeled block gives one exit for every failed lookup. A break skips the return at the
    // end of the block and leaves id holding the value that was just tried, so the code after the
    // block knows which view was missing.
    missingId: {
      // Ids come from both com.zenrotia.R and com.zenrotia.tiu.R. Each one must resolve to a view
      // inside the inflated layout, or bind fails at that step.
      id = com.zenrotia.tiu.R.id.cvHeader;
      CardView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.cvSend;
      CardView cvSend = ViewBindings.findChildViewById(rootView, id);
      if (cvSend == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.etMessage;
      MaterialEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ivOther;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      // Unlike the lookups around it, this id comes from com.zenrotia.R. Moving a view between the
      // two resource classes means changing only the id line, not the lookup or the null check.
      id = R.id.llBody;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llComments;
      LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
      if (llComments == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llImage;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.llProduct;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.opinionParentView;
      LinearLayout opinionParentView = ViewBindings.findChildViewById(rootView, id);
      if (opinionParentView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ratingBar;
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.rlSendAction;
      RelativeLayout rlSendAction = ViewBindings.findChildViewById(rootView, id);
      if (rlSendAction == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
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

      id = com.zenrotia.tiu.R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_opinion;
      TextView tvOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinion == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvProduct;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_rating_label;
      TextView tvRatingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingLabel == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvResolveIssue;
      TextView tvResolveIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvResolveIssue == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The cast is done here rather than at
      // entry, so a root of the wrong class with a missing child reports the missing id, while a
      // root with every child but the wrong class throws a ClassCastException.
      return new ActivityProductOpinionInfoExpBinding((ConstraintLayout) rootView, cvHeader, cvSend,
          etMessage, ivImage, ivOther, ivProduct, llBody, llComments, llImage, llMessage, llProduct,
          opinionParentView, progressBar, ratingBar, rlSendAction, scrollView, sendButton, toolbar,
          toolbarBack, toolbarGradient, toolbarTitle, tvCompanyName, tvDescription, tvName,
          tvOpinion, tvOrder, tvProduct, tvRatingLabel, tvResolveIssue, tvTime, tvTitle, vDivider);
    }
    // Turns the numeric id left by the break into its resource name for the message. For example,
    // if cvHeader and cvSend are found but etMessage is not, id still holds etMessage's id and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException because the missing view would otherwise have become a null
    // in a field marked NonNull. A caller that catches it gets no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
