package com.sy.lib_topon_ad.reward

/** Reward managers by tag, until their activity is destroyed. */
val rewardManagerMap = mutableMapOf<String, AdRewardManager>()
