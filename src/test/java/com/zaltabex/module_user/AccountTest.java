/*
 * Tests login, registration, profile, password change and account deletion in module_user against
 * the shared AppServer through UserTestSupport. The server starts once per class, pointApp resets
 * the app before each test to a logged-out state aimed at it, and closeAll destroys the opened
 * activities afterwards. Verification codes are read from server.accounts once waitFor has pumped
 * the main looper until they exist. Login state is checked through UserInfoUtils and the MMKV
 * "user_info" value.
 */
package com.zaltabex.module_user;

import static com.zaltabex.module_user.UserTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.module_user.activity.LoginActivity;
import com.zaltabex.module_user.activity.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @BeforeClass
    public static void server() throws Exception {
        // Sets the static server that every test and UserTestSupport helper reads.
        startServer();
    }

    @Before
    public void point() throws Exception {
        // Each test starts logged out, with the release URL on the server and the pay state reset.
        pointApp();
    }

    @After
    public void close() {
        // Destroying the opened activities keeps their EventBus registrations from reaching the
        // next test.
        closeAll();
    }

    @Test
    public void registerWithTheIssuedCodeThenLogBackInWithThePassword() {
        LoginActivity register = open(LoginActivity.class).get();
        // An empty phone number is refused before any request is sent.
        register.findViewById(R.id.btnLogin).performClick();
        assertEquals("请输入手机号", toast());
        type(register, R.id.etPhone, "13800000001");
        register.findViewById(R.id.btnGetCode).performClick();
        waitFor(() -> server.accounts.issuedCode("13800000001") != null);
        type(register, R.id.etPassword, "secret");
        type(register, R.id.etCode, server.accounts.issuedCode("13800000001"));
        register.findViewById(R.id.btnRegister).performClick();
        // A successful registration finishes the screen; waitFor pumps the looper until it does.
        waitFor(register::isFinishing);
        assertEquals("注册成功", toast());
        assertTrue(UserInfoUtils.getInstance().isLogin());

        // Logging out keeps the account on the server, so the same phone can log in again below.
        UserInfoUtils.getInstance().clearLoginInfo();
        LoginActivity login = open(LoginActivity.class).get();
        type(login, R.id.etPhone, "13800000001");
        type(login, R.id.etPassword, "wrong");
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertFalse(UserInfoUtils.getInstance().isLogin());
        type(login, R.id.etPassword, "secret");
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(login::isFinishing);
        assertEquals("登录成功", toast());
        String token = UserInfoUtils.getInstance().getUserInfoEntity().getToken();
        // The login stores the user entity under "user_info", so its token appears in that value.
        assertTrue(MmkvUtils.get("user_info", "").contains(token));
    }

    @Test
    public void userInfoScreenShowsTheUserTheServerReturns() {
        loggedIn("13800000002");
        UserInfoEntity stale = UserInfoUtils.getInstance().getUserInfoEntity();
        // The stored user details are dropped, so the name and VIP text below can only come from
        // the server's answer.
        stale.setUserInfo(null);
        UserInfoUtils.getInstance().saveUserInfoToLocal(stale);
        UserInfoActivity activity = open(UserInfoActivity.class).get();
        // tvId is filled once the server answered; the name is checked only after that.
        waitFor(() -> ((TextView) activity.findViewById(R.id.tvId)).getText().length() > 0);
        assertEquals("用户0002", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        assertEquals("未开通会员", ((TextView) activity.findViewById(R.id.tvVip)).getText().toString());
        assertEquals("13800000002", UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getPhone());
    }

    @Test
    public void aRefusedTokenLogsOutAndOpensTheLogin() {
        UserInfoEntity entity = new UserInfoEntity();
        // A token the server does not accept, stored as if logged in.
        entity.setToken("not-a-token");
        UserInfoUtils.getInstance().saveUserInfoToLocal(entity);
        open(UserInfoActivity.class);
        // peek leaves the intent queued; getNextStartedActivity below takes it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertFalse(UserInfoUtils.getInstance().isLogin());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void changeThePasswordThenDeleteTheAccountWithIt() {
        loggedIn("13800000003");
        UserInfoActivity activity = open(UserInfoActivity.class).get();
        // The code is requested for the logged-in user's phone; no phone is typed here.
        activity.findViewById(R.id.btnGetCode).performClick();
        waitFor(() -> server.accounts.issuedCode("13800000003") != null);
        type(activity, R.id.etPassword, "new");
        type(activity, R.id.etConfirm, "new");
        type(activity, R.id.etCode, server.accounts.issuedCode("13800000003"));
        activity.findViewById(R.id.btnEditPassword).performClick();
        waitFor(activity::isFinishing);
        assertEquals("密码修改成功！", toast());

        UserInfoActivity again = open(UserInfoActivity.class).get();
        // After the change the password is "new", so the old "pw" must make the deletion fail with
        // "密码错误".
        type(again, R.id.etPassword, "pw");
        again.findViewById(R.id.btnDeleteAccount).performClick();
        waitFor(() -> "密码错误".equals(toast()));
        type(again, R.id.etPassword, "new");
        again.findViewById(R.id.btnDeleteAccount).performClick();
        waitFor(again::isFinishing);
        assertFalse(UserInfoUtils.getInstance().isLogin());
    }

    @Test
    public void weChatAndOneKeyLoginEndInTheirFailurePaths() {
        // The package manager now reports com.tencent.mm as installed, and ALI_LOGIN_KEY is
        // non-empty before the screen opens; both buttons must still end in their failure toasts
        // with nobody logged in.
        install("com.tencent.mm");
        AppConfigInfo.ALI_LOGIN_KEY = "key";
        LoginActivity login = open(LoginActivity.class).get();
        login.findViewById(R.id.btnWechatLogin).performClick();
        waitFor(() -> "登录失败".equals(toast()));
        login.findViewById(R.id.btnOneKeyLogin).performClick();
        waitFor(() -> "一键登录不可用，请使用其他方式登录".equals(toast()));
        assertFalse(UserInfoUtils.getInstance().isLogin());
    }
}
