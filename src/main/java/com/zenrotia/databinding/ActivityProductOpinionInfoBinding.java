/*
 * Binds the views of the activity_product_opinion_info layout to typed final fields so callers
 * reach them without doing their own lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind finds each required child by id in a fixed order and constructs the
 * holder only when all of them are present. If any lookup returns null, bind stops at that view
 * and throws with the view's resource name. An instance keeps the inflated root, exposed through
 * getRoot, and holds no other state.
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
 * Instances come only from bind, since the constructor is private. Every field is set once and is
 * non-null, because bind returns nothing until all lookups succeed.
 */
public final class ActivityProductOpinionInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvSend;

  @NonNull
  public final MaterialEditText etMessage;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llProduct;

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
   * Holds the same ConstraintLayout as rootView, cast from the view passed to bind.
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
  public final TextView tvCompanyName;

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
  public final TextView tvTime;

  @NonNull
  public final View vDivider;

  /**
   * Stores the views in the same order as the fields and checks nothing, so the non-null guarantee
   * rests entirely on bind.
   */
  private ActivityProductOpinionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvSend, @NonNull MaterialEditText etMessage, @NonNull ImageView ivOther,
      @NonNull ImageView ivProduct, @NonNull LinearLayout llComments, @NonNull LinearLayout llMessage,
      @NonNull LinearLayout llProduct, @NonNull LinearLayout opinionParentView,
      @NonNull ProgressBar progressBar, @NonNull SimpleRatingBar ratingBar,
      @NonNull RelativeLayout rlSendAction, @NonNull RelativeLayout rlTest,
      @NonNull ConstraintLayout root, @NonNull ScrollView scrollView, @NonNull Button sendButton,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack,
      @NonNull ToolbarGradientLayout toolbarGradient, @NonNull TextView toolbarTitle,
      @NonNull TextView tvCompanyName, @NonNull TextView tvName, @NonNull TextView tvOpinion,
      @NonNull TextView tvOrder, @NonNull TextView tvProduct, @NonNull TextView tvRatingLabel,
      @NonNull TextView tvTime, @NonNull View vDivider) {
    this.rootView = rootView;
    this.cvSend = cvSend;
    this.etMessage = etMessage;
    this.ivOther = ivOther;
    this.ivProduct = ivProduct;
    this.llComments = llComments;
    this.llMessage = llMessage;
    this.llProduct = llProduct;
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
    this.tvCompanyName = tvCompanyName;
    this.tvName = tvName;
    this.tvOpinion = tvOpinion;
    this.tvOrder = tvOrder;
    this.tvProduct = tvProduct;
    this.tvRatingLabel = tvRatingLabel;
    this.tvTime = tvTime;
    this.vDivider = vDivider;
  }

  /**
   * Returns the outermost view of the layout, the one to attach to a hierarchy or set as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and the caller
   * must add it to a hierarchy, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityProductOpinionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductOpinionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build the root's layout params
    // from parent; the view is then added by hand only when asked. With attachToParent true,
    // parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_product_opinion_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes an already inflated view, such as one from inflate, and fails at once if the tree lacks
   * any required child.
   */
  @NonNull
  public static ActivityProductOpinionInfoBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Each lookup writes id before searching, so a break out of this labeled block leaves id
    // holding the view that was not found. Only the first missing view in this order is reported.
    // For example, if cvSend is found but etMessage is not, the block exits at the etMessage check
    // and the exception names etMessage's resource.
    missingId: {
      id = com.zenrotia.tiu.R.id.cvSend;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches. The result is cast to the declared type, so a view with this id but
      // another class throws ClassCastException instead of the missing-view error.
      CardView cvSend = ViewBindings.findChildViewById(rootView, id);
      if (cvSend == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.etMessage;
      MaterialEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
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

      id = com.zenrotia.tiu.R.id.llComments;
      LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
      if (llComments == null) {
        break missingId;
      }

      // Ids here come from two R classes, com.zenrotia.R and com.zenrotia.tiu.R; when renaming or
      // moving an id, edit the class used on that particular line.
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

      id = R.id.rlTest;
      RelativeLayout rlTest = ViewBindings.findChildViewById(rootView, id);
      if (rlTest == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it never causes a missing-view exception; a layout
      // whose root is not a ConstraintLayout fails here with ClassCastException.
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

      id = com.zenrotia.tiu.R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      // Snake-case ids such as tv_name feed camel-case fields like tvName; the field name has no
      // effect on which id is searched.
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

      id = com.zenrotia.tiu.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // rootView is cast again for the private field, so rootView and root refer to the same
      // object.
      return new ActivityProductOpinionInfoBinding((ConstraintLayout) rootView, cvSend, etMessage,
          ivOther, ivProduct, llComments, llMessage, llProduct, opinionParentView, progressBar,
          ratingBar, rlSendAction, rlTest, root, scrollView, sendButton, toolbar, toolbarBack,
          toolbarGradient, toolbarTitle, tvCompanyName, tvName, tvOpinion, tvOrder, tvProduct,
          tvRatingLabel, tvTime, vDivider);
    }
    // Reached only after a break, when id is the failed lookup. getResourceName turns it into the
    // package:type/entry string, and it throws Resources.NotFoundException itself if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that name, so a log shows which layout id is absent
    // rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
