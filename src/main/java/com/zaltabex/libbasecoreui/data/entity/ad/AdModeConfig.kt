package com.zaltabex.libbasecoreui.data.entity.ad

import com.google.gson.annotations.SerializedName

/**
 * 广告模式配置 (from the switch config): the five click slots, the time-gated ads and the pay mode.
 */
class AdModeConfig(
    /** 0 安全模式, 1 常规模式, 2 暴击模式 */
    val type: Int? = null,
    val click_model_function1: SubConfig = SubConfig(),
    val click_model_function2: SubConfig = SubConfig(),
    val click_model_function3: SubConfig = SubConfig(),
    val click_model_function4: SubConfig = SubConfig(),
    val click_model_function5: SubConfig = SubConfig(),
    val open_screen: SubConfig? = null,
    val insert_screen_half: SubConfig? = null,
    val insert_screen_full: SubConfig? = null,
    val banner: SubConfig? = null,
    val information: SubConfig? = null,
    val excitation: SubConfig? = null,
    val pay_model: PayModel? = null,
) {
    /**
     * Every field defaults to 0 when the JSON leaves it out, so a missing switch reads as off.
     */
    class SubConfig(
        /** 1 = on */
        @SerializedName("switch") private val switch: Int = 0,
        /** 秒 */
        val time_interval: Int = 0,
        /** 1 = the first click shows the ad */
        var first_click: Int = 0,
        /** clicks without an ad before one is due */
        val click_times: Int = 0,
        /** 1 插屏, 2 全屏, 3 激励 */
        val ad_type: Int = 0,
    ) {
        /**
         * The field is private; callers read the switch only through this getter, where 1 means
         * on.
         */
        fun get_switch(): Int = switch
    }

    /**
     * Both switches default to 0 when the JSON leaves them out.
     */
    class PayModel(
        val pay_switch: Int = 0,
        val dialog_switch: Int = 0,
    )

    /**
     * Prints only the mode type, not the sub-configs.
     */
    override fun toString() = "AdModeConfig(type=$type)"
}
