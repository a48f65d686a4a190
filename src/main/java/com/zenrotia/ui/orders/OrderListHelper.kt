package com.zenrotia.ui.orders

import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.data.model.network.orders.OrderModel
import com.zenrotia.utils.helpers.LocaleHelper
import com.zenrotia.utils.helpers.PackageHelper

import io.reactivex.Single

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.DAY_OF_YEAR
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MINUTE
import java.util.Calendar.MONTH
import java.util.Calendar.WEEK_OF_YEAR
import java.util.Calendar.YEAR
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * groups the list of orders by day, inserting a divider before each day's orders
 */
fun sortByDateWithDivider(list: java.util.ArrayList<OrderModel>, locale: Locale): Single<java.util.ArrayList<OrderModel>> {
    // Runs on subscription; a null created date or unparseable date reaches the subscriber as an
    // error.
    return Single.fromCallable {
        val sortedList = java.util.ArrayList<OrderModel>()
        // Empty start value makes sameDayTwoDates false, so the first order always gets a divider.
        var timeFirst = ""
        var listDivider: OrderModel
        // Only consecutive orders share a divider, so the input must already be ordered by date:
        // days A, A, B, A give three dividers.
        for (orderModel in list) {
            if (!sameDayTwoDates(timeFirst, orderModel.created!!)) {
                timeFirst = orderModel.created!!
                listDivider = OrderModel()
                // 2 marks a divider with a short date; it becomes 4 when a today or yesterday
                // label replaces the text.
                listDivider.typeDivider = 2
                listDivider.stringDivider = convertDateToReadableString(timeFirst, locale)
                if (checkTodayTwoDates(timeFirst)) {
                    listDivider.typeDivider = 4
                    PackageHelper().setLang(App.appContext)
                    listDivider.stringDivider = App.appContext.getString(R.string.today_label)
                }
                // Today and yesterday cannot both hold, so at most one label overrides the date.
                if (checkYesterdayTwoDates(timeFirst)) {
                    listDivider.typeDivider = 4
                    PackageHelper().setLang(App.appContext)
                    listDivider.stringDivider = App.appContext.getString(R.string.yesterday_label)
                }
                sortedList.add(listDivider)
            }
            // Input orders are changed in place: 0 becomes 1, any other type is kept.
            if (orderModel.typeDivider == 0)
                orderModel.typeDivider = 1
            sortedList.add(orderModel)
        }
        sortedList
    }
}

/**
 * Returns the time in the appropriate format
 */
fun formatIsoToChatListString(isoDate: String): String {
    try {
        val curDate = Date()
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", LocaleHelper().getLocale())
        val parsedTime = dateFormatter.parse(isoDate).time
        val summerTime = if (TimeZone.getDefault().inDaylightTime(Date(parsedTime))) TimeZone.getDefault().dstSavings else 0
        // Shifts the parsed time by rawOffset plus dstSavings when daylight saving is in effect;
        // with 2 h and 1 h, 10:00 in the string is shown as 13:00.
        val timeZoneInMs = TimeZone.getDefault().rawOffset + summerTime
        val date = Date(parsedTime + timeZoneInMs)
        val cal = Calendar.getInstance()
        cal.time = date

        val curTime = Calendar.getInstance()
        curTime.time = curDate
        // Today shows HH:mm, the same week a weekday, the same year month and day, anything older
        // the full date.
        if (cal.get(DAY_OF_MONTH) == curTime.get(DAY_OF_MONTH)
                && cal.get(MONTH) == curTime.get(MONTH)
                && cal.get(YEAR) == curTime.get(YEAR)) {
            return String.format("%02d:%02d", cal.get(HOUR_OF_DAY), cal.get(MINUTE))
        }

        // Week boundaries follow the default locale's first day of the week.
        if (cal.get(YEAR)==curTime.get(YEAR)&&cal.get(WEEK_OF_YEAR)==curTime.get(WEEK_OF_YEAR)){
            return SimpleDateFormat("EEE", Locale.getDefault()).format(cal.time).capitalize()
        }
        if (cal.get(YEAR)==curTime.get(YEAR)){
            return SimpleDateFormat("MMM d", Locale.getDefault()).format(cal.time).capitalize()
        }
        return SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(cal.time)
    } catch (e: ParseException) {
        // Unparseable input yields an empty string.
        return ""
    }
}

