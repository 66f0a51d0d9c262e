/*
 * Static client for the app's form-POST API. Each public method builds a parameter map with params
 * and hands it to post, which sends it to the base URL plus a path through one shared
 * OkHttpClient, parses the reply as the data type the caller names, and routes the result through
 * deliver to the main thread. Calls that need the user's token either take it from the caller or
 * read it through userToken, which falls back to the visitor token that getVisitorBindUserToken
 * stores; those static token fields are the state shared between calls.
 */
package com.zaltabex.module_user.model;

import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaltabex.libbasecoreui.BaseApplication;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsData;
import com.zaltabex.libbasecoreui.data.entity.goods.SignStatusEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.WeChatPayInfoEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.ZfbPayInfoEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.ZfbSubscribeVipEntity;
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.listener.TokenErrorBackListener;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.module_user.constants.H5PayInfoEntity;
import com.zaltabex.module_user.network.model.NetworkUserResponse;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The HTTP client of the app's API at AppConfigInfo.getBaseUrl(): each call posts a form and
 * unwraps the {code, msg, data} envelope; the listener hears on the main thread (nothing once the
 * owner is destroyed). Code 401 is a refused token.
 */
public class RequestInfoModel {
    /**
     * Written here only on the success path of getVisitorBindUserToken; userToken reads it when no
     * stored user has a token.
     */
    public static String bindUserToken = "";
    public static String visitorToken = "";
    private static final int CODE_OK = 200;
    private static final int CODE_TOKEN_ERROR = 401;
    /**
     * One client serves every call, so connections and threads are shared.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();
    /**
     * Network callbacks run on OkHttp's threads; this handler moves every listener call onto the
     * main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static String getMarketChannel() {
        return AppConfigInfo.CHANNEL;
    }

    /** The stored user's token, for the calls that don't pass one. */
    private static String userToken() {
        UserInfoEntity entity = UserInfoUtils.getInstance().getUserInfoEntity();
        // For example, no stored user, or a stored user with an empty token, gives the visitor
        // token, which itself starts as "".
        return entity != null && !TextUtils.isEmpty(entity.getToken()) ? entity.getToken() : bindUserToken;
    }

