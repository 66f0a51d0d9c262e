// Stand-in for the vivo channel's attribution upload (the app store's service can't be had here):
// records each action instead of reporting it.
package com.zaltabex.libbasecoreui.upload.vivo;

import com.zaltabex.libbasecoreui.upload.ChannelUploadRecorder;

public class VivoUploadUtils extends ChannelUploadRecorder {
    private static final VivoUploadUtils INSTANCE = new VivoUploadUtils();

    public static VivoUploadUtils getInstance() {
        return INSTANCE;
    }
}
