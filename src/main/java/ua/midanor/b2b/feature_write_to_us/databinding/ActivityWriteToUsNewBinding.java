/*
 * Gives typed access to the views of the activity_write_to_us_new layout. inflate builds the view
 * tree and hands it to bind. bind looks up each required child by id in a fixed order and, once
 * all are found, passes them to the private constructor. The root view is cast to RelativeLayout
 * and stored twice: as rootView, which getRoot returns, and as the public field root. If any child
 * is missing, bind throws and names the first absent id, so a layout edit that drops or renames
 * one of these ids fails as soon as the layout is bound.
 */
package ua.midanor.b2b.feature_write_to_us.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ua.midanor.b2b.core_ui.views.ToolbarGradientLayout;
import ua.midanor.b2b.feature_write_to_us.R;

/**
 * Each field is final and set once in the constructor; an instance holds no other state.
 */
public final class ActivityWriteToUsNewBinding implements ViewBinding {
  /**
   * The same object as the public field root; both come from the cast of the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final CardView cvChoice;

  @NonNull
  public final AppCompatEditText etSubject;

  @NonNull
  public final AppCompatEditText etSubjectDetails;

  @NonNull
  public final AppCompatEditText etText;

  @NonNull
  public final FrameLayout flProgressBar;

  @NonNull
  public final CardView linkContactCv;

  @NonNull
  public final LinearLayout llChoice;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Not looked up by id; bind fills it by casting the root view itself.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout tilSubject;

  @NonNull
  public final TextInputLayout tilSubjectDetails;

  @NonNull
  public final TextInputLayout tilText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  @NonNull
  public final TextView tvLinkContact;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  @SuppressLint("ResourceType")
  private ActivityWriteToUsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSend, @NonNull CardView cvChoice,
      @NonNull AppCompatEditText etSubject, @NonNull AppCompatEditText etSubjectDetails,
      @NonNull AppCompatEditText etText, @NonNull FrameLayout flProgressBar,
      @NonNull CardView linkContactCv, @NonNull LinearLayout llChoice,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout root,
      @NonNull ScrollView scrollView, @NonNull TextInputLayout tilSubject,
      @NonNull TextInputLayout tilSubjectDetails, @NonNull TextInputLayout tilText,
      @NonNull Toolbar toolbar, @NonNull ToolbarGradientLayout toolbarGradient,
      @NonNull TextView tvLinkContact) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.cvChoice = cvChoice;
    this.etSubject = etSubject;
    this.etSubjectDetails = etSubjectDetails;
    this.etText = etText;
    this.flProgressBar = flProgressBar;
    this.linkContactCv = linkContactCv;
    this.llChoice = llChoice;
    this.rlContent = rlContent;
    this.root = root;
    this.scrollView = scrollView;
    this.tilSubject = tilSubject;
    this.tilSubjectDetails = tilSubjectDetails;
    this.tilText = tilText;
    this.toolbar = toolbar;
    this.toolbarGradient = toolbarGradient;
    this.tvLinkContact = tvLinkContact;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteToUsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout parameters that would come from a
    // parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteToUsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_write_to_us_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookups run whether the view was just inflated or came from elsewhere.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout; the cast to RelativeLayout throws
   * ClassCastException if the root is some other type.
   */
  @NonNull
  public static ActivityWriteToUsNewBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    // id is reassigned before each lookup, so at a break it still holds the id that was not found.
    // Example: if etSubject is absent, btnSend and cvChoice pass, id is R.id.etSubject at the
    // break, and the message names that resource.
    missingId: {
      id = R.id.btnSend;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cvChoice;
      CardView cvChoice = ViewBindings.findChildViewById(rootView, id);
      if (cvChoice == null) {
        break missingId;
      }

      id = R.id.etSubject;
      AppCompatEditText etSubject = ViewBindings.findChildViewById(rootView, id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.etSubjectDetails;
      AppCompatEditText etSubjectDetails = ViewBindings.findChildViewById(rootView, id);
      if (etSubjectDetails == null) {
        break missingId;
      }

      id = R.id.etText;
      AppCompatEditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.flProgressBar;
      FrameLayout flProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flProgressBar == null) {
        break missingId;
      }

      id = R.id.linkContactCv;
      CardView linkContactCv = ViewBindings.findChildViewById(rootView, id);
      if (linkContactCv == null) {
        break missingId;
      }

      id = R.id.llChoice;
      LinearLayout llChoice = ViewBindings.findChildViewById(rootView, id);
      if (llChoice == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // The root is not searched for by id; the passed view itself is used.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tilSubject;
      TextInputLayout tilSubject = ViewBindings.findChildViewById(rootView, id);
      if (tilSubject == null) {
        break missingId;
      }

      id = R.id.tilSubjectDetails;
      TextInputLayout tilSubjectDetails = ViewBindings.findChildViewById(rootView, id);
      if (tilSubjectDetails == null) {
        break missingId;
      }

      id = R.id.tilText;
      TextInputLayout tilText = ViewBindings.findChildViewById(rootView, id);
      if (tilText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarGradient;
      ToolbarGradientLayout toolbarGradient = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGradient == null) {
        break missingId;
      }

      id = R.id.tvLinkContact;
      TextView tvLinkContact = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkContact == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new ActivityWriteToUsNewBinding((RelativeLayout) rootView, btnSend, cvChoice,
          etSubject, etSubjectDetails, etText, flProgressBar, linkContactCv, llChoice, rlContent,
          root, scrollView, tilSubject, tilSubjectDetails, tilText, toolbar, toolbarGradient,
          tvLinkContact);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and it
    // runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
