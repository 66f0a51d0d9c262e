/*
 * Loads two audio lists from AudioManager by their category labels, each in a coroutine started by
 * launch. Each result is posted to its own LiveData for observers. The two loads are independent,
 * and each call starts a fresh load.
 */
package com.zaltabex.module_host.model

import androidx.lifecycle.MutableLiveData
import com.zaltabex.libbasecoreui.greendao.AudioDbEntity
import com.zaltabex.libbasecoreui.manager.AudioManager
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import kotlinx.coroutines.launch

class ZhumianModel : BaseViewModel2() {
    val sleepAudioDbEntities=MutableLiveData<List<AudioDbEntity>>()
    val televisionAudioDbEntities=MutableLiveData<List<AudioDbEntity>>()
    fun getSleepAudioList(){
        launch {
            val audioData = AudioManager.getInstance().getAudioData("安静入睡")
            sleepAudioDbEntities.postValue(audioData)
        }
    }
    fun getTelevisionList(){
        launch {
            val audioData = AudioManager.getInstance().getAudioData("影视剧乐")
            televisionAudioDbEntities.postValue(audioData)
        }
    }
}
