// Stand-in for the TopOn (AnyThink) ad SDK (not served by any registry): details of a shown ad; never created, as nothing fills.
package com.anythink.core.api;

public class ATAdInfo {
    private String topOnPlacementId = "";
    private String adsourceId = "";
    private int networkFirmId;
    private double ecpm;

    public String getTopOnPlacementId() {
        return topOnPlacementId;
    }

    public String getAdsourceId() {
        return adsourceId;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public double getEcpm() {
        return ecpm;
    }
}
