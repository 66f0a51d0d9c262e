/*
 * Defines a closed set of five ad formats as singleton objects, each with a display name and a
 * lowercase type key.
 */
package com.sy.lib_base_ad

/**
 * The type key is what GravityEngineAdConfig.adType holds.
 */
sealed class AdType(val name: String, val type: String) {

    /**
     * 开屏广告
     */
    data object Splash : AdType("开屏广告", "splash")

    /**
     * 信息流广告
     */
    data object Native : AdType("信息流广告", "native")

    /**
     * 插屏广告
     */
    data object Interstitial : AdType("插屏广告", "interstitial")

    /**
     * 激励视频广告
     */
    data object Reward : AdType("激励视频广告", "reward")

    /**
     * 横幅广告
     */
    data object Banner : AdType("横幅广告", "banner")
}
