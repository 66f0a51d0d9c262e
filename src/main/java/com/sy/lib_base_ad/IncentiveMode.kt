package com.sy.lib_base_ad

/**
 * 激励模式配置: off by default.
 */
class IncentiveMode {
    var incentiveModeSwitch: Boolean = false

    /** 首点开关: the first gated click already asks for the reward ad */
    var incentiveStartSwitch: Boolean = false

    /** 免费次数 */
    var incentiveFreeTimes: Int = 0
    /**
     * INCENTIVE_PAY also lets the user unlock by paying. INCENTIVE_AD offers only the ad.
     */
    var incentiveModeType: IncentiveModeType = IncentiveModeType.INCENTIVE_AD
}

enum class IncentiveModeType(val desc: String) {
    INCENTIVE_AD("激励模式：仅广告解锁"),
    INCENTIVE_PAY("激励模式：广告或付费解锁"),
}
