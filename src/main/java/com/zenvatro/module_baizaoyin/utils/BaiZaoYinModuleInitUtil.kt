/*
 * Sets up the module: it initializes the downloader and the audio cache directory, then parses the
 * bundled audio catalogue asset on an io thread into audioList. AudioPlayUtils uses audioList for
 * previous and next. Because parsing is asynchronous, audioList stays empty until it finishes.
 */
package com.zenvatro.module_baizaoyin.utils

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.zenvatro.module_baizaoyin.entity.BaiZaoYinInfoEntity
import com.liulishuo.filedownloader.FileDownloader
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.InputStream

object BaiZaoYinModuleInitUtil {

    /**
     * Replaced as a whole once parsing finishes; it is empty until then.
     */
    var audioList:List<BaiZaoYinInfoEntity> = mutableListOf()

    @JvmStatic
    fun init(context: Context){
        FileDownloader.setup(context)

        CacheUtils.init(context)

        // The emitter is never called, so the observer gets no onNext or completion. The work is
        // the side effect of filling audioList, and a missing asset or bad JSON reaches onError,
        // which prints it and leaves the list empty.
        Observable.create<String> {
            var inputStream = context.assets.open("baizao.json")
            var result = inputStream.use { convertStreamToString(it) }
            audioList = GsonUtils.fromJson(result, object : TypeToken<List<BaiZaoYinInfoEntity>>() {}.type)
            LogUtils.d("声音文件的数量：${audioList.size}")
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String>{
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: String) {

                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

            })

    }

    /**
     * Reads 4096-byte chunks until read returns -1, then decodes the bytes as UTF-8. The caller
     * closes the stream through use.
     */
    fun convertStreamToString(inputStream: InputStream): String {
        var outputStream = ByteArrayOutputStream()
        var buffer = ByteArray(4096)
        var readLen:Int
        while (true){
            readLen = inputStream.read(buffer)
            if (readLen != -1){
                outputStream.write(buffer,0,readLen)
            }else{
                break
            }
        }
        return String(outputStream.toByteArray())
    }
}
