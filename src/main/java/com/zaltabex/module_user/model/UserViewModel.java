/*
 * Backs the user module's login, registration, account and VIP purchase screens. Most public
 * methods start a RequestInfoModel call whose callback shows or hides the inherited loading view,
 * shows toasts, and posts results into the public LiveData fields or the inherited
 * otherStatusData. A purchase starts at checkIsSubscribeZfbActive, which gets a token from the
 * logged-in user, the login screen or a visitor bind token. It then checks the subscription sign
 * status and routes to a one-off Alipay payment, an Alipay subscription, or one of three WeChat
 * paths picked by SwitchKeyUtils.getWechatPayType. The login paths share handlerLoginSuccess, and
 * a code send starts a one-second countdown kept in instance fields.
 */
package com.zaltabex.module_user.model;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zaltabex.lib_paysdk.AliPayUtils;
import com.zaltabex.lib_paysdk.WXPayUtils;
import com.zaltabex.lib_statistics.UmEventUtils;
import com.zaltabex.libbasecoreui.BaseApplication;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.EventBusConstants;
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsData;
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.PayConfig;
import com.zaltabex.libbasecoreui.data.entity.goods.PayConfigManager;
import com.zaltabex.libbasecoreui.data.entity.goods.SignStatusEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.WeChatPayInfoEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.ZfbPayInfoEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.ZfbSubscribeVipEntity;
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.listener.TokenErrorBackListener;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.CommonUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.libbasecoreui.utils.RouteUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.libbasecoreui.viewmodel.data.OtherCodeData;
import com.zaltabex.module_user.constants.H5PayInfoEntity;
import com.zaltabex.module_user.constants.PayConstant;
import com.zaltabex.module_user.listener.UploadCallback;
import com.zaltabex.module_user.network.repository.TemplateRepository;
import com.zaltabex.module_user.network.result.TemplateResult;
import com.zaltabex.module_user.utils.GoodsPriceUtil;
import com.zaltabex.module_user.utils.ZfbSubscribeCheckUtil;
import com.zenvatro.lib_onekeylogin.OneKeyLoginUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Each instance keeps the WeChat mini-program id from the last goods response, the one-key login
 * helper, the countdown counter with its subscription, and the upload callback. The purchase,
 * login and countdown flows below read these fields.
 */
public class UserViewModel extends BaseViewModel {

    public static final int ZFB_SUB_TO_PAY = 1, ZFB_PAY_TO_SUB = 2;
    /**
     * Passed as the login screen's "type" extra when a purchase needs a logged-in user. When the
     * same value comes back into handlerLoginSuccess, a user who is not VIP is routed on to the
     * VIP purchase screen.
     */
    private static final String NEED_TO_VIP = "needToVip";
    /**
     * Built once per instance from the repository flow. Through asLiveData the flow is collected
     * while this LiveData has active observers, so nothing is fetched until a screen observes it.
     */
    public LiveData<TemplateResult> templateResult = FlowLiveDataConversions.asLiveData(
            TemplateRepository.getTemplateData());
    /**
     * Receives a list only when a goods request returns at least one item. A null or empty
     * response closes the screen instead, so observers never get an empty list from this class.
     */
    public MutableLiveData<List<GoodsEntity>> goodsList = new MutableLiveData<>();
    public MutableLiveData<SignStatusEntity> signStatus = new MutableLiveData<>();
    public MutableLiveData<UserInfoEntity> registerSuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> phoneIsRegister = new MutableLiveData<>();
    /**
     * After a successful code send, receives 59, 58, … 0, one value per second, from
     * startCountDownTime.
     */
    public MutableLiveData<Integer> verificationCodeTime = new MutableLiveData<>();
    public MutableLiveData<UserInfoEntity> editPasswordSuccess = new MutableLiveData<>();
    public MutableLiveData<UserInfoEntity> userInfoGetSuccess = new MutableLiveData<>();
    /**
     * Receives the access token handed back by the one-key login SDK's auth listener.
     * loginByAccessToken is the method here that exchanges such a token for a user.
     */
    public MutableLiveData<String> oneKeyLoginAuthSuccess = new MutableLiveData<>();
    /**
     * Receives the server order number of an H5 WeChat order, which checkOrderPayActive takes to
     * query the payment status.
     */
    public MutableLiveData<String> h5OrderId = new MutableLiveData<>();
    /**
     * Set true only by filterH5Handle, for the H5 WeChat switch with the WeChat channel. It is set
     * back to false when another channel or switch is used and after checkOrderPayActive gets a
     * status.
     */
    public MutableLiveData<Boolean> isH5pay = new MutableLiveData<>();
    /**
     * Only ever set to false in this class: by filterH5Handle on non-H5 purchases and after each
     * order status check.
     */
    public MutableLiveData<Boolean> payOrder = new MutableLiveData<>();
    /**
     * Stays null until initOneKeyLogin accepts an access id. destroyOneKeyLogin and
     * checkOneKeyLoginEnv do nothing while it is null.
     */
    private OneKeyLoginUtils oneKeyLoginUtils;
    /**
     * Subscription of the running countdown, assigned in onSubscribe so cancelDownTime can stop
     * it. It keeps the last subscription even after that one is disposed.
     */
    private Disposable downTimeDisposable;
    /**
     * Empty until a goods list loads. goWxPay opens the mini-program only when this is non-empty,
     * so calling goWxPay before any goods response falls back to the normal app payment.
     */
    private String wechatMiniAppPayId = "";

