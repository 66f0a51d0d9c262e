/*
 * Runs a one-second RxJava ticker that counts a timer down from a duration in seconds, or up in
 * mode 3. Each tick posts the formatted time with its seconds, and a whole-number progress
 * percentage, to LiveData. A first call to startDownTime with isFirst true sets duration, which
 * progress reads later. pauseTime and stopTime cancel the stored subscription, and resumeTime
 * restarts it from currentDuration.
 */
package com.zaltabex.module_host.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.module_host.utils.TimeUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

class ZhuanZhuModel : BaseViewModel2(){
    var currentTimePosition:Int = 0
    var currentTypePosition:Int = 0
    var disposable: Disposable? = null
    val timeShowData = MutableLiveData<Pair<String,Int>>()
    val progressData=MutableLiveData<Int>()
    var isRunning = false
    var isEndTime=false
    var timeModel=0
    var duration=0
    var currentDuration=0
    fun startDownTime(model: Int, time: Int, isFirst: Boolean){
        if(isFirst){
            timeModel=model
            duration = time
            currentDuration = time
        }else{
            // model 3 keeps the running values and counts up instead of down; other models go on
            // from time seconds left of the same duration
            if(model!=3){
                timeModel=model
                currentDuration = time
            }
        }
        // Cancels any earlier ticker first, so only one subscription at a time decrements
        // currentDuration.
        if(disposable!=null) disposable!!.dispose()
        Observable.interval(1000, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {
                        // Kept so that stop, pause and the end-of-count branch can cancel this
                        // ticker.
                        disposable=d
                    }
                    override fun onNext(t :Any) {
                        if(timeModel!=3){
                            if(currentDuration>0){
                                // Decrements before formatting, so with 1500 seconds left the
                                // first tick shows 1499.
                                val currentTime = TimeUtils.msecToTime((--currentDuration) * 1000)
                                // The elapsed fraction is rounded to two places and then scaled:
                                // with duration 1500 and 750 left, 0.5 gives 50, and with 1499
                                // left, 0.00067 rounds to 0.
                                val progress =
                                    (formatTwoDecimal((duration - currentDuration).toDouble() / duration) * 100).toInt()
                                progressData.postValue(progress)
                                timeShowData.postValue(Pair(currentTime,currentDuration))
                                Log.e("aaa",currentDuration.toString())
                                isRunning=true
                            }else{
                                // Reached only on the tick after the count hits zero; it posts 100
                                // and cancels the ticker.
                                isRunning=false
                                isEndTime=true
                                progressData.postValue(100)
                                disposable?.dispose()
                                Log.e("aaa","cccc")
                            }
                        }else{
                            Log.e("aaa","bbbb")
                            // Counts up by pushing currentDuration further down with no lower
                            // bound: duration 60 and currentDuration 60 give 1 elapsed second on
                            // the first tick.
                            val time =duration - --currentDuration
                            val currentTime = TimeUtils.msecToTime(time * 1000)
                            timeShowData.postValue(Pair(currentTime,time))
                        }
                    }
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
    }
    fun  resumeTime(){
        isRunning=true
        // Restarts from the remaining seconds; with isFirst false the mode and remaining time are
        // reassigned unless the mode is 3, and the duration, on which progress rests, is kept.
        startDownTime(timeModel,currentDuration,false)
    }
    fun stopTime(){
        isRunning=false
        disposable?.dispose()
    }
    fun pauseTime(){
        isRunning=true
        disposable?.dispose()
    }
    //保留两位小数
    fun formatTwoDecimal(num: Double): Double {
        // Builds the decimal from the double's exact binary value, then rounds half up, so 0.125
        // becomes 0.13.
        return BigDecimal(num).setScale(2, RoundingMode.HALF_UP).toDouble()
    }
    fun getMinutes(): Int {
        // Maps the selected time position to minutes; any position other than 0, 1 or 2 gives -1.
        return when (currentTimePosition) {
            0 -> 25
            1 -> 60
            2 -> 120
            else -> -1
        }
    }
}
