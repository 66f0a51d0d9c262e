/*
 * Shows one agreement in a full-screen WebView, chosen by the int type extra that start() sets.
 */
package com.zaltabex.libbasecoreui.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.PrivacyConstantsUtils;

/** Shows an agreement: the purchase notice from PrivacyConstantsUtils, the others from their URLs. */
public class PrivacyWebActivity extends AppCompatActivity {
    private static final String TYPE = "type";

    /**
     * No new-task flag is added, so the caller must be an Activity or add the flag itself.
     */
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyWebActivity.class).putExtra(TYPE, type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // A missing extra counts as the privacy policy.
        int type = getIntent().getIntExtra(TYPE, PrivacyConstantsUtils.ProtocolType.PRIVACY_PROTOCOL);
        if (type == PrivacyConstantsUtils.ProtocolType.BUY_PROTOCOL) {
            // The purchase notice is HTML text from vipDesc rather than a URL, so it shows empty
            // until vipDesc is filled.
            webView.loadDataWithBaseURL(null, PrivacyConstantsUtils.vipDesc, "text/html", "utf-8", null);
        } else if (type == PrivacyConstantsUtils.ProtocolType.SUBSCRIBE_PROTOCOL) {
            webView.loadUrl(AppConfigInfo.SUBSCRIBE_AGREEMENT_URL);
        } else {
            // Every other type, USER_PROTOCOL included, loads PRIVACY_URL.
            webView.loadUrl(AppConfigInfo.PRIVACY_URL);
        }
    }
}