/**
 * converts date to human readable string
 */
fun convertDateToReadableString(date: String, locale: Locale): String {
    var result = ""
    // Any failure leaves the result empty.
    try {
        val dateTimeFormat = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm", locale).parse(date)
        // Output uses the SHORT date style of the given locale.
        result = java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT, locale).format(dateTimeFormat)
    } catch (e: java.lang.Exception) {
    }
    return result
}

/**
 * Verification of dates - equal or not
 *
 * @param date1 - date in server format
 * @param date2 - date in server format
 * @return true - same day, false - different days or either date is empty
 */
fun sameDayTwoDates(date1: String, date2: String): Boolean {
    if (date1.isEmpty() || date2.isEmpty()) return false
    // parse(String) stops once the pattern is matched, so seconds or zone text after the minutes
    // are ignored.
    val simpleDateFromat: java.text.SimpleDateFormat = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())
    val curDate = Calendar.getInstance()
    val nextDate = Calendar.getInstance()
    // Unlike the empty check, an unparseable date throws ParseException.
    curDate.time = simpleDateFromat.parse(date1)
    nextDate.time = simpleDateFromat.parse(date2)
    return curDate.get(YEAR) == nextDate.get(YEAR)
            && curDate.get(DAY_OF_YEAR) == nextDate.get(DAY_OF_YEAR)
            && curDate.get(MONTH) == nextDate.get(MONTH)
}

/**
 * Verification of month - equal current or not
 *
 * @param date - date in server format
 * @return true - same month as now, false - otherwise
 */
fun sameWithTodayMonths(date: String): Boolean {
    val simpleDateFromat: java.text.SimpleDateFormat = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())
    // Compares against the current month; an unparseable date throws.
    val curDate = Calendar.getInstance()
    val nextDate = Calendar.getInstance()
    nextDate.time = simpleDateFromat.parse(date)
    return curDate.get(YEAR) == nextDate.get(YEAR)
            && curDate.get(MONTH) == nextDate.get(MONTH)
}

/**
 * Checking whether the time in one of the day is today
 */
fun checkTodayTwoDates(date: String): Boolean {
    // Compares against the current day in the default time zone; an unparseable date throws.
    val simpleDateFromat: java.text.SimpleDateFormat = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())
    val curDate = Calendar.getInstance()
    val nextDate = Calendar.getInstance()
    nextDate.time = simpleDateFromat.parse(date)
    return curDate.get(java.util.Calendar.YEAR) == nextDate.get(YEAR)
            && curDate.get(java.util.Calendar.MONTH) == nextDate.get(
            Calendar.MONTH)
            && curDate.get(java.util.Calendar.DAY_OF_MONTH) == nextDate.get(java.util.Calendar.DAY_OF_MONTH)
}

/**
 * Checking whether the time in one of the day is yesterday
 */
fun checkYesterdayTwoDates(date: String): Boolean {
    val simpleDateFromat: java.text.SimpleDateFormat = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())
    val curContextDate = Calendar.getInstance()
    // step back one day so month and year boundaries are handled
    curContextDate.add(java.util.Calendar.DAY_OF_MONTH, -1)
    val curDate = Calendar.getInstance()
    curDate.time = simpleDateFromat.parse(date)
    return curDate.get(java.util.Calendar.YEAR) == curContextDate.get(YEAR)
            && curDate.get(java.util.Calendar.MONTH) == curContextDate.get(
            Calendar.MONTH)
            && curDate.get(java.util.Calendar.DAY_OF_MONTH) == curContextDate.get(java.util.Calendar.DAY_OF_MONTH)
}
