/*
 * Maps the fragment_basic layout to typed fields. bind runs eighteen id lookups below the root,
 * for eleven Buttons, three ImageButtons, a CropImageView, a HorizontalScrollView, a LinearLayout
 * and a TextView, and adds the root itself as layoutRoot. It returns everything in one holder
 * whose fields are final, or throws naming the first id it could not find.
 */
package com.zenrotia.imagecrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.imagecrop.CropImageView;
import com.zenrotia.imagecrop.R;

public final class FragmentBasicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names drop the underscores of their ids: button11 comes from R.id.button1_1, button169
   * from R.id.button16_9, and so on through button916.
   */
  @NonNull
  public final Button button11;

  @NonNull
  public final Button button169;

  @NonNull
  public final Button button34;

  @NonNull
  public final Button button43;

  @NonNull
  public final Button button916;

  @NonNull
  public final Button buttonCircle;

  @NonNull
  public final Button buttonCustom;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final Button buttonFitImage;

  @NonNull
  public final Button buttonFree;

  @NonNull
  public final ImageButton buttonPickImage;

  @NonNull
  public final ImageButton buttonRotateLeft;

  @NonNull
  public final ImageButton buttonRotateRight;

  @NonNull
  public final Button buttonShowCircleButCropAsSquare;

  /**
   * Found like any other child; bind fails if the layout does not contain a view with this id.
   */
  @NonNull
  public final CropImageView cropImageView;

  /**
   * This is the same object that getRoot() returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final HorizontalScrollView tabBar;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tvRotateRight;

  /**
   * Private, so instances come only from bind, which checks every looked-up view for null before
   * calling this.
   */
  private FragmentBasicBinding(@NonNull LinearLayout rootView, @NonNull Button button11,
      @NonNull Button button169, @NonNull Button button34, @NonNull Button button43,
      @NonNull Button button916, @NonNull Button buttonCircle, @NonNull Button buttonCustom,
      @NonNull Button buttonDone, @NonNull Button buttonFitImage, @NonNull Button buttonFree,
      @NonNull ImageButton buttonPickImage, @NonNull ImageButton buttonRotateLeft,
      @NonNull ImageButton buttonRotateRight,
      @NonNull Button buttonShowCircleButCropAsSquare, @NonNull CropImageView cropImageView,
      @NonNull LinearLayout layoutRoot, @NonNull HorizontalScrollView tabBar,
      @NonNull LinearLayout tabLayout, @NonNull TextView tvRotateRight) {
    this.rootView = rootView;
    this.button11 = button11;
    this.button169 = button169;
    this.button34 = button34;
    this.button43 = button43;
    this.button916 = button916;
    this.buttonCircle = buttonCircle;
    this.buttonCustom = buttonCustom;
    this.buttonDone = buttonDone;
    this.buttonFitImage = buttonFitImage;
    this.buttonFree = buttonFree;
    this.buttonPickImage = buttonPickImage;
    this.buttonRotateLeft = buttonRotateLeft;
    this.buttonRotateRight = buttonRotateRight;
    this.buttonShowCircleButCropAsSquare = buttonShowCircleButCropAsSquare;
    this.cropImageView = cropImageView;
    this.layoutRoot = layoutRoot;
    this.tabBar = tabBar;
    this.tabLayout = tabLayout;
    this.tvRotateRight = tvRotateRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that root is the layout's own view, which bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_basic, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order of lookups fixes which id is reported. If several views are missing, only the
    // first in this sequence is named.
    missingId: {
      // id is assigned before every search so that, after any break, it identifies the view that
      // failed.
      id = R.id.button1_1;
      Button button11 = ViewBindings.findChildViewById(rootView, id);
      if (button11 == null) {
        break missingId;
      }

      id = R.id.button16_9;
      Button button169 = ViewBindings.findChildViewById(rootView, id);
      if (button169 == null) {
        break missingId;
      }

      id = R.id.button3_4;
      Button button34 = ViewBindings.findChildViewById(rootView, id);
      if (button34 == null) {
        break missingId;
      }

      id = R.id.button4_3;
      Button button43 = ViewBindings.findChildViewById(rootView, id);
      if (button43 == null) {
        break missingId;
      }

      id = R.id.button9_16;
      Button button916 = ViewBindings.findChildViewById(rootView, id);
      if (button916 == null) {
        break missingId;
      }

      id = R.id.buttonCircle;
      Button buttonCircle = ViewBindings.findChildViewById(rootView, id);
      if (buttonCircle == null) {
        break missingId;
      }

      id = R.id.buttonCustom;
      Button buttonCustom = ViewBindings.findChildViewById(rootView, id);
      if (buttonCustom == null) {
        break missingId;
      }

      id = R.id.buttonDone;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.buttonFitImage;
      Button buttonFitImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonFitImage == null) {
        break missingId;
      }

      id = R.id.buttonFree;
      Button buttonFree = ViewBindings.findChildViewById(rootView, id);
      if (buttonFree == null) {
        break missingId;
      }

      id = R.id.buttonPickImage;
      ImageButton buttonPickImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonPickImage == null) {
        break missingId;
      }

      id = R.id.buttonRotateLeft;
      ImageButton buttonRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonRotateLeft == null) {
        break missingId;
      }

      id = R.id.buttonRotateRight;
      ImageButton buttonRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRotateRight == null) {
        break missingId;
      }

      id = R.id.buttonShowCircleButCropAsSquare;
      Button buttonShowCircleButCropAsSquare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowCircleButCropAsSquare == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, between the cropImageView and tab_bar lookups.
      // A root that is not a LinearLayout throws ClassCastException instead of the exception
      // below.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.tab_bar;
      HorizontalScrollView tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvRotateRight;
      TextView tvRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRotateRight == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null views.
      return new FragmentBasicBinding((LinearLayout) rootView, button11, button169, button34,
          button43, button916, buttonCircle, buttonCustom, buttonDone, buttonFitImage, buttonFree,
          buttonPickImage, buttonRotateLeft, buttonRotateRight, buttonShowCircleButCropAsSquare,
          cropImageView, layoutRoot, tabBar, tabLayout, tvRotateRight);
    }
    // Example: if R.id.tab_bar is absent, every earlier view was found, id holds R.id.tab_bar, and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
