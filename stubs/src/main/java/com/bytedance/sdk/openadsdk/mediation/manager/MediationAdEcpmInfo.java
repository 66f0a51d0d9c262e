// Stand-in for the CSJ (Pangle) ad SDK (not served by any registry): price details of a shown ad; never created, as nothing fills.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdEcpmInfo {
    String getSdkName();

    String getCustomSdkName();

    String getSlotId();

    String getEcpm();

    String getReqBiddingType();

    String getLevelTag();

    String getErrorMsg();

    String getRequestId();

    String getRitType();

    String getAbTestId();

    String getScenarioId();

    String getSegmentId();

    String getChannel();

    String getSubChannel();

    String getCustomData();
}