    /**
     * Loads the VIP goods without reading the stored login token, unlike getTimesGoodsList.
     * onHandlerStart shows the loading view, and the success and failure callbacks hide it.
     */
    public void getGoodsList(LifecycleOwner owner) {
        RequestInfoModel.getGoodsList(owner, "token", true, false, new TokenErrorBackListener<GoodsData>() {
            @Override
            public void tokenError(int code, String msg) {
                handlerTokenError();
            }

            @Override
            public void onSuccess(GoodsData entity) {
                hideLoading();
                // A null entity, a null list and a zero-size list all count as failure. Each shows
                // the toast, closes the hosting screen, and skips posting goodsList.
                if (entity == null || entity.getList() == null || entity.getList().size() <= 0) {
                    showToast("VIP商品获取失败！");
                    finishActivity();
                    return;
                }
                // Stored before goodsList is posted, so any observer that reacts to the new list
                // and starts a WeChat payment already sees the id from this response.
                wechatMiniAppPayId = entity.getSqb_xcx_id();
                goodsList.postValue(entity.getList());
            }

            @Override
            public void onFailed(String info) {
                showToast(info);
                hideLoading();
            }

            @Override
            public void onHandlerStart() {
                showLoading();
            }
        });
    }

    /**
     * Reads the cached login token first. An empty token ends the call with a toast and
     * handlerTokenError, and no request is sent. The success handling is the same as in
     * getGoodsList.
     */
    public void getTimesGoodsList(LifecycleOwner owner) {
        String token = UserInfoUtils.getInstance().getUserInfoEntity().getToken();
        if (TextUtils.isEmpty(token)) {
            showToast("Token无效");
            handlerTokenError();
            return;
        }
        RequestInfoModel.getTimesGoodsList(owner, token, "1", true, new TokenErrorBackListener<GoodsData>() {
            @Override
            public void tokenError(int code, String msg) {
                handlerTokenError();
            }

            @Override
            public void onSuccess(GoodsData entity) {
                hideLoading();
                if (entity == null || entity.getList() == null || entity.getList().size() <= 0) {
                    showToast("VIP商品获取失败！");
                    finishActivity();
                    return;
                }
                wechatMiniAppPayId = entity.getSqb_xcx_id();
                goodsList.postValue(entity.getList());
            }

            @Override
            public void onFailed(String info) {
                showToast(info);
                hideLoading();
            }

            @Override
            public void onHandlerStart() {
                showLoading();
            }
        });
    }

    /**
     * One-off Alipay purchase. The activity must also be a LifecycleOwner because it is cast for
     * the request. If the Alipay client is missing, the method returns after a toast without
     * showing the loading view.
     */
    public void goZfbPay(Activity activity, GoodsEntity goodsEntity, String token) {
        if (!CommonUtils.checkAliPayInstalled(activity)) {
            showToast("请先安装支付宝客户端！");
            return;
        }
        RequestInfoModel.getZfbOrder((LifecycleOwner) activity, token, "2", goodsEntity.getId() + "", new TokenErrorBackListener<ZfbPayInfoEntity>() {
            @Override
            public void tokenError(int code, String msg) {
                handlerTokenError();
            }

            @Override
            public void onSuccess(ZfbPayInfoEntity entity) {
                // The server-built order string goes straight to the Alipay SDK. Loading started
                // by onHandlerStart is hidden only in this result callback, so it stays visible
                // while the Alipay client is open.
                AliPayUtils.getInstance().pay(activity, entity.getOrder_string(), true, new AliPayUtils.AlipayCallBack() {
                    @Override
                    public void callBack(AliPayUtils.PayResult payResult) {
                        hideLoading();
                        // Only "9000" is treated as success. The pay config is rebuilt with the
                        // server order number, the price is recorded, the PayConfigManager and
                        // application onPay hooks run, and otherStatusData receives code 2, the
                        // same code checkOrderPayActive posts for a confirmed order.
                        if (payResult.getResultStatus().equals("9000")) {
                            PayConfigManager.setPayConfig(new PayConfig(0, "CNY", entity.getOrder_no(),
                                    goodsEntity.getGoods_name(), "支付宝"));
                            PayConfigManager.setConvertPayAmount(goodsEntity.getGoods_price());
                            PayConfigManager.onPay();
                            BaseApplication.getApplication().onPay(goodsEntity.getGoods_price());
                            PayConstant.goPay = false;
                            otherStatusData.postValue(new OtherCodeData(2));
                            showToast("会员开通成功，现在可以去使用啦！");
                        } else if (payResult.getResultStatus().equals("6001")) {
                            PayConstant.pay = 0;
                            showToast("支付取消");
                        } else {
                            showToast("支付失败");
                        }

                    }
                });
            }

            @Override
            public void onFailed(String info) {
                showToast(info);
                hideLoading();
            }

            @Override
            public void onHandlerStart() {
                showLoading();
            }
        });
    }

    /**
     * The goods name, pay method and price go onto the shared pay state before branching, so every
     * WeChat path starts with them set. The order id is added later, only by the normal and H5
     * paths once the server returns an order.
     */
    public void goWxPay(Activity activity, GoodsEntity entity, String token) {
        PayConfigManager.getPayConfig().setPayReason(entity.getGoods_name());
        PayConfigManager.getPayConfig().setPayMethod("微信");
        GoodsPriceUtil.goodsPrice = entity.getGoods_price();
        // Switch 0 opens the mini-program, or uses the normal app payment when no mini-program id
        // is loaded. Switch 1 uses the normal app payment, switch 2 uses H5, and any other value
        // also uses the normal app payment.
        if (SwitchKeyUtils.getWechatPayType() == 0) {
            //开关1 小程序支付
            if (TextUtils.isEmpty(wechatMiniAppPayId)) {
                handlerNormalWxPay(activity, entity, token);
            } else {
                IWXAPI api = WXAPIFactory.createWXAPI(activity, AppConfigInfo.WECHAT_APP_ID);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // The app's package name with an "ANDROID_" prefix is sent as the mini-program's
                // app_id parameter.
                String packageName = "ANDROID_" + AppUtils.getAppPackageName();
                req.userName = wechatMiniAppPayId;  // 填小程序原始id
                // The query carries the WeChat channel, goods id, goods type 1, pay host, login
                // token, app id, an always-empty coupon_id, the market channel, and env, which is
                // "test" in debug builds and "prod" otherwise.
                String path = "/pages/pay/pay?channel=" + AppConfigInfo.PAY_CHANNEL_WECHAT + "&goods_id=" +
                        entity.getId() + "&goods_type=1" + "&host=" + AppConfigInfo.getWechatMiniPayHost() +
                        "&token=" + token + "&app_id=" + packageName + "&coupon_id=" + "" +
                        "&market_channel=" + RequestInfoModel.getMarketChannel() +
                        "&env=" + (AppUtils.isAppDebug() ? "test" : "prod");
                req.path = path;                 // 填小程序页面路径
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                // The return value of sendReq is not checked, and this path shows no loading view.
                // Nothing in this class waits for the mini-program result.
                api.sendReq(req);
            }
        } else if (SwitchKeyUtils.getWechatPayType() == 1) {
            //开关2  旧版支付方式
            handlerNormalWxPay(activity, entity, token);
        } else if (SwitchKeyUtils.getWechatPayType() == 2) {
            // 开关3 h5 支付方式
            handlerH5Pay(activity, entity, token);
        } else {
            handlerNormalWxPay(activity, entity, token);
        }
    }

