/*
 * Binds the views of the activity_client_info layout to typed fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or hands an already inflated view tree straight to bind. bind
 * looks up each child by id in a fixed order. It stops at the first one that is missing and throws
 * an exception naming it; otherwise it passes every view to the private constructor, which stores
 * them unchanged. Each view is then exposed as a public final field, and the top-level
 * RelativeLayout through getRoot.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.zenrotia.R;

/**
 * Instances come only from bind, because the constructor is private. By the time one exists, every
 * lookup has succeeded.
 */
public final class ActivityClientInfoBinding implements ViewBinding {
  /**
   * Top of the tree given to bind and returned by getRoot. bind passes this same object for the
   * root field as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Checked first in bind, so if rootView contains none of the expected ids, the exception message
   * names btn_save_or_choice.
   */
  @NonNull
  public final Button btnSaveOrChoice;

  @NonNull
  public final TextView commensCounterTextView;

  @NonNull
  public final LinearLayout commentsView;

  @NonNull
  public final ImageButton ibAddEmail;

  @NonNull
  public final ImageButton ibAddNote;

  @NonNull
  public final ImageButton ibAddPhone;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final CardView orderCommentsView;

  @NonNull
  public final TextView orderCounterTextView;

  @NonNull
  public final TextView orderTextView;

  @NonNull
  public final LinearLayout orderView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlNote;

  @NonNull
  public final RelativeLayout rlPhone;

