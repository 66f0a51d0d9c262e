/*
 * Starts the bytedance ad SDK from an Application and keeps its config and the debug and toast
 * flags in file-level state that the other helpers read. initCsjSdk must run first: it stores the
 * config and flags, builds a TTAdConfig with a privacy controller that refuses device identifiers,
 * then starts the SDK. csjSdkInit changes only inside the asynchronous start callback.
 * checkSDKInit gates ad loading on that flag and a stored config, and getGravityEngineAdConfig
 * turns the shown ad's eCPM data into a reporting object.
 */
package com.zaltabex.lib_ad

import android.app.Application
import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager
import com.sy.lib_base_ad.AdConfig
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.AdType
import com.sy.lib_base_ad.GravityEngineAdConfig
import com.sy.lib_base_ad.IAdListener
import org.json.JSONObject

const val TAG = "lib_csj_ad"

/**
 * Starts false and becomes true only in the start success callback, so checks made before that
 * callback arrives fail.
 */
var csjSdkInit = false
    private set
private var currentAdConfig: AdConfig? = null

/**广告参数 */
val adConfig get() = currentAdConfig

/**
 * Both flags default to false, so log and toast print and show nothing until initCsjSdk has run.
 */
private var currentBuildDebug = false
private var currentTestToast = false

val buildDebug get() = currentBuildDebug

val testToast get() = currentTestToast

/**
 * 在Application中初始化穿山甲SDK
 */
fun Application.initCsjSdk(
    adConfig: AdConfig, buildDebug: Boolean, testToast: Boolean, initSdkState: ((Boolean) -> Unit)? = null
) {
    // These are assigned before the app-id check, so the log and toast calls just below already
    // use the new flags, and the config stays stored even when init stops early.
    currentBuildDebug = buildDebug
    currentTestToast = testToast
    currentAdConfig = adConfig
    TAG.log("initCsjSdk: csjUseMediation=>${adConfig.csjUseMediation}" + "  广告参数：${adConfig}")
    // An empty app id stops here: the SDK is never initialised, csjSdkInit stays false and the
    // callback gets false once, synchronously.
    if (adConfig.adAppId.isEmpty()) {
        "初始化SDK失败，未设置广告参数".toast()
        csjSdkInit = false
        initSdkState?.invoke(false)
        return
    }
    val csjConfigBuilder = TTAdConfig.Builder().appId(adConfig.adAppId).useMediation(adConfig.csjUseMediation)
        .allowShowNotify(true).debug(buildDebug).supportMultiProcess(false).customController(getTTCustomController())
    if (adConfig.splashConfig.isNotEmpty()) {
        // A JSONException from malformed splashConfig is swallowed, and the builder then keeps no
        // mediation config.
        runCatching {
            //splashConfig 作为自定义本地配置传入聚合SDK，解析失败时忽略
            csjConfigBuilder.setMediationConfig(
                MediationConfig.Builder().setCustomLocalConfig(JSONObject(adConfig.splashConfig)).build()
            )
        }
    }
    // init only registers the config; start reports its result later through the callback, which
    // may invoke initSdkState after this function has returned.
    TTAdSdk.init(this, csjConfigBuilder.build())
    TTAdSdk.start(object : TTAdSdk.Callback {
        override fun success() {
            // csjSdkInit is set before the callback runs, so code inside the callback already sees
            // the new state.
            csjSdkInit = true
            initSdkState?.invoke(csjSdkInit)
            "SDK初始化成功".toast()
            TAG.log("------------------------广告sdk:${TTAdSdk.getAdManager().sdkVersion}初始化成功-------------------------")
        }

        override fun fail(code: Int, msg: String) {
            csjSdkInit = false
            initSdkState?.invoke(csjSdkInit)
            "SDK初始化失败".toast()
            TAG.log("广告sdk初始化失败：code：${code}message：$msg")
        }
    })
}

/**
 * Every capability getter returns false and no OAID is supplied, so the SDK is denied these device
 * data whatever the app's permissions.
 */
