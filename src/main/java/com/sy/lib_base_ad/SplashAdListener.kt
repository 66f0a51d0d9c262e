/*
 * Splash callbacks: everything IAdListener has, plus jumpToMain to leave the splash.
 */
package com.sy.lib_base_ad

interface SplashAdListener : IAdListener {

    /**
     * 离开开屏：广告结束、失败或不展示
     */
    fun jumpToMain()
}
