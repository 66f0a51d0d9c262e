package com.sy.lib_base_ad

/**
 * 广告归因
 */
data class GravityEngineAdConfig(
    val adUnionType: String = "",
    val adPlacementId: String = "",
    val adSourceId: String = "",
    /**
     * AdType中的类型
     */
    val adType: String = "",
    val adnType: String = "",
    val ecpm: Float = 0f,
)
