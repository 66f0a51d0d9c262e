/*
 * A GDT ad front that has the same call shapes as a working ad module but loads nothing. Each load
 * method answers its listener at once with the failure or skip callback, so callers take their
 * no-ad path before the call returns. initAdConfig only stores the config and reports false
 * through initCallback. The single instance comes from getInstance, and AdConfigBuilder assembles
 * the AdConfig that initAdConfig keeps.
 */
package com.zenvatro.libgdtad

import android.app.Application
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.sy.lib_base_ad.SplashAdListener

/**
 * GDT (广点通) front. This build carries no GDT SDK: init reports false, every load reports its
 * error (the splash ends in jumpToMain, the banner only logs, as it has no listener).
 */
class AdShowUtils private constructor() {
    var adConfig: AdConfig? = null
        private set

    /**
     * The config is stored even though init reports false, so adConfig is non-null after any call
     * to this method.
     */
    fun initAdConfig(app: Application, isDebug: Boolean, config: AdConfig, initCallback: (Boolean) -> Unit) {
        adConfig = config
        Log.d(TAG, "未接入广点通SDK")
        initCallback(false)
    }

    fun loadSplashAd(activity: FragmentActivity, container: FrameLayout, splashId: String, listener: SplashAdListener) {
        // jumpToMain runs synchronously, before loadSplashAd returns, so a caller that sets up
        // state after this call will see the jump first.
        listener.jumpToMain()
    }

    fun loadInteractionAd(
        isUseInsideJudge: Boolean, adSwitchStatus: Boolean, isVip: Boolean, activity: FragmentActivity,
        interactionId: String?, tag: String?, listener: FullScreenVideoAdInteractionListener
    ) {
        // None of the flags, the activity or the id are read; every call ends in onAdLoadError.
        listener.onAdLoadError()
    }

    fun loadFeedAd(
        isUseInsideJudge: Boolean, adSwitchStatus: Boolean, isVip: Boolean, activity: FragmentActivity,
        tag: String?, flowId: String?, container: FrameLayout, listener: AdCloseListener
    ) {
        // onAdError fires at once, and nothing is added to the container.
        listener.onAdError()
    }

    fun loadBannerAd(
        isUseInsideJudge: Boolean, adSwitchStatus: Boolean, isVip: Boolean, activity: ComponentActivity,
        tag: String?, bannerId: String?, container: FrameLayout
    ) {
        // The banner call has no listener, so the caller gets no signal at all, and the container
        // stays as it was.
        Log.d(TAG, "未接入广点通banner广告")
    }

    fun loadRewardVideoAd(
        isUseInsideJudge: Boolean, adSwitchStatus: Boolean, isVip: Boolean, activity: FragmentActivity,
        rewardId: String?, listener: RewardAdInteractionListener
    ) {
        listener.onAdLoadError()
    }

    class AdConfigBuilder {
        private var adAppId = ""
        private var splashId = ""
        private var interactionExpressId = ""
        private var bannerId = ""
        private var flowId = ""
        private var rewardVideoId = ""

        fun setAdAppId(id: String) = apply { adAppId = id }

        fun setSplashId(id: String) = apply { splashId = id }

        fun setInteractionExpressId(id: String) = apply { interactionExpressId = id }

        fun setBannerId(id: String) = apply { bannerId = id }

        /**
         * Stores into flowId despite the spelling of the setter's name.
         */
        fun setFlowrId(id: String) = apply { flowId = id }

        fun setRewardVideoId(id: String) = apply { rewardVideoId = id }

        /**
         * Builds the AdConfig; any id that was never set stays an empty string rather than null.
         */
        fun builder() = AdConfig(adAppId, splashId, interactionExpressId, bannerId, flowId, rewardVideoId)
    }

    interface FullScreenVideoAdInteractionListener {
        fun onAdLoadError()
        fun onAdShow()
        fun onAdVideoClick()
        fun onAdClose()
        fun onVideoComplete()
        fun onVideoError()
        fun onSkippedVideo()
    }

    interface AdCloseListener {
        fun onAdClose()
        fun onAdError()
    }

    interface RewardAdInteractionListener {
        fun onAdLoadError()
        fun onRewardVerify()
        fun onAdVideoBarClick()
        fun onAdClose()
        fun onVideoComplete()
        fun onVideoError()
        fun onSkippedVideo()
        fun onAdRewardAgain(rewardValue: String?, bundle: Bundle?)
        fun reward(rewardValue: String?, bundle: Bundle?)
    }

    companion object {
        private const val TAG = "lib_gdt_ad"
        /**
         * Created eagerly with the companion, and the private constructor keeps it the only
         * instance.
         */
        private val instance = AdShowUtils()

        @JvmStatic
        fun getInstance() = instance
    }
}

class AdConfig(
    val adAppId: String,
    val splashId: String,
    val interactionExpressId: String,
    val bannerId: String,
    val flowId: String,
    val rewardVideoId: String,
)
