/*
 * Binds the views of the company opinion-info layout to typed fields, among them a
 * MaterialEditText, a SimpleRatingBar and many card, image and text views. The inflate overloads
 * inflate that layout, optionally add it to a parent, and always finish in bind. bind looks up
 * each required child id in a fixed order, and the first id that finds nothing ends the lookups
 * and is named in a NullPointerException. When every lookup succeeds, bind casts the root to
 * ConstraintLayout and hands it, with all the found views, to the private constructor, which only
 * stores them.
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
 * Each public field is final and set once in the constructor, so a binding never changes which
 * views it refers to, though the views themselves stay mutable.
 */
public final class ActivityCompanyOpinionInfoBinding implements ViewBinding {
  /**
   * The layout's own root and the same object as the public root field, since bind passes its
   * rootView cast to ConstraintLayout for both; getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvHeader;

  @NonNull
  public final CardView cvHeader2;

  @NonNull
  public final CardView cvSend;

  @NonNull
  public final MaterialEditText etMessage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llBody2;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llImage2;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout opinionParentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final RelativeLayout rlSendAction;

  @NonNull
  public final RelativeLayout rlTest;

  /**
   * Public handle on the root: bind fills it with rootView itself rather than a looked-up child,
   * so root and getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCase;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDealConfirmed;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescription2;

  @NonNull
  public final TextView tvHideOnSite;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpinion;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvRatingLabel;

  @NonNull
  public final TextView tvResolveIssue;

  @NonNull
  public final TextView tvResolveIssue2;

  @NonNull
  public final TextView tvResolveIssueTimer;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Declared as plain View, so whatever class the layout uses under vDivider is accepted without a
   * cast failure.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private, so bind is the only caller, and it passes each view only after that view's null check
   * passed, in this parameter order.
   */
  private ActivityCompanyOpinionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvHeader, @NonNull CardView cvHeader2, @NonNull CardView cvSend,
      @NonNull MaterialEditText etMessage, @NonNull ImageView ivImage, @NonNull ImageView ivImage2,
      @NonNull ImageView ivOther, @NonNull LinearLayout llBody, @NonNull LinearLayout llBody2,
      @NonNull LinearLayout llComments, @NonNull LinearLayout llImage, @NonNull LinearLayout llImage2,
      @NonNull LinearLayout llMessage, @NonNull LinearLayout opinionParentView,
      @NonNull ProgressBar progressBar, @NonNull SimpleRatingBar ratingBar,
      @NonNull RelativeLayout rlSendAction, @NonNull RelativeLayout rlTest,
      @NonNull ConstraintLayout root, @NonNull ScrollView scrollView, @NonNull Button sendButton,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack,
      @NonNull ToolbarGradientLayout toolbarGradient, @NonNull TextView toolbarTitle,
      @NonNull TextView tvCase, @NonNull TextView tvCompanyName, @NonNull TextView tvDealConfirmed,
      @NonNull TextView tvDescription, @NonNull TextView tvDescription2,
      @NonNull TextView tvHideOnSite, @NonNull TextView tvLeftTime, @NonNull TextView tvName,
      @NonNull TextView tvOpinion, @NonNull TextView tvOrder, @NonNull TextView tvRatingLabel,
      @NonNull TextView tvResolveIssue, @NonNull TextView tvResolveIssue2,
      @NonNull TextView tvResolveIssueTimer, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2, @NonNull View vDivider) {
    this.rootView = rootView;
    this.cvHeader = cvHeader;
    this.cvHeader2 = cvHeader2;
    this.cvSend = cvSend;
    this.etMessage = etMessage;
    this.ivImage = ivImage;
    this.ivImage2 = ivImage2;
    this.ivOther = ivOther;
    this.llBody = llBody;
    this.llBody2 = llBody2;
    this.llComments = llComments;
    this.llImage = llImage;
    this.llImage2 = llImage2;
    this.llMessage = llMessage;
    this.opinionParentView = opinionParentView;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.rlSendAction = rlSendAction;
    this.rlTest = rlTest;
    this.root = root;
    this.scrollView = scrollView;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarGradient = toolbarGradient;
    this.toolbarTitle = toolbarTitle;
    this.tvCase = tvCase;
    this.tvCompanyName = tvCompanyName;
    this.tvDealConfirmed = tvDealConfirmed;
    this.tvDescription = tvDescription;
    this.tvDescription2 = tvDescription2;
    this.tvHideOnSite = tvHideOnSite;
    this.tvLeftTime = tvLeftTime;
    this.tvName = tvName;
    this.tvOpinion = tvOpinion;
    this.tvOrder = tvOrder;
    this.tvRatingLabel = tvRatingLabel;
    this.tvResolveIssue = tvResolveIssue;
    this.tvResolveIssue2 = tvResolveIssue2;
    this.tvResolveIssueTimer = tvResolveIssueTimer;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.vDivider = vDivider;
  }

  /**
   * Returns the ConstraintLayout that bind received; callers who did not attach it use this to
   * place the screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyOpinionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no layout params from a container and is attached
    // nowhere, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyOpinionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach on it returns parent instead
    // of the layout's root and bind would search the wrong tree; parent here only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_company_opinion_info, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call, so that
      // combination needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding whose fields are all non-null, or throws NullPointerException naming the
   * first required id that found nothing, or ClassCastException when a found view or the root has
   * another type.
   */
  @NonNull
  public static ActivityCompanyOpinionInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      // Ids here are read from both com.zenrotia.tiu.R and com.zenrotia.R. Each must equal the id the
      // inflated layout gives that view. Otherwise the lookup returns null and bind throws naming
      // this id.
      id = com.zenrotia.tiu.R.id.cvHeader;
      // ViewBindings.findChildViewById searches the views below rootView, and the result is cast
      // to the local's declared type, so a view of another class under this id throws
      // ClassCastException rather than breaking to the missing-id throw.
      CardView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.cvHeader2;
      CardView cvHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader2 == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.cvSend;
      CardView cvSend = ViewBindings.findChildViewById(rootView, id);
      if (cvSend == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.etMessage;
      // The found view must be a MaterialEditText; a plain EditText under this id throws
      // ClassCastException at this assignment.
      MaterialEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ivImage2;
      ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.ivOther;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      // This id comes from com.zenrotia.R, unlike most of its neighbours. The same rule applies: it
      // must match the layout's id for this view.
      id = R.id.llBody;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.llBody2;
      LinearLayout llBody2 = ViewBindings.findChildViewById(rootView, id);
      if (llBody2 == null) {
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

      id = com.zenrotia.tiu.R.id.llImage2;
      LinearLayout llImage2 = ViewBindings.findChildViewById(rootView, id);
      if (llImage2 == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.opinionParentView;
      // opinionParentView is one of eight ids read from com.zenrotia.R here, with llBody, llBody2,
      // llMessage, rlTest, toolbar_gradient, tvResolveIssue2 and vDivider; renaming such an id in
      // that class stops this line compiling instead of failing at run time.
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
      // The rating view must be a SimpleRatingBar; a different rating widget under this id throws
      // ClassCastException here.
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.rlSendAction;
      RelativeLayout rlSendAction = ViewBindings.findChildViewById(rootView, id);
      if (rlSendAction == null) {
        break missingId;
      }

      id = R.id.rlTest;
      RelativeLayout rlTest = ViewBindings.findChildViewById(rootView, id);
      if (rlTest == null) {
        break missingId;
      }

      // This cast runs after the first eighteen lookups have succeeded and before the rest, so a
      // root that is not a ConstraintLayout throws ClassCastException here; the same object is
      // later passed as both rootView and root.
      ConstraintLayout root = (ConstraintLayout) rootView;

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

      id = com.zenrotia.tiu.R.id.tv_case;
      // From here on, snake_case resource names such as tv_case feed camelCase fields such as
      // tvCase; the resource name is what the layout's id has to match.
      TextView tvCase = ViewBindings.findChildViewById(rootView, id);
      if (tvCase == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_deal_confirmed;
      TextView tvDealConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (tvDealConfirmed == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvDescription2;
      TextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription2 == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_hide_on_site;
      TextView tvHideOnSite = ViewBindings.findChildViewById(rootView, id);
      if (tvHideOnSite == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_left_time;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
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

      id = R.id.tvResolveIssue2;
      // tvResolveIssue2 reads its id from com.zenrotia.R, while tvResolveIssue and
      // tvResolveIssueTimer around it read theirs from com.zenrotia.tiu.R.
      TextView tvResolveIssue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvResolveIssue2 == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tvResolveIssueTimer;
      TextView tvResolveIssueTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvResolveIssueTimer == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      id = com.zenrotia.tiu.R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.vDivider;
      // This is the last lookup, so reaching the return below means all forty-three required views
      // were found and no constructor argument can be null.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The argument order has to match the constructor's parameter list; many neighbours share a
      // type, such as the TextViews, so swapping two would still compile and bind the wrong view.
      return new ActivityCompanyOpinionInfoBinding((ConstraintLayout) rootView, cvHeader,
          cvHeader2, cvSend, etMessage, ivImage, ivImage2, ivOther, llBody, llBody2, llComments,
          llImage, llImage2, llMessage, opinionParentView, progressBar, ratingBar, rlSendAction,
          rlTest, root, scrollView, sendButton, toolbar, toolbarBack, toolbarGradient, toolbarTitle,
          tvCase, tvCompanyName, tvDealConfirmed, tvDescription, tvDescription2, tvHideOnSite,
          tvLeftTime, tvName, tvOpinion, tvOrder, tvRatingLabel, tvResolveIssue, tvResolveIssue2,
          tvResolveIssueTimer, tvStatus, tvTime, tvTitle, tvTitle2, vDivider);
    }
    // id still holds the value from the lookup that failed; getResourceName turns it into a
    // package:type/entry string, so a missing tvTitle2 is reported under its own entry even if
    // every later view is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly filled binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