    /**
     * Arguments alternate key and value and must come in pairs, because an odd count throws
     * ArrayIndexOutOfBoundsException on the last key. A null value becomes "", e.g.
     * params("token", null) gives {token=""}. A repeated key keeps its last value, and HashMap
     * keeps no order, so the form fields may not follow the call order.
     */
    private static Map<String, String> params(String... keysAndValues) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1] == null ? "" : keysAndValues[i + 1]);
        }
        return params;
    }

    private static <T> void post(LifecycleOwner owner, String path, Map<String, String> params, Type dataType,
                                 boolean notifyStart, BaseCallBackListener<T> listener) {
        if (notifyStart) {
            // Runs synchronously on the caller's thread, before the request is queued.
            listener.onHandlerStart();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        Request request = new Request.Builder().url(AppConfigInfo.getBaseUrl() + path).post(form.build()).build();
        // enqueue returns at once; one of the two callbacks below runs later on an OkHttp thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Connection failures, timeouts and cancelled calls all reach the listener as the
                // same fixed message.
                deliver(owner, () -> listener.onFailed("网络连接失败，请稍后重试"));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                NetworkUserResponse<T> body;
                try {
                    // The parameterized type makes Gson build data as dataType, e.g.
                    // NetworkUserResponse<GoodsData>, not as a raw map. The HTTP status is not
                    // read; only the envelope's code decides the outcome.
                    body = gson.fromJson(response.body().string(),
                            TypeToken.getParameterized(NetworkUserResponse.class, dataType).getType());
                } catch (Exception e) {
                    deliver(owner, () -> listener.onFailed("数据解析失败"));
                    return;
                } finally {
                    // Closes the response on success and on parse failure alike.
                    response.close();
                }
                deliver(owner, () -> {
                    // Code 200 hands data on as it came, null included.
                    if (body.getCode() == CODE_OK) {
                        listener.onSuccess(body.getData());
                    } else if (body.getCode() == CODE_TOKEN_ERROR && listener instanceof TokenErrorBackListener) {
                        ((TokenErrorBackListener<T>) listener).tokenError(body.getCode(), body.getMsg());
                    } else {
                        // Any other code ends here with the server's msg, and so does 401 when the
                        // listener is not a TokenErrorBackListener.
                        listener.onFailed(body.getMsg());
                    }
                });
            }
        });
    }

    private static void deliver(LifecycleOwner owner, Runnable runnable) {
        mainHandler.post(() -> {
            // Checked when the runnable runs, not when it is posted, so a result that arrives
            // after the owner is destroyed is dropped; a null owner always receives it.
            if (owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                runnable.run();
            }
        });
    }

    private static <T> void post(LifecycleOwner owner, String path, Map<String, String> params, Type dataType,
                                 BaseCallBackListener<T> listener) {
        // Every call made without a showLoading argument notifies the listener's start.
        post(owner, path, params, dataType, true, listener);
    }

    /** VIP goods (goods_type 1); subscribe asks for the subscription goods only. */
    public static void getGoodsList(LifecycleOwner owner, String token, boolean showLoading, boolean subscribe,
                                    TokenErrorBackListener<GoodsData> listener) {
        // subscribe is sent as "true" or "false"; with showLoading false the listener hears no
        // onHandlerStart.
        post(owner, "goods/list", params("token", token, "goods_type", "1", "subscribe", String.valueOf(subscribe)),
                GoodsData.class, showLoading, listener);
    }

    public static void getTimesGoodsList(LifecycleOwner owner, String token, String goodsType, boolean showLoading,
                                         TokenErrorBackListener<GoodsData> listener) {
        // Same path as getGoodsList, with the goods type chosen by the caller and subscribe always
        // "false".
        post(owner, "goods/list", params("token", token, "goods_type", goodsType, "subscribe", "false"),
                GoodsData.class, showLoading, listener);
    }

    public static void getZfbOrder(LifecycleOwner owner, String token, String payType, String goodsId,
                                   TokenErrorBackListener<ZfbPayInfoEntity> listener) {
        // The order calls share this form and differ only in path and data type; each sends the
        // channel, and a null channel becomes "" through params.
        post(owner, "order/zfb", params("token", token, "pay_type", payType, "goods_id", goodsId,
                "market_channel", getMarketChannel()), ZfbPayInfoEntity.class, listener);
    }

    public static void getH5Order(LifecycleOwner owner, String token, String payType, String goodsId,
                                  TokenErrorBackListener<H5PayInfoEntity> listener) {
        post(owner, "order/h5", params("token", token, "pay_type", payType, "goods_id", goodsId,
                "market_channel", getMarketChannel()), H5PayInfoEntity.class, listener);
    }

    public static void getWechatOrder(LifecycleOwner owner, String token, String payType, String goodsId,
                                      TokenErrorBackListener<WeChatPayInfoEntity> listener) {
        post(owner, "order/wechat", params("token", token, "pay_type", payType, "goods_id", goodsId,
                "market_channel", getMarketChannel()), WeChatPayInfoEntity.class, listener);
    }

    public static void getZfbSubscribeVipParams(LifecycleOwner owner, String token, String goodsId,
                                                TokenErrorBackListener<ZfbSubscribeVipEntity> listener) {
        post(owner, "order/zfb_subscribe", params("token", token, "goods_id", goodsId,
                "market_channel", getMarketChannel()), ZfbSubscribeVipEntity.class, listener);
    }

    public static void checkZfbSubscribeSignStatus(LifecycleOwner owner, String token,
                                                   TokenErrorBackListener<SignStatusEntity> listener) {
        // Only the token is sent.
        post(owner, "order/sign_status", params("token", token), SignStatusEntity.class, listener);
    }

    public static void checkOrderPayStatus(LifecycleOwner owner, String token, String orderId,
                                           TokenErrorBackListener<SignStatusEntity> listener) {
        // Returns the same response type as the sign-status check, looked up by order number.
        post(owner, "order/status", params("token", token, "order_no", orderId), SignStatusEntity.class, listener);
    }

    /** An empty token means the stored user's. */
    public static void getUserInfo(LifecycleOwner owner, String token,
                                   TokenErrorBackListener<UserInfoEntity.UserInfoBean> listener) {
        // Both null and "" count as empty, so either one falls back to userToken.
        post(owner, "user/info", params("token", TextUtils.isEmpty(token) ? userToken() : token),
                UserInfoEntity.UserInfoBean.class, listener);
    }

    /** A visitor account bound to this device, for paying without logging in. */
    public static void getVisitorBindUserToken(BaseCallBackListener<String> listener) {
        String deviceId = Settings.Secure.getString(BaseApplication.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // No owner is passed, so the result is delivered whatever the state of the screen that
        // started the call.
        post(null, "user/visitor_token", params("device_id", deviceId), String.class,
                new BaseCallBackListener<String>() {
                    @Override
                    public void onSuccess(String token) {
                        // Both static tokens are set before the caller hears success, so calls
                        // made from its onSuccess already get the new token through userToken.
                        visitorToken = token;
                        bindUserToken = token;
                        listener.onSuccess(token);
                    }

                    @Override
                    public void onFailed(String msg) {
                        // This wrapper is not a TokenErrorBackListener, so a 401 reply arrives
                        // here as onFailed.
                        listener.onFailed(msg);
                    }

                    @Override
                    public void onHandlerStart() {
                        listener.onHandlerStart();
                    }
                });
    }

    public static void register(LifecycleOwner owner, String account, String password, String verificationCode,
                                String inviteCode, BaseCallBackListener<UserInfoEntity> listener) {
        // Sends no token, and like the order calls it adds the market channel.
        post(owner, "user/register", params("account", account, "password", password, "code", verificationCode,
                "invite_code", inviteCode, "market_channel", getMarketChannel()), UserInfoEntity.class, listener);
    }

    public static void login(LifecycleOwner owner, String account, String password,
                             BaseCallBackListener<UserInfoEntity> listener) {
        post(owner, "user/login", params("account", account, "password", password), UserInfoEntity.class, listener);
    }

    public static void thirdWechatLogin(LifecycleOwner owner, String openId, String accessToken,
                                        BaseCallBackListener<UserInfoEntity> listener) {
        post(owner, "user/wechat_login", params("open_id", openId, "access_token", accessToken),
                UserInfoEntity.class, listener);
    }

    public static void oneKeyLogin(LifecycleOwner owner, String accessToken,
                                   BaseCallBackListener<UserInfoEntity> listener) {
        post(owner, "user/one_key_login", params("access_token", accessToken), UserInfoEntity.class, listener);
    }

    /** True when the phone number has an account. */
    public static void checkAccount(LifecycleOwner owner, String phone, BaseCallBackListener<Boolean> listener) {
        // The data is parsed as a Boolean.
        post(owner, "user/check_account", params("account", phone), Boolean.class, listener);
    }

    public static void getVerificationCode(LifecycleOwner owner, String phone, BaseCallBackListener<String> listener) {
        post(owner, "user/verification_code", params("account", phone), String.class, listener);
    }

    public static void editPassword(LifecycleOwner owner, String account, String password, String confirmPassword,
                                    String verificationCode, BaseCallBackListener<UserInfoEntity> listener) {
        // The password and its confirmation are both sent as given, with no local comparison.
        post(owner, "user/edit_password", params("account", account, "password", password,
                "confirm_password", confirmPassword, "code", verificationCode), UserInfoEntity.class, listener);
    }

    public static void activePhone(LifecycleOwner owner, String phone, String password, String code,
                                   TokenErrorBackListener<UserInfoEntity.UserInfoBean> listener) {
        // From here on, the token comes from userToken instead of the caller.
        post(owner, "user/active_phone", params("token", userToken(), "account", phone, "password", password,
                "code", code), UserInfoEntity.UserInfoBean.class, listener);
    }

    public static void bindPhone(LifecycleOwner owner, String phone, String code, String password, String inviteCode,
                                 TokenErrorBackListener<UserInfoEntity.UserInfoBean.VipInfoBean> listener) {
        post(owner, "user/bind_phone", params("token", userToken(), "account", phone, "code", code,
                "password", password, "invite_code", inviteCode), UserInfoEntity.UserInfoBean.VipInfoBean.class, listener);
    }

    /** authType 1: authCode is the password; 2: a verification code. */
    public static void deleteUser(LifecycleOwner owner, String account, int authType, String authId, String authCode,
                                  TokenErrorBackListener<String> listener) {
        // authType is sent as its decimal string, e.g. "1".
        post(owner, "user/delete", params("token", userToken(), "account", account, "auth_type",
                String.valueOf(authType), "auth_id", authId, "auth_code", authCode), String.class, listener);
    }

    public static void unbindThirdAccount(LifecycleOwner owner, String account, TokenErrorBackListener<String> listener) {
        post(owner, "user/unbind_third", params("token", userToken(), "account", account), String.class, listener);
    }

    public static void logoutWxAccount(LifecycleOwner owner, String openId, String accessToken, String account,
                                       TokenErrorBackListener<String> listener) {
        // Sends the third-party ids together with the stored user's token.
        post(owner, "user/logout_third", params("token", userToken(), "open_id", openId, "access_token", accessToken,
                "account", account), String.class, listener);
    }
}
