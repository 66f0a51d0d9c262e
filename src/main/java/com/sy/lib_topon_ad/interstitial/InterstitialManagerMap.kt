package com.sy.lib_topon_ad.interstitial

/** Interstitial managers by tag, until their activity is destroyed. */
val interstitialManagerMap = mutableMapOf<String, AdInterstitialManager>()
