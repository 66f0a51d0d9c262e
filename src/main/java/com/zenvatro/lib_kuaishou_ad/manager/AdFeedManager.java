package com.zenvatro.lib_kuaishou_ad.manager;

import android.util.Log;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.zenvatro.lib_kuaishou_ad.AdConfig;
import com.zenvatro.lib_kuaishou_ad.AdShowUtils;

/**
 * Kuaishou feed. This build carries no Kuaishou ad loading (only the SDK init): every request
 * reports onAdError.
 */
public class AdFeedManager {
    private final AdShowUtils.AdCloseListener listener;

    /**
     * Only the listener is kept.
     */
    public AdFeedManager(FragmentActivity activity, AdConfig adConfig, AdShowUtils.AdCloseListener listener) {
        this.listener = listener;
    }

    /**
     * The container is left untouched. The listener, if any, gets onAdError at once on the
     * caller's thread.
     */
    public void requestFeedAd(FrameLayout container) {
        Log.d("AdFeedManager", "未接入快手信息流广告");
        if (listener != null) {
            listener.onAdError();
        }
    }
}
