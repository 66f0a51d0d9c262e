/*
 * Alert dialog that shows the subscription terms text from PrivacyConstantsUtils under a fixed
 * title, with one button that dismisses it.
 */
package com.zaltabex.module_user.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.zaltabex.libbasecoreui.constants.PrivacyConstantsUtils;

/** The subscription terms (订阅须知). */
public class SubscribeDialog extends AlertDialog {
    public SubscribeDialog(Context context) {
        super(context);
        setTitle("订阅须知");
        setMessage(PrivacyConstantsUtils.vipDesc);
        setButton(BUTTON_POSITIVE, "我知道了", (dialog, which) -> dismiss());
    }
}
