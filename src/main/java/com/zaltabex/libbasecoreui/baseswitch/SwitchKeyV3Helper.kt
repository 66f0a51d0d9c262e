/*
 * Stores and reads the version 3 ad config. Each getter parses the stored JSON again and reads one
 * field, so a newly saved text is seen at once. An empty store parses to null, giving the
 * defaults: switch off, ad type -1, empty ids and no mode config.
 */
package com.zaltabex.libbasecoreui.baseswitch

import com.zaltabex.libbasecoreui.data.entity.ad.AdModeConfig
import com.zaltabex.libbasecoreui.utils.MmkvUtils

/** Ads, version 3: key "switch_config_v3", shape at the top of SwitchKeyUtils. */
object SwitchKeyV3Helper {
    private const val KEY = "switch_config_v3"

    @JvmStatic
    fun saveV3Config(json: String) {
        // Parsing first means a rejected text throws before anything is written, and the old value
        // stays.
        SwitchKeyUtils.gson.fromJson(json, V3SwitchConfig::class.java)
        MmkvUtils.save(KEY, json)
    }

    private fun config(): V3SwitchConfig =
        SwitchKeyUtils.gson.fromJson(MmkvUtils.get(KEY, ""), V3SwitchConfig::class.java) ?: V3SwitchConfig()

    /** 广告总开关 */
    @JvmStatic
    fun getAdSwitch(): Boolean = config().ad_switch

    @JvmStatic
    fun getAdType(): Int = config().ad_type

    fun getAdAppIdV3(): String = config().ad_app_id

    fun getLocalToponAppkey(): String = config().ad_app_key

    fun getSplashIdV3(): String = config().splash_id

    fun getInsertHalfIdV3(): String = config().insert_half_id

    fun getBannerIdV3(): String = config().banner_id

    fun getFullScreenVideoIdV3(): String = config().full_screen_video_id

    fun getRewardIdV3(): String = config().reward_id

    fun getInfoFlowIdV3(): String = config().info_flow_id

    fun getV3ModeConfig(): AdModeConfig? = config().mode_config
}

/**
 * Every property has a default, so a JSON object missing a key keeps that default. For example,
 * {"ad_switch": true} still gives ad_type -1.
 */
class V3SwitchConfig(
    val ad_switch: Boolean = false,
    val ad_type: Int = -1,
    val ad_app_id: String = "",
    val ad_app_key: String = "",
    val splash_id: String = "",
    val insert_half_id: String = "",
    val banner_id: String = "",
    val full_screen_video_id: String = "",
    val reward_id: String = "",
    val info_flow_id: String = "",
    val mode_config: AdModeConfig? = null,
)
