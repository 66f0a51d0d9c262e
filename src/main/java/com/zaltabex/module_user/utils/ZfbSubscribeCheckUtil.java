/*
 * Opens an Alipay page for a VIP subscription and recognises the intent that brings the user back.
 * goSubscribeVip encodes the page URL, passes it as the url parameter of an Alipay launch link,
 * and returns false when no installed app can handle that link.
 */
package com.zaltabex.module_user.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * The Alipay subscription sign page: opened in Alipay; the page returns to the app as
 * zfbsubscribe://result?status=success (OpenVipActivity's intent filter).
 */
public class ZfbSubscribeCheckUtil {
    private static final String SCHEME = "zfbsubscribe";

    public static boolean goSubscribeVip(Activity activity, String pageUrl) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "alipays://platformapi/startapp?appId=20000067&url=" + Uri.encode(pageUrl))));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static boolean isPayScheme(Intent intent) {
        return intent != null && intent.getData() != null && SCHEME.equals(intent.getData().getScheme());
    }

    /**
     * Needs intent data, so call it only after isPayScheme has returned true.
     */
    public static boolean isPaySuccess(Intent intent) {
        return "success".equals(intent.getData().getQueryParameter("status"));
    }
}
