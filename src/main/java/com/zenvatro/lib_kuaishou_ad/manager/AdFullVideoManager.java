/*
 * Answers full-screen video requests with a log line and a load error sent to the listener, if one
 * was given. The no-argument request uses the config's full-screen video id.
 */
package com.zenvatro.lib_kuaishou_ad.manager;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.zenvatro.lib_kuaishou_ad.AdConfig;
import com.zenvatro.lib_kuaishou_ad.AdShowUtils;

/**
 * Kuaishou full-screen video. This build carries no Kuaishou ad loading (only the SDK init): every
 * request reports onAdLoadError.
 */
public class AdFullVideoManager {
    private final AdConfig adConfig;
    private final AdShowUtils.FullScreenVideoAdInteractionListener listener;

    public AdFullVideoManager(FragmentActivity activity, AdConfig adConfig, AdShowUtils.FullScreenVideoAdInteractionListener listener) {
        this.adConfig = adConfig;
        this.listener = listener;
    }

    public void requestFullScreenAd() {
        requestFullScreenAd(adConfig.getFullScreenVideoId());
    }

    /**
     * With a null listener, the request is only logged and the caller hears nothing.
     */
    public void requestFullScreenAd(String id) {
        Log.d("AdFullVideoManager", "未接入快手全屏视频广告: " + id);
        if (listener != null) {
            listener.onAdLoadError();
        }
    }
}
