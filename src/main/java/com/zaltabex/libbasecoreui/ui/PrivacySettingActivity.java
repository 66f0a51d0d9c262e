/*
 * A scrollable privacy screen built in code. It parses the JSON object stored under
 * WEB_PRIVACY_DATA and lists each entry of its permissionDescription and policyList arrays under
 * two headings. It ends with links that open the user agreement and the privacy policy in
 * PrivacyWebActivity.
 */
package com.zaltabex.libbasecoreui.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltabex.libbasecoreui.constants.PrivacyConstantsUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

/**
 * Privacy settings (route /PermissionCenter/route/PRIVACY_SETTING_ACTIVITY): the permission
 * descriptions and the policy list the application stores under WEB_PRIVACY_DATA, and the
 * agreements.
 */
public class PrivacySettingActivity extends AppCompatActivity {
    /**
     * The column that receives the rows; onCreate sets it before addText adds anything.
     */
    private LinearLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(48, 48, 48, 48);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(content);
        setContentView(scroll);
        // With nothing stored, "{}" parses to an empty object, so both headings show with no rows.
        // Stored text that is not a JSON object makes getAsJsonObject throw, so whatever saves
        // this key must save an object.
        JsonObject data = JsonParser.parseString(MmkvUtils.get("WEB_PRIVACY_DATA", "{}")).getAsJsonObject();
        addText("个人信息收集清单");
        addList(data.get("permissionDescription"));
        addText("第三方SDK目录");
        addList(data.get("policyList"));
        addText("用户协议").setOnClickListener(v ->
                PrivacyWebActivity.start(this, PrivacyConstantsUtils.ProtocolType.USER_PROTOCOL));
        addText("隐私政策").setOnClickListener(v ->
                PrivacyWebActivity.start(this, PrivacyConstantsUtils.ProtocolType.PRIVACY_PROTOCOL));
    }

    /**
     * A missing key arrives as null and a value that is not an array is skipped, so either case
     * leaves a heading with no rows.
     */
    private void addList(JsonElement list) {
        if (list != null && list.isJsonArray()) {
            for (JsonElement item : list.getAsJsonArray()) {
                // Strings show as plain text; an object or array shows as its JSON text, for
                // example {"name":"x"}.
                addText(item.isJsonPrimitive() ? item.getAsString() : item.toString());
            }
        }
    }

    private TextView addText(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setPadding(0, 24, 0, 24);
        content.addView(view);
        return view;
    }
}
