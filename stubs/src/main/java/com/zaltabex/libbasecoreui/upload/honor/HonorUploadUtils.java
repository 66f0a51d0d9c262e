// Stand-in for the Honor channel's attribution upload (the app store's service can't be had here):
// records each action instead of reporting it.
package com.zaltabex.libbasecoreui.upload.honor;

import com.zaltabex.libbasecoreui.upload.ChannelUploadRecorder;

public class HonorUploadUtils extends ChannelUploadRecorder {
    private static final HonorUploadUtils INSTANCE = new HonorUploadUtils();

    public static HonorUploadUtils getInstance() {
        return INSTANCE;
    }
}
