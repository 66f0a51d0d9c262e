package com.zaltabex.libbasecoreui.utils;

import java.util.Locale;

public class TimeUtils {
    /** Milliseconds as "HH:mm:ss". */
    public static String msecToTime(long msec) {
        long seconds = msec / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
