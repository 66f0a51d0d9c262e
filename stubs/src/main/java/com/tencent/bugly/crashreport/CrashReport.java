// Stand-in for Bugly's crash reporting (its service can't be had here, and the real SDK calls out to
// it at init): keeps the app id and logs each uncaught crash before handing it on.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static String appId;

    public static void initCrashReport(Context context, String id, boolean isDebug) {
        appId = id;
        Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e("CrashReport", "crash in app " + appId + " on " + thread.getName(), e);
            if (next != null) {
                next.uncaughtException(thread, e);
            }
        });
    }
}
