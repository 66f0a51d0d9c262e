/*
 * Callback contract for ad load, show, video, close and click events; every method has an empty
 * default body, so implementers override only what they need.
 */
package com.sy.lib_base_ad

interface IAdListener {

    /**
     * @param errorMessage 失败原因
     */
    @Deprecated("")
    fun onAdLoadError(errorMessage: String? = null) {

    }

    fun onAdLoadError(errorCode: AdErrorEnum, errorMessage: String? = null) {
    }


    /**
     * A bare onAdShow() call resolves here, because Kotlin prefers the overload needing no default
     * arguments.
     */
    @Deprecated("新的onAdShow增加了广告返回参数")
    fun onAdShow() {
    }

    /**
     * 广告展示
     */
    fun onAdShow(gravityEngineAdConfig: GravityEngineAdConfig? = null) {
    }

    /**
     * 视频播放结束
     */
    fun onVideoComplete() {

    }

    /**
     * 跳过视频
     */
    fun onSkippedVideo() {

    }

    /**
     * 广告关闭
     */
    fun onAdClose() {

    }

    /**
     * 视频错误
     */
    fun onVideoError() {

    }

    /**
     * 视频栏点击
     */
    fun onAdVideoBarClick() {

    }
}
