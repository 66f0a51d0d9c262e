/*
 * Plays white-noise audio entries from a local cache, downloading a missing file first, and
 * broadcasts play, pause, resume, error and completion events to one single listener plus a list
 * of registered listeners. playAudio looks for the file under CacheUtils.audioCachePath by entry
 * name; if it is absent, downloadAudio fetches it and calls playAudio again once the download
 * completes. A successful start stores the entry as the current one, saves it to MMKV as JSON, and
 * starts a 200 ms ticker that pushes duration and progress to the registered listeners. pause and
 * resumePlay stop and restart that ticker. Previous and next look up the current or last saved
 * entry in BaiZaoYinModuleInitUtil.audioList, so that module's init must have run first.
 */
package com.zenvatro.module_baizaoyin.utils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.github.piasy.rxandroidaudio.PlayConfig
import com.github.piasy.rxandroidaudio.RxAudioPlayer
import com.zenvatro.module_baizaoyin.entity.BaiZaoYinInfoEntity
import com.zenvatro.module_baizaoyin.provider.BaiZaoYinModuleProvider
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

object AudioPlayUtils {
    var rxAudioPlayer: RxAudioPlayer = RxAudioPlayer.getInstance()
    /**
     * Replaced on every playAudio call, including the null passed by the previous, next and
     * download paths, so only the latest caller hears events.
     */
    var playListener: PlayListener? = null
    /**
     * Registered listeners get every event the single listener gets, plus the periodic progress
     * ticks.
     */
    var playListenerList: MutableList<BaiZaoYinModuleProvider.PlayListener> = ArrayList() //多种监听
    /**
     * Handle of the running progress ticker; startTimer disposes the old one before a new one is
     * stored, so only one ticker runs at a time.
     */
    var disposable: Disposable? = null
    /**
     * Set only after playback actually starts; previous and next prefer it over the saved record.
     */
    var currentPlayInfo: BaiZaoYinInfoEntity? = null
    val INFO_KEY = "audio_play_info"   //白噪音音频播放记录key

    interface PlayListener {
        fun playSuccess(music: BaiZaoYinInfoEntity)

        fun playError()

        fun playComplete()

        fun playPause()

        fun playResume()
    }

