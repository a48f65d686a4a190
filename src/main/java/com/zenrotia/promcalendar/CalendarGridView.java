/*
 * Exposes the times-square calendar grid under this package unchanged; the constructor passes the
 * layout's context and attributes straight to the library view.
 */
package com.zenrotia.promcalendar;

import android.content.Context;
import android.util.AttributeSet;

/** This module's name for the served times-square {@code CalendarGridView} (layouts month and week). */
public class CalendarGridView extends com.squareup.timessquare.CalendarGridView {

  public CalendarGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
