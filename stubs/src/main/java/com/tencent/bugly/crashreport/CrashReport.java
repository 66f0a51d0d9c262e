// Stand-in for Bugly's crash reporting. The library is served, but it calls out to its remote service at
// init, which can't be reached from here (and must not be tried): this
// keeps the app id and logs each uncaught crash before handing it on.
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
