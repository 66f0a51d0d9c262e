/*
 * Converts a pixel count to dp with utilcode's SizeUtils, returned as Float.
 */
package com.sy.lib_base_ad

import com.blankj.utilcode.util.SizeUtils

fun getPx2dp(px: Int): Float = SizeUtils.px2dp(px.toFloat()).toFloat()
