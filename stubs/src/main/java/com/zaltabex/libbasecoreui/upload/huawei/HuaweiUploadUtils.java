// Stand-in for the Huawei channel's attribution upload (the app store's service can't be had here):
// records each action instead of reporting it.
package com.zaltabex.libbasecoreui.upload.huawei;

import com.zaltabex.libbasecoreui.upload.ChannelUploadRecorder;

public class HuaweiUploadUtils extends ChannelUploadRecorder {
    private static final HuaweiUploadUtils INSTANCE = new HuaweiUploadUtils();

    public static HuaweiUploadUtils getInstance() {
        return INSTANCE;
    }
}
