/*
 * Sends a WeChat pay request built from the fields set on a WXPayBuilder. Each setter stores one
 * field and returns the builder for chaining, and build wraps it. toWXPayNotSign registers the app
 * id, copies all seven fields into a PayReq and sends it. If the request cannot be sent, it shows
 * a toast and posts a PAY_ERROR event on the default EventBus; otherwise nothing more happens
 * here.
 */
package com.zaltabex.lib_paysdk;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaltabex.libbasecoreui.constants.EventBusConstants;
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity;

import org.greenrobot.eventbus.EventBus;

/** WeChat app payment with an order the server has signed; WeChat answers WXPayEntryActivity. */
public class WXPayUtils {
    /**
     * The builder is held by reference, so a setter called after build still changes the request
     * sent later.
     */
    private final WXPayBuilder builder;

    private WXPayUtils(WXPayBuilder builder) {
        this.builder = builder;
    }

    public void toWXPayNotSign(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        // The app id is registered on this api before the request goes out.
        api.registerApp(builder.appId);
        PayReq req = new PayReq();
        req.appId = builder.appId;
        req.partnerId = builder.partnerId;
        req.prepayId = builder.prepayId;
        req.packageValue = builder.packageValue;
        req.nonceStr = builder.nonceStr;
        req.timeStamp = builder.timeStamp;
        req.sign = builder.sign;
        if (!api.sendReq(req)) {
            // WeChat could not be opened: no answer will come.
            ToastUtils.showShort("支付失败");
            // The event carries null data; subscribers get only the PAY_ERROR code.
            EventBus.getDefault().post(new EventEntity(EventBusConstants.PAY_ERROR, null));
        }
    }

    public static class WXPayBuilder {
        /**
         * All fields start null, and any field never set is sent as null. timeStamp is a String,
         * as PayReq takes it.
         */
        private String appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign;

        public WXPayBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WXPayBuilder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WXPayBuilder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WXPayBuilder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public WXPayBuilder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public WXPayBuilder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public WXPayBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public WXPayUtils build() {
            return new WXPayUtils(this);
        }
    }
}
