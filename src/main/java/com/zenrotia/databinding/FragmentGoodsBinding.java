/*
 * Inflates or wraps the goods layout and exposes its toolbar, list, progress bar, empty view and a
 * footer with a count text and an add button as typed fields. Callers reach bind either directly
 * or through inflate, and bind resolves each child by ID in a fixed order. A missing child aborts
 * with an exception naming its ID, so a returned binding has every field set. The root
 * RelativeLayout is available both from getRoot and as the public root field.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class FragmentGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout blockFooterSelectedPositions;

  @NonNull
  public final Button buttonAddPositions;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This references the same view as rootView, assigned from the cast root rather than found by
   * lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView textCountPositions;

  @NonNull
  public final Toolbar toolbar;

  private FragmentGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout blockFooterSelectedPositions, @NonNull Button buttonAddPositions,
      @NonNull LinearLayout emptyView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout root,
      @NonNull TextView textCountPositions, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.blockFooterSelectedPositions = blockFooterSelectedPositions;
    this.buttonAddPositions = buttonAddPositions;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.root = root;
    this.textCountPositions = textCountPositions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only contributes layout parameters; the manual addView below
    // attaches, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id holding the ID just searched; only a
    // full set of views reaches the return at its end. Lookups run in declaration order, so the
    // earliest missing view is the one reported.
    missingId: {
      id = com.zenrotia.tiu.R.id.blockFooterSelectedPositions;
      RelativeLayout blockFooterSelectedPositions = ViewBindings.findChildViewById(rootView, id);
      if (blockFooterSelectedPositions == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.buttonAddPositions;
      Button buttonAddPositions = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPositions == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is made for root. A root that is not a RelativeLayout throws ClassCastException
      // here, before textCountPositions and toolbar are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = com.zenrotia.tiu.R.id.textCountPositions;
      TextView textCountPositions = ViewBindings.findChildViewById(rootView, id);
      if (textCountPositions == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside root, so the private root and the public root
      // field reference one view.
      return new FragmentGoodsBinding((RelativeLayout) rootView, blockFooterSelectedPositions,
          buttonAddPositions, emptyView, progressBar, recyclerView, root, textCountPositions,
          toolbar);
    }
    // This is reached only after a break; the resource name is used in the message so the missing
    // view is identified by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
