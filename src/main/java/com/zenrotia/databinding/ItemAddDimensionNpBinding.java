/*
 * Binds the item_add_dimension_np layout, a LinearLayout root containing one CardView, to a holder
 * exposing that card. inflate builds the tree and passes it to bind. bind finds the card by an ID
 * from the com.zenrotia.tiu.R class and throws a NullPointerException naming that ID if it is
 * absent.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemAddDimensionNpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView addDimensionCv;

  private ItemAddDimensionNpBinding(@NonNull LinearLayout rootView,
      @NonNull CardView addDimensionCv) {
    this.rootView = rootView;
    this.addDimensionCv = addDimensionCv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDimensionNpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDimensionNpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root stays detached and the caller adds it. With true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_add_dimension_np, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDimensionNpBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break to the single error path below while id still
    // holds the ID being searched.
    missingId: {
      id = com.zenrotia.tiu.R.id.addDimensionCv;
      CardView addDimensionCv = ViewBindings.findChildViewById(rootView, id);
      if (addDimensionCv == null) {
        break missingId;
      }

      return new ItemAddDimensionNpBinding((LinearLayout) rootView, addDimensionCv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
