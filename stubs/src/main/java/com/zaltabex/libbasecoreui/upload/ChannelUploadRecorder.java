// Part of the stand-ins for the app stores' attribution services (OPPO, Xiaomi, vivo, Honor, Huawei),
// which can't be had here: each channel's upload utility records in the log the actions it would report.
package com.zaltabex.libbasecoreui.upload;

import android.content.Context;
import android.util.Log;

public class ChannelUploadRecorder {
    public void openAction(Context context) {
        record("open");
    }

    public void registerAction(Context context) {
        record("register");
    }

    public void payAction(Context context, double payCount) {
        record("pay " + payCount);
    }

    private void record(String action) {
        Log.d(getClass().getSimpleName(), action);
    }
}
