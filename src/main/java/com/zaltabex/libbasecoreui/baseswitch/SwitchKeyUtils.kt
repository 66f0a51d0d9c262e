package com.zaltabex.libbasecoreui.baseswitch

import com.google.gson.Gson
import com.zaltabex.libbasecoreui.utils.MmkvUtils

/*
 * The switch config from the app server, kept in MMKV as the JSON text received (a bad text is
 * refused by the save, which throws). Three keys:
 *
 * "switch_config" (SwitchKeyUtils.saveSwitchConfig): the pay switches
 *   {"pay_status": true, "pay_positions": [3]}
 *   pay_status: the app sells VIP; pay_positions: the pay positions (AdUtil.clickAdAndPay) that
 *   need VIP while pay_status is on.
 *   Optional: "pay_channel_type" (1 both, 2 WeChat only, 3 Alipay only; default 1) and
 *   "wechat_pay_type" (0 mini program, 1 app pay, 2 H5; default 1).
 *
 * "switch_config_v3" (SwitchKeyV3Helper.saveV3Config): ads, version 3, one network
 *   {"ad_switch": true, "ad_type": 0, "ad_app_id": "", "ad_app_key": "", "splash_id": "",
 *    "insert_half_id": "", "banner_id": "", "full_screen_video_id": "", "reward_id": "",
 *    "info_flow_id": "", "mode_config": AdModeConfig}
 *   ad_type: the network (0 CSJ, 1 CSJ mediation, 2 Kuaishou, 3 GDT, 5 TopOn); ad_app_key: TopOn's.
 *   AdModeConfig: {"type": 1, "click_model_function1".."click_model_function5": SubConfig,
 *    "open_screen", "insert_screen_half", "insert_screen_full", "banner", "information",
 *    "excitation": SubConfig, "pay_model": {"pay_switch": 0, "dialog_switch": 0}}
 *   SubConfig: {"switch": 1, "time_interval": 30, "first_click": 0, "click_times": 2, "ad_type": 1}
 *
 * "switch_config_v4" (SwitchKeyV4Helper.saveV4Config): ads, version 4, a network per slot
 *   {"ad_switch": true, "ad_app_key": "", "ad_type_configs": [AdTypeConfig],
 *    "slot_types": {"open_screen": 0, "insert_half_screen": 0, "insert_full_screen": 0,
 *                   "banner": 0, "information": 0, "incentive_video": 0},
 *    "mode_config": AdModeConfig}
 *   AdTypeConfig: {"type": 0, "appId": "", "openScreenId": "", "newInsertHalfScreenId": "",
 *    "bannerId": "", "newInsertFullScreenId": "", "incentiveVideoId": "", "imformationID": ""}
 */
object SwitchKeyUtils {
    private const val KEY = "switch_config"
    /**
     * The V3 and V4 helpers share this instance.
     */
    internal val gson = Gson()

    @JvmStatic
    fun saveSwitchConfig(json: String) {
        // Parsed only so that bad JSON throws before anything is stored. The parsed object is
        // dropped.
        gson.fromJson(json, SwitchConfig::class.java)
        MmkvUtils.save(KEY, json)
    }

    private fun config(): SwitchConfig =
        gson.fromJson(MmkvUtils.get(KEY, ""), SwitchConfig::class.java) ?: SwitchConfig()

    /** 上架：the app sells VIP */
    @JvmStatic
    fun getPayStatus(): Boolean = config().pay_status

    /**
     * The positions that PublicFunction.checkCanUsedByPosition gates. The default is empty, so
     * nothing is gated.
     */
    @JvmStatic
    fun getPayPositions(): List<Int> = config().pay_positions

    /** 1 both pay channels, 2 WeChat only, 3 Alipay only */
    @JvmStatic
    fun getPayChannelType(): Int = config().pay_channel_type

    /** WeChat pay: 0 mini program, 1 app pay, 2 H5 */
    @JvmStatic
    fun getWechatPayType(): Int = config().wechat_pay_type
}

/**
 * Property names match the JSON keys, since Gson maps by name. Because every parameter has a
 * default, a no-arg constructor exists and absent keys keep these defaults.
 */
class SwitchConfig(
    val pay_status: Boolean = false,
    val pay_positions: List<Int> = emptyList(),
    val pay_channel_type: Int = 1,
    val wechat_pay_type: Int = 1,
)
