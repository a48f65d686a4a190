/*
 * Exposes the times-square calendar row under this package unchanged; the constructor only
 * forwards context and attributes.
 */
package com.zenrotia.promcalendar;

import android.content.Context;
import android.util.AttributeSet;

/** This module's name for the served times-square {@code CalendarRowView} (layouts month and week). */
public class CalendarRowView extends com.squareup.timessquare.CalendarRowView {

  public CalendarRowView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
