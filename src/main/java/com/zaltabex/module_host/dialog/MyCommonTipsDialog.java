package com.zaltabex.module_host.dialog;

import android.content.Context;

import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog;

/**
 * 自定义名称 -- 按钮
 * The host's name for the base library's tips dialog, which holds the code.
 */
public class MyCommonTipsDialog extends CommonTipsDialog {

    public MyCommonTipsDialog(Context context, String content) {
        super(context, content);
    }

    public MyCommonTipsDialog(Context context, String content, boolean hideCancel) {
        super(context, content, hideCancel);
    }

    /**
     * This constructor leaves hideCancel false, so custom labels always show both buttons.
     */
    public MyCommonTipsDialog(Context context, String content, String cancelName, String confirmName) {
        super(context, content, cancelName, confirmName);
    }
}
