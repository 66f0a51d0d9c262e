package com.zaltabex.module_user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.data.entity.goods.PayConfig;
import com.zaltabex.libbasecoreui.data.entity.goods.PayConfigManager;
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.module_user.constants.PayConstant;
import com.zaltabex.module_user.model.RequestInfoModel;
import com.zaltabex.moduledev.AppHost;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

/** The app-server stand-in for the account and VIP tests, and their waiting and typing. */
class UserTestSupport {
    static AppServer server;

    static void startServer() throws IOException {
        server = AppHost.server();
    }

    /** Points the created application at the server (whatever the start code set); nobody logged in. */
    static void pointApp() throws ReflectiveOperationException {
        // The values are set after newProcess, so they take the place of the ones the fresh start
        // assigned.
        AppHost.newProcess();
        AppConfigInfo.APP_DEBUG = false;
        AppConfigInfo.BASE_RELEASE_URL = server.url() + "/api/v1/";
        UserInfoUtils.getInstance().clearLoginInfo();
        PayConstant.goPay = false;
        PayConfigManager.setPayConfig(new PayConfig());
    }

    /**
     * Every controller that open built, kept so closeAll can destroy it.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    static <T extends Activity> ActivityController<T> open(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        opened.add(controller);
        return controller;
    }

    /** Destroys what open started (their EventBus registrations outlive a test otherwise). */
    static void closeAll() {
        opened.forEach(ActivityController::destroy);
        opened.clear();
    }

    /** Runs the main looper (its clock too) until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        // At most 300 rounds of 100 ms of looper time, about 30 s, with a 10 ms real sleep each
        // round to let network threads progress.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The text of the latest toast, also of one showing its text in its own view (ToastUtils). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // With no toast at all, this also falls back to Robolectric's recorded text.
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Registers a phone number at the server and logs it in, as the login screen does. */
    static void loggedIn(String phone) {
        // A failure throws at once through Listener instead of only surfacing later as a timeout.
        RequestInfoModel.getVerificationCode(null, phone, new Listener<>());
        waitFor(() -> server.accounts.issuedCode(phone) != null);
        Listener<UserInfoEntity> registered = new Listener<>();
        RequestInfoModel.register(null, phone, "pw", server.accounts.issuedCode(phone), "", registered);
        waitFor(() -> registered.data != null);
        // Saved locally as the login screen would, so later screens see the user as logged in.
        UserInfoUtils.getInstance().saveUserInfoToLocal(registered.data);
    }

    static class Listener<T> implements BaseCallBackListener<T> {
        T data;

        @Override
        public void onSuccess(T data) {
            this.data = data;
        }

        @Override
        public void onFailed(String msg) {
            // Turns a failed request into an assertion error carrying the server's message.
            throw new AssertionError(msg);
        }

        @Override
        public void onHandlerStart() {
        }
    }
}
