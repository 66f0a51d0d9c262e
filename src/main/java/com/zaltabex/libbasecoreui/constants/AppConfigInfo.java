package com.zaltabex.libbasecoreui.constants;

/**
 * App configuration, set by the Application at start.
 */
public class AppConfigInfo {
    public static boolean APP_DEBUG = false;
}
