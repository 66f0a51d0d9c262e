package com.zaltabex.libbasecoreui.data.adv4

import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV4Helper

object AdV4Config {

    /** The reward video id of the network that serves the reward slot. */
    fun getAdIncentiveVideoIdConfig(): String {
        // Empty string when no network config has the slot's type, including -1.
        val type = AdV4Type.getAdIncentiveVideoIdType()
        return SwitchKeyV4Helper.getV4Config().ad_type_configs.firstOrNull { it.type == type }?.incentiveVideoId ?: ""
    }
}