    /**
     * Requests an H5 order of type "18". On success the order number goes both to the pay config
     * and to h5OrderId for the later status check in checkOrderPayActive. The returned page is
     * then loaded with its Referer through handleH5Pay.
     */
    private void handlerH5Pay(Activity activity, GoodsEntity entity, String token) {
        RequestInfoModel.getH5Order((LifecycleOwner) activity, token, "18", entity.getId() + "", new TokenErrorBackListener<H5PayInfoEntity>() {
            @Override
            public void tokenError(int code, String msg) {
                handlerTokenError();
            }

            @Override
            public void onSuccess(H5PayInfoEntity entity) {
                hideLoading();
                // A null response counts as a failed order. The toast is shown, and neither the
                // order id nor h5OrderId is updated.
                if (entity != null) {
                    PayConfigManager.getPayConfig().setOrderId(entity.getOrder_no());
                    h5OrderId.postValue(entity.getOrder_no());
                    handleH5Pay(entity.getH5_url(), entity.getReferer());
                } else {
                    showToast("下单失败!");
                }
            }

            @Override
            public void onFailed(String info) {
                showToast(info);
                hideLoading();
            }

            @Override
            public void onHandlerStart() {
                showLoading();
            }
        });
    }

    /**
     * Requests an app-payment order of type "1". The server returns the signed prepay fields,
     * which are passed through to the WeChat SDK builder unchanged except for the fixed package
     * value and the timestamp turned into a string.
     */
    private void handlerNormalWxPay(Activity activity, GoodsEntity entity, String token) {
        RequestInfoModel.getWechatOrder((LifecycleOwner) activity, token, "1", entity.getId() + "", new TokenErrorBackListener<WeChatPayInfoEntity>() {
            @Override
            public void tokenError(int code, String msg) {
                handlerTokenError();
            }

            @Override
            public void onSuccess(WeChatPayInfoEntity entity) {
                // The order id is recorded before WeChat is opened, so the shared pay state
                // already names this order when the WeChat payment starts.
                PayConfigManager.getPayConfig().setOrderId(entity.getOrder_no());
                new WXPayUtils.WXPayBuilder()
                        .setAppId(entity.getAppid())
                        .setNonceStr(entity.getNoncestr())
                        .setPackageValue("Sign=WXpay")
                        .setPartnerId(entity.getPartnerid())
                        .setPrepayId(entity.getPrepayid())
                        .setSign(entity.getSign())
                        .setTimeStamp(String.valueOf(entity.getTimestamp()))
                        .build()
                        .toWXPayNotSign(activity);
            }

            @Override
            public void onFailed(String info) {
                showToast(info);
                hideLoading();
            }

            @Override
            public void onHandlerStart() {
                showLoading();
            }
        });
    }

