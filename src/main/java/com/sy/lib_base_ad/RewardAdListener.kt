/*
 * Adds reward events, first grant and repeated grant, which implementers must supply.
 */
package com.sy.lib_base_ad

import android.os.Bundle

interface RewardAdListener : IAdListener {

    /**
     * 广告奖励
     */
    fun onAdReward(rewardValue: String?, bundle: Bundle?)

    /**
     * 重复奖励
     */
    fun onAdRewardAgain(rewardValue: String?, bundle: Bundle?)
}
