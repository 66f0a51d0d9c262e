package com.zaltabex.libbasecoreui.utils;

/** Tells a second tap within half a second of the last accepted one. */
public class QuickClickUtils {
    private static final long MIN_DELAY_TIME = 500;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