    /**
     * Refreshes the user after a subscription payment. Only a returned vip_type above zero updates
     * the cached user: the bean is merged into the cached entity, or into a new one carrying
     * RequestInfoModel.bindUserToken if none is cached, which is then saved and announced with
     * UPDATE_USER_INFO on EventBus.
     */
    public void updateUserInfo(LifecycleOwner lifecycleOwner, GoodsEntity goodsEntity) {
        RequestInfoModel.getUserInfo(lifecycleOwner, "", new TokenErrorBackListener<UserInfoEntity.UserInfoBean>() {
            @Override
            public void tokenError(int code, String msg) {
                handlerTokenError();
            }

            @Override
            public void onSuccess(UserInfoEntity.UserInfoBean entity) {
                hideLoading();
                // An exception anywhere in this block, for example a missing vip_info, is logged
                // and swallowed. It also skips the checkOrBindPhone call below, which otherwise
                // runs whether or not the user became VIP.
                try {
                    if (entity != null) {
                        if (entity.getVip_info().getVip_type() > 0) {
                            LogUtils.d("后台已经收到支付成功回调：" + entity.getVip_info().getVip_type());
                            UserInfoEntity userInfoEntity = UserInfoUtils.getInstance().getUserInfoEntity();
                            if (userInfoEntity == null) {
                                userInfoEntity = new UserInfoEntity();
                                userInfoEntity.setToken(RequestInfoModel.bindUserToken);
                            }
                            userInfoEntity.setUserInfo(entity);
                            UserInfoUtils.getInstance().setUserInfoEntity(userInfoEntity);
                            UserInfoUtils.getInstance().saveUserInfoToLocal(UserInfoUtils.getInstance().getUserInfoEntity());
                            EventBus.getDefault().post(new EventEntity(EventBusConstants.UPDATE_USER_INFO, null));
                        }
                    }
                    UserInfoUtils.getInstance().checkOrBindPhone();
                } catch (Exception e) {
                    LogUtils.e("回调错误：" + e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String info) {
                showToast(info);
                hideLoading();
            }

            @Override
            public void onHandlerStart() {
                showLoading();
            }
        });

        // Posted as soon as the request has been started, without waiting for its callback, so
        // observers get code 3 even if the refresh later fails.
        otherStatusData.postValue(new OtherCodeData(3));
    }

    /**
     * Alipay purchase for goods with vip_type above 100. The pay config is set as soon as the
     * server returns the order, before any payment, so the success branch only runs the onPay
     * hooks. Goods with sub_type 2 pay through the SDK with an order string; the others open the
     * returned page_url.
     */
    public void preZfbSubscribeOrder(Activity activity, GoodsEntity goodsEntity, String token) {
        if (!CommonUtils.checkAliPayInstalled(activity)) {
            showToast("请先安装支付宝客户端！");
            return;
        }
        RequestInfoModel.getZfbSubscribeVipParams((LifecycleOwner) activity, token, goodsEntity.getId() + "", new TokenErrorBackListener<ZfbSubscribeVipEntity>() {
            @Override
            public void tokenError(int code, String msg) {
                handlerTokenError();
            }

            @Override
            public void onSuccess(ZfbSubscribeVipEntity entity) {
                PayConfigManager.setPayConfig(new PayConfig(0, "CNY", entity.getOrder_no(),
                        goodsEntity.getGoods_name(), "支付宝"));
                PayConfigManager.setConvertPayAmount(goodsEntity.getGoods_price());
                if (goodsEntity.getVip_type() > 100) {
                    //开启自动续费
                    if (goodsEntity.getSub_type() == 2) {
                        if (TextUtils.isEmpty(entity.getOrder_string())) {
                            showToast("参数异常，下单失败！");
                            hideLoading();
                        } else {
                            // Keeps only the text after the first "?". For "x?a=1&b=2" this gives
                            // "a=1&b=2". With no "?", indexOf gives -1, so substring(0) keeps the
                            // whole string.
                            String orderString = entity.getOrder_string()
                                    .substring(entity.getOrder_string().indexOf("?") + 1);
                            AliPayUtils.getInstance().pay(activity, orderString, true
                                    , new AliPayUtils.AlipayCallBack() {
                                @Override
                                public void callBack(AliPayUtils.PayResult payResult) {
                                    hideLoading();
                                    if (payResult.getResultStatus().equals("9000")) {
                                        PayConfigManager.onPay();
                                        BaseApplication.getApplication().onPay(goodsEntity.getGoods_price());
                                        PayConstant.goPay = false;
                                        otherStatusData.postValue(new OtherCodeData(2));
                                        showToast("会员开通成功，现在可以去使用啦！");
                                    } else if (payResult.getResultStatus().equals("6001")) {
                                        PayConstant.pay = 0;
                                        showToast("支付取消");
                                    } else {
                                        showToast("支付失败");
                                    }
                                }
                            });
                        }
                    } else {
                        // Loading is hidden whether or not the page opened.
                        // handlerZfbSubscribeResult is the method here that checks a returning
                        // Alipay intent for this flow.
                        if (!ZfbSubscribeCheckUtil.goSubscribeVip(activity, entity.getPage_url())) {
                            showToast("启动支付宝支付失败！请重试");
                        }
                        hideLoading();
                    }
                }
            }

            @Override
            public void onFailed(String info) {
                showToast(info);
                hideLoading();
            }

            @Override
            public void onHandlerStart() {
                showLoading();
            }
        });
    }

    /**
     * Entry point for a purchase. filterH5Handle runs first so the H5 flags match the chosen
     * channel. When the MMKV flag "LOGIN_OUT" is true, a logged-in user is required and anyone
     * else is sent to the login screen with the needToVip type. When the flag is false, a guest
     * continues with a visitor bind token.
     */
    public void checkIsSubscribeZfbActive(Activity activity, GoodsEntity goodsEntity, String payChannel) {
        filterH5Handle(payChannel);
        if (MmkvUtils.get("LOGIN_OUT", false)) {
            if (UserInfoUtils.getInstance().isLogin()) {
                String token = UserInfoUtils.getInstance().getUserInfoEntity().getToken();
                // A logged-in user with an empty stored token is treated as a token error, and no
                // status check or order is made.
                if (TextUtils.isEmpty(token)) {
                    showToast("Token无效");
                    handlerTokenError();
                } else {
                    checkIsSubscribeZfbActiveWithToken(activity, goodsEntity, payChannel, token);
                }
            } else {
                hideLoading();
                ARouter.getInstance().build("/usermodule/route/USER_LOGIN")
                        .withString("type", NEED_TO_VIP)
                        .navigation();
            }
        } else {
            if (UserInfoUtils.getInstance().isLogin()) {
                String token = UserInfoUtils.getInstance().getUserInfoEntity().getToken();
                if (TextUtils.isEmpty(token)) {
                    showToast("Token无效");
                    handlerTokenError();
                } else {
                    checkIsSubscribeZfbActiveWithToken(activity, goodsEntity, payChannel, token);
                }
            } else {
                // Guest path. If the bind token cannot be fetched, the payment goes ahead with
                // RequestInfoModel.visitorToken and skips the sign-status check. A channel that
                // matches neither constant does nothing here.
                RequestInfoModel.getVisitorBindUserToken(new BaseCallBackListener<String>() {
                    @Override
                    public void onSuccess(String token) {
                        checkIsSubscribeZfbActiveWithToken(activity, goodsEntity, payChannel, token);
                    }

                    @Override
                    public void onFailed(String info) {
                        if (AppConfigInfo.PAY_CHANNEL_ZFB.equals(payChannel)) {
                            handlerZfbPay(activity, goodsEntity, RequestInfoModel.visitorToken);
                        } else if (AppConfigInfo.PAY_CHANNEL_WECHAT.equals(payChannel)) {
                            handlerWxPay(activity, goodsEntity, RequestInfoModel.visitorToken);
                        }
                    }

                    @Override
                    public void onHandlerStart() {

                    }
                });
            }
        }
    }

    /**
     * Status 1 means the account already has an active subscription, so only a toast is shown. Any
     * other status routes by channel, and a channel matching neither constant starts no payment.
     * signStatus is posted in both cases.
     */
    private void checkIsSubscribeZfbActiveWithToken(Activity activity, GoodsEntity goodsEntity, String payChannel, String token) {
        RequestInfoModel.checkZfbSubscribeSignStatus((LifecycleOwner) activity, token, new TokenErrorBackListener<SignStatusEntity>() {
            @Override
            public void tokenError(int code, String msg) {
                handlerTokenError();
            }

            @Override
            public void onSuccess(SignStatusEntity signStatusEntity) {
                hideLoading();
                if (signStatusEntity.getStatus() == 1) {
                    // 该用户已经开启自动续费
                    showToast("您已是订阅会员，取消订阅后可购买其他会员");
                } else {
                    // 该用户没有开启自动续费，可引导用户开启
                    if (AppConfigInfo.PAY_CHANNEL_ZFB.equals(payChannel)) {
                        handlerZfbPay(activity, goodsEntity, token);
                    } else if (AppConfigInfo.PAY_CHANNEL_WECHAT.equals(payChannel)) {
                        handlerWxPay(activity, goodsEntity, token);
                    }
                }
                signStatus.postValue(signStatusEntity);
            }

            @Override
            public void onFailed(String info) {
                showToast(info);
                hideLoading();
            }

            @Override
            public void onHandlerStart() {
                showLoading();
            }
        });
    }

    /**
     * Null goods are ignored. Goods with vip_type above 100 are refused for WeChat with a toast.
     * For example, vip_type 101 only shows the toast, while 12 goes on to goWxPay.
     */
    private void handlerWxPay(Activity activity, GoodsEntity goodsEntity, String token) {
        if (goodsEntity != null) {
            if (goodsEntity.getVip_type() > 100) {
                //自动连续包月
                showToast("订阅类商品暂时只支持支付宝付款！");
            } else {
                goWxPay(activity, goodsEntity, token);
            }
        }
    }

    /**
     * Null goods are ignored. vip_type above 100 takes the subscription order path, and anything
     * else, including 100 itself, takes the one-off Alipay order.
     */
    private void handlerZfbPay(Activity activity, GoodsEntity goodsEntity, String token) {
        if (goodsEntity != null) {
            if (goodsEntity.getVip_type() > 100) {
                //自动连续包月
                preZfbSubscribeOrder(activity, goodsEntity, token);
            } else {
                goZfbPay(activity, goodsEntity, token);
            }
        }
    }

    /**
     * Intents that fail isPayScheme are ignored, and no loading view is shown for them. For a
     * successful intent, the refresh runs once after the timer; currentGood being null only hides
     * the loading view.
     */
    public void handlerZfbSubscribeResult(Intent intent, Activity activity, GoodsEntity currentGood) {
        if (ZfbSubscribeCheckUtil.isPayScheme(intent)) {
            showLoading("订单检查中...");
            //判断是否支付成功
            if (ZfbSubscribeCheckUtil.isPaySuccess(intent)) {
                // Observable.timer emits a single value after 1000 ms and then completes.
                // observeOn puts onNext on the main thread, where the onPay hooks run and
                // updateUserInfo is called.
                Observable.timer(1000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Long aLong) {
                                hideLoading();
                                if (currentGood != null) {
                                    PayConfigManager.onPay();
                                    BaseApplication.getApplication().onPay(currentGood.getGoods_price());
                                    // The activity is cast for the request, so it must be a
                                    // LifecycleOwner.
                                    updateUserInfo((LifecycleOwner) activity, currentGood);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                hideLoading();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                showToast("自动续费订阅失败！");
            }
        }
    }


    /**
     * On success, in order: the application's onRegister hook runs, the user is saved, the
     * "register_count" event is counted, REGISTER_SUCCESS with the entity goes on EventBus,
     * registerSuccess is posted, and the screen closes.
     */
    public void register(LifecycleOwner lifecycleOwner, String account, String password, String verificationCode,
                         String inviteCode) {
        RequestInfoModel.register(lifecycleOwner, account, password, verificationCode, inviteCode, new BaseCallBackListener<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity entity) {
                hideLoading();
                showToast("注册成功");
                BaseApplication.getApplication().onRegister();
                UserInfoUtils.getInstance().saveUserInfoToLocal(entity);
                UmEventUtils.onEvent("register_count");
                EventBus.getDefault().post(new EventEntity(EventBusConstants.REGISTER_SUCCESS, entity));
                registerSuccess.postValue(entity);
                finishActivity();
            }

            @Override
            public void onFailed(String info) {
                hideLoading();
                showToast(info);
            }

            @Override
            public void onHandlerStart() {
                showLoading("注册中...");
            }
        });
    }

    /**
     * Account and password are trimmed before sending, so neither may be null. The upload callback
     * runs before handlerLoginSuccess, which closes the screen. Unlike the WeChat and one-key
     * logins, this path does not call the application's onRegister hook.
     */
    public void loginByPhone(LifecycleOwner lifecycleOwner, String type, String account, String password) {
        RequestInfoModel.login(lifecycleOwner, account.trim(), password.trim(), new BaseCallBackListener<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity entity) {
                showToast("登录成功");
                hideLoading();
                if (uploadCallback != null) {
                    uploadCallback.upload();
                }
                handlerLoginSuccess(entity, type);
            }

            @Override
            public void onFailed(String info) {
                hideLoading();
                showToast(info);
            }

            @Override
            public void onHandlerStart() {
                showLoading("登录中...");
            }
        });
    }

