/*
 * The contract through which other modules, found via ARouter, drive white-noise playback: they
 * play, pause and resume tracks, step to the previous or next track, and read the current and last
 * track. They can also register PlayListener objects that receive playback events.
 */
package com.zenvatro.module_baizaoyin.provider

import com.alibaba.android.arouter.facade.template.IProvider
import com.zenvatro.module_baizaoyin.entity.BaiZaoYinInfoEntity

/** The white-noise module's API for other modules, found through ARouter. */
interface BaiZaoYinModuleProvider : IProvider {
    fun getCurrentPlayInfo(): BaiZaoYinInfoEntity?
    fun isPlaying(): Boolean
    fun play(music: BaiZaoYinInfoEntity?)
    fun pause()
    fun resumePlay()
    /**
     * Unlike the other track getters, this one is declared non-null.
     */
    fun getFirstMusic(): BaiZaoYinInfoEntity
    fun checkFileExits(name: String): Boolean
    fun getLastPlay(): BaiZaoYinInfoEntity?
    fun playUpMusic(): BaiZaoYinInfoEntity?
    fun playNextMusic(): BaiZaoYinInfoEntity?
    fun addRegisterListener(listener: PlayListener?)
    /**
     * Pairs with addRegisterListener; both calls accept null.
     */
    fun removeRegisterListener(listener: PlayListener?)

    interface PlayListener {
        fun playSuccess(music: BaiZaoYinInfoEntity)
        fun playError()
        fun playComplete()
        fun playPause()
        fun playResume()
        /** duration in ms, progress in seconds (as AudioPlayUtils sends them). */
        fun progress(duration: Int, progress: Int)
    }
}
