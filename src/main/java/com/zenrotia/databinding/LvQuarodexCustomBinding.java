/*
 * Binds the lv_quarodex_custom card, giving typed access to its MaterialEditText input and its
 * prolong TextView. Either inflate overload inflates the layout with attachToRoot false, adds the
 * result to parent when asked, and passes it to bind. bind looks up both children in order and
 * builds the immutable binding, or throws naming the first missing id.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;

/**
 * Binding for lv_quarodex_custom: a CardView root holding the teSum edit field and the tvProlong
 * text.
 */
public final class LvQuarodexCustomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialEditText teSum;

  @NonNull
  public final TextView tvProlong;

  private LvQuarodexCustomBinding(@NonNull CardView rootView, @NonNull MaterialEditText teSum,
      @NonNull TextView tvProlong) {
    this.rootView = rootView;
    this.teSum = teSum;
    this.tvProlong = tvProlong;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LvQuarodexCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvQuarodexCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent, while a non-null
    // parent still gives it LayoutParams.
    View root = inflater.inflate(R.layout.lv_quarodex_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvQuarodexCustomBinding bind(@NonNull View rootView) {
    int id;
    // If te_sum is missing, the block exits with id still R.id.te_sum, so tv_prolong is never
    // looked up and the message names te_sum.
    missingId: {
      id = R.id.te_sum;
      MaterialEditText teSum = ViewBindings.findChildViewById(rootView, id);
      if (teSum == null) {
        break missingId;
      }

      id = R.id.tv_prolong;
      TextView tvProlong = ViewBindings.findChildViewById(rootView, id);
      if (tvProlong == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CardView.
      return new LvQuarodexCustomBinding((CardView) rootView, teSum, tvProlong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