    /**
     * Shared tail of every login. The user is saved before LOGIN_SUCCESS is posted, so subscribers
     * reading the stored user see the new one. The needToVip type sends a user who is not VIP to
     * the purchase screen, and then checkOrBindPhone runs and the screen closes.
     */
    private void handlerLoginSuccess(UserInfoEntity entity, String type) {
        UserInfoUtils.getInstance().saveUserInfoToLocal(entity);
        EventBus.getDefault().post(new EventEntity(EventBusConstants.LOGIN_SUCCESS, entity));
        if (!TextUtils.isEmpty(type)) {
            if (NEED_TO_VIP.equals(type)) {
                if (!UserInfoUtils.getInstance().isVip()) {
                    //需要跳转购买vip
                    RouteUtils.routeToOpenVip();
                }
            }
        }
        UserInfoUtils.getInstance().checkOrBindPhone();
        finishActivity();
    }

    /**
     * Gets WeChat authorization through the Umeng share API and exchanges its "uid" and
     * "accessToken" entries for a login. The loading view appears only after authorization
     * completes. A failed exchange hides it without a toast.
     */
    public void wxLogin(Activity context, String type) {
        if(context == null) return;
        if (!CommonUtils.isWeixinAvilible(context)) {
            showToast("请先安装微信客户端！");
            return;
        }
        UMShareAPI.get(context).getPlatformInfo(context, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                // Exceptions while starting the request, such as a context that is not a
                // LifecycleOwner, are caught here and reported as a failed login.
                try {
                    showLoading();
                    String openId = map.get("uid");
                    String accessToken = map.get("accessToken");
                    RequestInfoModel.thirdWechatLogin((LifecycleOwner) context, openId, accessToken, new BaseCallBackListener<UserInfoEntity>() {
                        @Override
                        public void onSuccess(UserInfoEntity entity) {
                            hideLoading();
                            showToast("第三方登录成功");
                            if (uploadCallback != null) {
                                uploadCallback.upload();
                            }
                            BaseApplication.getApplication().onRegister();
                            handlerLoginSuccess(entity, type);
                        }

                        @Override
                        public void onFailed(String info) {
                            hideLoading();
                        }

                        @Override
                        public void onHandlerStart() {
                        }
                    });
                } catch (Exception e) {
                    hideLoading();
                    showToast("登录失败");
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                LogUtils.d("登录失败：" + throwable.toString());
                hideLoading();
                showToast("登录失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                hideLoading();
                showToast("取消授权登录");
            }
        });
    }

