/*
 * Wraps one AnyThink rewarded video ad for an activity. loadRewardAd creates the ad on its first
 * call and reuses it on later calls; it shows the ad at once if it is ready, and otherwise loads
 * it, after which the load callback shows it. The single eventListener object logs most SDK
 * callbacks and passes the relevant ones to the optional RewardAdListener: load errors, show,
 * completion, clicks, closing and rewards. The manager watches the activity lifecycle, and on
 * ON_DESTROY it drops the ad, removes its tag from rewardManagerMap and unregisters itself.
 */
package com.sy.lib_topon_ad.reward

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoExListener
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.AdType
import com.sy.lib_base_ad.RewardAdListener
import com.sy.lib_topon_ad.getGravityEngineAdConfig
import com.sy.lib_topon_ad.log
import com.sy.lib_topon_ad.toast

private const val TAG = "lib_top-on_ad"

class AdRewardManager(
    private val activity: ComponentActivity,
    private val rewardId: String?,
    private val adListener: RewardAdListener?,
    private val tag: String
) : LifecycleEventObserver {

    init {
        // Registering here means the activity's ON_DESTROY reaches onStateChanged without any
        // extra call from the caller.
        activity.lifecycle.addObserver(this)
    }

    private val logTag = "激励视频广告"
    /**
     * Null until loadRewardAd first creates an ad, and null again after ON_DESTROY; while it is
     * non-null, later loads reuse this same object.
     */
    private var rewardVideoAd: ATRewardVideoAd? = null
    private val eventListener = object : ATRewardVideoExListener {

        override fun onRewardedVideoAdLoaded() {
            log(TAG, "onRewardedVideoAdLoaded: ${logTag}加载完成")
            toast("${logTag} 加载完成")
            // Loading always ends in showing: a finished load displays the ad straight away
            // instead of waiting for a separate show call.
            rewardVideoAd?.show(activity)
        }

        override fun onRewardedVideoAdFailed(error: AdError?) {
            log(TAG, "onRewardedVideoAdFailed: ${logTag}加载失败: ${error?.fullErrorInfo}")
            toast("${logTag} 加载错误 ${error?.code}  ${error?.fullErrorInfo}")

            adListener?.onAdLoadError("${logTag}加载失败: ${error?.fullErrorInfo}")
            // Both onAdLoadError overloads are called for one failure, so a listener that handles
            // both hears the same error twice.
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}加载失败: ${error?.fullErrorInfo}")
        }

        override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
            log(TAG, "onRewardedVideoAdPlayStart: ${logTag}播放开始")
            // onAdShow is likewise called twice: first with a config built from adInfo for the
            // reward type, then with no arguments.
            adListener?.onAdShow(getGravityEngineAdConfig(adInfo, AdType.Reward))
            adListener?.onAdShow()
            log(TAG, "onRewardedVideoAdPlayStart: ${logTag}展示 $adInfo")
        }

        override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {
            log(TAG, "onRewardedVideoAdPlayEnd: ${logTag}播放结束")
            adListener?.onVideoComplete()
        }

        override fun onRewardedVideoAdPlayFailed(error: AdError?, adInfo: ATAdInfo?) {
            log(TAG, "onRewardedVideoAdPlayFailed: ${logTag}播放失败: ${error?.fullErrorInfo}")
            adListener?.onVideoError()
        }

        override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
            log(TAG, "onRewardedVideoAdClosed: ${logTag}关闭")
            adListener?.onAdClose()
        }

        override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {
            log(TAG, "onRewardedVideoAdPlayClicked: ${logTag}点击")
            adListener?.onAdVideoBarClick()
        }

        override fun onReward(adInfo: ATAdInfo?) {
            log(TAG, "onReward: ${logTag}获得奖励$adInfo")
            // adInfo may be null, in which case the reward string passed on is "null".
            adListener?.onAdReward(adInfo.toString(), null)
        }

        override fun onRewardFailed(adInfo: ATAdInfo?) {}

        override fun onDownloadConfirm(context: Context?, adInfo: ATAdInfo?, confirmInfo: ATNetworkConfirmInfo?) {
            log(TAG, "onDownloadConfirm: ${logTag}下载二次弹窗")
        }

        override fun onRewardedVideoAdAgainPlayStart(adInfo: ATAdInfo?) {
            log(TAG, "onRewardedVideoAdAgainPlayStart: ${logTag}再次播放开始")
        }

        override fun onRewardedVideoAdAgainPlayEnd(adInfo: ATAdInfo?) {
            log(TAG, "onRewardedVideoAdAgainPlayEnd: ${logTag}再次播放结束")
        }

        override fun onRewardedVideoAdAgainPlayFailed(error: AdError?, adInfo: ATAdInfo?) {
            log(TAG, "onRewardedVideoAdAgainPlayFailed: ${logTag}再次播放失败: ${error?.fullErrorInfo}")

        }

        override fun onRewardedVideoAdAgainPlayClicked(adInfo: ATAdInfo?) {
            log(TAG, "onRewardedVideoAdAgainPlayClicked: ${logTag}再次点击")
        }

        override fun onAgainReward(adInfo: ATAdInfo?) {
            log(TAG, "onAgainReward: ${logTag}再次获得奖励$adInfo")
            adListener?.onAdRewardAgain(adInfo.toString(), null)
        }

        override fun onAgainRewardFailed(adInfo: ATAdInfo?) {}

        override fun onDeeplinkCallback(adInfo: ATAdInfo?, isSuccess: Boolean) {}
    }

    fun getRewardVideoAd() = rewardVideoAd

    fun loadRewardAd(userid: String?, userdata: String?) {
        if (rewardVideoAd != null) {
            log(TAG, "loadRewardAd: 再次加载$logTag")
            // Each reuse sets the listener again, and it is always the same eventListener
            // instance.
            rewardVideoAd?.setAdListener(eventListener)
            if (rewardVideoAd?.isAdReady() == true) {
                rewardVideoAd?.show(activity)
            } else {
                // Local extras are set only for a non-empty userid; otherwise any extras from an
                // earlier call stay on the reused ad.
                if (!userid.isNullOrEmpty()) {
                    rewardVideoAd?.setData(userid, userdata)
                }
                rewardVideoAd?.load()
            }
        } else if (!rewardId.isNullOrEmpty()) {
            log(TAG, "loadInterstitialAd: 首次加载$logTag")
            val video = ATRewardVideoAd(activity, rewardId)
            video.setAdListener(eventListener)
            if (video.isAdReady()) {
                video.show(activity)
            } else {
                if (!userid.isNullOrEmpty()) {
                    video.setData(userid, userdata)
                }
                video.load()
            }
            // Stored only after show or load has been started, so the next call takes the reuse
            // branch above.
            rewardVideoAd = video
        } else {
            // This branch runs only when no ad exists yet and rewardId is null or empty; no ad is
            // created, and the error is reported through both overloads.
            log(TAG, "loadSplashAd: ${logTag}ID为空，不加载$logTag")
            toast("$logTag ID为空")
            adListener?.onAdLoadError("${logTag}ID为空，不加载$logTag")
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}ID为空，不加载$logTag")
        }
    }

    // Passes the user id and optional custom data to the ad as local extras.
    private fun ATRewardVideoAd.setData(userid: String, userdata: String?) {
        val map = HashMap<String, Any>()
        map["user_id"] = userid
        // The custom data key is added only for non-null userdata, so ("u1", null) produces a map
        // holding only user_id.
        userdata?.let { map["user_custom_data"] = userdata }
        setLocalExtra(map)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            log(TAG, "onStateChanged: ${logTag}ON_DESTROY")
            rewardVideoAd = null
            // Removes the entry under this manager's tag so that rewardManagerMap does not keep it
            // after the activity is gone.
            rewardManagerMap.remove(tag)
            activity.lifecycle.removeObserver(this)
        }
    }
}
