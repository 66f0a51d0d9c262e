/*
 * Detects an installed app by asking PackageManager for its package info: a result means
 * installed, and NameNotFoundException means not. Both public checks pass a fixed package name to
 * this one helper.
 */
package com.zaltabex.libbasecoreui.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** Checks for the payment apps on the device. */
public class CommonUtils {

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Flag 0 requests no extra details, because only whether the lookup succeeds matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean checkAliPayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }
}