    /**
     * Authorizes with WeChat again to get a fresh openId and accessToken, then passes the stored
     * login token in logoutThirdAccount's account parameter. The loading view is shown first, so
     * the cancel and error callbacks hide it.
     */
    public void verificationWxToLogOut(AppCompatActivity context) {
        if(context == null) return;
        if (!CommonUtils.isWeixinAvilible(context)) {
            showToast("请先安装微信客户端！");
            return;
        }
        showLoading("注销中...");
        UMShareAPI.get(context).getPlatformInfo(context, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                try {
                    String openId = map.get("uid");
                    String accessToken = map.get("accessToken");
                    // A missing cached user throws here and lands in the catch below, which hides
                    // the loading view.
                    String token = UserInfoUtils.getInstance().getUserInfoEntity().getToken();
                    logoutThirdAccount(context, token, openId, accessToken);
                } catch (Exception e) {
                    hideLoading();
                    LogUtils.e("登录异常：" + e.toString());
                    showToast("登录失败");
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                LogUtils.d("登录失败：" + throwable.toString());
                hideLoading();
                showToast("登录失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                hideLoading();
                showToast("取消授权登录");
            }
        });
    }

    /**
     * Posts the server's yes/no answer into phoneIsRegister. A failed request posts nothing, so
     * observers keep their previous value.
     */
    public void checkPhoneIsRegister(LifecycleOwner lifecycleOwner, String phone) {
        RequestInfoModel.checkAccount(lifecycleOwner, phone, new BaseCallBackListener<Boolean>() {
            @Override
            public void onSuccess(Boolean info) {
                hideLoading();
                LogUtils.d("当前是否注册：" + info);
                phoneIsRegister.postValue(info);
            }

            @Override
            public void onFailed(String info) {
                showToast(info);
                hideLoading();
            }

            @Override
            public void onHandlerStart() {
                showLoading("查询中...");
            }
        });
    }

    /**
     * The phone number is trimmed, so it may not be null. The countdown starts only after the
     * server confirms the send, and a failure leaves any running countdown as it is.
     */
    public void getVerificationCode(LifecycleOwner lifecycleOwner, String phone) {
        RequestInfoModel.getVerificationCode(lifecycleOwner, phone.trim(), new BaseCallBackListener<String>() {
            @Override
            public void onSuccess(String info) {
                startCountDownTime();
                hideLoading();
            }

            @Override
            public void onFailed(String info) {
                showToast(info);
                hideLoading();
            }

            @Override
            public void onHandlerStart() {
                showLoading("验证码发送中...");
            }
        });
    }

    /**
     * Disposing an already disposed subscription is harmless in RxJava, so this may run
     * repeatedly, including from the tick that reaches zero.
     */
    private void cancelDownTime() {
        if (downTimeDisposable != null) {
            downTimeDisposable.dispose();
        }
    }

    /**
     * Read and written only by the countdown observer, and reset to 60 on each start.
     */
    private int countDownTime = 60;

