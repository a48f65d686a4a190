/*
 * Holds typed references to the views of the activity_discount_range_goods layout: a bottom text,
 * a CalendarPickerView, a CardView for days of the week, a progress bar, a save button and a
 * toolbar with gradient, under a RelativeLayout root. Both inflate overloads end in bind. bind
 * looks up the seven children in field order and throws NullPointerException naming the first one
 * absent. Otherwise it passes them with the cast root to the private constructor, so every field
 * of a returned binding is non-null and never reassigned.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;
import com.zenrotia.promcalendar.CalendarPickerView;
import com.zenrotia.ui.views.ToolbarGradientLayout;

public final class ActivityDiscountRangeGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomText;

  /**
   * The field is typed as the CalendarPickerView class from com.zenrotia.promcalendar, so the
   * lookup in bind only succeeds if the view under calendar_view is that class or a subclass.
   */
  @NonNull
  public final CalendarPickerView calendarView;

  @NonNull
  public final CardView daysOfWeekLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarGradientLayout toolbarGradient;

  private ActivityDiscountRangeGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomText, @NonNull CalendarPickerView calendarView,
      @NonNull CardView daysOfWeekLayout, @NonNull ProgressBar progressBar,
      @NonNull Button saveButton, @NonNull Toolbar toolbar,
      @NonNull ToolbarGradientLayout toolbarGradient) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.calendarView = calendarView;
    this.daysOfWeekLayout = daysOfWeekLayout;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.toolbarGradient = toolbarGradient;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscountRangeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscountRangeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout params. The addView below attaches the
    // tree when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_discount_range_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscountRangeGoodsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null from any lookup jumps past the return to the throw after this block. The message
    // names the first absent view: with both progressBar and saveButton absent, it names
    // progressBar.
    missingId: {
      id = com.zenrotia.tiu.R.id.bottomText;
      TextView bottomText = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.bottomText);
      if (bottomText == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.calendar_view;
      // findChildViewById does not check the view type, so a non-CalendarPickerView under this id
      // fails here with ClassCastException rather than the missing-view error.
      CalendarPickerView calendarView = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.calendar_view);
      if (calendarView == null) {
        break missingId;
      }

      // daysOfWeekLayout and toolbar_gradient resolve through com.zenrotia.R, the remaining ids
      // through com.zenrotia.tiu.R.
      id = R.id.daysOfWeekLayout;
      CardView daysOfWeekLayout = ViewBindings.findChildViewById(rootView, R.id.daysOfWeekLayout);
      if (daysOfWeekLayout == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.saveButton);
      if (saveButton == null) {
        break missingId;
      }

      id = com.zenrotia.tiu.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_gradient;
      ToolbarGradientLayout toolbarGradient = ViewBindings.findChildViewById(rootView, R.id.toolbar_gradient);
      if (toolbarGradient == null) {
        break missingId;
      }

      // The cast is applied only here, so a root that is not a RelativeLayout throws
      // ClassCastException after all seven children are found.
      return new ActivityDiscountRangeGoodsBinding((RelativeLayout) rootView, bottomText, calendarView,
          daysOfWeekLayout, progressBar, saveButton, toolbar, toolbarGradient);
    }
    // id still holds the failed lookup's value, which getResourceName expands into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
