/*
 * Drives app launch through AppHost. The privacy dialog shows first, and rejecting it leaves no
 * activity running. Agreeing reaches home, a later launch goes straight home, and an unreachable
 * API still reaches home.
 */
package com.zaltabex.moduledev;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.module_host.activity.MyHomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final AppHost host = new AppHost();

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    /**
     * True only when home is the sole running activity, so every activity started before it must
     * have finished.
     */
    private boolean homeShown() {
        List<Activity> activities = host.activities();
        return activities.size() == 1 && activities.get(0) instanceof MyHomeActivity;
    }

    @Test
    public void rejectingThePrivacyDialogLeavesWithoutHome() throws Exception {
        host.launch();
        host.run(200);
        // screens joins each window's visible texts with " | ", so this checks that some window
        // begins with 温馨提示.
        assertTrue(AppHost.screens().toString(), AppHost.screens().stream().anyMatch(s -> s.startsWith("温馨提示")));
        AppHost.click("拒绝并退出");
        assertTrue(host.runUntil(() -> host.activities().isEmpty()));
    }

    @Test
    public void agreeingLeadsHomeAndTheNextLaunchSkipsTheDialog() throws Exception {
        host.launch();
        host.run(200);
        AppHost.click("阅读并同意");
        assertTrue(host.activities().toString(), host.runUntil(this::homeShown));

        host.activities().get(0).finish();
        // run destroys the finished home, so the next launch starts from an empty stack and must
        // reach home without another click on the dialog.
        host.run(200);
        host.launch();
        assertTrue(host.activities().toString(), host.runUntil(this::homeShown));
    }

    @Test
    public void anUnreachableServerStillReachesHome() throws Exception {
        // Sends the API's requests to loopback port 1 instead of the local server.
        AppConfigInfo.BASE_RELEASE_URL = "http://127.0.0.1:1/api/v1/";
        host.launch();
        host.run(200);
        AppHost.click("阅读并同意");
        assertTrue(host.activities().toString(), host.runUntil(this::homeShown));
    }
}
