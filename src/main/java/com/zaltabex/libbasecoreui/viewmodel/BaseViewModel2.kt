package com.zaltabex.libbasecoreui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * MainScope runs coroutines on the main thread, and onCleared cancels them all.
 */
open class BaseViewModel2 : ViewModel(), CoroutineScope by MainScope() {
    /** The loading text while something loads, null when it is done. */
    val loading = MutableLiveData<String?>()

    /**
     * postValue works from any thread, but only the last value posted before delivery reaches
     * observers.
     */
    fun showLoading(message: String) = loading.postValue(message)

    fun hideLoading() = loading.postValue(null)

    override fun onCleared() {
        cancel()
    }
}
