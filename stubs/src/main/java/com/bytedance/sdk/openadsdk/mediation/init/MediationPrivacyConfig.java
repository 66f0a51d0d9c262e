// Stand-in for the CSJ (Pangle) ad SDK (not served by any registry): the mediation privacy switches the app overrides.
package com.bytedance.sdk.openadsdk.mediation.init;

public abstract class MediationPrivacyConfig {
    public boolean isLimitPersonalAds() {
        return false;
    }

    public boolean isProgrammaticRecommend() {
        return true;
    }

    public boolean isCanUseOaid() {
        return false;
    }
}
