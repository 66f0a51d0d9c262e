// Part of the stand-ins for the app stores' attribution services (OPPO, Xiaomi, vivo, Honor, Huawei),
// which can't be had here: each channel's upload utility records the actions it would report.
package com.zaltabex.libbasecoreui.upload;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ChannelUploadRecorder {
    /** The recorded actions, oldest first: "open", "register", "pay <amount>". */
    public final List<String> actions = new ArrayList<>();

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
        actions.add(action);
        Log.d(getClass().getSimpleName(), action);
    }
}
