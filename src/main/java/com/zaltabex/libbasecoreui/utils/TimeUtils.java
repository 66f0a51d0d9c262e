/*
 * Formats and parses times with SimpleDateFormat in the default locale and time zone. It splits
 * millisecond durations into hours, minutes and seconds by integer division.
 */
package com.zaltabex.libbasecoreui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** "yyyy-MM-dd" */
    public static String dateString(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }

    /** "HH:mm", 24-hour */
    public static String getTimeStr(long time) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /** Days in the month (1-12) of the year. */
    public static int getMonthOfDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months start at 0, hence month - 1. clear() and day 1 stop today's fields from
        // shifting the month, so February of a leap year gives 29.
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Parses "yyyy年MM月dd日HH时mm分" to epoch millis. */
    public static long getLongTime2(String time) throws ParseException {
        return new SimpleDateFormat("yyyy年MM月dd日HH时mm分", Locale.getDefault()).parse(time).getTime();
    }

    /** A duration as "X小时Y分". */
    public static String getBetweenTime(long ms) {
        long minutes = ms / 60000;
        // 5,400,000 ms is 90 minutes, giving 1 hour and 30 minutes. Leftover seconds are dropped.
        return minutes / 60 + "小时" + minutes % 60 + "分";
    }

    /** Milliseconds as "HH:mm:ss". */
    public static String msecToTime(long msec) {
        long seconds = msec / 1000;
        // Hours do not wrap at 24: 3,725,000 ms is 3725 s, which gives "01:02:05".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** Milliseconds as "mm:ss". */
    public static String formatTime(int ms) {
        // Minutes do not wrap at 60, so 3,725,000 ms gives "62:05".
        return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }
}
