package com.zaltabex.libbasecoreui.utils;

import java.util.Locale;

public class TimeUtils {
    /** Milliseconds as "mm:ss". */
    public static String formatTime(int ms) {
        return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }
}
