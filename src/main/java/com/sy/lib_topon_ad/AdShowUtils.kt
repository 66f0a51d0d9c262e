/*
 * Routes ad requests to TopOn. initTopOnSdk stores the debug flags and the AdConfig. After the
 * refused check, each interstitial, full-screen, reward or banner load builds a manager, puts it
 * in that kind's tag map and only then starts loading it. The stored config supplies the
 * interstitial, banner and fallback reward ids, so before initTopOnSdk those ids are null. Splash
 * and feed loads never reach the SDK: splash calls jumpToMain at once, and feed reports an error
 * after the refusal check.
 */
package com.sy.lib_topon_ad

import android.app.Application
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.anythink.core.api.ATSDK
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.sy.lib_base_ad.AdConfig
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.IAdListener
import com.sy.lib_base_ad.RewardAdListener
import com.sy.lib_base_ad.SplashAdListener
import com.sy.lib_base_ad.TopOnNetworkPlatform
import com.sy.lib_topon_ad.banner.AdBannerManager
import com.sy.lib_topon_ad.banner.getBannerManagerMap
import com.sy.lib_topon_ad.full.AdFullManager
import com.sy.lib_topon_ad.full.fullAdManagerMap
import com.sy.lib_topon_ad.interstitial.AdInterstitialManager
import com.sy.lib_topon_ad.interstitial.interstitialManagerMap
import com.sy.lib_topon_ad.reward.AdRewardManager
import com.sy.lib_topon_ad.reward.rewardManagerMap

/**
 * TopOn front: init, and a manager per request kept by tag until its activity is destroyed.
 * This build has no TopOn splash or native manager: those two report failure.
 */
object AdShowUtils {
    /**
     * Read by log in TopOnExtension; only initTopOnSdk sets it.
     */
    internal var isDebug = false
        private set
    /**
     * Read by toast in TopOnExtension; only initTopOnSdk sets it.
     */
    internal var testToast = false
        private set
    /**
     * Null until initTopOnSdk runs; it is kept even when the id check below fails, so the loads
     * and preloads still read its ids.
     */
    private var adConfig: AdConfig? = null

    fun initTopOnSdk(
        app: Application, adConfig: AdConfig, isDebug: Boolean, testToast: Boolean,
        initSdkState: ((Boolean) -> Unit)?
    ) {
        this.isDebug = isDebug
        this.testToast = testToast
        this.adConfig = adConfig
        // An empty app id or app key reports false and skips ATSDK.init, but the flags and config
        // above are already stored.
        if (adConfig.adAppId.isEmpty() || adConfig.adAppKey.isEmpty()) {
            log(text = "initTopOnSdk: 未设置appId或appKey")
            initSdkState?.invoke(false)
            return
        }
        ATSDK.init(app, adConfig.adAppId, adConfig.adAppKey)
        // true is reported as soon as ATSDK.init returns, not from an SDK callback.
        initSdkState?.invoke(true)
    }

    /**
     * Only logs the platform; nothing is switched.
     */
    fun setDebuggerPlatform(platform: TopOnNetworkPlatform) {
        log(text = "setDebuggerPlatform: $platform")
    }

    fun loadSplashAd(activity: ComponentActivity, container: FrameLayout, listener: SplashAdListener) {
        log(text = "loadSplashAd: 无TopOn开屏")
        // Sends the caller straight on; no splash request is made.
        listener.jumpToMain()
    }

    fun loadInterstitialAd(
        activity: ComponentActivity, isUseInsideJudge: Boolean, adSwitchStatus: Boolean, isVip: Boolean,
        tag: String?, listener: IAdListener?
    ) {
        if (refused(isUseInsideJudge, adSwitchStatus, isVip, listener)) return
        // Every untagged request shares the key "insertAd", so a second one replaces the first
        // manager in the map.
        val key = tag ?: "insertAd"
        AdInterstitialManager(activity, adConfig?.interactionId, listener, key)
            .also { interstitialManagerMap[key] = it }.loadInterstitialAd()
    }

