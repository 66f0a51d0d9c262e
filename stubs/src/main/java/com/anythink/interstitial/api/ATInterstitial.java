// Stand-in for the TopOn (AnyThink) ad SDK (not served by any registry): an interstitial that is never ready; every load answers "no fill" once, on the main thread.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

public class ATInterstitial {
    private ATInterstitialExListener listener;

    public ATInterstitial(Context context, String placementId) {
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return false;
    }

    /** Nothing is loaded, so nothing is shown. */
    public void show(Activity activity) {
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onInterstitialAdLoadFail(new AdError("4001", "no fill"));
        });
    }
}
