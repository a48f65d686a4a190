/*
 * Prepares chat message lists for display and formats timestamps that match the
 * "yyyy-MM-dd'T'HH:mm:ss" pattern. sortByDateWithDivider walks the list in order and inserts
 * divider items. It relies on sameDayTwoDates to spot day changes, checkTodayTwoDates to label
 * today, and convertDateToReadableString to label other days. formatIsoToChatListString picks a
 * compact label based on how close a date is to now. The day, week and month comparisons all go
 * through Calendar instances in the default time zone.
 */
package com.zenrotia.ui.chat.model

import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.ui.chat.presenter.vo.MessageItem
import com.zenrotia.ui.chat.view.adapters.ChatAdapter
import com.zenrotia.utils.helpers.LocaleHelper
import com.zenrotia.utils.helpers.PackageHelper
import io.reactivex.Single
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Items keep their input order and only divider items are added between them. The work runs when
 * the Single is subscribed, and any exception, such as an unparseable date, makes it emit an empty
 * list instead.
 */
fun sortByDateWithDivider(list: ArrayList<MessageItem>, locale: Locale, lastReadId: Int = 0): Single<ArrayList<MessageItem>> {
    return Single.fromCallable {
        var dataChanged = false
        val disposeList = ArrayList<MessageItem>()
        // A list holding only a context item is returned as it is, with no dividers.
        if (list.size == 1 && list[0].isContext) { //contextBlock
            disposeList.add(list[0])
            return@fromCallable disposeList
        }
        // This holds the date of the last day divider. It starts empty, and because
        // sameDayTwoDates returns false for an empty string, the first item gets a day divider
        // unless the new-messages divider came first.
        var tempMessageItem = ""
        list.forEach { item ->
            if (item.id > lastReadId) {
                // dataChanged allows a single new-messages divider and also stops all later day
                // dividers. With lastReadId 5 and ids 4, 6, 7 on one day, the result is [day, 4,
                // new, 6, 7]. With the default 0 and positive ids, the new-messages divider goes
                // first and no day dividers appear at all.
                if (!dataChanged) {
                    val messageItem = MessageItem()
                    messageItem.typeDivider = ChatAdapter.TYPE_DIVIDER_NEW
                    val pkh = PackageHelper()
                    pkh.setLang(App.appContext)
                    messageItem.stringDivider = App.appContext.getString(R.string.new_message_chat_label)
                    disposeList.add(messageItem)
                    dataChanged = true
                }
            }
            // Date dividers are only inserted before the "new messages" divider
            if (!sameDayTwoDates(tempMessageItem, item.realDateSent)) {
                if (!dataChanged) {
                    tempMessageItem = item.realDateSent
                    val messageItem = MessageItem()
                    messageItem.typeDivider = ChatAdapter.TYPE_DIVIDER
                    messageItem.stringDivider = convertDateToReadableString(tempMessageItem, locale)
                    // A date that falls on today overrides both the divider type and its label.
                    if (checkTodayTwoDates(tempMessageItem)) {
                        messageItem.typeDivider = ChatAdapter.TYPE_DIVIDER_TODAY
                        messageItem.stringDivider = App.appContext.getString(R.string.today_label)
                    }
                    disposeList.add(messageItem)
                    disposeList.add(item)
                    // This acts as a continue, because the item was already added and must not be
                    // added again below.
                    return@forEach
                }
            }
            disposeList.add(item)
        }
        disposeList
    }.onErrorReturn {
        arrayListOf()
    }
}

/**
 * Returns "HH:mm" for today, an abbreviated weekday for the same week, "MMM d" for the same year,
 * and "dd.MM.yyyy" otherwise. It returns an empty string if parsing fails.
 */
