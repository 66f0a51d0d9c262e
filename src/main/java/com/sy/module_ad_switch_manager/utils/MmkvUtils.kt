package com.sy.module_ad_switch_manager.utils

/** The app's one MMKV store. */
typealias MmkvUtils = com.zaltabex.libbasecoreui.utils.MmkvUtils
