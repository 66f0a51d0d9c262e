/*
 * An About screen built in code as a vertical list of text rows: a title, the app name, the
 * installed version name, the company, and two links that open PrivacyWebActivity. The name and
 * company are read from AppConfigInfo, so they show empty until the application fills them.
 */
package com.zaltabex.libbasecoreui.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.PrivacyConstantsUtils;

/** About us: the app's name, version and company, and its user agreement and privacy policy. */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // The padding is in pixels, not dp, so the margin looks smaller on denser screens.
        content.setPadding(48, 48, 48, 48);
        setContentView(content);
        addText(content, "关于我们");
        addText(content, AppConfigInfo.APP_NAME);
        addText(content, "版本 " + AppUtils.getAppVersionName());
        addText(content, AppConfigInfo.APP_COMPANY);
        addText(content, "用户协议").setOnClickListener(v ->
                PrivacyWebActivity.start(this, PrivacyConstantsUtils.ProtocolType.USER_PROTOCOL));
        addText(content, "隐私政策").setOnClickListener(v ->
                PrivacyWebActivity.start(this, PrivacyConstantsUtils.ProtocolType.PRIVACY_PROTOCOL));
    }

    /**
     * Returns the new row so callers can attach a click listener to the link rows.
     */
    private TextView addText(LinearLayout content, String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setPadding(0, 24, 0, 24);
        content.addView(view);
        return view;
    }
}
