/*
 * Gives empty bodies for the two abstract reward callbacks and most events, so subclasses override
 * only what they handle.
 */
package com.sy.lib_base_ad

import android.os.Bundle

open class SimpleAdListener : RewardAdListener {

    override fun onAdClose() {

    }

    override fun onAdLoadError(errorCode: AdErrorEnum, errorMessage: String?) {

    }

    @Deprecated("")
    override fun onAdLoadError(errorMessage: String?) {

    }

    override fun onAdReward(rewardValue: String?, bundle: Bundle?) {

    }

    override fun onAdRewardAgain(rewardValue: String?, bundle: Bundle?) {

    }

    /**
     * The GravityEngineAdConfig overload of onAdShow is not overridden and keeps the interface
     * default.
     */
    override fun onAdShow() {

    }

    override fun onAdVideoBarClick() {

    }

    override fun onSkippedVideo() {

    }

    override fun onVideoComplete() {

    }

    override fun onVideoError() {

    }
}
