// Stand-in for the CSJ (Pangle) ad SDK (not served by any registry): the mediation view of a shown ad; never created, as nothing fills.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {
    MediationAdEcpmInfo getShowEcpm();

    void destroy();
}
