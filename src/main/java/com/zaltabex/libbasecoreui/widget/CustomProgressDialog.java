/*
 * Builds its content in code: a vertical, centred LinearLayout holding a default ProgressBar above
 * a fixed text. The padding is 48 raw pixels on each side, not dp.
 */
package com.zaltabex.libbasecoreui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A loading dialog: a spinner over "加载中..."; the back key does not close it.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(48, 48, 48, 48);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        content.addView(text);
        setContentView(content);
        // This also stops taps outside from closing the dialog, so only a dismiss() call in code
        // ends it.
        setCancelable(false);
    }
}