fun formatIsoToChatListString(isoDate: String): String {
    try {
        val currDate = Date()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", LocaleHelper().getLocale())
        TimeZone.getDefault().dstSavings
        TimeZone.getDefault().rawOffset
        var date = dateFormat.parse(isoDate)
        date = Date(date.time)
        val calendar = Calendar.getInstance()
        calendar.time = date
        val calendarCurrDate = Calendar.getInstance()
        calendarCurrDate.time = currDate
        // The branch order matters because a date from today also passes the week test. The week
        // boundaries follow the default locale's calendar.
        return when {
            (calendar[Calendar.DAY_OF_MONTH] == calendarCurrDate[Calendar.DAY_OF_MONTH] && calendar[Calendar.MONTH] == calendarCurrDate[Calendar.MONTH] && calendar[Calendar.YEAR] == calendarCurrDate[Calendar.YEAR]) -> {
                String.format(
                    "%02d:%02d",
                    calendar[Calendar.HOUR_OF_DAY],
                    calendar[Calendar.MINUTE]
                )
            }
            ((calendar[Calendar.YEAR] == calendarCurrDate[Calendar.YEAR]) && (calendar[Calendar.WEEK_OF_YEAR] == calendarCurrDate[Calendar.WEEK_OF_YEAR])) -> {
                SimpleDateFormat("EEE", Locale.getDefault()).format(calendar.time).capitalize()
            }
            calendar[Calendar.YEAR] == calendarCurrDate[Calendar.YEAR] -> {
                SimpleDateFormat("MMM d", Locale.getDefault()).format(calendar.time).capitalize()
            }
            else -> {
                SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(calendar.time)
            }
        }
    } catch (ex: ParseException) {

    }
    return ""
}

/**
 * An empty input gives an empty string, and parse errors are thrown to the caller. The result is
 * the capitalised full weekday, a comma, and then a date part. For the current month that part is
 * the first two space-separated tokens of the LONG date form, otherwise it is the SHORT form.
 */
fun convertDateToReadableString(date: String, locale: Locale): String {
    return if (date.isNotEmpty()) {
        val context = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale).parse(date)
        val partsFormatted = if (sameWithTodayMonths(date)) {
            val defaultDateFormat =
                DateFormat.getDateInstance(DateFormat.LONG, locale).format(context)
            val parts = defaultDateFormat.split(" ")
            parts.take(2).joinToString(" ")
        } else {
            DateFormat.getDateInstance(DateFormat.SHORT, locale).format(context)
        }
        SimpleDateFormat("EEEE", locale).format(context)
            .capitalize() + ", $partsFormatted"
    } else {
        ""
    }
}

/**
 * Returns false if either string is empty. Otherwise it matches year, day-of-year and month, and
 * any parse error propagates.
 */
fun sameDayTwoDates(date1: String, date2: String): Boolean =
    if (date1.isNotEmpty() && date2.isNotEmpty()) {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val firstCalendar = Calendar.getInstance()
        val secondCalendar = Calendar.getInstance()
        firstCalendar.time = simpleDateFormat.parse(date1)
        secondCalendar.time = simpleDateFormat.parse(date2)
        firstCalendar.get(Calendar.YEAR) == secondCalendar.get(Calendar.YEAR) &&
                firstCalendar.get(Calendar.DAY_OF_YEAR) ==
                secondCalendar.get(Calendar.DAY_OF_YEAR) &&
                firstCalendar.get(Calendar.MONTH) == secondCalendar.get(Calendar.MONTH)
    } else {
        false
    }

@Throws(ParseException::class)
fun sameWithTodayMonths(date: String): Boolean {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    val secondCalendar = Calendar.getInstance()
    val todayCalendar = Calendar.getInstance()
    secondCalendar.time = simpleDateFormat.parse(date)
    return (secondCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR)) &&
            secondCalendar.get(Calendar.MONTH) == todayCalendar.get(Calendar.MONTH)
}

/**
 * An empty string gives false. Otherwise the result is true only when the year, month and
 * day-of-month all match the current date.
 */
fun checkTodayTwoDates(date: String): Boolean {
    return if (date.isNotEmpty()) {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val firstCalendar = Calendar.getInstance()
        val todayCalendar = Calendar.getInstance()
        firstCalendar.time = simpleDateFormat.parse(date)
        firstCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR) &&
                firstCalendar.get(Calendar.MONTH) == todayCalendar.get(Calendar.MONTH) &&
                firstCalendar.get(Calendar.DAY_OF_MONTH) ==
                todayCalendar.get(Calendar.DAY_OF_MONTH)
    } else {
        false
    }
}
