/*
 * Parses server and client date strings into Date values, shifts them by time-zone offsets, and
 * renders them as relative labels, countdowns and fixed-pattern strings. Parsing goes through
 * shared static SimpleDateFormat fields, and parseDateTime picks among them by the shape of the
 * input. The label methods parse, optionally shift with toLocalTime or toLocalTimeChat, and then
 * choose a just-now, minutes-ago, today, yesterday or full-date form using string resources from
 * App. Most methods catch failures and fall back to null, -1, the current time or the unchanged
 * input string. The instance methods at the end format now, or fixed offsets back from now.
 */
package com.zenrotia.utils.helpers;

import android.text.format.DateUtils;
import android.util.Log;

import com.zenrotia.R;
import com.zenrotia.application.App;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Objects;
import java.util.TimeZone;

public class DateTimeHelper {

    private static final String TAG = "DateTimeHelper";
    /**
     * Every formatter here is built from a pattern alone, so it uses the device's default locale
     * and time zone. Each instance is shared by all the static callers.
     */
    private static final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Twelve-hour clock with an AM/PM marker. A parsed time carries no date, so it lands on the
     * epoch day in the device zone, and parseDateAndTime relies on that.
     */
    private static final SimpleDateFormat TIME_FORMATTER = new SimpleDateFormat("hh:mm a");
    private static final SimpleDateFormat VERBOSE_LOCALE_DATE_FORMATTER = new SimpleDateFormat("dd MMM yyyy");
    private static final SimpleDateFormat VERBOSE_LOCALE_TIME_FORMATTER = new SimpleDateFormat("hh:mm a z");
    private static final SimpleDateFormat VERBOSE_LOCALE_DATE_TIME_FORMATTER = new SimpleDateFormat("MMM  dd',' yyyy hh:mm a z");
    /**
     * Space-separated date and time with a two-letter millisecond field. When formatting,
     * milliseconds print with at least two digits: 7 ms gives "07" and 123 ms gives "123".
     */
    private static final SimpleDateFormat ISO_8601_FORMATTER = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SS");
    private static final SimpleDateFormat DATE_TIME_FORMATTER = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * parse(String) reads only the prefix it needs. Trailing fractional seconds or a zone suffix
     * after the seconds are therefore ignored rather than rejected.
     */
    private static final SimpleDateFormat ALMOST_ISO_8601_FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    /**
     * Both null input and unparseable text give null, so callers that dereference the result must
     * check it first.
     */
    public static Date parseAlmostISO8601DateTimeWithTSeparator(String datetime) {
        if (datetime == null) {
            return null;
        }

        try {
            return ALMOST_ISO_8601_FORMATTER.parse(datetime);
        } catch (ParseException e) {
            Log.e(TAG, "caught ParseException", e);
            return null;
        }
    }

    /**
     * returns null in case of NPE and ParseException
     */
    public static Date parseFromISO8601(String datetime) {
        Log.d(TAG, "datetime=" + datetime);
        if (datetime == null || datetime.isEmpty()) {
            return null;
        }

        try {
            return ISO_8601_FORMATTER.parse(datetime);
        } catch (Exception e) {
            Log.e(TAG, "caught ParseException", e);
            return null;
        }
    }

    /**
     * returns null in case of NPE and ParseException
     */
    public static Date parseFromDateTimeClient(String datetime) {
        Log.d(TAG, "datetime=" + datetime);
        if (datetime == null || datetime.isEmpty()) {
            return null;
        }

        try {
            return DATE_TIME_FORMATTER.parse(datetime);
        } catch (Exception e) {
            Log.e(TAG, "parseFromDateTimeClient", e);
            return null;
        }
    }

    public static String formatToIS08601(Date datetime) {
        return ISO_8601_FORMATTER.format(datetime);
    }

