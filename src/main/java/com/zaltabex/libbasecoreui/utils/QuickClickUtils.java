package com.zaltabex.libbasecoreui.utils;

import android.os.SystemClock;

public class QuickClickUtils {
    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime = 0;

    /** True for a tap that comes within half a second of the one before. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // One timestamp is shared by all callers. Every call, fast or not, restarts the 500 ms
        // window.
        boolean fast = lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
