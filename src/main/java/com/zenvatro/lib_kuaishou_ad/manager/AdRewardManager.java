package com.zenvatro.lib_kuaishou_ad.manager;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.zenvatro.lib_kuaishou_ad.AdConfig;
import com.zenvatro.lib_kuaishou_ad.AdShowUtils;

/**
 * Kuaishou reward video. This build carries no Kuaishou ad loading (only the SDK init): every
 * request reports onAdLoadError.
 */
public class AdRewardManager {
    private final AdConfig adConfig;
    private final AdShowUtils.RewardAdInteractionListener listener;

    public AdRewardManager(FragmentActivity activity, AdConfig adConfig, AdShowUtils.RewardAdInteractionListener listener) {
        this.adConfig = adConfig;
        this.listener = listener;
    }

    public void requestRewardAd() {
        // Uses the reward video id from the config.
        requestRewardAd(adConfig.getRewardVideoId());
    }

    /**
     * The id is only logged. A non-null listener gets onAdLoadError synchronously.
     */
    public void requestRewardAd(String id) {
        Log.d("AdRewardManager", "未接入快手激励视频广告: " + id);
        if (listener != null) {
            listener.onAdLoadError();
        }
    }
}
