/*
 * Single shared Alipay helper. Each pay call starts its own thread, so overlapping calls run at
 * once. PayResult keeps only the resultStatus entry of the map that payV2 returns.
 */
package com.zaltabex.lib_paysdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/** Alipay app payment: PayTask runs off the main thread, the result comes back on it. */
public class AliPayUtils {
    private static final AliPayUtils INSTANCE = new AliPayUtils();

    public static AliPayUtils getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, String orderInfo, boolean showPayLoading, AlipayCallBack callBack) {
        new Thread(() -> {
            // payV2 blocks until the pay flow ends, which is why it is called on this worker
            // thread.
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, showPayLoading);
            new Handler(Looper.getMainLooper()).post(() -> callBack.callBack(new PayResult(result)));
        }).start();
    }

    public interface AlipayCallBack {
        void callBack(PayResult payResult);
    }

    /** resultStatus "9000" = paid, "6001" = cancelled by the user. */
    public static class PayResult {
        private final String resultStatus;

        PayResult(Map<String, String> result) {
            // Null when the returned map has no resultStatus key.
            resultStatus = result.get("resultStatus");
        }

        public String getResultStatus() {
            return resultStatus;
        }
    }
}
