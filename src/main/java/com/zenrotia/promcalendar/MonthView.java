package com.zenrotia.promcalendar;

import android.content.Context;
import android.util.AttributeSet;

/** This module's name for the served times-square {@code MonthView} (layouts month and week). */
public class MonthView extends com.squareup.timessquare.MonthView {

  public MonthView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
