package com.sy.lib_base_ad

/**
 * Kind of ad failure: AD_UNSATISFIED_SHOW = refused by the switch logic (VIP, switches, counts),
 * AD_ERROR = the ad could not be loaded or shown, AD_UNDEFINED = an unknown position was asked for.
 */
enum class AdErrorEnum {
    /**
     * Each failure reaches the listener twice, once as a message alone and once with this kind.
     */
    AD_ERROR,
    AD_UNDEFINED,
    AD_UNSATISFIED_SHOW,
}
