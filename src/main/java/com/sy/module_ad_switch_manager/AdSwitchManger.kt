/*
 * Routes app requests for splash, interstitial, feed, banner, reward and full-screen video ads to
 * one of several ad SDK wrapper libraries, picked by an integer ad type. initAdSdkV3 or
 * initAdSdkV4Ad must run first: they set mode, store the AdConfig and ad type, and may start the
 * chosen SDK, and every load reports failure until then. Each public load overload fills in
 * defaults and passes control to one full overload per ad kind. That overload wraps the listener
 * once when gravityEngineListener is set, checks adConfig, in "v4" mode swaps in a per-kind ad
 * type from AdV4Type, then dispatches with a when on adType. All state is held in this singleton
 * object, so a type chosen by one v4 load stays in place for every later call that reads adType.
 */
package com.sy.module_ad_switch_manager

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.data.adv4.AdV4Config
import com.zaltabex.libbasecoreui.data.adv4.AdV4Type
import com.zaltabex.libbasecoreui.data.entity.ad.AdModeConfig
import com.sy.lib_base_ad.AdConfig
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.GravityEngineAdConfig
import com.sy.lib_base_ad.IAdListener
import com.sy.lib_base_ad.IncentiveMode
import com.sy.lib_base_ad.RewardAdListener
import com.sy.lib_base_ad.SplashAdListener
import com.sy.lib_base_ad.TopOnNetworkPlatform
import com.sy.lib_topon_ad.AdShowUtils
import kotlin.jvm.JvmStatic

object AdSwitchManger {
    /**
     * Selects the SDK branch in every when below: 0 and 1 share one library, 2, 3 and 5 each have
     * their own, and any other value, including the starting -1, goes to the failure branch. It is
     * set by initAdSdk and, in "v4" mode, rewritten by each load and preload method before it
     * dispatches.
     */
    @AdType
    private var adType = -1

    /**
     * Holds "v3" or "v4" after init and is empty before it. Code only compares it with "v4", so an
     * uninitialised object and v3 mode both use the adType stored at init unchanged.
     */
    private var mode = ""

    /**
     * Only initAdSdk assigns this. While it is null, every load method logs the problem and reports
     * failure instead of calling an SDK.
     */
    var adConfig: AdConfig? = null
        private set

    /**
     * 激励视频广告id
     */
    fun getIncentiveId(): String {
        // In v4 mode the reward id comes from AdV4Config rather than adConfig. In v3 mode, or
        // before init, it falls back to adConfig's rewardVideoId, or an empty string when adConfig
        // is still null.
        return if (mode == "v4") {
            AdV4Config.getAdIncentiveVideoIdConfig()
        } else {
            adConfig?.rewardVideoId ?: ""
        }
    }

    /**
     * 广告展示模式配置
     */
    @JvmField
    var incentiveMode: IncentiveMode = IncentiveMode()

    /**
     * 广告展示时的回调, 设置后各类广告的监听都会被代理
     */
    var gravityEngineListener: ((GravityEngineAdConfig?) -> Unit)? = null

    /**
     * Passed only to the init calls for types 0, 1 and 5; types 2 and 3 never receive it.
     */
    @JvmField
    var testToast = false

    /**
     * In a debug build the SDK init and preloadAds run only when this is true, and it also becomes
     * the debug flag handed to the type 0, 1, 3 and 5 inits.
     */
    @JvmField
    var debugTest = false

    /**
     * 初始化V3广告sdk
     */
    @JvmStatic
    fun initAdSdkV3(
        context: Application,
        isDebug: Boolean,
        @AdType adType: Int,
        adConfig: AdConfig,
        adModeConfig: AdModeConfig?,
        initSdkState: ((Boolean) -> Unit)? = null
    ) {
        // The mode must be set before initAdSdk, because later load calls branch on it.
        mode = "v3"
        initAdSdk(context, adConfig, adType, adModeConfig, isDebug, initSdkState)
    }

    /**
     * 初始化第四版广告sdk(V4Ad配置数据类)
     */
    @JvmStatic
    fun initAdSdkV4Ad(
        context: Application,
        isDebug: Boolean,
        @AdType adType: Int,
        adConfig: AdConfig,
        adModeConfig: AdModeConfig,
        initSdkState: ((Boolean) -> Unit)? = null
    ) {
        // Besides labelling the mode, "v4" makes every load and preload method replace adType with
        // a per-kind value from AdV4Type, so one app can mix SDKs by ad kind. Unlike the V3 entry
        // point, adModeConfig must be non-null here.
        mode = "v4"
        initAdSdk(context, adConfig, adType, adModeConfig, isDebug, initSdkState)
    }

    /**
     * 初始化广告配置
     */
    private fun initAdSdk(
        application: Application,
        adConfig: AdConfig,
        @AdType adType: Int,
        adModeConfig: AdModeConfig?,
        debug: Boolean,
        initSdkState: ((Boolean) -> Unit)?
    ) {
        // These three assignments run before the debug gate, so adConfig, adType and the mode
        // config are stored even when no SDK is started below. Load calls then pass the adConfig
        // null check either way.
        this.adConfig = adConfig
        this.adType = adType
        AdShowHelper.setModeConfig(adModeConfig)
        //是否测试模式和是否强制测试模式
        val isDebug = debug && debugTest
        // 测试模式下只有开启debugTest才初始化广告
        if (!debug || debugTest) {
            // Worked cases for the gate: debug=false starts the SDK with isDebug=false; debug=true
            // with debugTest=true starts it with isDebug=true; debug=true with debugTest=false
            // skips init and reports false.
            when (adType) {
                0, 1 -> {
                    com.zaltabex.lib_ad.AdShowUtils.initCsjSdk(
                        application,
                        isDebug,
                        testToast,
                        adConfig,
                        initSdkState
                    )
                }

                // The ids are copied from adConfig into this library's own builder. This branch
                // passes no full-screen video id, and its callback state is forwarded unchanged.
                3 -> {
                    com.zenvatro.libgdtad.AdShowUtils.getInstance().initAdConfig(application, isDebug,
                        com.zenvatro.libgdtad.AdShowUtils.AdConfigBuilder()
                            .setAdAppId(adConfig.adAppId)
                            .setSplashId(adConfig.splashId)
                            .setInteractionExpressId(adConfig.interactionId)
                            .setBannerId(adConfig.bannerId)
                            .setFlowrId(adConfig.informationFlowId)
                            .setRewardVideoId(adConfig.rewardVideoId)
                            .builder(),
                        { state ->
                            initSdkState?.invoke(state)
                        }
                    )
                }

                // This library is handed the whole AdConfig rather than a builder, together with
                // the shared initSdkState callback.
                5 -> {
                    AdShowUtils.initTopOnSdk(
                        application, adConfig,
                        isDebug, testToast,
                        initSdkState
                    )
                }


                // Unlike the other branches, this one gets the raw debug flag rather than isDebug.
                // Because it sits inside the gate, debug is true here only when debugTest is also
                // true.
                2 -> {
                    com.zenvatro.lib_kuaishou_ad.AdShowUtils.getInstance().initAdConfig(
                        application,
                        debug,
                        com.zenvatro.lib_kuaishou_ad.AdShowUtils.AdConfigBuilder()
                            .setAdAppId(adConfig.adAppId)
                            .setSplashId(adConfig.splashId)
                            .setInteractionExpressId(adConfig.interactionId)
                            .setBannerId(adConfig.bannerId)
                            .setFullScreenVideoId(adConfig.fullScreenVideoId)
                            .setRewardVideoId(adConfig.rewardVideoId)
                            .setInformationFlowId(adConfig.informationFlowId)
                            .builder(),
                        { state ->
                            initSdkState?.invoke(state)
                        }
                    )
                }

                else -> {
                    // An adType outside 0, 1, 2, 3 and 5 reports false synchronously, and no SDK
                    // is touched.
                    initSdkState?.invoke(false)
                }
            }
        } else {
            initSdkState?.invoke(false)
        }
    }