private fun getTTCustomController(): TTCustomController {
    return object : TTCustomController() {
        override fun getMediationPrivacyConfig(): MediationPrivacyConfig {
            return object : MediationPrivacyConfig() {
                override fun isLimitPersonalAds(): Boolean {
                    // adConfig is read on each call, and a null config falls back to the
                    // superclass default.
                    return adConfig?.personalizedAdStatus ?: super.isLimitPersonalAds()
                }

                override fun isProgrammaticRecommend(): Boolean {
                    return super.isProgrammaticRecommend()
                }

                override fun isCanUseOaid(): Boolean = false
            }
        }

        override fun isCanUseWifiState() = false

        override fun alist() = false

        override fun isCanUsePhoneState() = false

        override fun isCanUseAndroidId() = false

        override fun getDevOaid(): String? = null

        override fun isCanUseLocation() = false

        override fun isCanUseWriteExternal() = false

        override fun isCanUsePermissionRecordAudio() = false
    }
}

/**
 * The receiver is an ad-type label used only in the messages. On either failure the listener gets
 * both onAdLoadError overloads, so a listener that handles both sees two errors for one refusal.
 */
fun String.checkSDKInit(adListener: IAdListener?): Boolean {
    if (csjSdkInit.not()) {
        TAG.log("checkSDKInit: 广告SDK未初始化，不加载${this}广告")
        "SDK未初始化，不加载${this}".toast()
        adListener?.onAdLoadError("广告SDK未初始化，不加载${this}广告")
        adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "广告SDK未初始化，不加载${this}广告")
        return false
    }
    if (adConfig == null) {
        TAG.log("checkSDKInit: 广告参数为空，不加载${this}广告，请检查AdConfig")
        "SDK${this} ID为空".toast()
        adListener?.onAdLoadError("广告参数为空，不加载${this}广告，请检查AdConfig")
        adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "广告参数为空，不加载${this}广告，请检查AdConfig")
        return false
    }
    return true
}

/**
 * Does nothing when no ad has been shown yet and showEcpm is null.
 */
fun MediationBaseManager.printShowInfo() {
    showEcpm?.apply {
        TAG.log(
            "EcpmInfo: \n" + "adn名称 SdkName: $sdkName" + ",\n自定义adn名称 CustomSdkName: $customSdkName"
                    + ",\n代码位Id SlotId: $slotId" + ",\n广告价格 Ecpm: $ecpm" + ",\n广告竞价类型 ReqBiddingType: $reqBiddingType" + ",\n多阶底价标签 LevelTag: $levelTag" + ",\n多阶底价标签解析失败原因 ErrorMsg: $errorMsg" + ",\nadn请求Id RequestId: $requestId" + ",\n广告类型 RitType: $ritType" + ",\nAB实验Id AbTestId: $abTestId" + ",\n场景Id ScenarioId: $scenarioId" + ",\n流量分组Id SegmentId: $segmentId" + ",\n流量分组渠道 Channel: $channel" + ",\n流量分组子渠道 SubChannel: $subChannel" + ",\n开发者传入的自定义数据 customData: $customData"
        )
    }
}

/**实例化获取构造GravityEngine广告参数GravityEngineAdConfig */
fun MediationBaseManager.getGravityEngineAdConfig(
    adType: AdType, adPlacementId: String? = null
): GravityEngineAdConfig? {
    // A missing showEcpm is logged here and then ends the function with null on the next line.
    val ecpmInfo = showEcpm ?: run {
        TAG.log("showEcpm为空")
        null
    }
    if (ecpmInfo == null) return null
    val config = adConfig
    if (config == null) {
        TAG.log("checkSDKInit: 广告参数为空，请检查AdConfig")
        return null
    }
    // The platform label follows csjUseMediation, and a null placement id becomes an empty string.
    // The ecpm string is divided by 100, so "1234" gives 12.34f, while a value that is not a
    // number gives 0f.
    return GravityEngineAdConfig(
        if (config.csjUseMediation) "gromore" else "csj",
        adPlacementId ?: "",
        ecpmInfo.slotId,
        adType.type,
        ecpmInfo.sdkName,
        ecpmInfo.ecpm.toFloatOrNull()?.div(100) ?: 0f
    )
}

/**
 * The receiver is used as the log tag.
 */
fun String.log(message: String) {
    if (buildDebug) {
        Log.d(this, message)
    }
}

fun String.toast() {
    if (testToast) ToastUtils.showShort(this)
}
