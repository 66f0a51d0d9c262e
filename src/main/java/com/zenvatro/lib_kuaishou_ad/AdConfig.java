/*
 * Holds the ad unit ids, the interaction ad size and the two interval times for the ad managers,
 * copied once from an AdShowUtils.AdConfigBuilder. Every field is final and only getters are
 * offered, so a config never changes after construction. A later change to the builder needs a new
 * AdConfig.
 */
package com.zenvatro.lib_kuaishou_ad;

/**
 * Ad ids and sizes taken from an AdShowUtils.AdConfigBuilder.
 */
public class AdConfig {
    private final String adAppId;
    private final String splashId;
    private final String informationFlowId;
    private final String interactionExpressId;
    private final String fullScreenVideoId;
    private final String rewardVideoId;
    /**
     * Width and height are passed on as given, with no unit or range applied here.
     */
    private final float interactionAdWidth;
    private final float interactionAdHeight;
    /**
     * Both intervals are stored as ints without any conversion.
     */
    private final int interactionIntervalTime;
    private final int bannerIntervalTime;

    /**
     * Each value is read from the builder's getter at this moment, and a null builder throws
     * NullPointerException here.
     */
    public AdConfig(AdShowUtils.AdConfigBuilder builder) {
        adAppId = builder.getAdAppId();
        splashId = builder.getSplashId();
        informationFlowId = builder.getInformationFlowId();
        interactionExpressId = builder.getInteractionExpressId();
        fullScreenVideoId = builder.getFullScreenVideoId();
        rewardVideoId = builder.getRewardVideoId();
        interactionAdWidth = builder.getInteractionAdWidth();
        interactionAdHeight = builder.getInteractionAdHeight();
        interactionIntervalTime = builder.getInteractionIntervalTime();
        bannerIntervalTime = builder.getBannerIntervalTime();
    }

    public String getAdAppId() {
        return adAppId;
    }

    public String getSplashId() {
        return splashId;
    }

    public String getInformationFlowId() {
        return informationFlowId;
    }

    public String getInteractionExpressId() {
        return interactionExpressId;
    }

    public String getFullScreenVideoId() {
        return fullScreenVideoId;
    }

    public String getRewardVideoId() {
        return rewardVideoId;
    }

    public float getInteractionAdWidth() {
        return interactionAdWidth;
    }

    public float getInteractionAdHeight() {
        return interactionAdHeight;
    }

    public int getInteractionIntervalTime() {
        return interactionIntervalTime;
    }

    public int getBannerIntervalTime() {
        return bannerIntervalTime;
    }
}
