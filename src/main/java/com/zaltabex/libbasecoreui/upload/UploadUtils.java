package com.zaltabex.libbasecoreui.upload;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.LogUtils;

/** Purchase attribution: the attribution service can't be reached here, so a purchase is only logged. */
public class UploadUtils {
    public static void payAction(Activity activity, Application application, double price) {
        // Only the activity's class name and the price reach the log; activity must not be null.
        LogUtils.d("payAction: " + activity.getClass().getSimpleName() + " paid " + price);
    }
}
