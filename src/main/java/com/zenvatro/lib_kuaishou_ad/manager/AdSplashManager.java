package com.zenvatro.lib_kuaishou_ad.manager;

import android.util.Log;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.sy.lib_base_ad.SplashAdListener;
import com.zenvatro.lib_kuaishou_ad.AdConfig;

/**
 * Kuaishou splash. This build carries no Kuaishou ad loading (only the SDK init): every request
 * ends in jumpToMain.
 */
public class AdSplashManager {
    private final AdConfig adConfig;
    private final SplashAdListener listener;

    public AdSplashManager(FragmentActivity activity, AdConfig adConfig, FrameLayout container, SplashAdListener listener) {
        this.adConfig = adConfig;
        this.listener = listener;
    }

    public void loadSplashAd() {
        loadSplashAd(adConfig.getSplashId());
    }

    /**
     * Logs the id and calls jumpToMain at once, so the splash always moves on; with a null
     * listener the request just ends there.
     */
    public void loadSplashAd(String splashId) {
        Log.d("AdSplashManager", "未接入快手开屏广告: " + splashId);
        if (listener != null) {
            listener.jumpToMain();
        }
    }
}