    /**
     * Any earlier countdown is cancelled first, so two intervals never decrement the same counter.
     * interval(0, 1000) ticks at once and then every second. Starting from 60, the first tick
     * posts 59, and the sixtieth tick, about 59 seconds later, posts 0 and stops the stream.
     */
    private void startCountDownTime() {
        cancelDownTime();
        countDownTime = 60;
        Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Assigned during subscribe(), before the first tick, so cancelDownTime
                        // can reach this stream from the first value onward.
                        downTimeDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        --countDownTime;
                        verificationCodeTime.postValue(countDownTime);
                        // Stopping at exactly 0 means no further tick arrives, so the counter
                        // never goes below zero.
                        if (countDownTime == 0) {
                            cancelDownTime();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Merges the returned bean into the cached user and saves it. The cached entity is
     * dereferenced without a check, so a user must already be cached. The callback's own code
     * parameter hides the method's code argument only inside tokenError.
     */
    public void activePhone(LifecycleOwner lifecycleOwner, String phone, String password, String code) {
        RequestInfoModel.activePhone(lifecycleOwner, phone, password, code, new TokenErrorBackListener<UserInfoEntity.UserInfoBean>() {
            @Override
            public void tokenError(int code, String msg) {
                handlerTokenError();
            }

            @Override
            public void onSuccess(UserInfoEntity.UserInfoBean entity) {
                showToast("手机号激活成功");
                UserInfoUtils.getInstance().getUserInfoEntity().setUserInfo(entity);
                UserInfoUtils.getInstance().saveUserInfoToLocal(UserInfoUtils.getInstance().getUserInfoEntity());
                hideLoading();
                finishActivity();
            }

            @Override
            public void onFailed(String info) {
                showToast(info);
                hideLoading();
            }

            @Override
            public void onHandlerStart() {
                showLoading("激活中...");
            }
        });
    }

    /**
     * The server returns only the VIP info. It is set on the cached user together with
     * phone_active true, then saved, so the cached user and its user info must already exist.
     */
    public void bindPhone(LifecycleOwner lifecycleOwner, String phone, String code, String password,
                          String inviteCode) {
        RequestInfoModel.bindPhone(lifecycleOwner, phone, code, password, inviteCode, new TokenErrorBackListener<UserInfoEntity.UserInfoBean.VipInfoBean>() {
            @Override
            public void tokenError(int code, String msg) {
                handlerTokenError();
            }

            @Override
            public void onSuccess(UserInfoEntity.UserInfoBean.VipInfoBean vipInfoBean) {
                showToast("手机号绑定成功");
                UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().setVip_info(vipInfoBean);
                UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().setPhone_active(true);
                UserInfoUtils.getInstance().saveUserInfoToLocal(UserInfoUtils.getInstance().getUserInfoEntity());
                hideLoading();
                finishActivity();
            }

            @Override
            public void onFailed(String info) {
                showToast(info);
                hideLoading();
            }

            @Override
            public void onHandlerStart() {
                showLoading("绑定中...");
            }
        });
    }

    /**
     * Login data is cleared before DELETE_USER is posted, so subscribers see the logged-out state.
     * The screen then closes.
     */
    public void deleteAccount(LifecycleOwner lifecycleOwner, String account, int authType, String authId, String authCode) {
        RequestInfoModel.deleteUser(lifecycleOwner, account, authType, authId, authCode, new TokenErrorBackListener<String>() {
            @Override
            public void tokenError(int code, String msg) {
                handlerTokenError();
            }

            @Override
            public void onSuccess(String entity) {
                //删除用户成功之后，清除登录数据并关闭页面
                UserInfoUtils.getInstance().clearLoginInfo();
                EventBus.getDefault().post(new EventEntity(EventBusConstants.DELETE_USER, null));
                hideLoading();
                finishActivity();
            }

            @Override
            public void onFailed(String info) {
                showToast(info);
                hideLoading();
            }

            @Override
            public void onHandlerStart() {
                showLoading("账号注销中...");
            }
        });
    }

    /**
     * Sent without a token, so a token error on this call is reported through onFailed like any
     * other failure.
     */
    public void editPassWord(LifecycleOwner lifecycleOwner, String account, String password, String confirmPwd, String verCode) {
        RequestInfoModel.editPassword(lifecycleOwner, account, password, confirmPwd, verCode, new BaseCallBackListener<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity info) {
                showToast("密码修改成功！");
                hideLoading();
                editPasswordSuccess.postValue(info);
                finishActivity();
            }

            @Override
            public void onFailed(String info) {
                showToast(info);
                hideLoading();
            }

            @Override
            public void onHandlerStart() {
                showLoading("密码修改中...");
            }
        });
    }

    /**
     * On success the same merge as in updateUserInfo runs without any VIP check. On failure the
     * current cached entity, possibly null, is still posted, so observers always get a callback
     * either way.
     */
    public void getUserInfo(LifecycleOwner lifecycleOwner, String token) {
        RequestInfoModel.getUserInfo(lifecycleOwner, token, new TokenErrorBackListener<UserInfoEntity.UserInfoBean>() {
            @Override
            public void tokenError(int code, String msg) {
                handlerTokenError();
            }

            @Override
            public void onSuccess(UserInfoEntity.UserInfoBean info) {
                hideLoading();
                UserInfoEntity userInfoEntity = UserInfoUtils.getInstance().getUserInfoEntity();
                if (userInfoEntity == null) {
                    userInfoEntity = new UserInfoEntity();
                    userInfoEntity.setToken(RequestInfoModel.bindUserToken);
                }
                userInfoEntity.setUserInfo(info);
                UserInfoUtils.getInstance().setUserInfoEntity(userInfoEntity);
                UserInfoUtils.getInstance().saveUserInfoToLocal(UserInfoUtils.getInstance().getUserInfoEntity());
                userInfoGetSuccess.postValue(UserInfoUtils.getInstance().getUserInfoEntity());
            }

            @Override
            public void onFailed(String info) {
                hideLoading();
                userInfoGetSuccess.postValue(UserInfoUtils.getInstance().getUserInfoEntity());
            }

            @Override
            public void onHandlerStart() {
                showLoading("信息获取中...");
            }
        });
    }

    /**
     * An empty id, or one starting with "xxxx", returns without creating the helper, and the other
     * one-key login methods then do nothing. The loading listener routes the SDK's loading
     * requests to this view model's loading view, and clicks on "other login" are ignored.
     */
    public void initOneKeyLogin(Application application, String accessId, boolean isShowLog) {
        if (TextUtils.isEmpty(accessId)) {
            return;
        }
        if (accessId.startsWith("xxxx")) {
            return;
        }
        oneKeyLoginUtils = new OneKeyLoginUtils(application, accessId, isShowLog);
        oneKeyLoginUtils.setLoadingListener(new OneKeyLoginUtils.LoadingListener() {
            @Override
            public void showLoadingView(String msg) {
                showLoading(msg);
            }

            @Override
            public void hideLoadingView() {
                hideLoading();
            }
        });
        oneKeyLoginUtils.setAuthTokenListener(new OneKeyLoginUtils.AuthTokenListener() {
            @Override
            public void authTokenSuccess(String accessToken) {
                oneKeyLoginAuthSuccess.postValue(accessToken);
            }

            @Override
            public void clickOtherLogin() {

            }
        });
    }

    public void destroyOneKeyLogin() {
        if (oneKeyLoginUtils != null) {
            oneKeyLoginUtils.destroyOneKeyLogin();
        }
    }

    public void checkOneKeyLoginEnv() {
        if (oneKeyLoginUtils != null) {
            oneKeyLoginUtils.checkOneKeyLoginEnv();
        }
    }

