package com.zaltabex.libbasecoreui.data.entity.ad

/**
 * V4: the ad ids of one network; type is the network (0/1 CSJ, 2 Kuaishou, 3 GDT, 5 TopOn).
 */
data class AdTypeConfig(
    val type: Int = -1,
    val appId: String = "",
    val openScreenId: String = "",
    val newInsertHalfScreenId: String = "",
    val bannerId: String = "",
    val newInsertFullScreenId: String = "",
    val incentiveVideoId: String = "",
    val imformationID: String = "",
)