    fun playAudio(music: BaiZaoYinInfoEntity, listener: PlayListener?) {
        this.playListener = listener
        if (rxAudioPlayer == null) {
            rxAudioPlayer = RxAudioPlayer.getInstance()
        }
        // Only a track that is actively playing is stopped here, so two tracks do not overlap; a
        // paused track is not stopped by this check.
        if (rxAudioPlayer.mediaPlayer != null && rxAudioPlayer.mediaPlayer.isPlaying) {
            rxAudioPlayer.stopPlay()
        }
        // This is the same path downloadAudio writes to, so after a download the retried call
        // finds the file.
        val file = File(CacheUtils.audioCachePath + music.name)
        if (!file.exists()) {
            //下载音频
            downloadAudio(music)
        } else {
            // The player is subscribed on the io scheduler and callbacks arrive on the main
            // thread, so listeners may touch UI.
            rxAudioPlayer.play(PlayConfig.file(file).looping(true).build()) //循环播放
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Boolean> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    // The current entry is recorded and persisted before listeners are told, so a
                    // listener calling playNextMusic already sees the new entry.
                    override fun onNext(t: Boolean) {
                        currentPlayInfo = music
                        savePlayInfo(music)
                        //播放成功。开始定时刷新UI
                        if (playListener != null) {
                            playListener?.playSuccess(music)
                        }
                        for (listener in playListenerList) {
                            listener.playSuccess(music)
                        }
                        startTimer()
                    }

                    // On failure the ticker stops, but currentPlayInfo keeps the previously played
                    // entry.
                    override fun onError(e: Throwable) {
                        if (playListener != null) {
                            playListener!!.playError()
                        }
                        stopTimer()
                        for (listener in playListenerList) {
                            listener.playError()
                        }
                    }

                    override fun onComplete() {
                        if (playListener != null) {
                            playListener!!.playComplete()
                        }
                        for (listener in playListenerList) {
                            listener.playComplete()
                        }
                    }
                })
        }
    }


    /**
     * 记录最后一次播放记录
     */
    fun savePlayInfo(music: BaiZaoYinInfoEntity){
        // Serializes the whole entity and overwrites the single saved record, so only the last
        // played entry survives.
        MmkvUtils.save(INFO_KEY,GsonUtils.toJson(music))
    }

    /**
     * 获取上一次播放记录
     */
    fun getLastPlay():BaiZaoYinInfoEntity?{
        val json = MmkvUtils.get(INFO_KEY, "")
        // The empty default means nothing was ever saved, which yields null instead of a parse
        // attempt.
        if (json.isEmpty()) return null
        return GsonUtils.fromJson(json,BaiZaoYinInfoEntity::class.java)
    }


    fun pause() {
        if (rxAudioPlayer == null) {
            return
        }
        // Acting only while playing keeps repeated pause calls from sending duplicate pause
        // events; the ticker stops first so no progress arrives after pause.
        if (rxAudioPlayer.mediaPlayer != null && rxAudioPlayer.mediaPlayer.isPlaying) {
            stopTimer()
            rxAudioPlayer.pause()
            if (playListener != null) {
                playListener!!.playPause()
            }
            for (listener in playListenerList) {
                listener.playPause()
            }
        }
    }

    fun resumePlay() {
        if (rxAudioPlayer == null) {
            return
        }
        // Mirrors pause: the ticker restarts before the player resumes, and listeners are told
        // only when the player was not playing.
        if (rxAudioPlayer.mediaPlayer != null && !rxAudioPlayer.mediaPlayer.isPlaying) {
            startTimer()
            rxAudioPlayer.resume()
            if (playListener != null) {
                playListener!!.playResume()
            }
            for (listener in playListenerList) {
                listener.playResume()
            }
        }
    }

    /**
     * MediaPlayer reports duration in milliseconds; 0 is returned when no player exists.
     */
    fun getDuration(): Int {
        return if (rxAudioPlayer == null) {
            0
        } else if (rxAudioPlayer.mediaPlayer != null) rxAudioPlayer.mediaPlayer.duration else 0
    }

    fun isPlaying(): Boolean {
        return if (rxAudioPlayer == null) {
            false
        } else if (rxAudioPlayer.mediaPlayer != null) rxAudioPlayer.mediaPlayer.isPlaying else false
    }

    /**
     * 上一首
     */
    fun playUpMusic():BaiZaoYinInfoEntity?{
        // Falls back to the saved record, so previous and next still work after an app restart
        // before anything has played.
        var info = currentPlayInfo?:getLastPlay()
        info?.let {
            // The position is found by name, giving -1 when the entry is not in the list, for
            // example while audioList is still empty.
            var index = BaiZaoYinModuleInitUtil.audioList.find { item->
                item.name.equals(info!!.name)
            }?.let { find->
                BaiZaoYinModuleInitUtil.audioList.indexOf(find)
            }?:-1
            if (index!=-1){
                // Example: with list [A, B, C] and current B at index 1, index becomes 0 and A
                // plays. At index 0 a toast is shown instead.
                if (index>0){
                    info = BaiZaoYinModuleInitUtil.audioList[--index]
                    playAudio(info!!,null)
                }else{
                    ToastUtils.showShort("已播放的是第一首音频！")
                }
            }else{
                ToastUtils.showShort("播放失败！")
            }
        }?:ToastUtils.showShort("播放失败！")
        // Returns the newly chosen entry, or the unchanged current or saved entry when no move
        // happened, or null.
        return info
    }

    /**
     * 下一首
     */
    fun playNextMusic(): BaiZaoYinInfoEntity? {
        var info = currentPlayInfo?:getLastPlay()
        info?.let {
            var index = BaiZaoYinModuleInitUtil.audioList.find { item->
                item.name.equals(info!!.name)
            }?.let { find->
                BaiZaoYinModuleInitUtil.audioList.indexOf(find)
            }?:-1
            if (index!=-1){
                // Example: size 3 and index 1 gives 2 > 1, so C at index 2 plays. At index 2 the
                // check fails and a toast is shown.
                if (BaiZaoYinModuleInitUtil.audioList.size-1>index){
                    info = BaiZaoYinModuleInitUtil.audioList[++index]
                    playAudio(info!!,null)
                }else{
                    ToastUtils.showShort("已播放的是最后一首音频！")
                }
            }else{
                ToastUtils.showShort("播放失败！")
            }
        }?:ToastUtils.showShort("播放失败！")
        return info
    }

    /**
     * Downloads oss_file to the cache path. Only completion and error react; completion retries
     * playback.
     */
    fun downloadAudio(music: BaiZaoYinInfoEntity) {
        ToastUtils.showShort("音频下载中...")
        var url = music.oss_file
        var path = CacheUtils.audioCachePath + music.name
        FileDownloader.getImpl().create(url).setPath(path)
            .setListener(object : FileDownloadListener() {
                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                override fun connected(
                    task: BaseDownloadTask,
                    etag: String?,
                    isContinue: Boolean,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {

                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                override fun blockComplete(task: BaseDownloadTask) {

                }

                override fun retry(
                    task: BaseDownloadTask,
                    ex: Throwable,
                    retryingTimes: Int,
                    soFarBytes: Int
                ) {

                }

                override fun completed(task: BaseDownloadTask) {
                    ToastUtils.showShort("下载完成！开始播放")
                    // Re-enters playAudio, which now finds the file and plays it.
                    playAudio(music, null)
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    // A failed download only shows a toast; no listener is told.
                    ToastUtils.showShort("下载失败！")
                }

                override fun warn(task: BaseDownloadTask) {

                }

            }).start()
    }


    //多种监听
    fun addRegisterListener(listener: BaiZaoYinModuleProvider.PlayListener) {
        // A plain list add, so the same listener added twice is called twice until removed twice.
        playListenerList.add(listener)
    }

    fun removeRegisterListener(listener: BaiZaoYinModuleProvider.PlayListener) {
        playListenerList.remove(listener)
    }

    /**
     * 开启播放进度定时刷新
     */
    fun startTimer() {
        disposable?.dispose()
        // At 200 ms each second gives five progress ticks.
        Observable.interval(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<Long> {

                override fun onSubscribe(d: Disposable)  {
                    disposable = d
                }

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {

                }

                // Progress goes only to registered listeners, never to the single playListener.
                override fun onNext(t: Long) {
                    for (listener in playListenerList) {
                        listener.progress(
                            AudioPlayUtils.getDuration(),
                            rxAudioPlayer.progress()
                        )
                    }
                }
            })
    }

    /**
     * 关闭播放进度定时刷新
     */
    fun stopTimer() {
        // The stale disposable is kept, and disposing it again in startTimer has no effect.
        disposable?.dispose()
    }

}