    fun loadFullAd(
        activity: ComponentActivity, isUseInsideJudge: Boolean, adSwitchStatus: Boolean, isVip: Boolean,
        fullId: String?, tag: String, listener: IAdListener?
    ) {
        if (refused(isUseInsideJudge, adSwitchStatus, isVip, listener)) return
        // fullId is passed as given, with no fallback to the config's fullScreenVideoId.
        AdFullManager(activity, fullId, listener, tag).also { fullAdManagerMap[tag] = it }.loadInterstitialAd()
    }

    fun loadRewardAd(
        activity: ComponentActivity, isUseInsideJudge: Boolean, adSwitchStatus: Boolean, isVip: Boolean,
        rewardId: String?, tag: String?, userId: String?, userData: String?, listener: RewardAdListener?,
        ignoreIntervalTime: Boolean
    ) {
        if (refused(isUseInsideJudge, adSwitchStatus, isVip, listener)) return
        val key = tag ?: "rewardAd"
        // A non-null rewardId wins; null falls back to the config's rewardVideoId. Only userId and
        // userData go on to the load.
        AdRewardManager(activity, rewardId ?: adConfig?.rewardVideoId, listener, key)
            .also { rewardManagerMap[key] = it }.loadRewardAd(userId, userData)
    }

    fun loadBannerAd(
        activity: ComponentActivity, isUseInsideJudge: Boolean, adSwitchStatus: Boolean, isVip: Boolean,
        container: FrameLayout, tag: String?, listener: IAdListener?
    ) {
        if (refused(isUseInsideJudge, adSwitchStatus, isVip, listener)) return
        // The banner already under this tag, null tag included, is removed and released before the
        // new one is made, so a tag holds at most one banner.
        getBannerManagerMap().remove(tag)?.releaseAd()
        // Width and height come from the config and are null before initTopOnSdk.
        AdBannerManager(
            activity, container, adConfig?.bannerId, listener, tag, adConfig?.bannerDpWidth, adConfig?.bannerDpHeight
        ).also { getBannerManagerMap()[tag] = it }.loadBannerAd()
    }

    fun loadFlowAd(
        activity: ComponentActivity, isUseInsideJudge: Boolean, adSwitchStatus: Boolean, isVip: Boolean,
        container: FrameLayout, tag: String?, listener: IAdListener?
    ) {
        if (refused(isUseInsideJudge, adSwitchStatus, isVip, listener)) return
        log(text = "loadFlowAd: 无TopOn信息流")
        // Both error callbacks fire, the plain text one and the AD_ERROR one.
        listener?.onAdLoadError("无TopOn信息流")
        listener?.onAdLoadError(AdErrorEnum.AD_ERROR, "无TopOn信息流")
    }

    fun preLoadInsertAd(activity: ComponentActivity) {
        // Preloads only with a non-empty id. The ATInterstitial is not kept, so a later load makes
        // its own instance.
        adConfig?.interactionId?.takeIf { it.isNotEmpty() }?.let { ATInterstitial(activity, it).load() }
    }

    fun preLoadRewardAd(activity: ComponentActivity) {
        adConfig?.rewardVideoId?.takeIf { it.isNotEmpty() }?.let { ATRewardVideoAd(activity, it).load() }
    }

    /** With the inside judge on, switched-off ads and VIP users get no ad. */
    private fun refused(isUseInsideJudge: Boolean, adSwitchStatus: Boolean, isVip: Boolean, listener: IAdListener?): Boolean {
        // Worked cases: judge off gives false whatever the switch says. Judge on, switch on and
        // isVip false also gives false. Judge on with isVip true fails the second term, so both
        // error callbacks fire with AD_UNSATISFIED_SHOW and true is returned.
        if (!isUseInsideJudge || (adSwitchStatus && !isVip)) return false
        listener?.onAdLoadError("广告开关关闭或VIP")
        listener?.onAdLoadError(AdErrorEnum.AD_UNSATISFIED_SHOW, "广告开关关闭或VIP")
        return true
    }
}
