/*
 * Answers interstitial requests with a log line and a load error sent to the listener, if one was
 * given. It reports through the same full-screen video listener type.
 */
package com.zenvatro.lib_kuaishou_ad.manager;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.zenvatro.lib_kuaishou_ad.AdConfig;
import com.zenvatro.lib_kuaishou_ad.AdShowUtils;

/**
 * Kuaishou interstitial. This build carries no Kuaishou ad loading (only the SDK init): every
 * request reports onAdLoadError.
 */
public class AdInterstitialManager {
    private final AdConfig adConfig;
    private final AdShowUtils.FullScreenVideoAdInteractionListener listener;

    public AdInterstitialManager(FragmentActivity activity, AdConfig adConfig, AdShowUtils.FullScreenVideoAdInteractionListener listener) {
        this.adConfig = adConfig;
        this.listener = listener;
    }

    /**
     * Uses the config's interaction express id as the interstitial id.
     */
    public void requestInterstitialAd() {
        requestInterstitialAd(adConfig.getInteractionExpressId());
    }

    /**
     * With a null listener, the request is only logged.
     */
    public void requestInterstitialAd(String id) {
        Log.d("AdInterstitialManager", "未接入快手插屏广告: " + id);
        if (listener != null) {
            listener.onAdLoadError();
        }
    }
}
