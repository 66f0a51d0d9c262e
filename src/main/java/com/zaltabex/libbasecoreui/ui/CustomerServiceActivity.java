/*
 * A contact screen that shows one padded text naming the company, the app name and the application
 * id from AppConfigInfo; start() opens it.
 */
package com.zaltabex.libbasecoreui.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltabex.libbasecoreui.constants.AppConfigInfo;

/** Customer service: whom to reach about the app, from the app's config. */
public class CustomerServiceActivity extends AppCompatActivity {

    /**
     * No new-task flag is added, so Android refuses the start from a Context that is not an
     * Activity.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CustomerServiceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView content = new TextView(this);
        content.setPadding(48, 48, 48, 48);
        content.setText("联系客服\n\n如有问题或举报，请联系" + AppConfigInfo.APP_COMPANY
                + "\n应用：" + AppConfigInfo.APP_NAME + "（" + AppConfigInfo.APPLICATION_ID + "）");
        setContentView(content);
    }
}
