/*
 * Gives typed access to the views of the year results screen, whose root is a LinearLayout.
 * inflate reads activity_year_results and passes the root to bind. bind looks up five required
 * children by id and throws if any of them is absent, so a constructed binding never holds a null
 * field. The private constructor only stores what bind found.
 */
package ua.midanor.b2b.feature_year_results.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import ua.midanor.b2b.feature_year_results.R;

/**
 * The five public fields are fixed at construction; getRoot returns the LinearLayout that holds
 * them.
 */
public final class ActivityYearResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final DotsIndicator dots;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityYearResultsBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clContent, @NonNull DotsIndicator dots, @NonNull ProgressBar progress, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.dots = dots;
    this.progress = progress;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYearResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached root, so layout params from a
    // parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYearResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand when requested. attachToParent
    // true therefore requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_year_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYearResultsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the child currently being looked for. A failed lookup breaks out with that
    // id still set, so the error names the first missing view. Lookups run in field order: with
    // clContent and dots present but progress absent, the message names progress.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.dots;
      DotsIndicator dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five children were found. The cast requires the view passed in to be
      // a LinearLayout.
      return new ActivityYearResultsBinding((LinearLayout) rootView, clContent, dots, progress, toolbar, viewPager);
    }
    // Reached only by break. getResourceName turns the saved id into its full package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
