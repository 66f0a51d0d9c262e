/*
 * Wraps the Aliyun number-authentication helper in a two-step flow. checkOneKeyLoginEnv starts an
 * environment check. The first onTokenSuccess after that check is taken as the check passing and
 * requests the login token, and the next success hands its token to AuthTokenListener. Any
 * failure, in either step, hides the loading view, shows a toast and calls clickOtherLogin. The
 * envChecked flag is the only state joining the two steps, so each attempt has to begin with
 * checkOneKeyLoginEnv.
 */
package com.zenvatro.lib_onekeylogin;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

/**
 * Carrier one-key login (Aliyun number authentication): the environment check, then the login
 * token the app's server exchanges for the user.
 */
public class OneKeyLoginUtils {
    private final PhoneNumberAuthHelper authHelper;
    private LoadingListener loadingListener;
    private AuthTokenListener authTokenListener;
    /**
     * Cleared by each checkOneKeyLoginEnv and set by the first success after it, so it tells the
     * check result apart from the login token that follows.
     */
    private boolean envChecked = false;

    public OneKeyLoginUtils(Application application, String accessId, boolean showLog) {
        authHelper = PhoneNumberAuthHelper.getInstance(application, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String token) {
                if (loadingListener != null) {
                    loadingListener.hideLoadingView();
                }
                // The first success after a check carries the environment result, not a user
                // token, so it is not passed to authTokenListener; it only triggers the token
                // request.
                if (!envChecked) {
                    envChecked = true;
                    authHelper.getLoginToken(application, 5000);
                } else if (authTokenListener != null) {
                    authTokenListener.authTokenSuccess(token);
                }
            }

            @Override
            public void onTokenFailed(String reason) {
                if (loadingListener != null) {
                    loadingListener.hideLoadingView();
                }
                // The same toast and fallback serve a failed environment check and a failed token
                // request, since the listener cannot tell which step failed.
                ToastUtils.showShort("一键登录不可用，请使用其他方式登录");
                if (authTokenListener != null) {
                    authTokenListener.clickOtherLogin();
                }
            }
        });
        authHelper.setLoggerEnable(showLog);
        authHelper.setAuthSDKInfo(accessId);
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public void setAuthTokenListener(AuthTokenListener authTokenListener) {
        this.authTokenListener = authTokenListener;
    }

    public void checkOneKeyLoginEnv() {
        // Resetting before the check makes a repeated call start again from the environment step
        // instead of reading the next success as a token.
        envChecked = false;
        if (loadingListener != null) {
            loadingListener.showLoadingView("检查中...");
        }
        authHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);
    }

    public void destroyOneKeyLogin() {
        authHelper.quitLoginPage();
    }

    public interface LoadingListener {
        void showLoadingView(String msg);

        void hideLoadingView();
    }

    public interface AuthTokenListener {
        void authTokenSuccess(String accessToken);

        void clickOtherLogin();
    }
}
