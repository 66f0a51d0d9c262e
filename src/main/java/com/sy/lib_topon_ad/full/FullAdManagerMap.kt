package com.sy.lib_topon_ad.full

/** Full-screen managers by tag, until their activity is destroyed. */
val fullAdManagerMap = mutableMapOf<String, AdFullManager>()
