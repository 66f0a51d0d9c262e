/*
 * Exposes the white-noise module's playback to other modules through BaiZaoYinModuleProvider. Each
 * method except init forwards to a shared singleton: AudioPlayUtils for playback state, track
 * switching and listeners, BaiZaoYinModuleInitUtil for the audio list, and CacheUtils for download
 * checks. The class keeps no state of its own, so every instance reports the same current track,
 * play state and listener set. Methods that take a nullable argument do nothing when given null.
 */
package com.zenvatro.module_baizaoyin.provider

import android.content.Context
import com.zenvatro.module_baizaoyin.entity.BaiZaoYinInfoEntity
import com.zenvatro.module_baizaoyin.utils.AudioPlayUtils
import com.zenvatro.module_baizaoyin.utils.BaiZaoYinModuleInitUtil
import com.zenvatro.module_baizaoyin.utils.CacheUtils

class BaiZaoYinProviderImpl : BaiZaoYinModuleProvider {

    /**
     * 获取当前正在播放的音频
     */
    override fun getCurrentPlayInfo(): BaiZaoYinInfoEntity? {
        return AudioPlayUtils.currentPlayInfo
    }

    /**
     * 当前音频是否正在播放
     */
    override fun isPlaying(): Boolean {
        return AudioPlayUtils.isPlaying()
    }

    /**
     * 播放音频
     */
    override fun play(music: BaiZaoYinInfoEntity?) {
        music?.let {
            // No per-call listener is passed here, so callers that need playback events must
            // register one through addRegisterListener.
            AudioPlayUtils.playAudio(music, null)
        }
    }

    /**
     * 暂停播放
     */
    override fun pause() {
        AudioPlayUtils.pause()
    }

    /**
     * 重新开始播放
     */
    override fun resumePlay() {
        AudioPlayUtils.resumePlay()
    }

    /**
     * 获取第一个音频
     */
    override fun getFirstMusic(): BaiZaoYinInfoEntity {
        // Precondition: audioList must be non-empty, otherwise index 0 throws
        // IndexOutOfBoundsException.
        return BaiZaoYinModuleInitUtil.audioList[0]
    }

    /**
     * 检查音频文件是否已经下载
     */
    override fun checkFileExits(name: String): Boolean {
        // The name is the same cache key the settings screen checks before deciding between
        // playing and downloading.
        return CacheUtils.checkFileIsExits(name)
    }

    /**
     * 获取上次播放的音频
     */
    override fun getLastPlay(): BaiZaoYinInfoEntity? {
        return AudioPlayUtils.getLastPlay()
    }

    /**
     * 播放上一首音乐
     */
    override fun playUpMusic(): BaiZaoYinInfoEntity? {
        return AudioPlayUtils.playUpMusic()
    }

    /**
     * 播放下一首音乐
     */
    override fun playNextMusic(): BaiZaoYinInfoEntity? {
        return AudioPlayUtils.playNextMusic()
    }

    /**
     * 添加播放回调注册
     */
    override fun addRegisterListener(listener: BaiZaoYinModuleProvider.PlayListener?) {
        listener?.apply {
            AudioPlayUtils.addRegisterListener(this)
        }
    }

    /**
     * 移除播放回调注册
     */
    override fun removeRegisterListener(listener: BaiZaoYinModuleProvider.PlayListener?) {
        listener?.apply {
            AudioPlayUtils.removeRegisterListener(this)
        }
    }


    override fun init(context: Context?) {

    }
}
