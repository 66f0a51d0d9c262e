package com.zaltabex.libbasecoreui.data.adv4

import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV4Helper

/**
 * V4: the network (AdTypeConfig.type) serving each ad slot; -1 when the config names none.
 */
object AdV4Type {
    /**
     * The V4 config is read again on every call, so slot types follow the latest config without
     * any caching here.
     */
    private fun slots() = SwitchKeyV4Helper.getV4Config().slot_types

    fun getAdOpenScreenIdType(): Int = slots().open_screen

    fun getAdNewInsertHalfScreenIdType(): Int = slots().insert_half_screen

    fun getAdNewInsertFullScreenIdType(): Int = slots().insert_full_screen

    fun getAdBannerIdType(): Int = slots().banner

    fun getAdImformationIDType(): Int = slots().information

    fun getAdIncentiveVideoIdType(): Int = slots().incentive_video
}
