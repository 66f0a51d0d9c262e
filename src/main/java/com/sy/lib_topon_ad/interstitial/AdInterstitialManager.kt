/*
 * Manages one interstitial ad for a ComponentActivity and adds a foreground check:
 * loadInterstitialAd creates a new ATInterstitial for interstitialId only while the activity is at
 * least STARTED. isInForeground starts from the activity's current state, and onStateChanged then
 * updates it on ON_START and ON_STOP. The shared eventListener shows the ad as soon as a load
 * finishes and passes errors, show, click, close and video events to adListener. On ON_DESTROY the
 * ad is dropped, the tag entry is removed from interstitialManagerMap and observation stops.
 */
package com.sy.lib_topon_ad.interstitial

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
 * tag is used only as the key removed from interstitialManagerMap on destroy. With a null
 * adListener, ads still load and show but nothing is reported.
 */
class AdInterstitialManager(
    private val activity: ComponentActivity,
    private val interstitialId: String?,
    private val adListener: IAdListener?,
    private val tag: String
) : LifecycleEventObserver {
    private val logTag = "插屏广告"

    /**
     * Null until the first foreground call creates an ad, and null again after ON_DESTROY. Only
     * this class assigns it.
     */
    var interstitialAd: ATInterstitial? = null
        private set

    /**
     * Registering here ties cleanup and foreground tracking to this activity. eventListener is
     * initialized after this block, but onStateChanged never reads it, so the early callbacks are
     * unaffected.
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


        // A finished load always leads straight to a show, even if the activity has been stopped
        // since load() was called, because isInForeground is not checked here.
        override fun onInterstitialAdLoaded() {
            log("lib_top-on_ad", "onInterstitialAdLoaded: ${logTag}加载完成")
            toast("$logTag 加载完成")
            interstitialAd?.show(activity)
        }

        // The same message goes to both onAdLoadError overloads, so a listener that implements
        // both gets two notifications per failure.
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

        // Both onAdShow overloads fire. The first overload carries a config built from entity with
        // AdType.Interstitial.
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

        // A video error is only logged and reported. Nothing retries the load or clears
        // interstitialAd, so the next call reuses the same ad.
        override fun onInterstitialAdVideoError(adError: AdError?) {
            log(
                "lib_top-on_ad",
                "onInterstitialAdVideoError: ${logTag}视频加载失败: ${adError?.fullErrorInfo}"
            )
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
     * 是否处于前台
     * Read from the current state: this initializer runs after the addObserver catch-up in init,
     * which has already delivered ON_START when the activity is started.
     */
    private var isInForeground = activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    /**
     * The foreground check guards only the creation of the first ad. An existing ad is re-attached
     * and then shown or reloaded even while the activity is in the background.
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
        } else if (!interstitialId.isNullOrEmpty()) {
            // Suppose the activity is stopped and no ad exists yet: the call logs, returns, and
            // does not notify adListener. Nothing retries when ON_START arrives, so the caller
            // must call again.
            if (!isInForeground) {
                log("lib_top-on_ad", "${activity::class.java.simpleName}未进入前台，不加载${logTag}")
                return
            }
            log("lib_top-on_ad", "loadInterstitialAd: 首次加载${logTag}")
            val interstitialAd = ATInterstitial(activity, interstitialId)
            interstitialAd.setAdListener(eventListener)
            if (interstitialAd.isAdReady) {
                interstitialAd.show(activity)
            } else {
                interstitialAd.load()
            }
            // The ad is stored after show or load has started. From then on, every call takes the
            // reuse branch, whatever the outcome of this first load.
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

            // Only ON_START and ON_STOP change the flag, so a started but paused activity still
            // counts as being in the foreground.
            Lifecycle.Event.ON_START -> {
                isInForeground = true
                log("lib_top-on_ad", "${activity::class.java.simpleName}处于前台")
            }

            Lifecycle.Event.ON_RESUME -> {

            }

            Lifecycle.Event.ON_PAUSE -> {

            }

            Lifecycle.Event.ON_STOP -> {
                // Once this runs, later calls with no ad yet return early until the next ON_START.
                // An already created ad is not affected.
                isInForeground = false
                log("lib_top-on_ad", "${activity::class.java.simpleName}处于后台")
            }

            Lifecycle.Event.ON_DESTROY -> {
                log("lib_top-on_ad", "onStateChanged: ${logTag}ON_DESTROY")
                // Clearing the field and the map entry allows a fresh manager and ad for this tag
                // later. Removing the observer ends all further callbacks.
                interstitialAd = null
                // 销毁时从map移除管理类
                interstitialManagerMap.remove(tag)
                activity.lifecycle.removeObserver(this)
            }

            Lifecycle.Event.ON_ANY -> {

            }
        }
    }
}
