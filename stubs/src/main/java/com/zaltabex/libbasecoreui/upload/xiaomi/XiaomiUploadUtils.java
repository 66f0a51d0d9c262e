// Stand-in for the Xiaomi channel's attribution upload (the app store's service can't be had here):
// records each action instead of reporting it.
package com.zaltabex.libbasecoreui.upload.xiaomi;

import com.zaltabex.libbasecoreui.upload.ChannelUploadRecorder;

public class XiaomiUploadUtils extends ChannelUploadRecorder {
    private static final XiaomiUploadUtils INSTANCE = new XiaomiUploadUtils();

    public static XiaomiUploadUtils getInstance() {
        return INSTANCE;
    }
}