    /**
     * Exchanges a one-key access token for a user. The one-key helper is destroyed before the
     * upload callback and the shared login tail run. Like the WeChat login, this path calls the
     * application's onRegister hook.
     */
    public void loginByAccessToken(LifecycleOwner lifecycleOwner, String accessToken, String type) {
        RequestInfoModel.oneKeyLogin(lifecycleOwner, accessToken, new BaseCallBackListener<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity entity) {
                showToast("登录成功");
                destroyOneKeyLogin();
                hideLoading();
                if (uploadCallback != null) {
                    uploadCallback.upload();
                }
                BaseApplication.getApplication().onRegister();
                handlerLoginSuccess(entity, type);
            }

            @Override
            public void onFailed(String info) {
                hideLoading();
                showToast(info);
            }

            @Override
            public void onHandlerStart() {
                showLoading("登录中...");
            }
        });
    }


    /**
     * Unbinding clears login data and posts DELETE_USER before closing the screen, so on success
     * the user ends logged out.
     */
    public void unBindThirdAccount(LifecycleOwner lifecycleOwner, String account) {
        RequestInfoModel.unbindThirdAccount(lifecycleOwner, account, new TokenErrorBackListener<String>() {
            @Override
            public void tokenError(int code, String msg) {
                handlerTokenError();
            }

            @Override
            public void onSuccess(String entity) {
                showToast("账户解绑成功！");
                UserInfoUtils.getInstance().clearLoginInfo();
                EventBus.getDefault().post(new EventEntity(EventBusConstants.DELETE_USER, null));
                hideLoading();
                finishActivity();
            }

            @Override
            public void onFailed(String info) {
                hideLoading();
                showToast(info);
            }

            @Override
            public void onHandlerStart() {
                showLoading("解绑中...");
            }
        });
    }

    /**
     * The arguments are passed on in a different order: openId, accessToken, then account. On
     * success login data is cleared and DELETE_USER is posted, as in deleteAccount, but no toast
     * is shown.
     */
    public void logoutThirdAccount(LifecycleOwner lifecycleOwner, String account, String openId,
                                   String accessToken) {
        RequestInfoModel.logoutWxAccount(lifecycleOwner, openId, accessToken, account, new TokenErrorBackListener<String>() {
            @Override
            public void tokenError(int code, String msg) {
                handlerTokenError();
            }

            @Override
            public void onSuccess(String entity) {
                UserInfoUtils.getInstance().clearLoginInfo();
                EventBus.getDefault().post(new EventEntity(EventBusConstants.DELETE_USER, null));
                hideLoading();
                finishActivity();
            }

            @Override
            public void onFailed(String info) {
                hideLoading();
                showToast(info);
            }

            @Override
            public void onHandlerStart() {
                showLoading("注销中...");
            }
        });
    }

    public void handleH5Pay(String url, String referer) {
        System.out.println("h5pay============1" + url);
        // The WebView is created with the application context and never added to a layout, so it
        // loads the payment page off screen and the user sees only the apps it opens.
        WebView webView = new WebView(BaseApplication.getApplication());
        webView.getSettings().setJavaScriptEnabled(true);
        Map<String, String> map = new HashMap<>();
        // The server-supplied Referer goes into the extra headers of this one loadUrl call. Pages
        // loaded later by the WebView do not get it from this map.
        map.put("Referer", referer);
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setSupportZoom(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(true);
        webView.loadUrl(url, map);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 只把支付和拨号链接交给外部应用，其余链接一律拦截
                if (url.startsWith("weixin://") || url.startsWith("alipays://")
                        || url.startsWith("tel://")) {
                    ActivityUtils.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } else {
                    return true;
                }

            }
        });

    }

    /**
     * For example, switch 2 with the WeChat channel posts isH5pay true and leaves payOrder alone.
     * Switch 2 with the Alipay channel, or any other switch value, posts false to both.
     */
    private void filterH5Handle(String payChannel) {
        if (SwitchKeyUtils.getWechatPayType() == 2 && AppConfigInfo.PAY_CHANNEL_WECHAT.equals(payChannel)) {
            isH5pay.postValue(true);
        } else {
            isH5pay.postValue(false);
            payOrder.postValue(false);
        }
    }

    /**
     * Returns silently when no user is logged in or the order id is empty. Status 200 posts
     * success code 2 to otherStatusData. Either way, both H5 flags are cleared once a status
     * arrives.
     */
    public void checkOrderPayActive(LifecycleOwner lifecycleOwner, String orderid) {
        if (!UserInfoUtils.getInstance().isLogin() || TextUtils.isEmpty(orderid)) {
            return;
        }
        String token = UserInfoUtils.getInstance().getUserInfoEntity().getToken();
        if (TextUtils.isEmpty(token)) {
            showToast("Token无效");
            handlerTokenError();
        } else {
            RequestInfoModel.checkOrderPayStatus(lifecycleOwner, token, orderid, new TokenErrorBackListener<SignStatusEntity>() {
                @Override
                public void tokenError(int code, String msg) {
                    handlerTokenError();
                }

                @Override
                public void onSuccess(SignStatusEntity signStatusEntity) {
                    hideLoading();
                    LogUtils.d(signStatusEntity.getStatus());
                    if (signStatusEntity.getStatus() == 200) {
                        otherStatusData.postValue(new OtherCodeData(2));
                    }
                    payOrder.postValue(false);
                    // setValue, unlike postValue, is allowed only on the main thread, so this
                    // callback must arrive there.
                    isH5pay.setValue(false);
                }

                @Override
                public void onFailed(String info) {
                    showToast(info);
                    hideLoading();
                }

                @Override
                public void onHandlerStart() {
                    showLoading("信息获取中...");
                }
            });
        }
    }

    /**
     * Null unless a screen sets one. When set, it is called after each successful phone, WeChat or
     * one-key login, before handlerLoginSuccess closes the screen.
     */
    private UploadCallback uploadCallback = null;

    public UploadCallback getUploadCallback() {
        return uploadCallback;
    }

    public void setUploadCallback(UploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }
}