    /**
     * 设置topon调试平台
     */
    @JvmStatic
    fun setTopOnDebuggerPlatform(platform: TopOnNetworkPlatform) {
        // Forwards straight to the wrapper library behind type 5; nothing in this object keeps the
        // platform.
        AdShowUtils.setDebuggerPlatform(platform)
    }

    /**
     * 加载开屏广告
     */
    @JvmStatic
    fun loadSplashAd(
        activity: ComponentActivity,
        mSplashContainer: FrameLayout, listener: SplashAdListener,
    ) {
        // This overload checks adConfig itself because it must read adConfig!!.splashId before
        // delegating. jumpToMain is the failure signal for splash ads, so the caller can leave the
        // splash screen instead of waiting.
        if (adConfig == null) {
            LogUtils.e("加载开屏广告失败:adConfig未初始化")
            listener.jumpToMain()
            return
        }
        loadSplashAd(activity, mSplashContainer, adConfig!!.splashId, listener)
    }

    /**
     * 加载开屏广告
     */
    @JvmStatic
    fun loadSplashAd(
        activity: ComponentActivity,
        mSplashContainer: FrameLayout,
        splashId: String, listener: SplashAdListener,
        isProxy: Boolean = false
    ) {
        // The first call re-enters itself with isProxy=true and a listener whose onAdShow fires
        // gravityEngineListener before the caller's listener. Every other callback passes straight
        // through by delegation. The flag stops a second wrap, and the wrap happens before the
        // adConfig check, so failures also go through the wrapper.
        if (!isProxy && gravityEngineListener != null) {
            loadSplashAd(
                activity,
                mSplashContainer,
                splashId,
                object : SplashAdListener by listener {
                    override fun onAdShow(gravityEngineAdConfig: GravityEngineAdConfig?) {
                        gravityEngineListener?.invoke(gravityEngineAdConfig)
                        listener.onAdShow(gravityEngineAdConfig)
                    }
                },
                true,
            )
            return
        }
        if (adConfig == null) {
            LogUtils.e("加载开屏广告失败:adConfig未初始化")
            listener.jumpToMain()
            return
        }
        // In v4 mode the splash-specific type from AdV4Type overwrites the shared adType. The
        // value then stays in place for any later call that reads adType without resetting it.
        if (mode == "v4") {
            adType = AdV4Type.getAdOpenScreenIdType()
        }
        when (adType) {
            0, 1 -> {
                com.zaltabex.lib_ad.AdShowUtils.loadSplashAd(
                    activity, mSplashContainer, splashId, listener
                )
            }

            3 -> {
                // A plain ComponentActivity on this branch only shows a toast; the listener gets
                // neither jumpToMain nor any other callback.
                if (activity is FragmentActivity) {
                    com.zenvatro.libgdtad.AdShowUtils.getInstance().loadSplashAd(activity,
                        mSplashContainer, splashId, listener)
                } else {
                    ToastUtils.showShort("广点通广告请传入FragmentActivity")
                }
            }

            // The type 5 library is not given splashId, so an id passed to this overload does not
            // reach it.
            5 -> {
                AdShowUtils.loadSplashAd(
                    activity, mSplashContainer, listener
                )
            }

            2 -> {
                if (activity is FragmentActivity) {
                    com.zenvatro.lib_kuaishou_ad.AdShowUtils.getInstance()
                        .loadSplashAd(
                            activity, mSplashContainer, splashId, listener
                        )
                } else {
                    ToastUtils.showShort("快手广告请传入FragmentActivity")
                }
            }

            else -> {
                // The listener is sent to main before the mismatch is logged, so the splash flow
                // goes on even for an unknown adType.
                listener.jumpToMain()
                LogUtils.e("加载开屏广告失败: 广告平台不匹配" + adType + "  请核对AdType")
            }
        }
    }

    /**
     * 加载插屏广告
     */
    @JvmStatic
    fun loadInteractionAd(
        activity: ComponentActivity, tag: String?
    ) {
        // All three gate flags are false; the 5-argument overload then adds
        // adConfig?.interactionId and a null listener.
        loadInteractionAd(false, false, false, activity, tag)
    }

    /**
     * 加载插屏广告
     */
    @JvmStatic
    fun loadInteractionAd(
        activity: ComponentActivity, tag: String?, adListener: IAdListener?
    ) {
        // adConfig?.interactionId is null when init has not run. The full overload then hits its
        // own adConfig check and reports the failure, so the null id never reaches an SDK.
        loadInteractionAd(false, false, false, adConfig?.interactionId, activity, tag, adListener)
    }

    /**
     * 加载插屏广告
     */
    @JvmStatic
    fun loadInteractionAd(
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        activity: ComponentActivity, tag: String?
    ) {
        // Same defaults as the listener variant below, with the listener fixed to null, so this
        // call gets no callbacks.
        loadInteractionAd(
            isUseInsideJudge, adSwitchStatus, isVip, adConfig?.interactionId, activity, tag, null
        )
    }

