/*
 * Fronts the CSJ SDK. initCsjSdk hands the config to the Application extension, and loadSplashAd
 * is the only load that builds a manager. Every other load passes its kind label to notCarried.
 * notCarried checks the switch and VIP refusal first, then the SDK init, and last reports the
 * error. The preload builders return null for any id list, and preloadAds only logs.
 */
package com.zaltabex.lib_ad

import android.app.Application
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo
import com.sy.lib_base_ad.AdConfig
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.IAdListener
import com.sy.lib_base_ad.RewardAdListener
import com.sy.lib_base_ad.SplashAdListener
import com.zaltabex.lib_ad.splash.AdSplashManager

/**
 * CSJ front. This build carries the CSJ splash only: the interstitial, feed, banner, reward and
 * full-screen loads report an error once the SDK check passes, and nothing is preloaded.
 */
object AdShowUtils {

    fun initCsjSdk(
        app: Application, isDebug: Boolean, testToast: Boolean, adConfig: AdConfig, initSdkState: ((Boolean) -> Unit)?
    ) {
        app.initCsjSdk(adConfig, isDebug, testToast, initSdkState)
    }

    fun loadSplashAd(activity: ComponentActivity, container: FrameLayout, splashId: String, listener: SplashAdListener) {
        // A failed init check still calls jumpToMain, so the caller leaves the splash either way.
        if (!"开屏".checkSDKInit(listener)) {
            listener.jumpToMain()
            return
        }
        // The non-null assertion throws if adConfig is null at this point.
        AdSplashManager(activity, container, splashId, adConfig!!, listener).loadSplashAd()
    }

    /**
     * Makes no SDK call; the kind label "插屏" only shapes the log and error text.
     */
    fun loadInteractionAd(
        isUseInsideJudge: Boolean, adSwitchStatus: Boolean, isVip: Boolean, activity: ComponentActivity,
        interactionId: String?, tag: String?, listener: IAdListener?
    ) = notCarried("插屏", isUseInsideJudge, adSwitchStatus, isVip, listener)

    fun loadInformationFlowAd(
        isUseInsideJudge: Boolean, adSwitchStatus: Boolean, isVip: Boolean, activity: ComponentActivity,
        tag: String?, flowId: String?, container: FrameLayout, listener: IAdListener?
    ) = notCarried("信息流", isUseInsideJudge, adSwitchStatus, isVip, listener)

    fun loadBannerAd(
        isUseInsideJudge: Boolean, adSwitchStatus: Boolean, isVip: Boolean, activity: ComponentActivity,
        container: FrameLayout, bannerId: String?, tag: String?, listener: IAdListener?
    ) = notCarried("banner", isUseInsideJudge, adSwitchStatus, isVip, listener)

    fun loadRewardVideoAd(
        isUseInsideJudge: Boolean, adSwitchStatus: Boolean, isVip: Boolean, activity: ComponentActivity,
        rewardId: String?, tag: String?, userData: String?, listener: RewardAdListener?, ignoreIntervalTime: Boolean
    ) = notCarried("激励视频", isUseInsideJudge, adSwitchStatus, isVip, listener)

    fun loadFullScreenVideoAd(
        isUseInsideJudge: Boolean, adSwitchStatus: Boolean, isVip: Boolean, activity: ComponentActivity,
        fullId: String?, tag: String, listener: IAdListener?
    ) = notCarried("全屏视频", isUseInsideJudge, adSwitchStatus, isVip, listener)

    /**
     * Returns null whatever ids are given, so there is never request info to hand to preloadAds.
     */
    fun preloadInterstitialAdsRequestInfo(ids: List<String>): IMediationPreloadRequestInfo? = null

    fun preloadRewardAdIdsRequestInfo(ids: List<String>): IMediationPreloadRequestInfo? = null

    fun preloadFeedAdIdsRequestInfo(ids: List<String>): IMediationPreloadRequestInfo? = null

    fun preloadBannerAdIdsRequestInfo(ids: List<String>): IMediationPreloadRequestInfo? = null

    fun preloadFullAdIdsRequestInfo(ids: List<String>): IMediationPreloadRequestInfo? = null

    fun preloadAds(activity: ComponentActivity, count: Int, parallel: Int, list: List<IMediationPreloadRequestInfo>) {
        // Only the number of request infos is logged; nothing is loaded.
        log(TAG, "preloadAds: ${list.size}")
    }

    private fun notCarried(
        kind: String, isUseInsideJudge: Boolean, adSwitchStatus: Boolean, isVip: Boolean, listener: IAdListener?
    ) {
        // Refusal comes before the init check. With the judge on and isVip true, the listener gets
        // AD_UNSATISFIED_SHOW even if the SDK never started.
        if (isUseInsideJudge && (!adSwitchStatus || isVip)) {
            listener?.onAdLoadError("广告开关关闭或VIP")
            listener?.onAdLoadError(AdErrorEnum.AD_UNSATISFIED_SHOW, "广告开关关闭或VIP")
            return
        }
        // On a failed init check this method returns without sending its own not-carried error.
        if (!kind.checkSDKInit(listener)) return
        log(TAG, "load: 未接入穿山甲${kind}广告")
        // Both overloads fire. For example, kind "banner" yields the text 未接入穿山甲banner广告, and the
        // second call tags it AD_ERROR.
        listener?.onAdLoadError("未接入穿山甲${kind}广告")
        listener?.onAdLoadError(AdErrorEnum.AD_ERROR, "未接入穿山甲${kind}广告")
    }
}
