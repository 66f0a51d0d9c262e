/*
 * Exercises the "我的" tab of MyHomeActivity through AppHost, which starts the app process, keeps
 * its activity stack and clicks views by their visible text. The app talks to the AppServer from
 * AppHost.server(), started once per class. home() starts a new process, accepts the agreement and
 * waits until MyHomeActivity is on top. The tests set the MMKV "user_info" value or the switch
 * config before or during a run to choose which card and rows the tab draws. opens() taps a row,
 * checks the screen it opens and finishes that screen, so every row is tapped from the tab again.
 */
package com.zaltabex.module_host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import appserver.AppServer;

import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.module_host.activity.MyHomeActivity;
import com.zaltabex.module_user.vip.UiVipActivity;
import com.zaltabex.moduledev.AppHost;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private static AppServer server;
    private final AppHost host = new AppHost();

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.server();
    }

    private Activity home() throws Exception {
        // A new process before each launch, so earlier tests leave no activities or in-memory
        // state behind.
        AppHost.newProcess();
        host.launch();
        host.run(200);
        AppHost.click("阅读并同意");
        // runUntil reports whether the condition came true, so a launch that never reaches
        // MyHomeActivity fails here.
        assertTrue(host.runUntil(() -> top() instanceof MyHomeActivity));
        return top();
    }

    private Activity top() {
        List<Activity> activities = host.activities();
        // The top activity is the last one in the host's list, or null when none is alive.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    private boolean shows(String text) {
        // A substring match over every screen's text, so "特价" matches any text that contains it.
        return AppHost.screens().stream().anyMatch(s -> s.contains(text));
    }

    private void opens(String row, String screen, String... texts) throws Exception {
        AppHost.click(row);
        // Waits until the top activity has the given simple name and the newest screen holds the
        // last expected text; texts must not be empty. The other texts may be on any screen, and
        // the message lists row, top and screens for a failure.
        assertTrue(row + top() + AppHost.screens(), host.runUntil(() -> top().getClass().getSimpleName().equals(screen)
                && AppHost.screens().get(AppHost.screens().size() - 1).contains(texts[texts.length - 1])));
        for (String text : texts) {
            assertTrue(text, shows(text));
        }
        // Finishing the opened screen brings the tab back for the next row.
        top().finish();
        host.run(100);
    }

    public static String toast() {
        // Expects a toast with its own view holding android.R.id.message.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return text.getText().toString();
    }

    @Test
    public void loggedOutCardOpensLoginAndRowsOpenTheirScreens() throws Exception {
        // An empty stored user means nobody is logged in, so the card offers login.
        MmkvUtils.save("user_info", "");
        Activity home = home();
        AppHost.click("我的");
        host.run(100);
        assertTrue(shows("登录/注册") && shows("点击登录查看更多"));
        opens("意见反馈", "HelpCenterActivity", "如何开始一次专注？", "中途退出本次专注不计入记录。");
        opens("关于我们", "AboutUsActivity", "专注飞机", "版本 1.0.1");
        opens("联系客服", "CustomerServiceActivity", "示例企业");
        opens("隐私政策", "PrivacySettingActivity", "获取网络连接，用于提供APP基础服务正常运作，以及保证APP内接入的SDK正常运作。",
                "获取麦克风权限，用于保证APP内录音功能服务正常运作。");
        // rl_user is the card; tapping it while logged out opens LoginActivity.
        home.findViewById(R.id.rl_user).performClick();
        assertTrue(host.runUntil(() -> top().getClass().getSimpleName().equals("LoginActivity")));

        // Registering finishes the login screen; the tab beneath resumes and shows the new user.
        Activity login = top();
        ((EditText) login.findViewById(com.zaltabex.module_user.R.id.etPhone)).setText("13700000001");
        login.findViewById(com.zaltabex.module_user.R.id.btnGetCode).performClick();
        // The code can only be typed once the server has issued one for this phone.
        assertTrue(host.runUntil(() -> server.accounts.issuedCode("13700000001") != null));
        ((EditText) login.findViewById(com.zaltabex.module_user.R.id.etPassword)).setText("pw");
        ((EditText) login.findViewById(com.zaltabex.module_user.R.id.etCode)).setText(server.accounts.issuedCode("13700000001"));
        login.findViewById(com.zaltabex.module_user.R.id.btnRegister).performClick();
        // Registering finishes the login screen, so home must be on top again with the new user's
        // name.
        assertTrue(host.runUntil(() -> top() == home && shows("用户0001")));
    }

    @Test
    public void storedVipUserShowsVipAndThePaySwitchHidesTheCard() throws Exception {
        // A stored user with vip_type 1, whose name and share id the card must show.
        MmkvUtils.save("user_info", "{\"token\":\"t1\",\"userInfo\":{\"user_name\":\"飞行员\",\"share_id\":\"1024\",\"vip_info\":{\"vip_type\":1}}}");
        Activity home = home();
        AppHost.click("我的");
        host.run(100);
        assertTrue(shows("飞行员") && shows("ID:1024"));
        // The VIP icon's background must come from the R.mipmap.vip_ykt resource.
        assertEquals(R.mipmap.vip_ykt, shadowOf(home.findViewById(R.id.iv_vip).getBackground()).getCreatedFromResId());

        // pay_status false is applied when the tab is drawn again, so the test switches away to
        // "首页" and back.
        SwitchKeyUtils.saveSwitchConfig("{\"pay_status\":false}");
        AppHost.click("首页");
        AppHost.click("我的");
        host.run(100);
        assertEquals(View.GONE, home.findViewById(R.id.rl_user).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.iv_vip).getVisibility());
    }

    @Test
    public void vipEntryOpensUiVipWhoseBackOffersTheRetentionDialogOnce() throws Exception {
        MmkvUtils.save("user_info", "");
        Activity home = home();
        AppHost.click("我的");
        host.run(100);
        home.findViewById(R.id.iv_vip).performClick();
        assertTrue(host.runUntil(() -> top() instanceof UiVipActivity && shows("永久会员")));
        Activity vip = top();
        // The first back press shows the retention dialog with its price instead of leaving.
        vip.onBackPressed();
        host.run(100);
        assertTrue(shows("永久会员 特价¥98.0"));
        ShadowDialog.getLatestDialog().dismiss();
        // After the dialog is dismissed, a second back press leaves without offering it again.
        vip.onBackPressed();
        host.run(100);
        assertFalse(shows("特价"));
        assertTrue(top() instanceof MyHomeActivity);
    }

    @Test
    public void clearCacheAsksThenEmptiesTheCacheBehindTheLoading() throws Exception {
        home();
        AppHost.click("我的");
        host.run(100);
        AppHost.click("清除缓存");
        host.run(100);
        assertTrue(shows("你确定要清除缓存吗？"));
        // The file is written after the prompt shows and before 确定, so its removal can only come
        // from the confirmed clearing.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.tmp");
        Files.writeString(cached.toPath(), "x");
        AppHost.click("确定");
        host.run(100);
        assertTrue(shows("加载中..."));
        // The loading text must stay up through the first run and be gone after this longer one.
        host.run(1500);
        assertFalse(shows("加载中..."));
        assertEquals("清理成功", toast());
        assertFalse(cached.exists());
    }
}
