/*
 * Loads a splash ad through the Pangle (CSJ) SDK into a given container and reports its outcome to
 * a SplashAdListener. loadSplashAd builds an AdSlot sized from the container and starts the
 * request. Results arrive on adNativeCSJSplashAdListener: a failure clears the container and calls
 * jumpToMain, while a render success stores the ad, attaches csjSplashAdListener and inserts its
 * view. csjSplashAdListener then reports the show and calls jumpToMain on close. The activity
 * lifecycle drives cleanup on ON_DESTROY.
 */
package com.zaltabex.lib_ad.splash

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.zaltabex.lib_ad.UIUtils
import com.zaltabex.lib_ad.getGravityEngineAdConfig
import com.zaltabex.lib_ad.log
import com.zaltabex.lib_ad.printShowInfo
import com.zaltabex.lib_ad.toast
import com.sy.lib_base_ad.AdConfig
import com.sy.lib_base_ad.AdType
import com.sy.lib_base_ad.SplashAdListener
import com.sy.lib_base_ad.getPx2dp

class AdSplashManager(
    private val activity: ComponentActivity,
    private val adContainer: FrameLayout,
    private val splashId: String?,
    private val adConfig: AdConfig,
    private val splashAdListener: SplashAdListener?
) : LifecycleEventObserver {
    /**
     * Stays null until a render succeeds; the show report and the destroy step read it.
     */
    private var mSplashAd: CSJSplashAd? = null

    /** The ID of the last load, reported with the show. */
    private var loadedSplashId = splashId

    private val logTag = "开屏广告"

    init {
        // Registering here is what lets onStateChanged release the ad and clear the container when
        // the activity is destroyed.
        activity.lifecycle.addObserver(this)
    }

    fun loadSplashAd(newSplashId: String? = null) {
        // Only null falls back to the constructor ID; an empty newSplashId is kept and then
        // rejected by the check below.
        val useId = if (newSplashId == null) {
            splashId
        } else {
            newSplashId
        }
        // A null or empty ID skips the SDK entirely and leaves the splash screen at once.
        if (useId.isNullOrEmpty()) {
            log("lib_csj_ad", "loadSplashAd: ${logTag}ID为空，不加载${logTag}")
            toast("${logTag}ID为空")
            splashAdListener?.jumpToMain()
        } else {
            loadedSplashId = useId
            // Sizes are read from the container at call time, so it must already be laid out;
            // before layout both are 0. The express size is passed in dp, the image size in px.
            val adBuilder = AdSlot.Builder()
                .setCodeId(useId)
                .setOrientation(adConfig.splashOrientation.num)
                //模板配置,模版渲染
                .setExpressViewAcceptedSize(
                    getPx2dp(adContainer.width),
                    getPx2dp(adContainer.height)
                )
                .setImageAcceptedSize(adContainer.width, adContainer.height)

            // Only when a CSJ request config is present is a mediation splash request, built from
            // its platform name, code ID, app ID and key, added to the slot.
            adConfig.csjSplashRequestInfo?.run {
                val csjSplashRequestInfo = object : MediationSplashRequestInfo(
                    platform.platformName,
                    platformSplashCodeId,
                    appId,
                    appKey
                ) {}
                adBuilder.setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setMediationSplashRequestInfo(csjSplashRequestInfo)
                        .build()
                )
            }

            //获取Adnative类
            TTAdSdk.getAdManager().createAdNative(activity)
                .loadSplashAd(adBuilder.build(), adNativeCSJSplashAdListener, adConfig.splashTimeOut)
        }
    }


    /** 开屏广告展示监听 */
    val csjSplashAdListener = object : CSJSplashAd.SplashAdListener {
        //广告展示回调
        override fun onSplashAdShow(ad: CSJSplashAd?) {
            log("lib_csj_ad", "onAdShow ${logTag}展示")
            // mSplashAd is set in onSplashRenderSuccess, so this report is skipped if the show
            // arrives without a rendered ad. It uses the ID that was loaded, also when loadSplashAd
            // was given a different one than the constructor.
            mSplashAd?.let {
                splashAdListener?.onAdShow(
                    it.mediationManager.getGravityEngineAdConfig(
                        AdType.Splash,
                        loadedSplashId
                    )
                )
            }
            splashAdListener?.onAdShow()
        }

        //广告点击回调
        override fun onSplashAdClick(ad: CSJSplashAd?) {
            log("lib_csj_ad", "onAdClicked ${logTag}点击")
        }

        /**
         * 广告关闭回调
         *  跳转回调
         *  1 点击跳过
         *  2 点击倒计时结束
         *  3 点击跳转
         */
        override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
            // The close type only selects the log text; every value, including ones not listed,
            // goes on to jumpToMain.
            when (closeType) {
                1 -> {
                    log("lib_csj_ad", "onSplashAdClose: ${logTag}点击跳过")
                }
                2 -> {
                    log("lib_csj_ad", "onSplashAdClose: ${logTag}点击倒计时结束")
                }
                3 -> {
                    log("lib_csj_ad", "onSplashAdClose: 点击跳转")
                }
            }
            //跳转到主界面
            splashAdListener?.jumpToMain()
        }

    }

    /** splashAd加载监听 */
    private val adNativeCSJSplashAdListener = object : TTAdNative.CSJSplashAdListener {
        //开屏广告加载失败回调
        override fun onSplashLoadFail(error: CSJAdError?) {
            log("lib_csj_ad", "${error?.code}: onSplashLoadFail: ${error?.msg}")
            toast("${logTag}加载失败，错误码：${error?.code}")
            // Clearing the container before leaving ensures no partial view stays behind after a
            // failed load.
            adContainer.removeAllViews()
            splashAdListener?.jumpToMain()
        }

        //开屏广告加载缓存成功回调
        override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
            // A successful load alone shows nothing; the ad is only displayed in
            // onSplashRenderSuccess.
            log("lib_csj_ad", "${logTag}加载成功")
        }


        //开屏广告渲染失败回调
        override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
            log("lib_csj_ad", "onSplashRenderFail: ${error?.code} ${error?.msg}")
            toast("${logTag}渲染失败，错误码：${error?.code}")
            adContainer.removeAllViews()
            splashAdListener?.jumpToMain()
        }

        //开屏广告渲染成功回调
        override fun onSplashRenderSuccess(splashAd: CSJSplashAd?) {
            log("lib_csj_ad", "${logTag}渲染成功 宽高${adContainer.width}X${adContainer.height}")
            mSplashAd = splashAd
            mSplashAd?.run {
                // The listener is attached before the view is added so that the show and close
                // callbacks reach csjSplashAdListener.
                setSplashAdListener(csjSplashAdListener)
                val splashView = splashView
                // The SDK view may still have a parent, and Android refuses to add a View that
                // already has one, so it is detached first.
                UIUtils.removeFromParent(splashView)
                adContainer.removeAllViews()
                adContainer.addView(splashView)
                toast("${logTag}渲染成功，宽高${adContainer.width}X${adContainer.height}")

                //打印展示广告的信息
                mediationManager?.apply {
                    printShowInfo()
                }
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_DESTROY is handled: the mediation manager is destroyed, the observer removed and
        // the container emptied.
        if (event == Lifecycle.Event.ON_DESTROY) {
            log("lib_csj_ad", "onStateChanged: ${logTag}ON_DESTROY")
            mSplashAd?.mediationManager?.destroy()
            activity.lifecycle.removeObserver(this)
            adContainer.removeAllViews()
        }
    }

}