    /**
     * 加载插屏广告
     */
    @JvmStatic
    fun loadInteractionAd(
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        activity: ComponentActivity, tag: String?, adListener: IAdListener?
    ) {
        loadInteractionAd(
            isUseInsideJudge, adSwitchStatus, isVip, adConfig?.interactionId, activity, tag, adListener
        )
    }

    /**
     * 加载插屏广告
     */
    @JvmStatic
    fun loadInteractionAd(
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        interactionId: String?,
        activity: ComponentActivity,
        tag: String?,
        adListener: IAdListener?,
        isProxy: Boolean = false
    ) {
        // Wraps adListener once through proxyListener, so onAdShow reaches gravityEngineListener,
        // then re-enters with isProxy=true; a null listener becomes a no-op delegate.
        if (!isProxy && gravityEngineListener != null) {
            loadInteractionAd(
                isUseInsideJudge,
                adSwitchStatus,
                isVip,
                interactionId,
                activity,
                tag,
                proxyListener(adListener),
                true
            )
            return
        }
        // Failure is reported twice, through the no-argument onAdLoadError and through the
        // AdErrorEnum variant, so a listener that implements both sees two calls for one failure.
        if (adConfig == null) {
            LogUtils.e("加载插屏广告 失败:adConfig未初始化")
            adListener?.onAdLoadError()
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR)
            return
        }
        // v4 mode uses the half-screen insert type for interstitials; the full-screen insert type
        // is reserved for loadFullScreenVideoAd.
        if (mode == "v4") {
            adType = AdV4Type.getAdNewInsertHalfScreenIdType()
        }
        when (adType) {
            0, 1 -> {
                com.zaltabex.lib_ad.AdShowUtils.loadInteractionAd(
                    isUseInsideJudge,
                    adSwitchStatus,
                    isVip,
                    activity,
                    interactionId,
                    tag,
                    adListener
                )
            }

            3 -> {
                // This library's interstitial call needs a FragmentActivity; otherwise only a
                // toast is shown and adListener is not notified.
                if (activity is FragmentActivity) {
                    com.zenvatro.libgdtad.AdShowUtils.getInstance().loadInteractionAd(
                        isUseInsideJudge,
                        adSwitchStatus,
                        isVip,
                        activity,
                        interactionId,
                        tag,
                        object : com.zenvatro.libgdtad.AdShowUtils.FullScreenVideoAdInteractionListener {
                            override fun onAdLoadError() {
                                adListener?.onAdLoadError()
                                adListener?.onAdLoadError(AdErrorEnum.AD_ERROR)
                            }

                            override fun onAdShow() {
                                adListener?.onAdShow()
                            }

                            override fun onAdVideoClick() {
                                adListener?.onAdVideoBarClick()
                            }

                            override fun onAdClose() {
                                adListener?.onAdClose()
                            }

                            override fun onVideoComplete() {
                                adListener?.onVideoComplete()
                            }

                            override fun onVideoError() {
                                adListener?.onVideoError()
                            }

                            override fun onSkippedVideo() {
                                adListener?.onSkippedVideo()
                            }
                        })
                } else {
                    ToastUtils.showShort("广点通广告请传入FragmentActivity")
                }
            }

            2 -> {
                // Same FragmentActivity rule as the type 3 branch, written as an early return; the
                // listener gets no callback on this path.
                if (activity !is FragmentActivity) {
                    ToastUtils.showShort("快手广告请传入FragmentActivity")
                    return
                }
                com.zenvatro.lib_kuaishou_ad.AdShowUtils.getInstance().loadInteractionAd(
                    isUseInsideJudge,
                    adSwitchStatus,
                    isVip,
                    activity,
                    interactionId,
                    tag,
                    object : com.zenvatro.lib_kuaishou_ad.AdShowUtils.FullScreenVideoAdInteractionListener {
                        override fun onAdLoadError() {
                            adListener?.onAdLoadError()
                            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR)
                        }

                        override fun onAdShow() {
                            adListener?.onAdShow()
                        }

                        override fun onAdVideoClick() {
                            adListener?.onAdVideoBarClick()
                        }

                        override fun onAdClose() {
                            adListener?.onAdClose()
                        }

                        override fun onVideoComplete() {
                            adListener?.onVideoComplete()
                        }

                        override fun onVideoError() {
                            adListener?.onVideoError()
                        }

                        override fun onSkippedVideo() {
                            adListener?.onSkippedVideo()
                        }
                    })

            }

            // The type 5 library takes the listener directly and is not given interactionId, so a
            // custom id has no effect on this branch.
            5 -> {
                AdShowUtils.loadInterstitialAd(
                    activity,
                    isUseInsideJudge,
                    adSwitchStatus,
                    isVip,
                    tag,
                    adListener
                )
            }

