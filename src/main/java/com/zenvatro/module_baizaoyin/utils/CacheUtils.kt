/*
 * Keeps the audio download directory under the app cache dir and checks for named files there;
 * init must run before the path is used.
 */
package com.zenvatro.module_baizaoyin.utils

import android.content.Context
import com.blankj.utilcode.util.FileUtils
import java.io.File

object CacheUtils {
    var audioCachePath:String = ""

    fun init(context: Context) {
        // The trailing separator lets callers append a bare file name.
        audioCachePath = context.cacheDir.path + File.separator + "downloadmusic" + File.separator
        FileUtils.createOrExistsDir(audioCachePath)

    }

    /**
     * 检测文件是否存在
     */
    fun checkFileIsExits(name:String):Boolean{
        return FileUtils.isFileExists(audioCachePath+name)
    }

}
