/*
 * Binds the activity_dynamic_delivery_select layout to typed fields. inflate turns the layout into
 * views and passes the root to bind. bind finds nine child views by id, in field order, and stores
 * them with the RelativeLayout root in a holder whose fields never change. A missing view ends the
 * lookups at once with a NullPointerException that names its id, so no partly filled binding is
 * ever returned. The gradient toolbar's id comes from R, and the other ids come from
 * com.zenrotia.tiu.R.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

public final class ActivityDynamicDeliverySelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final RecyclerView dataRv;

  @NonNull
  public final RelativeLayout emptyViewRl;

  @NonNull
  public final EditText etSearchData;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * toolbar and toolbarSearch share a type but are found by distinct ids, toolbar and
   * toolbar_search, so each field holds its own view.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  @NonNull
  public final Toolbar toolbarSearch;

  private ActivityDynamicDeliverySelectBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentView, @NonNull RecyclerView dataRv,
      @NonNull RelativeLayout emptyViewRl, @NonNull EditText etSearchData,
      @NonNull ImageView ivBack, @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar,
      @NonNull ToolbarGradientLayout toolbarGradient, @NonNull Toolbar toolbarSearch) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dataRv = dataRv;
    this.emptyViewRl = emptyViewRl;
    this.etSearchData = etSearchData;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarGradient = toolbarGradient;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDeliverySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDeliverySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The root is attached by hand below
    // so that bind receives the layout root rather than the parent that inflate would return when
    // attaching. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_dynamic_delivery_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDeliverySelectBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named in the exception.
    int id;
    // id is overwritten before every lookup, so at a break it holds the id that was not found. If
    // contentView, dataRv and emptyViewRl are found but et_search_data is not, the message names
    // et_search_data and the last five lookups never run.
    missingId: {
      id = com.zenrotia.tiu.R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.dataRv;
      RecyclerView dataRv = ViewBindings.findChildViewById(rootView, id);
      if (dataRv == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.emptyViewRl;
      RelativeLayout emptyViewRl = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewRl == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.et_search_data;
      EditText etSearchData = ViewBindings.findChildViewById(rootView, id);
      if (etSearchData == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_gradient;
      ToolbarGradientLayout toolbarGradient = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGradient == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar_search;
      Toolbar toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a missing child is reported
      // before a root of the wrong type would throw ClassCastException.
      return new ActivityDynamicDeliverySelectBinding((RelativeLayout) rootView, contentView,
          dataRv, emptyViewRl, etSearchData, ivBack, progressBar, toolbar, toolbarGradient,
          toolbarSearch);
    }
    // Reached only through a break. The label and this local share a name, which Java allows
    // because labels have their own namespace. getResourceName turns the numeric id into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
