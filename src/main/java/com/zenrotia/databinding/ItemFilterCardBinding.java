/*
 * Binds the item_filter_card layout, a LinearLayout root also exposed as llRoot, with a nested
 * LinearLayout container, a RadioGroup, a header TextView and a divider View. bind checks the four
 * children in a fixed order, sharing one id variable. It casts the root between the first and
 * second lookups. The first child it cannot find ends the search with an exception naming that id,
 * so a returned binding always has every field set.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemFilterCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout found by id, distinct from llRoot, which is the root itself.
   */
  @NonNull
  public final LinearLayout llFilterContainer;

  /**
   * Same view as rootView and getRoot().
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RadioGroup rgChoice;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final View vDivider;

  private ItemFilterCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFilterContainer, @NonNull LinearLayout llRoot,
      @NonNull RadioGroup rgChoice, @NonNull TextView tvHeader, @NonNull View vDivider) {
    this.rootView = rootView;
    this.llFilterContainer = llFilterContainer;
    this.llRoot = llRoot;
    this.rgChoice = rgChoice;
    this.tvHeader = tvHeader;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the card's own LinearLayout. The later addView does the
    // attaching only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_filter_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // First lookup, so if several children are missing, llFilterContainer is the one reported.
      id = R.id.llFilterContainer;
      LinearLayout llFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFilterContainer == null) {
        break missingId;
      }

      // The cast sits between lookups. A wrong root type surfaces as ClassCastException only if
      // llFilterContainer was found, and before the remaining checks run.
      LinearLayout llRoot = (LinearLayout) rootView;

      // rgChoice and tvHeader use ids from com.zenrotia.tiu.R, while llFilterContainer and
      // vDivider use com.zenrotia.R.
      id = com.zenrotia.tiu.R.id.rgChoice;
      RadioGroup rgChoice = ViewBindings.findChildViewById(rootView, id);
      if (rgChoice == null) {
        break missingId;
      }

      // For example, if tvHeader and vDivider are both absent, id still equals tvHeader at the
      // break, and the message names tvHeader.
      id = com.zenrotia.tiu.R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemFilterCardBinding((LinearLayout) rootView, llFilterContainer, llRoot, rgChoice,
          tvHeader, vDivider);
    }
    // Converts the int id to its full resource name. An id these resources do not know makes this
    // call throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
