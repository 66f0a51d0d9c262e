/*
 * Downloads a background audio file into the audio cache folder and reports the finished item
 * through downloadData. downloadAudio builds the target path from the cache path plus the item
 * name and refuses any path that resolves outside that folder. It then shows a loading indicator
 * and starts a FileDownloader task. Of the listener callbacks, only completed and error act, and
 * both hide the loading.
 */
package com.zenvatro.module_baizaoyin.model

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zenvatro.module_baizaoyin.entity.BaiZaoYinInfoEntity
import com.zenvatro.module_baizaoyin.utils.CacheUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.File
import java.io.IOException

class BaiZaoYinModel : BaseViewModel2() {
    /**
     * Gets the entity via postValue once its file is fully downloaded, so delivery works from a
     * background callback; failed downloads post nothing.
     */
    val downloadData: MutableLiveData<BaiZaoYinInfoEntity> = MutableLiveData()

    /*下载背景音乐*/
    fun downloadAudio(music: BaiZaoYinInfoEntity) {
        val cacheDir = CacheUtils.audioCachePath
        // Plain concatenation, so the cache path needs a trailing separator, and a name with "../"
        // segments can resolve elsewhere, which the next check rejects.
        val saveName = cacheDir + music.name
        if (!isInsideFolder(cacheDir, saveName)) {
            ToastUtils.showShort("下载失败！")
            return
        }
        showLoading("音频下载中...")
        FileDownloader.getImpl().create(music.oss_file)
            .setPath(saveName)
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
                    hideLoading()
                    ToastUtils.showShort("下载完成！")
                    downloadData.postValue(music)
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    hideLoading()
                    ToastUtils.showShort("下载失败！")
                }

                override fun warn(task: BaseDownloadTask) {

                }
            }).start()
    }

    /**
     * Canonicalises both paths, resolving ".." and links, then walks up from the target's parent;
     * for base /c and path /c/x/../../y the target becomes /y, whose parent / never equals /c, so
     * false. An IOException also yields false.
     */
    private fun isInsideFolder(base: String, path: String): Boolean {
        return try {
            val baseDir = File(base).canonicalFile
            var parent = File(path).canonicalFile.parentFile
            while (parent != null) {
                if (parent == baseDir) return true
                parent = parent.parentFile
            }
            false
        } catch (e: IOException) {
            false
        }
    }
}