  /**
   * Same instance as rootView, since bind casts the view it was given and passes it for both
   * parameters.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHintEmail;

  @NonNull
  public final TextView tvHintNote;

  @NonNull
  public final TextView tvHintPhone;

  @NonNull
  public final TextView tvTextEmail;

  @NonNull
  public final TextView tvTextNote;

  @NonNull
  public final TextView tvTextPhone;

  /**
   * Only bind calls this, and only after every lookup returned a non-null view of the declared
   * type. This is what makes the NonNull annotations on the fields hold.
   */
  private ActivityClientInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSaveOrChoice, @NonNull TextView commensCounterTextView,
      @NonNull LinearLayout commentsView, @NonNull ImageButton ibAddEmail,
      @NonNull ImageButton ibAddNote, @NonNull ImageButton ibAddPhone, @NonNull ImageView ivEmail,
      @NonNull ImageView ivNote, @NonNull ImageView ivPhone, @NonNull TextView nameTextView,
      @NonNull CardView orderCommentsView, @NonNull TextView orderCounterTextView,
      @NonNull TextView orderTextView, @NonNull LinearLayout orderView,
      @NonNull ProgressBar progressBar, @NonNull SimpleRatingBar ratingBar,
      @NonNull RelativeLayout rlEmail, @NonNull RelativeLayout rlNote, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout root, @NonNull Toolbar toolbar, @NonNull TextView tvHintEmail,
      @NonNull TextView tvHintNote, @NonNull TextView tvHintPhone, @NonNull TextView tvTextEmail,
      @NonNull TextView tvTextNote, @NonNull TextView tvTextPhone) {
    this.rootView = rootView;
    this.btnSaveOrChoice = btnSaveOrChoice;
    this.commensCounterTextView = commensCounterTextView;
    this.commentsView = commentsView;
    this.ibAddEmail = ibAddEmail;
    this.ibAddNote = ibAddNote;
    this.ibAddPhone = ibAddPhone;
    this.ivEmail = ivEmail;
    this.ivNote = ivNote;
    this.ivPhone = ivPhone;
    this.nameTextView = nameTextView;
    this.orderCommentsView = orderCommentsView;
    this.orderCounterTextView = orderCounterTextView;
    this.orderTextView = orderTextView;
    this.orderView = orderView;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.rlEmail = rlEmail;
    this.rlNote = rlNote;
    this.rlPhone = rlPhone;
    this.root = root;
    this.toolbar = toolbar;
    this.tvHintEmail = tvHintEmail;
    this.tvHintNote = tvHintNote;
    this.tvHintPhone = tvHintPhone;
    this.tvTextEmail = tvTextEmail;
    this.tvTextNote = tvTextNote;
    this.tvTextPhone = tvTextPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view passed to bind, so a caller can display or attach the whole layout
    // through it.
    return rootView;
  }

  @NonNull
  public static ActivityClientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The returned root therefore has no parent,
    // and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches separately below. Passing parent still
    // lets LayoutInflater build layout params for the root from that parent, and the inflated root
    // is returned rather than the parent.
    View root = inflater.inflate(R.layout.activity_client_info, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityClientInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call to the throw at
    // the end, with id still holding the id that failed.
    missingId: {
      id = R.id.btn_save_or_choice;
      // findChildViewById returns a generic type, so a view with this id that is not a Button
      // fails here with ClassCastException instead of reaching the missing-view report.
      Button btnSaveOrChoice = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveOrChoice == null) {
        break missingId;
      }

      id = R.id.commensCounterTextView;
      TextView commensCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (commensCounterTextView == null) {
        break missingId;
      }

      id = R.id.commentsView;
      LinearLayout commentsView = ViewBindings.findChildViewById(rootView, id);
      if (commentsView == null) {
        break missingId;
      }

      id = R.id.ib_add_email;
      ImageButton ibAddEmail = ViewBindings.findChildViewById(rootView, id);
      if (ibAddEmail == null) {
        break missingId;
      }

      id = R.id.ib_add_note;
      ImageButton ibAddNote = ViewBindings.findChildViewById(rootView, id);
      if (ibAddNote == null) {
        break missingId;
      }

      id = R.id.ib_add_phone;
      ImageButton ibAddPhone = ViewBindings.findChildViewById(rootView, id);
      if (ibAddPhone == null) {
        break missingId;
      }

      id = R.id.iv_email;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.iv_note;
      ImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      // This id, and those for progressBar, ratingBar and toolbar, come from com.zenrotia.tiu.R
      // rather than com.zenrotia.R. The lookup only succeeds if that constant matches the id
      // actually set in this layout.
      id = com.zenrotia.tiu.R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.orderCommentsView;
      CardView orderCommentsView = ViewBindings.findChildViewById(rootView, id);
      if (orderCommentsView == null) {
        break missingId;
      }

      id = R.id.orderCounterTextView;
      TextView orderCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderCounterTextView == null) {
        break missingId;
      }

      id = R.id.orderTextView;
      TextView orderTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTextView == null) {
        break missingId;
      }

      id = R.id.orderView;
      LinearLayout orderView = ViewBindings.findChildViewById(rootView, id);
      if (orderView == null) {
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

      id = R.id.rlEmail;
      RelativeLayout rlEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlEmail == null) {
        break missingId;
      }

      id = R.id.rlNote;
      RelativeLayout rlNote = ViewBindings.findChildViewById(rootView, id);
      if (rlNote == null) {
        break missingId;
      }

      id = R.id.rlPhone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      // This cast runs only after every earlier lookup succeeds. If the top view given to bind is
      // not a RelativeLayout, it throws ClassCastException rather than the missing-view exception.
      RelativeLayout root = (RelativeLayout) rootView;

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_hint_email;
      TextView tvHintEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvHintEmail == null) {
        break missingId;
      }

      id = R.id.tv_hint_note;
      TextView tvHintNote = ViewBindings.findChildViewById(rootView, id);
      if (tvHintNote == null) {
        break missingId;
      }

      id = R.id.tv_hint_phone;
      TextView tvHintPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvHintPhone == null) {
        break missingId;
      }

      id = R.id.tv_text_email;
      TextView tvTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvTextEmail == null) {
        break missingId;
      }

      id = R.id.tv_text_note;
      TextView tvTextNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNote == null) {
        break missingId;
      }

      // Last lookup: if this one fails, every earlier view was found, and the message names
      // tv_text_phone alone.
      id = R.id.tv_text_phone;
      TextView tvTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPhone == null) {
        break missingId;
      }

      // Reached only when all lookups found a view. The cast rootView is passed twice, once for
      // rootView and once for root.
      return new ActivityClientInfoBinding((RelativeLayout) rootView, btnSaveOrChoice,
          commensCounterTextView, commentsView, ibAddEmail, ibAddNote, ibAddPhone, ivEmail, ivNote,
          ivPhone, nameTextView, orderCommentsView, orderCounterTextView, orderTextView, orderView,
          progressBar, ratingBar, rlEmail, rlNote, rlPhone, root, toolbar, tvHintEmail, tvHintNote,
          tvHintPhone, tvTextEmail, tvTextNote, tvTextPhone);
    }
    // Reports the last id assigned before the break, formatted like "com.zenrotia:id/iv_note", so
    // the message names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_hint_note is absent, id still equals R.id.tv_hint_note when the block is
    // left, so the message ends with that view's resource name. The views found before it are
    // discarded with the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
