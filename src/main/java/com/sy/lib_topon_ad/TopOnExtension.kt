package com.sy.lib_topon_ad

import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.blankj.utilcode.util.ToastUtils
import com.sy.lib_base_ad.AdType
import com.sy.lib_base_ad.GravityEngineAdConfig

/** Debug log: only when the SDK was initialised with isDebug. */
fun log(tag: String = "lib_top-on_ad", text: String) {
    if (AdShowUtils.isDebug) Log.d(tag, text)
}

/** Test toast: only when the SDK was initialised with testToast. */
fun toast(text: String) {
    if (AdShowUtils.testToast) ToastUtils.showShort(text)
}

/** 广告归因 from a shown TopOn ad; null without one. */
fun ATAdInfo?.getGravityEngineAdConfig(adType: AdType): GravityEngineAdConfig? = this?.let {
    // networkFirmId goes in as text and ecpm as a Float.
    GravityEngineAdConfig("topon", it.topOnPlacementId, it.adsourceId, adType.type, it.networkFirmId.toString(), it.ecpm.toFloat())
}

/**
 * This is for Java callers. The extension compiles to the same static name and parameters, so
 * JvmName keeps the two JVM signatures apart.
 */
@JvmName("gravityEngineAdConfigOf")
fun getGravityEngineAdConfig(info: ATAdInfo?, adType: AdType): GravityEngineAdConfig? =
    info.getGravityEngineAdConfig(adType)
