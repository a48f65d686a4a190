/*
 * Wraps the views of the fragment_statistic layout, whose root is a RelativeLayout, so callers can
 * use typed fields instead of findViewById. Inflating goes through bind, which looks up each
 * required child by id and fails fast on the first one it cannot find. The root itself is exposed
 * twice, as the private rootView behind getRoot and as the public root field, and both refer to
 * the same object.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;

public final class FragmentStatisticBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStat;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialEditText recallEditText;

  /**
   * Same view as rootView; bind fills it by casting, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout toolbarGradient;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every required view has been found, so no field is null.
   */
  private FragmentStatisticBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStat,
      @NonNull ProgressBar progressBar, @NonNull MaterialEditText recallEditText,
      @NonNull RelativeLayout root, @NonNull Button saveButton, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout toolbarGradient, @NonNull TextView tvText1, @NonNull TextView tvText2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivStat = ivStat;
    this.progressBar = progressBar;
    this.recallEditText = recallEditText;
    this.root = root;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.toolbarGradient = toolbarGradient;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent set, parent must be non-null, because bind is reached only after
   * parent.addView.
   */
  @NonNull
  public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; attaching happens below so that bind always receives the layout
    // root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block by break skips the return and reaches the exception; id then
    // names the view whose lookup failed.
    missingId: {
      // Ids are taken from com.zenrotia.R and com.zenrotia.tiu.R, and each lookup searches only
      // the children of rootView.
      id = R.id.iv_stat;
      ImageView ivStat = ViewBindings.findChildViewById(rootView, id);
      if (ivStat == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.recallEditText;
      MaterialEditText recallEditText = ViewBindings.findChildViewById(rootView, id);
      if (recallEditText == null) {
        break missingId;
      }

      // Needs no lookup, so id is left unchanged. A later failure, for example a missing
      // saveButton, still reports the saveButton id.
      RelativeLayout root = (RelativeLayout) rootView;

      id = com.zenrotia.tiu.R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_gradient;
      RelativeLayout toolbarGradient = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGradient == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and root are the same object, so both fields point to one RelativeLayout; a
      // non-RelativeLayout root would already have failed at the cast above.
      return new FragmentStatisticBinding((RelativeLayout) rootView, ivStat, progressBar,
          recallEditText, root, saveButton, scrollView, toolbarGradient, tvText1, tvText2, tvTitle);
    }
    // Resolves the failing id to its full resource name for the message. The error is a
    // NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