            else -> {
                // An unmatched adType both logs and reports the double load error, so callers
                // waiting on the listener are not left hanging.
                LogUtils.e("加载插屏广告失败: 广告平台不匹配" + adType + "  请核对AdType")
                adListener?.onAdLoadError()
                adListener?.onAdLoadError(AdErrorEnum.AD_ERROR)

            }
        }
    }

    /**
     * 加载信息流广告
     */
    @JvmStatic
    fun loadInformationFlowAd(
        activity: ComponentActivity,
        informationTag: String?,
        mExpressContainer: FrameLayout
    ) {
        // Width defaults to the screen width converted from px to dp, for example 1080 px on a
        // density-3 screen gives 360 dp. Height 0F is passed as given, and the id comes from
        // adConfig when it has been set.
        loadInformationFlowAd(
            false,
            false,
            false,
            activity,
            informationTag,
            mExpressContainer,
            adConfig?.informationFlowId,
            SizeUtils.px2dp(activity.resources.displayMetrics.widthPixels.toFloat()).toFloat(),
            0F,
            null
        )
    }

    /**
     * 加载信息流广告
     */
    @JvmStatic
    fun loadInformationFlowAd(
        activity: ComponentActivity,
        informationTag: String?,
        mExpressContainer: FrameLayout,
        adStatusListener: IAdListener?
    ) {
        // Same screen-width default and 0F height as the overload above, but the caller's listener
        // is kept.
        loadInformationFlowAd(
            false,
            false,
            false,
            activity,
            informationTag,
            mExpressContainer,
            adConfig?.informationFlowId,
            SizeUtils.px2dp(activity.resources.displayMetrics.widthPixels.toFloat()).toFloat(),
            0F,
            adStatusListener
        )
    }

    /**
     * 加载信息流广告
     */
    @JvmStatic
    fun loadInformationFlowAd(
        activity: ComponentActivity,
        informationTag: String?,
        mExpressContainer: FrameLayout, widthDp: Float, heightDp: Float,
        adStatusListener: IAdListener?
    ) {
        // The caller supplies the size in dp; only the three gate flags default to false and the
        // id to adConfig?.informationFlowId.
        loadInformationFlowAd(
            false,
            false,
            false,
            activity,
            informationTag,
            mExpressContainer,
            adConfig?.informationFlowId,
            widthDp, heightDp, adStatusListener
        )
    }

    /**
     * 加载信息流广告
     */
    @JvmStatic
    fun loadInformationFlowAd(
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        activity: ComponentActivity,
        informationTag: String?,
        mExpressContainer: FrameLayout
    ) {
        // Keeps the caller's gate flags and uses the default id, screen-width size and a null
        // listener.
        loadInformationFlowAd(
            isUseInsideJudge,
            adSwitchStatus,
            isVip,
            activity,
            informationTag,
            mExpressContainer,
            adConfig?.informationFlowId,
            SizeUtils.px2dp(activity.resources.displayMetrics.widthPixels.toFloat()).toFloat(),
            0F,
            null
        )
    }

    /**
     * 加载信息流广告
     */
    @JvmStatic
    fun loadInformationFlowAd(
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        activity: ComponentActivity,
        informationTag: String?,
        mExpressContainer: FrameLayout,
        adStatusListener: IAdListener?
    ) {
        // As above, except that the caller's listener is passed on.
        loadInformationFlowAd(
            isUseInsideJudge,
            adSwitchStatus,
            isVip,
            activity,
            informationTag,
            mExpressContainer,
            adConfig?.informationFlowId,
            SizeUtils.px2dp(activity.resources.displayMetrics.widthPixels.toFloat()).toFloat(),
            0F,
            adStatusListener
        )
    }

    /**
     * 加载信息流广告
     */
    @JvmStatic
    fun loadInformationFlowAd(
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        activity: ComponentActivity,
        informationTag: String?,
        mExpressContainer: FrameLayout,
        informationFlowId: String?,
        adStatusListener: IAdListener?
    ) {
        // The only short overload that takes a custom feed id; the size still defaults to screen
        // width and 0F height.
        loadInformationFlowAd(
            isUseInsideJudge,
            adSwitchStatus,
            isVip,
            activity,
            informationTag,
            mExpressContainer,
            informationFlowId,
            SizeUtils.px2dp(activity.resources.displayMetrics.widthPixels.toFloat()).toFloat(),
            0F,
            adStatusListener
        )
    }

    /**
     * 加载信息流广告
     */
    @JvmStatic
    fun loadInformationFlowAd(
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean, isVip: Boolean,
        activity: ComponentActivity,
        informationTag: String?,
        mExpressContainer: FrameLayout,
        informationFlowId: String?, widthDp: Float, heightDp: Float,
        adStatusListener: IAdListener?, isProxy: Boolean = false
    ) {
        // Same single-wrap proxy step as the other full overloads: proxyListener adds the
        // gravityEngineListener call to onAdShow, and isProxy=true prevents a second wrap.
        if (!isProxy && gravityEngineListener != null) {
            loadInformationFlowAd(
                isUseInsideJudge, adSwitchStatus,
                isVip, activity,
                informationTag,
                mExpressContainer,
                informationFlowId,
                widthDp, heightDp,
                proxyListener(adStatusListener), true
            )
            return
        }
        // Checked before the container is touched, so an early call leaves the container's
        // background unchanged.
        if (adConfig == null) {
            LogUtils.e("加载信息流广告 失败:adConfig未初始化")
            adStatusListener?.onAdLoadError()
            adStatusListener?.onAdLoadError(AdErrorEnum.AD_ERROR)
            return
        }

        // The container turns white before any SDK call, even when the branch below later fails or
        // only shows a toast.
        mExpressContainer.setBackgroundColor(Color.WHITE)
        // The requested size is written onto the shared adConfig, replacing the previous request's
        // value. toInt truncates, so 359.7 dp is stored as 359, and a 0F height is stored as 0.
        adConfig!!.flowAdDpWidth = widthDp.toInt()
        adConfig!!.flowAdDpHeight = heightDp.toInt()
        if (mode == "v4") {
            adType = AdV4Type.getAdImformationIDType()
        }
        when (adType) {
            0, 1 -> {
                com.zaltabex.lib_ad.AdShowUtils.loadInformationFlowAd(
                    isUseInsideJudge,
                    adSwitchStatus,
                    isVip,
                    activity, informationTag,
                    informationFlowId,
                    mExpressContainer,
                    adStatusListener
                )
            }

            // This library reports only close and error through AdCloseListener, so show, click
            // and video callbacks never reach adStatusListener here.
            3 -> {
                if (activity is FragmentActivity) {
                    com.zenvatro.libgdtad.AdShowUtils.getInstance().loadFeedAd(
                        isUseInsideJudge, adSwitchStatus, isVip, activity,
                        informationTag,
                        informationFlowId,
                        mExpressContainer,
                        object : com.zenvatro.libgdtad.AdShowUtils.AdCloseListener {
                            override fun onAdClose() {
                                adStatusListener?.onAdClose()
                            }

                            override fun onAdError() {
                                adStatusListener?.onAdLoadError()
                                adStatusListener?.onAdLoadError(AdErrorEnum.AD_ERROR)
                            }
                        })
                } else {
                    ToastUtils.showShort("广点通广告请传入FragmentActivity")
                }
            }

            // Type 5 is given the container, tag and listener but not informationFlowId.
            5 -> {
                AdShowUtils.loadFlowAd(
                    activity,
                    isUseInsideJudge,
                    adSwitchStatus,
                    isVip,
                    mExpressContainer,
                    informationTag,
                    adStatusListener
                )

            }

            // Early return without notifying adStatusListener when the activity is not a
            // FragmentActivity.
            2 -> {
                if (activity !is FragmentActivity) {
                    ToastUtils.showShort("快手广告请传入FragmentActivity")
                    return
                }
                com.zenvatro.lib_kuaishou_ad.AdShowUtils.getInstance().loadFeedAd(
                    isUseInsideJudge,
                    adSwitchStatus,
                    isVip,
                    activity,
                    informationTag,
                    informationFlowId,
                    mExpressContainer,
                    object : com.zenvatro.lib_kuaishou_ad.AdShowUtils.AdCloseListener {
                        override fun onAdClose() {
                            adStatusListener?.onAdClose()
                        }

                        override fun onAdError() {
                            adStatusListener?.onAdLoadError()
                            adStatusListener?.onAdLoadError(AdErrorEnum.AD_ERROR)
                        }
                    })


            }

            else -> {
                // Logs the unmatched adType and reports the double load error.
                LogUtils.e("加载信息流广告失败: 广告平台不匹配" + adType + "  请核对AdType")
                adStatusListener?.onAdLoadError()
                adStatusListener?.onAdLoadError(AdErrorEnum.AD_ERROR)
            }
        }
    }

    /**
     * 加载Banner广告,默认广告尺寸
     */
    @JvmStatic
    fun loadBannerAd(
        activity: ComponentActivity,
        bannerTag: String?, bannerContainer: FrameLayout
    ) {
        // Default banner size is the full screen width by a quarter of it (75/300). For a 1080 px
        // wide screen at density 3 that is 360 dp by 90 dp (270 px).
        loadBannerAd(
            false,
            false,
            false,
            activity,
            bannerTag,
            bannerContainer,
            adConfig?.bannerId,
            SizeUtils.px2dp(activity.resources.displayMetrics.widthPixels.toFloat()).toFloat(),
            SizeUtils.px2dp((activity.resources.displayMetrics.widthPixels * 75) / 300f).toFloat(),
            null
        )
    }

    /**
     * 加载Banner广告,指定广告尺寸
     */
    @JvmStatic
    fun loadBannerAd(
        activity: ComponentActivity,
        bannerTag: String?, bannerContainer: FrameLayout,
        widthDp: Float, heightDp: Float
    ) {
        // The caller gives the dp size; the gate flags are false, the id comes from adConfig and
        // the listener is null.
        loadBannerAd(
            false, false, false, activity, bannerTag, bannerContainer, adConfig?.bannerId, widthDp, heightDp, null
        )
    }

    /**
     * 加载Banner广告
     */
    @JvmStatic
    fun loadBannerAd(
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        activity: ComponentActivity,
        bannerTag: String?, bannerContainer: FrameLayout
    ) {
        // Keeps the caller's gate flags and uses the same full-width, quarter-height default as
        // the first overload.
        loadBannerAd(
            isUseInsideJudge,
            adSwitchStatus,
            isVip,
            activity,
            bannerTag,
            bannerContainer,
            adConfig?.bannerId,
            SizeUtils.px2dp(activity.resources.displayMetrics.widthPixels.toFloat()).toFloat(),
            SizeUtils.px2dp((activity.resources.displayMetrics.widthPixels * 75) / 300f).toFloat(),
            null
        )
    }

    /**
     * 加载Banner广告
     */
    @JvmStatic
    fun loadBannerAd(
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        activity: ComponentActivity,
        bannerTag: String?, bannerContainer: FrameLayout, bannerId: String?,
        widthDp: Float, heightDp: Float, adListener: IAdListener?, isProxy: Boolean = false
    ) {
        // Single-wrap proxy step as in the other full overloads, done before the adConfig check.
        if (!isProxy && gravityEngineListener != null) {
            loadBannerAd(
                isUseInsideJudge,
                adSwitchStatus,
                isVip,
                activity,
                bannerTag,
                bannerContainer,
                bannerId,
                widthDp,
                heightDp,
                proxyListener(adListener),
                true
            )
            return
        }
        if (adConfig == null) {
            LogUtils.e("加载Banner广告 失败:adConfig未初始化")
            adListener?.onAdLoadError()
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR)
            return
        }
        // As with feed ads, the container turns white and the truncated dp size is stored on the
        // shared adConfig before the platform branch runs.
        bannerContainer.setBackgroundColor(Color.WHITE)
        adConfig!!.bannerDpWidth = widthDp.toInt()
        adConfig!!.bannerDpHeight = heightDp.toInt()
        if (mode == "v4") {
            adType = AdV4Type.getAdBannerIdType()
        }
        when (adType) {
            0, 1 -> {
                com.zaltabex.lib_ad.AdShowUtils.loadBannerAd(
                    isUseInsideJudge,
                    adSwitchStatus,
                    isVip,
                    activity,
                    bannerContainer,
                    bannerId,
                    bannerTag, adListener
                )

            }

            // This library's banner call is not given adListener, so on this branch the listener
            // receives no callbacks, not even errors.
            3 -> {
                com.zenvatro.libgdtad.AdShowUtils.getInstance().loadBannerAd(
                    isUseInsideJudge,
                    adSwitchStatus,
                    isVip,
                    activity, bannerTag,
                    bannerId, bannerContainer
                )
            }

            // Type 2 has no banner path here: it logs at debug level and reports the double load
            // error at once.
            2 -> {
                LogUtils.d("加载banner广告失败: 快手工具类没有banner")
                adListener?.onAdLoadError()
                adListener?.onAdLoadError(AdErrorEnum.AD_ERROR)
            }

            // Type 5 does not receive bannerId; it takes the container, tag and listener.
            5 -> {
                AdShowUtils.loadBannerAd(
                    activity,
                    isUseInsideJudge,
                    adSwitchStatus,
                    isVip,
                    bannerContainer,
                    bannerTag,
                    adListener
                )
            }

            else -> {
                // Any other adType logs the mismatch and reports the double load error.
                LogUtils.e("加载banner广告失败: 广告平台不匹配$adType  请核对AdType")
                adListener?.onAdLoadError()
                adListener?.onAdLoadError(AdErrorEnum.AD_ERROR)
            }
        }
    }


    /**
     * 加载激励广告
     */
    @JvmStatic
    fun loadRewardVideoAd(
        activity: ComponentActivity,
        adListener: RewardAdListener?
    ) {
        // Uses adConfig's reward id, a null tag, all gate flags false, and ignoreIntervalTime
        // false by way of the overloads below.
        loadRewardVideoAd(false, false, false, activity, adConfig?.rewardVideoId, adListener)
    }

    /**
     * 加载激励广告
     */
    @JvmStatic
    fun loadRewardVideoAd(
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        activity: ComponentActivity,
        adListener: RewardAdListener?
    ) {
        // Keeps the caller's gate flags and takes the id from adConfig when it has been set.
        loadRewardVideoAd(
            isUseInsideJudge, adSwitchStatus, isVip, activity, adConfig?.rewardVideoId, adListener
        )
    }

    /**
     * Adds a null tag and ignoreIntervalTime=false, then calls the full overload.
     */
    @JvmStatic
    fun loadRewardVideoAd(
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        activity: ComponentActivity, rewardId: String?,
        adListener: RewardAdListener?
    ) {
        loadRewardVideoAd(
            isUseInsideJudge, adSwitchStatus, isVip, activity, rewardId, null, adListener, false
        )
    }

    /**
     * Full reward overload. ignoreIntervalTime is passed only to the type 0, 1 and 5 libraries,
     * and tag is passed only to types 0, 1 and 5.
     */
    @JvmStatic
    fun loadRewardVideoAd(
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        activity: ComponentActivity,
        rewardId: String?,
        tag: String?,
        adListener: RewardAdListener?,
        ignoreIntervalTime: Boolean,
        isProxy: Boolean = false,
    ) {

        // 代理监听, 广告展示时回调gravityEngineListener
        if (!isProxy && gravityEngineListener != null) {
            // Unlike proxyListener, this builds its own no-op RewardAdListener, because
            // RewardAdListener needs onAdReward and onAdRewardAgain, which the empty object fills
            // in. Other methods come from the interface.
            val listener = adListener ?: object : RewardAdListener {
                override fun onAdReward(rewardValue: String?, bundle: Bundle?) {
                }

                override fun onAdRewardAgain(rewardValue: String?, bundle: Bundle?) {

                }
            }
            // Re-enters with isProxy=true and a delegate whose onAdShow calls
            // gravityEngineListener first, then the real or no-op listener.
            loadRewardVideoAd(
                isUseInsideJudge, adSwitchStatus, isVip,
                activity, rewardId, tag,
                object : RewardAdListener by listener {
                    override fun onAdShow(gravityEngineAdConfig: GravityEngineAdConfig?) {
                        gravityEngineListener?.invoke(gravityEngineAdConfig)
                        listener.onAdShow(gravityEngineAdConfig)
                    }
                },
                ignoreIntervalTime,
                true,
            )
            return
        }

        // Before init, a null adListener means the failure is only logged.
        if (adConfig == null) {
            LogUtils.e("加载激励视频广告 失败:adConfig未初始化")
            adListener?.onAdLoadError()
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR)
            return
        }

        if (mode == "v4") {
            // v4 mode takes the reward type from the incentive-video entry of AdV4Type.
            adType = AdV4Type.getAdIncentiveVideoIdType()
        }

        when (adType) {
            0, 1 -> {
                // The null argument sits in a slot of this library's call whose meaning is not
                // shown here; tag and ignoreIntervalTime are passed as received.
                com.zaltabex.lib_ad.AdShowUtils.loadRewardVideoAd(
                    isUseInsideJudge,
                    adSwitchStatus,
                    isVip,
                    activity, rewardId, tag, null, adListener, ignoreIntervalTime
                )
            }

            3 -> {
                if (activity !is FragmentActivity) {
                    ToastUtils.showShort("广点通广告请传入FragmentActivity")
                    return
                }
                // A null rewardId falls back to adConfig's rewardVideoId on this branch. adConfig
                // is non-null here because of the check above.
                loadGdtRewardAd(
                    isUseInsideJudge,
                    adSwitchStatus,
                    isVip,
                    activity,
                    if (rewardId == null) adConfig!!.rewardVideoId else rewardId,
                    adListener
                )
            }

            // Type 5 receives rewardId as given, possibly null, with no fallback to adConfig, and
            // two extra null arguments.
            5 -> {
                AdShowUtils.loadRewardAd(
                    activity,
                    isUseInsideJudge,
                    adSwitchStatus,
                    isVip,
                    rewardId, tag, null, null, adListener,
                    ignoreIntervalTime
                )
            }

            2 -> {
                if (activity !is FragmentActivity) {
                    ToastUtils.showShort("快手广告请传入FragmentActivity")
                    return
                }
                // Same null-id fallback to adConfig's rewardVideoId as the type 3 branch.
                loadKsRewardAd(
                    isUseInsideJudge,
                    adSwitchStatus,
                    isVip,
                    activity,
                    if (rewardId == null) adConfig!!.rewardVideoId else rewardId,
                    adListener
                )
            }

            else -> {
                // The double load error is reported before the mismatch is logged.
                adListener?.onAdLoadError()
                adListener?.onAdLoadError(AdErrorEnum.AD_ERROR)
                LogUtils.e("加载激励视频广告失败: 广告平台不匹配" + adType + "  请核对AdType")
            }
        }
    }


    /**
     * 加载广点通激励视频广告
     */
    private fun loadGdtRewardAd(
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        activity: FragmentActivity, rewardId: String?,
        adListener: RewardAdListener?,
    ) {
        // Adapts this library's reward callbacks to RewardAdListener. Its reward() maps to
        // onAdReward, onAdVideoBarClick passes through, and no onAdShow is forwarded, so
        // gravityEngineListener is not invoked for this branch.
        com.zenvatro.libgdtad.AdShowUtils.getInstance().loadRewardVideoAd(
            isUseInsideJudge, adSwitchStatus, isVip, activity, rewardId,
            object : com.zenvatro.libgdtad.AdShowUtils.RewardAdInteractionListener {
                override fun onAdLoadError() {
                    adListener?.onAdLoadError()
                    adListener?.onAdLoadError(AdErrorEnum.AD_ERROR)
                }

                // Left empty: the reward reaches the caller through reward() and onAdRewardAgain,
                // not through this verify callback.
                override fun onRewardVerify() {
                }

                override fun onAdVideoBarClick() {
                    adListener?.onAdVideoBarClick()
                }

                override fun onAdClose() {
                    adListener?.onAdClose()
                }

                override fun onVideoComplete() {
                    adListener?.onVideoComplete()
                }

                override fun onVideoError() {
                    adListener?.onVideoError()
                }

                override fun onSkippedVideo() {
                    adListener?.onSkippedVideo()
                }

                // A repeat reward is passed on with the same value and bundle.
                override fun onAdRewardAgain(rewardValue: String?, bundle: Bundle?) {
                    adListener?.onAdRewardAgain(rewardValue,bundle)
                }

                // reward() is the only path to onAdReward for this library.
                override fun reward(rewardValue: String?, bundle: Bundle?) {
                    adListener?.onAdReward(rewardValue,bundle)
                }
            }
        )
    }

    /**
     * 加载快手广告
     */
    private fun loadKsRewardAd(
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        activity: FragmentActivity, rewardId: String?,
        adListener: RewardAdListener?,
    ) {
        // Same adapter shape as loadGdtRewardAd, for the type 2 library's own listener interface.
        // onRewardVerify is ignored here too and no onAdShow is forwarded.
        com.zenvatro.lib_kuaishou_ad.AdShowUtils.getInstance().loadRewardVideoAd(
            isUseInsideJudge, adSwitchStatus, isVip, activity, rewardId,
            object : com.zenvatro.lib_kuaishou_ad.AdShowUtils.RewardAdInteractionListener {
                override fun onAdLoadError() {
                    adListener?.onAdLoadError()
                    adListener?.onAdLoadError(AdErrorEnum.AD_ERROR)
                }

                override fun onRewardVerify() {
                }

                override fun onAdVideoBarClick() {
                    adListener?.onAdVideoBarClick()
                }

                override fun onAdClose() {
                    adListener?.onAdClose()
                }

                override fun onVideoComplete() {
                    adListener?.onVideoComplete()
                }

                override fun onVideoError() {
                    adListener?.onVideoError()
                }

                override fun onSkippedVideo() {
                    adListener?.onSkippedVideo()
                }

                override fun onAdRewardAgain(rewardValue: String?, bundle: Bundle?) {
                    adListener?.onAdRewardAgain(rewardValue,bundle)
                }

                override fun reward(rewardValue: String?, bundle: Bundle?) {
                    adListener?.onAdReward(rewardValue,bundle)
                }
            }
        )
    }


    /**
     * Uses adConfig's full-screen video id, all gate flags false and the caller's listener.
     */
    @JvmStatic
    fun loadFullScreenVideoAd(
        activity: ComponentActivity,
        onVideoAdListener: IAdListener?
    ) {
        loadFullScreenVideoAd(
            false, false, false, activity, adConfig?.fullScreenVideoId, onVideoAdListener
        )
    }

    /**
     * Keeps the caller's gate flags and the default full-screen id.
     */
    @JvmStatic
    fun loadFullScreenVideoAd(
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        activity: ComponentActivity,
        onVideoAdListener: IAdListener?
    ) {
        loadFullScreenVideoAd(
            isUseInsideJudge, adSwitchStatus, isVip, activity, adConfig?.fullScreenVideoId, onVideoAdListener
        )
    }

    /**
     * 加载全屏模式广告
     */
    @JvmStatic
    fun loadFullScreenVideoAd(
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        activity: ComponentActivity, fullVideoId: String?,
        adListener: IAdListener?, isProxy: Boolean = false
    ) {
        // Single-wrap proxy step, identical in shape to the interstitial and banner overloads.
        if (!isProxy && gravityEngineListener != null) {
            loadFullScreenVideoAd(
                isUseInsideJudge, adSwitchStatus, isVip, activity, fullVideoId,
                proxyListener(adListener), true
            )
            return
        }
        if (adConfig == null) {
            LogUtils.e("加载全屏视频广告 失败:adConfig未初始化")
            adListener?.onAdLoadError()
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR)
            return
        }
        if (mode == "v4") {
            // v4 mode uses the full-screen insert type, the counterpart of the half-screen type
            // used for interstitials.
            adType = AdV4Type.getAdNewInsertFullScreenIdType()
        }
        when (adType) {
            0, 1 -> {
                // The fixed string is passed as this library's tag argument.
                com.zaltabex.lib_ad.AdShowUtils.loadFullScreenVideoAd(
                    isUseInsideJudge,
                    adSwitchStatus,
                    isVip,
                    activity, fullVideoId, "full_video_csj", adListener
                )
            }

            3 -> {
                // Type 3 has no full-screen path, so it reports the double load error at once.
                LogUtils.e("加载全屏视频广告失败: 广点通工具类没有全屏视频广告")
                adListener?.onAdLoadError()
                adListener?.onAdLoadError(AdErrorEnum.AD_ERROR)
            }

            2 -> {
                if (activity !is FragmentActivity) {
                    ToastUtils.showShort("快手广告请传入FragmentActivity")
                    return
                }
                // A null fullVideoId falls back to adConfig's fullScreenVideoId, using the same
                // rule as the reward branches.
                loadKsFullScreenAd(
                    isUseInsideJudge,
                    adSwitchStatus,
                    isVip,
                    activity,
                    fullVideoId ?: adConfig!!.fullScreenVideoId,
                    adListener
                )
            }

            5 -> {
                // Type 5 receives fullVideoId without fallback and its own fixed tag string.
                AdShowUtils.loadFullAd(
                    activity, isUseInsideJudge, adSwitchStatus, isVip, fullVideoId,
                    "full_video_topon", adListener
                )
            }

            else -> {
                // The double load error is reported first, then the mismatch is logged.
                adListener?.onAdLoadError()
                adListener?.onAdLoadError(AdErrorEnum.AD_ERROR)
                LogUtils.e("加载全屏视频广告失败: 广告平台不匹配" + adType + "  请核对AdType")
            }
        }
    }

    /**
     * 加载快手全屏广告
     */
    private fun loadKsFullScreenAd(
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        activity: FragmentActivity, fullVideoId: String?,
        onVideoAdListener: IAdListener?
    ) {
        // Adapter from the type 2 library's full-screen listener to IAdListener, with the same
        // callback mapping as the interstitial adapter. This path forwards onAdShow, so a proxied
        // listener also fires gravityEngineListener.
        com.zenvatro.lib_kuaishou_ad.AdShowUtils.getInstance().loadFullScreenVideoAd(
            isUseInsideJudge,
            adSwitchStatus,
            isVip,
            activity,
            fullVideoId,
            object : com.zenvatro.lib_kuaishou_ad.AdShowUtils.FullScreenVideoAdInteractionListener {
                override fun onAdLoadError() {
                    onVideoAdListener?.onAdLoadError()
                    onVideoAdListener?.onAdLoadError(AdErrorEnum.AD_ERROR)
                }

                override fun onAdShow() {
                    onVideoAdListener?.onAdShow()
                }

                override fun onAdVideoClick() {
                    onVideoAdListener?.onAdVideoBarClick()
                }

                override fun onAdClose() {
                    onVideoAdListener?.onAdClose()
                }

                override fun onVideoComplete() {
                    onVideoAdListener?.onVideoComplete()
                }

                override fun onVideoError() {
                    onVideoAdListener?.onVideoError()
                }

                override fun onSkippedVideo() {
                    onVideoAdListener?.onSkippedVideo()
                }
            }
        )
    }


    //-------------------预加载-----------------------

    /**
     * 预加载插屏广告
     */
    private fun preloadInterstitialAds(
        activity: ComponentActivity,
        interstitialAdIds: List<String> = emptyList()
    ): IMediationPreloadRequestInfo? {
        // Only the type 0/1 branch produces a request info. Type 5 starts its own preload and
        // returns null, and any other type returns null without doing anything.
        var adRequestInfo: IMediationPreloadRequestInfo? = null
        if (mode == "v4") {
            adType = AdV4Type.getAdNewInsertHalfScreenIdType()
        }
        // No else branch: an unmatched adType simply yields null.
        when (adType) {
            0, 1 -> {
                adRequestInfo =
                    com.zaltabex.lib_ad.AdShowUtils.preloadInterstitialAdsRequestInfo(
                        interstitialAdIds
                    )
            }

            5 -> {
                AdShowUtils.preLoadInsertAd(activity)
            }
        }
        return adRequestInfo
    }

    /**
     * 预加载激励广告
     */
    private fun preloadRewardAdIds(
        activity: ComponentActivity,
        rewardAdIds: List<String> = emptyList()
    ): IMediationPreloadRequestInfo? {
        // Like every preload helper, this rewrites the shared adType in v4 mode before it
        // dispatches.
        if (mode == "v4") {
            adType = AdV4Type.getAdIncentiveVideoIdType()
        }
        var adRequestInfo: IMediationPreloadRequestInfo? = null
        // The same split as preloadInterstitialAds: 0/1 build request info, and 5 preloads
        // directly and returns null.
        when (adType) {
            0, 1 -> {
                adRequestInfo =
                    com.zaltabex.lib_ad.AdShowUtils.preloadRewardAdIdsRequestInfo(rewardAdIds)
            }

            5 -> {
                AdShowUtils.preLoadRewardAd(activity)
            }
        }
        return adRequestInfo
    }

    /**
     * 预加载信息流广告
     */
    private fun preloadFeedAdIds(
        activity: ComponentActivity,
        feedAdIds: List<String> = emptyList()
    ): IMediationPreloadRequestInfo? {
        // Only types 0 and 1 have a feed preload; the activity argument is not used in this
        // method.
        if (mode == "v4") {
            adType = AdV4Type.getAdImformationIDType()
        }
        var adRequestInfo: IMediationPreloadRequestInfo? = null
        when (adType) {
            0, 1 -> {
                adRequestInfo =
                    com.zaltabex.lib_ad.AdShowUtils.preloadFeedAdIdsRequestInfo(feedAdIds)
            }

        }
        return adRequestInfo
    }

    /**
     * 预加载banner广告
     */
    private fun preloadBannerAdIds(
        activity: ComponentActivity,
        bannerAdIds: List<String> = emptyList()
    ): IMediationPreloadRequestInfo? {
        // Only types 0 and 1 return request info here.
        if (mode == "v4") {
            adType = AdV4Type.getAdBannerIdType()
        }
        var adRequestInfo: IMediationPreloadRequestInfo? = null
        when (adType) {
            0, 1 -> {
                adRequestInfo =
                    com.zaltabex.lib_ad.AdShowUtils.preloadBannerAdIdsRequestInfo(bannerAdIds)
            }

        }
        return adRequestInfo
    }

    /**
     * 预加载全屏广告
     */
    private fun preloadFullAdIds(
        activity: ComponentActivity,
        fullAdIds: List<String> = emptyList()
    ): IMediationPreloadRequestInfo? {
        // Only types 0 and 1 return request info; any other type gives null.
        if (mode == "v4") {
            adType = AdV4Type.getAdNewInsertFullScreenIdType()
        }
        var adRequestInfo: IMediationPreloadRequestInfo? = null
        when (adType) {
            0, 1 -> {
                adRequestInfo =
                    com.zaltabex.lib_ad.AdShowUtils.preloadFullAdIdsRequestInfo(fullAdIds)
            }

        }
        return adRequestInfo
    }

    /**
     * 预请求广告
     */
    @JvmStatic
    fun preloadAds(
        activity: ComponentActivity
    ) {
        // Any exception in the block is caught and only logged at debug level, so the caller never
        // sees a failed preload.
        try {
            // Preloading runs under the same condition as the SDK init in initAdSdk: a release
            // build, or debugTest set. Otherwise this method does nothing.
            if (!AppConfigInfo.APP_DEBUG || debugTest) {
                if (adConfig != null) {
                    // Each helper gets a one-element list holding the matching id from adConfig.
                    // In v4 mode each helper also picks its own per-kind adType, so the kinds may
                    // be sent to different SDKs.
                    val interactionAds = preloadInterstitialAds(
                        activity,
                        listOf(adConfig!!.interactionId)
                    )
                    val rewardAds = preloadRewardAdIds(
                        activity,
                        listOf(adConfig!!.rewardVideoId)
                    )
                    val feedAds = preloadFeedAdIds(
                        activity,
                        listOf(adConfig!!.informationFlowId)
                    )
                    val fullAds = preloadFullAdIds(
                        activity,
                        listOf(adConfig!!.fullScreenVideoId)
                    )
                    // Only non-null infos are collected, so the list holds zero to four entries.
                    // For example, a v4 set-up where only rewards use type 0 yields one entry.
                    val list = mutableListOf<IMediationPreloadRequestInfo>()
                    interactionAds?.let { list.add(it) }
                    rewardAds?.let { list.add(it) }
                    feedAds?.let { list.add(it) }
                    fullAds?.let { list.add(it) }
                    // An empty list, as when every kind resolves to type 5 or an unmatched type,
                    // ends the method before the batch call.
                    if (list.isEmpty()) return
                    // The collected infos are sent in one batch to the type 0/1 library, with
                    // list.size as the count and a fixed 2 as the next argument.
                    com.zaltabex.lib_ad.AdShowUtils.preloadAds(activity, list.size, 2, list)
                }

            }
        } catch (e: Exception) {
            LogUtils.d("preloadAds: $e")
        }
    }

    /**
     * 包装监听, 广告展示时先回调gravityEngineListener
     */
    fun proxyListener(listener: IAdListener?): IAdListener {
        // A null listener is replaced by an empty IAdListener, which compiles only because every
        // IAdListener method has a default body. The returned wrapper is therefore never null.
        val realListener = listener ?: object : IAdListener {}
        // Every call is delegated to realListener except onAdShow, which notifies
        // gravityEngineListener first. The listener is read when the ad shows, so a later change
        // to that field is also picked up.
        return object : IAdListener by realListener {
            override fun onAdShow(gravityEngineAdConfig: GravityEngineAdConfig?) {
                gravityEngineListener?.invoke(gravityEngineAdConfig)
                realListener.onAdShow(gravityEngineAdConfig)
            }
        }
    }

    @JvmStatic
    fun showSplashEye(
        activity: Activity,
    ) {

    }
}
