// Stand-in for the CSJ (Pangle) ad SDK (not served by any registry): the fallback splash network of a mediation slot.
package com.bytedance.sdk.openadsdk.mediation.ad;

public abstract class MediationSplashRequestInfo {
    public MediationSplashRequestInfo(String adnName, String adnSlotId, String appId, String appKey) {
    }
}
