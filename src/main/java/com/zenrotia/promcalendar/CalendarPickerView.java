/*
 * Wraps the library date picker and adds two rules for which days can be picked: weekdays that are
 * switched off, and an optional cutoff at today. The constructor installs isSelectable once as the
 * library's filter. That filter reads deactivatedDays and fromNowDayTo on every check, so later
 * calls to deactivateDates or withFromNowDayTo take effect without a new init. init stores the
 * month range, and inMode stores the mode, so that clearSelectedDates can rerun the library init
 * with the same range and mode. Because of this, init must come before clearSelectedDates. The
 * inner FluentInitializer forwards to the library's initializer and records its settings on the
 * outer view.
 */
package com.zenrotia.promcalendar;

import android.content.Context;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Date picker of this module on the served times-square calendar (com.squareup.timessquare),
 * with the range calls the discount period screen makes.
 */
public class CalendarPickerView extends com.squareup.timessquare.CalendarPickerView {

  /**
   * The constant names must match the library's SelectionMode names. toLibraryMode maps by name
   * through valueOf, so a renamed constant would throw IllegalArgumentException.
   */
  public enum SelectionMode { SINGLE, MULTIPLE, RANGE }

  /** Told of each date the user picks, after the selection has changed. */
  public interface CellListener {
    void onCellClicked(Date date);
  }

  /**
   * Holds Calendar DAY_OF_WEEK values that isSelectable checks on every call. A duplicate entry
   * changes nothing.
   */
  private final List<Integer> deactivatedDays = new ArrayList<>();
  private boolean fromNowDayTo;
  private Date minDate;
  private Date maxDate;
  private SelectionMode mode = SelectionMode.SINGLE;

  public CalendarPickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The method reference reads the fields live. The filter never needs to be reinstalled when
    // they change.
    setDateSelectableFilter(this::isSelectable);
  }

  /** Days of the week (Calendar.SUNDAY … Calendar.SATURDAY) that cannot be picked. */
  public void deactivateDates(ArrayList<Integer> daysOfWeek) {
    // Replaces any earlier list rather than merging with it. An empty list switches every weekday
    // back on.
    deactivatedDays.clear();
    deactivatedDays.addAll(daysOfWeek);
  }

  /**
   * Shows the months from minDate to maxDate. The month titles follow the month_name_format
   * string, which this module sets to the pattern the screens pass here.
   */
  public FluentInitializer init(Date minDate, Date maxDate, SimpleDateFormat monthNameFormat) {
    // Kept so that clearSelectedDates can rerun the library init over the same months.
    this.minDate = minDate;
    this.maxDate = maxDate;
    return new FluentInitializer(super.init(minDate, maxDate));
  }

  /** Drops every selected date, keeping the months and the selection mode. */
  public void clearSelectedDates() {
    // Before init, minDate is null and nothing happens. Afterwards the library is reset to the
    // stored range and the last mode given to inMode, which is SINGLE until then.
    if (minDate != null) super.init(minDate, maxDate).inMode(toLibraryMode(mode));
  }

  private boolean isSelectable(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    // For example, with Calendar.SUNDAY in the list, any Sunday returns false, whatever
    // fromNowDayTo says.
    if (deactivatedDays.contains(cal.get(Calendar.DAY_OF_WEEK))) return false;
    if (!fromNowDayTo) return true;
    // Today is truncated to local midnight. A date at 00:00 today is not before it and stays
    // pickable, while 23:59 yesterday is before it and returns false.
    Calendar today = Calendar.getInstance();
    today.set(Calendar.HOUR_OF_DAY, 0);
    today.set(Calendar.MINUTE, 0);
    today.set(Calendar.SECOND, 0);
    today.set(Calendar.MILLISECOND, 0);
    return !date.before(today.getTime());
  }

  private static com.squareup.timessquare.CalendarPickerView.SelectionMode toLibraryMode(SelectionMode mode) {
    return com.squareup.timessquare.CalendarPickerView.SelectionMode.valueOf(mode.name());
  }

  public class FluentInitializer {
    private final com.squareup.timessquare.CalendarPickerView.FluentInitializer initializer;

    FluentInitializer(com.squareup.timessquare.CalendarPickerView.FluentInitializer initializer) {
      this.initializer = initializer;
    }

    public FluentInitializer inMode(SelectionMode mode) {
      // Stored on the outer view so that clearSelectedDates reapplies the same mode.
      CalendarPickerView.this.mode = mode;
      initializer.inMode(toLibraryMode(mode));
      return this;
    }

    public FluentInitializer withSelectedDates(Collection<Date> dates) {
      initializer.withSelectedDates(dates);
      return this;
    }

    /** With true, days before today cannot be picked. */
    public FluentInitializer withFromNowDayTo(boolean fromNowDayTo) {
      CalendarPickerView.this.fromNowDayTo = fromNowDayTo;
      return this;
    }

    public FluentInitializer withCellListener(CellListener listener) {
      // Replaces any listener set earlier. Unselecting a date is ignored, so the CellListener only
      // hears about picks.
      setOnDateSelectedListener(new OnDateSelectedListener() {
        @Override
        public void onDateSelected(Date date) {
          listener.onCellClicked(date);
        }

        @Override
        public void onDateUnselected(Date date) {
        }
      });
      return this;
    }
  }
}