    /**
     * Gives midnight of the given yyyy-MM-dd day in the device zone.
     */
    public static Date parseOnlyDate(String date) {
        Log.d(TAG, "date=" + date);
        try {
            return DATE_FORMATTER.parse(date);
        } catch (ParseException e) {
            Log.e(TAG, "caught ParseException", e);
            return null;
        }
    }

    /**
     * returns current date time in case of exception and null value
     * if something going wrong with datetime parameter
     */
    public static Date parseDateTime(String datetime) {
        // Dispatches by shape. Any 'T' selects the T-separated parser. Exactly ten characters
        // containing a dash select the date-only parser. Everything else goes to the millisecond
        // pattern. A null from the chosen parser is returned as is; only a thrown exception, such
        // as a null argument failing contains, reaches the current-time fallback.
        try {
            if (datetime.contains("T")) {
                return parseAlmostISO8601DateTimeWithTSeparator(datetime);
            } else if (datetime.length() == 10 && datetime.contains("-")) {
                return parseOnlyDate(datetime);
            } else {
                return parseFromISO8601(datetime);
            }
        } catch (Exception e) {
            Log.e(TAG, "parseDateTime >>> " + e.getMessage());
        }
        return new Date();
    }

    /**
     * A failure is logged and printed, then null is returned, which parseDateAndTime dereferences
     * without a check.
     */
    public static Date parseTime(String stringTime) {
        try {
            return TIME_FORMATTER.parse(stringTime);
        } catch (ParseException e) {
            Log.d(TAG, "parseTime() caught ParseException", e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same pattern as parseOnlyDate, but it logs failures at debug level and prints the stack
     * trace.
     */
    public static Date parseDate(String stringDate) {
        try {
            return DATE_FORMATTER.parse(stringDate);
        } catch (ParseException e) {
            Log.d(TAG, "parseDate() caught ParseException", e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Joins a day and a time of day into one instant. The parsed time sits on the epoch day in the
     * device zone, so adding that zone's offset turns it into milliseconds since midnight. At
     * UTC+3, "02:00 PM" parses to 39,600,000 ms; adding 10,800,000 gives 50,400,000, which is 14
     * hours, and that is added to the date's local midnight. If either string fails to parse, the
     * null result makes this throw a NullPointerException.
     */
    public static Date parseDateAndTime(String stringDate, String stringTime) {
        Date date = parseDate(stringDate);
        Date time = parseTime(stringTime);
        long timeOfDay = time.getTime() + TIME_FORMATTER.getTimeZone().getOffset(time.getTime());
        long timestamp = date.getTime() + timeOfDay;
        return new Date(timestamp);
    }

    /**
     * Left-pads to two digits: 7 gives "07" and 12 stays "12".
     */
    public static String pad(int value) {
        return value < 10 ? "0"  + value : "" + value;
    }

    /**
     * Example Apr 18, 2014 03:25 PM UTC
     */
    public static String toLocaleDateTime(Date datetime) {
        return VERBOSE_LOCALE_DATE_TIME_FORMATTER.format(datetime);
    }

    /**
     * Day, abbreviated month name in the device locale, and four-digit year.
     */
    public static String toLocaleDate(Date datetime) {
        return VERBOSE_LOCALE_DATE_FORMATTER.format(datetime);
    }

    /**
     * Includes the device zone's short name after the AM/PM marker.
     */
    public static String toLocaleTime(Date datetime) {
        return VERBOSE_LOCALE_TIME_FORMATTER.format(datetime);
    }
    /**
     * Adds the device zone's offset at that instant. A UTC wall time parsed as device-local time
     * is thereby corrected: "10:00" parsed on a UTC+2 device is the instant 08:00 UTC, and adding
     * 7,200,000 ms gives 10:00 UTC, which displays as 12:00 local time.
     */
    public static Date toLocalTimeChat(Date date) {
        if (date == null) {
            return null;
        }

        long milliseconds = date.getTime();
        TimeZone tz = TimeZone.getDefault();
        milliseconds += tz.getOffset(milliseconds);
        return new Date(milliseconds);
    }

    /**
     * Subtracts the current Kiev-minus-device difference. With Kiev two hours ahead, 7,200,000 ms
     * are taken off. The difference is measured at the present moment, not at the given date.
     */
    public static Date toLocalTime(Date date) {
        if (date == null) {
            return null;
        }

        long milliseconds = date.getTime();
        return new Date(milliseconds - getDifferenceInMillis());
    }

    /**
     * Offset from the device wall clock to the Europe/Kiev wall clock, built from minute, hour and
     * day-of-month fields read now. Example: device 10:30 and Kiev 12:30 on the same day give 120
     * min, which is 7,200,000 ms. When the days of month differ, 24 h is added to a negative hour
     * difference and taken from a positive one: device 23:00 on the 5th and Kiev 01:00 on the 6th
     * give 1 - 23 + 24 = 2 h.
     */
    private static int getDifferenceInMillis() {
        int nowCurrentMinute = Calendar.getInstance().get(Calendar.MINUTE);
        int nowCurrentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int nowCurrentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);


        // Convert the date to Kiev timezone
        GregorianCalendar smsTime = new GregorianCalendar(TimeZone.getTimeZone("Europe/Kiev"));
        // The same current instant, read through the Kiev calendar, so only the field values
        // differ from the device readings above.
        smsTime.setTimeInMillis(new Date().getTime());

        int kievCurrentMinute = smsTime.get(Calendar.MINUTE);
        int kievCurrentHour = smsTime.get(Calendar.HOUR_OF_DAY);
        int kievCurrentDay = smsTime.get(Calendar.DAY_OF_MONTH);

        int differenceCurrentDay = kievCurrentDay - nowCurrentDay;
        int differenceCurrentHour = kievCurrentHour - nowCurrentHour;

        if (differenceCurrentDay != 0) {
            differenceCurrentHour += differenceCurrentHour < 0 ? 24 : -24;
        }

        int differenceCurrentMinute = kievCurrentMinute - nowCurrentMinute;
        differenceCurrentMinute += differenceCurrentHour * 60;

        // The adjusted difference stays within about a day of minutes, so the millisecond value
        // fits in an int.
        return differenceCurrentMinute * 60 * 1000;
    }

    /**
     * The net effect is the zone's standard offset without daylight saving. In New York in summer
     * the offset is -4 h and the savings are 1 h, so -5 h is added in total.
     */
    public static long toLocalTime(long date) {
        TimeZone tz = TimeZone.getDefault();
        long milliseconds = date + tz.getOffset(date);

        if (tz.inDaylightTime(new Date(date))) {
            milliseconds -= tz.getDSTSavings(); // For example, need subtract 1 hour for American/New_York (+1 DST is used)
        }

        return milliseconds;
    }

    // Time tools for over countdown for services
    public static String countDownDateTime(String overDate){
        // Formats the time remaining until overDate as days, hours, minutes and seconds, with each
        // part after the first padded to width two with spaces: 90,061 seconds gives "1 :  1 :  1
        // :  1". A past date gives negative parts, because Java's remainder keeps the sign. An
        // unparseable date is treated as the epoch, giving a large negative countdown.
        String time = null;
        try {
            Date date = parseAlmostISO8601DateTimeWithTSeparator(overDate);
            final long currentDateTime = date != null ? date.getTime() : 0;
            Long diff = currentDateTime - System.currentTimeMillis();
            diff = diff/1000;
            time = String.format("%d : %2d : %2d : %2d", diff/86400, diff%86400/3600, (diff%86400)%3600/60, (diff%86400)%3600%60);
        }catch (Exception e){
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Whole days left, truncated toward zero: 36 hours left gives 1, and 12 hours past gives 0. -1
     * is returned only when an exception is caught.
     */
    public static long countDaysForOver(String overDate){
        long days = -1;
        try {
            Date date = parseAlmostISO8601DateTimeWithTSeparator(overDate);
            final long currentDateTime = date != null ? date.getTime() : 0;
            Long diff = currentDateTime - System.currentTimeMillis();
            diff = diff/1000;
            days = diff/86400;
        }catch (Exception e){
            e.printStackTrace();
        }
        return days;
    }

    /**
     * The same days-left count plus countDays, so 2 days left plus 5 gives 7. After a caught
     * exception the result is countDays - 1.
     */
    public static long countDownDaysForOver(String overDate, long countDays){
        long days = -1;
        try {
            Date date = parseAlmostISO8601DateTimeWithTSeparator(overDate);
            final long currentDateTime = date != null ? date.getTime() : 0;
            Long diff = currentDateTime - System.currentTimeMillis();
            diff = diff/1000;
            days = diff/86400;
        }catch (Exception e){
            e.printStackTrace();
        }
        return days+countDays;
    }

    /**
     * Whole days elapsed from a millisecond timestamp to now, truncated: 3.5 days ago gives 3.
     * Zero or negative input gives 0, and a future timestamp gives 0 or a negative count.
     */
    public static long differenceInDays(long createdDate){
        if(createdDate <= 0)
            return 0;
        long days = 0;
        try {
            long lastDay = System.currentTimeMillis();
            days = ((lastDay - createdDate)/1000)/86400;
        }catch (Exception e){
            e.printStackTrace();
        }
        return days;
    }

    /**
     * The hour part of the remaining time after whole days are removed. For a future date it is 0
     * to 23, so 30 hours left gives 6.
     */
    public static long countHoursForOver(String overDate){
        long hours = -1;
        try {
            Date date = parseAlmostISO8601DateTimeWithTSeparator(overDate);
            final long currentDateTime = date != null ? date.getTime() : 0;
            Long diff = currentDateTime - System.currentTimeMillis();
            diff = diff/1000;
            hours = (diff%86400)/3600;
        }catch (Exception e){
            e.printStackTrace();
        }
        return hours;
    }

    /**
     * Defaults to shifting into the device zone with toLocalTimeChat.
     */
    public static String formatDateForChatNewUI(String date_created) {
        return formatDateForChatNewUI(date_created, true);
    }

    /**
     * Returns only HH:mm of the parsed, optionally shifted time. On null or unparseable input,
     * requireNonNull throws, and the original string is returned instead.
     */
    public static String formatDateForChatNewUI(String date_created, boolean toLocal) {
        Date date;
        try {
            if (toLocal)
                date =  toLocalTimeChat(parseAlmostISO8601DateTimeWithTSeparator(date_created));
            else
                date =  parseAlmostISO8601DateTimeWithTSeparator(date_created);
            Objects.requireNonNull(date);
        } catch (Exception e) {
            Log.d(TAG, "formatDateForChat >>> " + e.getMessage());
            return date_created;
        }

        SimpleDateFormat dateFormatTime = new SimpleDateFormat("HH:mm");
        try {
            return dateFormatTime.format(date);
        } catch (Exception e) {
            Log.e(TAG, "formatDateForChat >>> " + e.getMessage());
            return date_created;
        }

    }


    public static String formatDateForChat(String date_created, boolean toLocal) {
        return formatDateForChat(date_created, toLocal, false);
    }

    /**
     * Builds a relative label for a T-separated timestamp. With toLocal set, isChat selects
     * toLocalTimeChat (device-zone offset); otherwise toLocalTime (Kiev difference) is used. A
     * null parse fails at getTime, and the input string is returned. For today: under one minute,
     * including future times, reads as just now; 1 to 59 minutes reads as N minutes ago; 60
     * minutes or more reads as today plus HH:mm. Yesterday gives its label plus HH:mm. Older dates
     * give the day and the time joined by a fixed separator.
     */
    public static String formatDateForChat(String date_created, boolean toLocal, boolean isChat) {
        // Runs before any label below is fetched from resources.
        new PackageHelper().setLang(App.getInstance().getApplicationContext());
        Date date;
        long minutes;
        try {
                if (toLocal) {
                    if (isChat)
                        date = toLocalTimeChat(parseAlmostISO8601DateTimeWithTSeparator(date_created));
                    else
                    date = toLocalTime(parseAlmostISO8601DateTimeWithTSeparator(date_created));
                }
                else
                    date = parseAlmostISO8601DateTimeWithTSeparator(date_created);
                long messageCreateDate = date.getTime();
                long timeNow = System.currentTimeMillis();
                long dateDiff = (timeNow - messageCreateDate);
                minutes = dateDiff / 1000 / 60;
        } catch (Exception e) {
            Log.d(TAG, "formatDateForChat >>> " + e.getMessage());
            return date_created;
        }

        // isToday and isYesterday both compare the shifted instant against the device's calendar
        // days.
        if (DateUtils.isToday(date.getTime())) {
            if (minutes >= 60) {
                return App.getInstance().getString(R.string.today_in_label) + " " + new SimpleDateFormat("HH:mm").format(date);
            } else if (minutes < 60 && minutes >= 1) {
                return minutes + " " + App.getInstance().getString(R.string.min_ago_label);
            } else if (minutes < 1) {
                return App.getInstance().getString(R.string.just_now_label);
            }

        }else if (isYesterday(date.getTime())) {

            return App.getInstance().getString(R.string.yesterday_label) + " " + new SimpleDateFormat("HH:mm").format(date);

        } else {
            SimpleDateFormat dateFormatDay = new SimpleDateFormat("dd.MM.yyyy");
            SimpleDateFormat dateFormatTime = new SimpleDateFormat("HH:mm");
            try {
                return dateFormatDay.format(date) + " \u0432 " + dateFormatTime.format(date);
            } catch (Exception e) {
                Log.e(TAG, "formatDateForChat >>> " + e.getMessage());
                return date_created;
            }
        }

        return date_created;
    }

    /**
     * Produces the same labels as formatDateForChat, but for space-separated yyyy-MM-dd HH:mm
     * input, and with toLocal it always shifts through toLocalTime.
     */
    public static String formatDateForOrdersInClient(String date_created, boolean toLocal) {
        new PackageHelper().setLang(App.getInstance().getApplicationContext());
        Date date;
        long minutes;
        try {
            if (toLocal)
                date =  toLocalTime(parseFromDateTimeClient(date_created));
            else
                date =  parseFromDateTimeClient(date_created);
            long messageCreateDate = date.getTime();
            long timeNow = System.currentTimeMillis();
            long dateDiff = (timeNow - messageCreateDate);
            minutes = dateDiff / 1000 / 60;
        } catch (Exception e) {
            Log.d(TAG, "formatDateForChat >>> " + e.getMessage());
            return date_created;
        }

        if (DateUtils.isToday(date.getTime())) {
            if (minutes >= 60) {
                return App.getInstance().getString(R.string.today_in_label) + " " + new SimpleDateFormat("HH:mm").format(date);
            } else if (minutes < 60 && minutes >= 1) {
                return minutes + " " + App.getInstance().getString(R.string.min_ago_label);
            } else if (minutes < 1) {
                return App.getInstance().getString(R.string.just_now_label);
            }

        }else if (isYesterday(date.getTime())) {

            return App.getInstance().getString(R.string.yesterday_label) + " " + new SimpleDateFormat("HH:mm").format(date);

        } else {
            SimpleDateFormat dateFormatDay = new SimpleDateFormat("dd.MM.yyyy");
            SimpleDateFormat dateFormatTime = new SimpleDateFormat("HH:mm");
            try {
                return dateFormatDay.format(date) + " \u0432 " + dateFormatTime.format(date);
            } catch (Exception e) {
                Log.e(TAG, "formatDateForChat >>> " + e.getMessage());
                return date_created;
            }
        }

        return date_created;
    }

    /**
     * Produces the same labels for millisecond-pattern input, always shifted through toLocalTime.
     * Unlike the other variants, the yesterday branch uses the yesterday_in_label resource.
     */
    public static String formatDateForMessages(String date_created) {
        new PackageHelper().setLang(App.getInstance().getApplicationContext());
        Date date;
        long minutes;
        try {
            Date parsed = parseFromISO8601(date_created);
            Objects.requireNonNull(parsed);
            date = toLocalTime(parsed);
                long messageCreateDate = date.getTime();
                long timeNow = System.currentTimeMillis();
                long dateDiff = (timeNow - messageCreateDate);
                minutes = dateDiff / 1000 / 60;
        } catch (Exception e) {
            Log.d(TAG, "formatDateForChat >>> " + e.getMessage());
            return date_created;
        }

        if (DateUtils.isToday(date.getTime())) {
            if (minutes >= 60) {
                return App.getInstance().getString(R.string.today_in_label) + " " + new SimpleDateFormat("HH:mm").format(date);
            } else if (minutes < 60 && minutes >= 1) {
                return minutes + " " + App.getInstance().getString(R.string.min_ago_label);
            } else if (minutes < 1) {
                return App.getInstance().getString(R.string.just_now_label);
            }

        }else if (isYesterday(date.getTime())) {

            return App.getInstance().getString(R.string.yesterday_in_label) + " " + new SimpleDateFormat("HH:mm").format(date);

        } else {
            SimpleDateFormat dateFormatDay = new SimpleDateFormat("dd.MM.yyyy");
            SimpleDateFormat dateFormatTime = new SimpleDateFormat("HH:mm");
            try {
                return dateFormatDay.format(date) + " \u0432 " + dateFormatTime.format(date);
            } catch (Exception e) {
                Log.e(TAG, "formatDateForChat >>> " + e.getMessage());
                return date_created;
            }
        }

        return date_created;
    }

    /**
     * Gives the date, or the date and time when isHHmm is true, e.g. the pattern "dd.MM.yy,
     * HH:mm". A null isHHmm throws on unboxing, and like any other failure this returns the input
     * unchanged.
     */
    public static String formatDateForInvoice(String date_created, Boolean isHHmm) {
        try {
            Date date = null;
            date = toLocalTime(parseAlmostISO8601DateTimeWithTSeparator(date_created));
            SimpleDateFormat dateFormatDay = isHHmm ? new SimpleDateFormat("dd.MM.yy, HH:mm") : new SimpleDateFormat("dd.MM.yy");
            return dateFormatDay.format(date);
        } catch (Exception e) {
            Log.d(TAG, "formatDateForChat >>> " + e.getMessage());
            return date_created;
        }
    }

    /**
     * Gives only the time of day after the Kiev-based shift. Any failure returns the input.
     */
    public static String formatDateForOrderList(String date_created) {
        try {
            Date date = null;
            date = toLocalTime(parseAlmostISO8601DateTimeWithTSeparator(date_created));
            SimpleDateFormat dateFormatDay = new SimpleDateFormat("HH:mm");
            return dateFormatDay.format(date);
        } catch (Exception e) {
            Log.d(TAG, "formatDateForChat >>> " + e.getMessage());
            return date_created;
        }
    }
    /**
     * Null or empty input is returned as is. Otherwise parseDateTime accepts the T-separated,
     * date-only and millisecond shapes before the shift and the dd.MM.yyyy HH:mm formatting.
     */
    public static String formatDateForOrderInfo(String date_created) {
        if(date_created == null || date_created.isEmpty())
            return date_created;
        try {
            Date date = null;
            date = toLocalTime(parseDateTime(date_created));
            SimpleDateFormat dateFormatDay = new SimpleDateFormat("dd.MM.yyyy HH:mm");
            return dateFormatDay.format(date);
        } catch (Exception e) {
            Log.d(TAG, "formatDateForChat >>> " + e.getMessage());
            return date_created;
        }
    }
    /**
     * Moves today back one day with Calendar.add, which rolls over month and year, so on the first
     * of a month the last day of the previous month counts as yesterday. All fields are read in
     * the device zone.
     */
    private static boolean isYesterday(long date) {
        Calendar now = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);
        now.add(Calendar.DATE, -1);
        return now.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
                && now.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
                && now.get(Calendar.DATE) == cal.get(Calendar.DATE);
    }

    /**
     * Returns the current time in UTC. The six-letter fraction is the millisecond value
     * zero-padded to six digits, so 123 ms prints as "000123".
     */
    public static String getDateTimeNowChat() {
        String date = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            date = simpleDateFormat.format(new Date());
        }catch (Exception e){
            Log.e(TAG, "SimpleDateFormat >>> "+e.getMessage());
        }
        return date;
    }

    /**
     * isWithHours overrides isDataLabel and uses a two-digit year with the time. Otherwise
     * isDataLabel picks dd.MM.yyyy over yyyy-MM-dd. Returns an empty string if formatting fails.
     */
    public String getFormatTimeNow(boolean isWithHours, boolean isDataLabel) {
        String strDate = "";
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = !isDataLabel ? new SimpleDateFormat("yyyy-MM-dd") : new SimpleDateFormat("dd.MM.yyyy");
            df = isWithHours ? new SimpleDateFormat("dd.MM.yy HH:mm") : df;
            strDate = df.format(c.getTime());
        }catch (Exception e){
            Log.e(TAG, "getFormatTimeNow >>> "+e.getMessage());
        }
        return strDate;
    }

    /**
     * Yesterday at the current time of day. Unlike getFormatTimeNow, isWithHours here gives
     * yyyy-MM-dd HH:mm.
     */
    public String getYesterdayDateString(boolean isWithHours, boolean isDataLabel) {
        SimpleDateFormat dateFormat = !isDataLabel ?  new SimpleDateFormat("yyyy-MM-dd") : new SimpleDateFormat("dd.MM.yyyy");
        dateFormat = isWithHours ? new SimpleDateFormat("yyyy-MM-dd HH:mm") : dateFormat;
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return dateFormat.format(cal.getTime());
    }

    /**
     * Calendar.add clamps the day of month, so going back one month from the 31st lands on the
     * last day of a shorter month. A negative countMonths moves forward instead.
     */
    public String getMonthAgoDateString(boolean isWithHours, boolean isDataLabel, int countMonths) {
        SimpleDateFormat dateFormat = !isDataLabel ?  new SimpleDateFormat("yyyy-MM-dd") : new SimpleDateFormat("dd.MM.yyyy");
        dateFormat = isWithHours ? new SimpleDateFormat("yyyy-MM-dd HH:mm") : dateFormat;
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -countMonths);
        return dateFormat.format(cal.getTime());
    }

    /**
     * Seven calendar days back at the current time of day, formatted by the same flag rules as
     * getYesterdayDateString.
     */
    public String get7DaysAgoDateString(boolean isWithHours, boolean isDataLabel) {
        SimpleDateFormat dateFormat = !isDataLabel ?  new SimpleDateFormat("yyyy-MM-dd") : new SimpleDateFormat("dd.MM.yyyy");
        dateFormat = isWithHours ? new SimpleDateFormat("yyyy-MM-dd HH:mm") : dateFormat;
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -7);
        return dateFormat.format(cal.getTime());
    }
    /**
     * Thirty days back, which is not always one calendar month as in getMonthAgoDateString.
     */
    public String get30DaysAgoDateString(boolean isWithHours, boolean isDataLabel) {
        SimpleDateFormat dateFormat = !isDataLabel ?  new SimpleDateFormat("yyyy-MM-dd") : new SimpleDateFormat("dd.MM.yyyy");
        dateFormat = isWithHours ? new SimpleDateFormat("yyyy-MM-dd HH:mm") : dateFormat;
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -30);
        return dateFormat.format(cal.getTime());
    }
}
