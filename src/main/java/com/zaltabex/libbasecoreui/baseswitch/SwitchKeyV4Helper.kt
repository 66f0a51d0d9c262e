/*
 * Stores and reads the version 4 ad config, parsed again from MMKV on every call like version 3.
 * getCalculateAdTypeConfigs collects the network type named by each of the six slots and keeps
 * only the network configs whose type is among them.
 */
package com.zaltabex.libbasecoreui.baseswitch

import com.zaltabex.libbasecoreui.data.entity.ad.AdModeConfig
import com.zaltabex.libbasecoreui.data.entity.ad.AdTypeConfig
import com.zaltabex.libbasecoreui.utils.MmkvUtils

/** Ads, version 4: key "switch_config_v4", shape at the top of SwitchKeyUtils. */
object SwitchKeyV4Helper {
    private const val KEY = "switch_config_v4"

    @JvmStatic
    fun saveV4Config(json: String) {
        SwitchKeyUtils.gson.fromJson(json, V4SwitchConfig::class.java)
        MmkvUtils.save(KEY, json)
    }

    fun getV4Config(): V4SwitchConfig =
        SwitchKeyUtils.gson.fromJson(MmkvUtils.get(KEY, ""), V4SwitchConfig::class.java) ?: V4SwitchConfig()

    @JvmStatic
    fun getAdSwitch(): Boolean = getV4Config().ad_switch

    fun getLocalToponAppkey(): String = getV4Config().ad_app_key

    /**
     * A missing mode_config gives a fresh AdModeConfig, so this getter never returns null.
     */
    fun getAdModeConfig(): AdModeConfig = getV4Config().mode_config ?: AdModeConfig()

    /** The network configs that serve at least one slot. */
    fun getCalculateAdTypeConfigs(): List<AdTypeConfig> {
        val config = getV4Config()
        // Example: slot types 0, 0, 5, -1, -1, 5 give the set {0, 5, -1}. A type 3 config is then
        // dropped, while configs of type 0 or 5 stay.
        val used = config.slot_types.run {
            setOf(open_screen, insert_half_screen, insert_full_screen, banner, information, incentive_video)
        }
        // The list order is kept, and configs sharing a type all stay.
        return config.ad_type_configs.filter { it.type in used }
    }
}

class V4SwitchConfig(
    val ad_switch: Boolean = false,
    val ad_app_key: String = "",
    val ad_type_configs: List<AdTypeConfig> = emptyList(),
    val slot_types: V4SlotTypes = V4SlotTypes(),
    val mode_config: AdModeConfig? = null,
)

class V4SlotTypes(
    val open_screen: Int = -1,
    val insert_half_screen: Int = -1,
    val insert_full_screen: Int = -1,
    val banner: Int = -1,
    val information: Int = -1,
    val incentive_video: Int = -1,
)
