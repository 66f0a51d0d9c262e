package com.sy.lib_topon_ad.banner

/**
 * The key may be null, so banners without a tag share one slot.
 */
private val bannerManagerMap = mutableMapOf<String?, AdBannerManager>()

/** Banner managers by tag, until their activity is destroyed. */
fun getBannerManagerMap(): MutableMap<String?, AdBannerManager> = bannerManagerMap
