/*
 * Manages one full-screen ad for a ComponentActivity. loadInterstitialAd creates an ATInterstitial
 * for fullId on the first call and reuses it on later calls. Each time it either shows the ad at
 * once if it is ready or starts a load. The shared eventListener shows the ad as soon as a load
 * completes and passes errors, show, click, close and video events on to adListener. From
 * construction the manager observes the activity lifecycle, and on ON_DESTROY it drops the ad,
 * removes its tag entry from fullAdManagerMap and stops observing.
 */
package com.sy.lib_topon_ad.full

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialExListener
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.AdType
import com.sy.lib_base_ad.IAdListener
import com.sy.lib_topon_ad.getGravityEngineAdConfig
import com.sy.lib_topon_ad.log
import com.sy.lib_topon_ad.toast

/**
 * tag is used only as the key removed from fullAdManagerMap on destroy. A null adListener silences
 * every callback, but loading and showing still happen.
 */
class AdFullManager(
    private val activity: ComponentActivity,
    private val fullId: String?,
    private val adListener: IAdListener?,
    private val tag: String
) : LifecycleEventObserver {
    private val logTag = "全屏广告"

    /**
     * Null until loadInterstitialAd creates the first ad, and null again after ON_DESTROY. Callers
     * can read it, but only this class replaces it.
     */
    var interstitialAd: ATInterstitial? = null
        private set

    /**
     * eventListener is initialized after this block. That ordering is harmless because
     * onStateChanged never reads eventListener.
     */
    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * 广告相关监听
     */
    private val eventListener = object : ATInterstitialExListener {
        override fun onDeeplinkCallback(atAdInfo: ATAdInfo?, isSuccess: Boolean) {

        }


        // Every completed load is followed at once by a show on the owning activity, so there is
        // no separate preload step. If the field has already been cleared by ON_DESTROY, nothing
        // is shown.
        override fun onInterstitialAdLoaded() {
            log("lib_top-on_ad", "onInterstitialAdLoaded: ${logTag}加载完成")
            toast("$logTag 加载完成")
            interstitialAd?.show(activity)
        }

        // Both onAdLoadError overloads receive the same message, so a listener that implements
        // both hears of the failure twice.
        override fun onInterstitialAdLoadFail(error: AdError?) {
            log("lib_top-on_ad", "onInterstitialAdLoadFail: ${logTag}加载失败: ${error?.fullErrorInfo}")
            toast("$logTag 加载错误 ${error?.code}  ${error?.fullErrorInfo}")
            adListener?.onAdLoadError("${logTag}加载失败: ${error?.fullErrorInfo}")
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}加载失败: ${error?.fullErrorInfo}")
        }

        override fun onInterstitialAdClicked(entity: ATAdInfo?) {
            log("lib_top-on_ad", "onInterstitialAdClicked: ${logTag}点击")
            adListener?.onAdVideoBarClick()
        }

        // The show is also reported through both overloads. The first overload carries a config
        // built from entity for AdType.Interstitial.
        override fun onInterstitialAdShow(entity: ATAdInfo?) {
            log("lib_top-on_ad", "onInterstitialAdShow: ${logTag}展示 $entity")
            adListener?.onAdShow(entity.getGravityEngineAdConfig(AdType.Interstitial))
            adListener?.onAdShow()
        }

        override fun onInterstitialAdClose(entity: ATAdInfo?) {
            log("lib_top-on_ad", "onInterstitialAdClose: ${logTag}关闭")
            adListener?.onAdClose()
        }

        override fun onInterstitialAdVideoStart(entity: ATAdInfo?) {
            log("lib_top-on_ad", "onInterstitialAdVideoStart: ${logTag}视频开始")
        }

        override fun onInterstitialAdVideoEnd(entity: ATAdInfo?) {
            log("lib_top-on_ad", "onInterstitialAdVideoEnd: ${logTag}视频结束")
            adListener?.onVideoComplete()
        }

        override fun onInterstitialAdVideoError(adError: AdError?) {
            log("lib_top-on_ad", "onInterstitialAdVideoError: ${logTag}视频加载失败: ${adError?.fullErrorInfo}")
            adListener?.onVideoError()
        }

        override fun onDownloadConfirm(
            context: Context?,
            entity: ATAdInfo?,
            confirmInfo: ATNetworkConfirmInfo?
        ) {
            log("lib_top-on_ad", "onDownloadConfirm: ${logTag}下载二次弹窗")
        }
    }

    /**
     * There are three cases. An existing ad gets its listener re-attached and is shown if ready,
     * otherwise reloaded. With no ad and a non-empty fullId, a new ad is built the same way and
     * stored. With no ad and a null or empty fullId, nothing is created and adListener gets the
     * error.
     */
    fun loadInterstitialAd() {
        if (interstitialAd != null) {
            log("lib_top-on_ad", "loadInterstitialAd: 再次加载${logTag}")
            val interstitialAd = interstitialAd!!
            interstitialAd.setAdListener(eventListener)
            if (interstitialAd.isAdReady) {
                interstitialAd.show(activity)
            } else {
                interstitialAd.load()
            }
        } else if (!fullId.isNullOrEmpty()) {
            log("lib_top-on_ad", "loadInterstitialAd: 首次加载${logTag}")
            val interstitialAd = ATInterstitial(activity, fullId)
            interstitialAd.setAdListener(eventListener)
            if (interstitialAd.isAdReady) {
                interstitialAd.show(activity)
            } else {
                interstitialAd.load()
            }
            // The ad is stored only after show or load has been started. Once stored, later calls
            // take the reuse branch even if this load fails.
            this.interstitialAd = interstitialAd
        } else {
            log("lib_top-on_ad", "loadInterstitialAd: ${logTag}ID为空，不加载$logTag")
            toast("${logTag}ID为空")
            adListener?.onAdLoadError("${logTag}ID为空，不加载$logTag")
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}ID为空，不加载$logTag")
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {

            }

            Lifecycle.Event.ON_START -> {

            }

            Lifecycle.Event.ON_RESUME -> {

            }

            Lifecycle.Event.ON_PAUSE -> {

            }

            Lifecycle.Event.ON_STOP -> {

            }

            Lifecycle.Event.ON_DESTROY -> {
                log("lib_top-on_ad", "onStateChanged: ${logTag}ON_DESTROY")
                // Clearing the field and the map entry lets a new manager and ad be created for
                // this tag later. Removing the observer stops any further lifecycle callbacks.
                interstitialAd = null
                // 销毁时从map移除管理类
                fullAdManagerMap.remove(tag)
                activity.lifecycle.removeObserver(this)
            }

            Lifecycle.Event.ON_ANY -> {

            }
        }
    }
}
