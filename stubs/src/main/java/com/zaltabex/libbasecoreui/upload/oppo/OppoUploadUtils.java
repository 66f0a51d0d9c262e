// Stand-in for the OPPO channel's attribution upload (the app store's service can't be had here):
// records each action instead of reporting it.
package com.zaltabex.libbasecoreui.upload.oppo;

import com.zaltabex.libbasecoreui.upload.ChannelUploadRecorder;

public class OppoUploadUtils extends ChannelUploadRecorder {
    private static final OppoUploadUtils INSTANCE = new OppoUploadUtils();

    public static OppoUploadUtils getInstance() {
        return INSTANCE;
    }
}
