/*
 * Shows one TopOn banner ad inside the given container and ties its lifetime to the activity. The
 * constructor registers this object as a lifecycle observer. loadBannerAd picks a size, replaces
 * any earlier view and starts loading. eventListener relays SDK callbacks to adListener.
 * ON_DESTROY releases the view and removes this manager from the shared manager map by its tag.
 */
package com.sy.lib_topon_ad.banner

import android.content.Context
import android.widget.FrameLayout

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.anythink.banner.api.ATBannerExListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.blankj.utilcode.util.SizeUtils
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.AdType
import com.sy.lib_base_ad.IAdListener
import com.sy.lib_topon_ad.getGravityEngineAdConfig
import com.sy.lib_topon_ad.log
import com.sy.lib_topon_ad.toast

// 未指定宽高时使用屏幕宽度，高度按 300:75 的比例计算
class AdBannerManager(
    private val activity: ComponentActivity,
    private val bannerContainer: FrameLayout,
    private val bannerId: String?, // 广告ID
    private val adListener: IAdListener?, // 广告监听器
    private val tag: String?, // 标识符
    private val bannerDpWidth: Int? = null,
    private val bannerDpHeight: Int? = null
) : LifecycleEventObserver {
    /**
     * Readable from outside but set only here; it holds the view from the latest successful
     * loadBannerAd call and is null before any load and after releaseAd.
     */
    var bannerView: ATBannerView? = null
        private set
    private val logTag = "banner广告"

    /**
     * One listener is shared by every view this manager creates; each forward to adListener is
     * skipped when adListener is null.
     */
    private val eventListener = object : ATBannerExListener {
        override fun onBannerLoaded() {
            log(text = "onBannerLoaded: ${logTag}加载完成")
        }

        override fun onBannerFailed(error: AdError?) {
            log(text = "onBannerFailed: ${logTag}加载失败${error?.fullErrorInfo}")
            toast("$logTag 加载错误 ${error?.code}  ${error?.fullErrorInfo}")
            // Both onAdLoadError overloads receive the same message, so one failure produces two
            // listener calls.
            adListener?.onAdLoadError("${logTag}加载失败${error?.fullErrorInfo}")
            adListener?.onAdLoadError(
                AdErrorEnum.AD_ERROR, "${logTag}加载失败${error?.fullErrorInfo}"
            )
        }

        override fun onBannerClicked(info: ATAdInfo?) {
            log(text = "onBannerClicked: ${logTag}点击")
            adListener?.onAdVideoBarClick()
        }

        override fun onBannerShow(info: ATAdInfo?) {
            log(text = "onBannerShow: ${logTag}展示")
            toast("$logTag 加载成功")
            // onAdShow likewise fires twice per show: first with the config built from the SDK ad
            // info, then with no arguments.
            adListener?.onAdShow(getGravityEngineAdConfig(info, AdType.Banner))
            adListener?.onAdShow()

        }

        override fun onBannerClose(info: ATAdInfo?) {
            log(text = "onBannerClose: ${logTag}关闭")
            // This only detaches the view from the layout; bannerView is not destroyed until
            // releaseAd or the next load.
            bannerContainer.removeAllViews()
            adListener?.onAdClose()
        }

        override fun onDownloadConfirm(
            context: Context?, info: ATAdInfo?, confirmInfo: ATNetworkConfirmInfo?
        ) {
            log(text = "onDownloadConfirm: ${logTag}下载二次弹窗")
        }

        override fun onBannerAutoRefreshFail(adError: AdError?) {
        }

        override fun onBannerAutoRefreshed(info: ATAdInfo?) {
        }

        override fun onDeeplinkCallback(
            isRefresh: Boolean, info: ATAdInfo?, isSuccess: Boolean
        ) {
        }
    }

    init {
        // 添加生命周期观察者
        activity.lifecycle.addObserver(this)
    }

    fun loadBannerAd() {
        // Null and empty IDs both stop here before any view is created, so bannerView and the
        // container keep whatever an earlier load left.
        if (bannerId.isNullOrEmpty()) {
            log(text = "loadBannerAd: ${logTag}ID为空，不加载${logTag}")
            toast("${logTag}ID为空")
            adListener?.onAdLoadError("${logTag}ID为空，不加载${logTag}")
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}ID为空，不加载${logTag}")
            return
        }
        log(text = "loadBannerAd: 首次加载$logTag")
        val view = ATBannerView(activity)
        view.setPlacementId(bannerId)

        val width: Int
        val height: Int
        var displayWidth = bannerDpWidth
        var displayHeight = bannerDpHeight
        // Both dp values must be positive; if either is missing or zero, the other is ignored and
        // screen-width sizing is used.
        if (displayWidth != null && displayWidth > 0 && displayHeight != null && displayHeight > 0) {
            width = displayWidth
            height = displayHeight
            // The dp values are converted to pixels for the SDK extras, but the size log below
            // prints the dp numbers in this branch.
            view.setLocalExtra(
                mapOf(
                    "key_width" to SizeUtils.dp2px(width.toFloat()),
                    "key_height" to SizeUtils.dp2px(height.toFloat())
                )
            )
        } else {
            displayWidth =
                activity.resources.displayMetrics.widthPixels // 获取屏幕宽度
            // Integer division truncates: a 1080 px screen gives 1080*75/300 = 270, and 1081 px
            // also gives 270.
            displayHeight = (displayWidth * 75) / 300
            width = displayWidth
            height = displayHeight
            // These values are already pixels, so no dp conversion is applied here.
            view.setLocalExtra(
                mapOf(
                    "key_width" to width,
                    "key_height" to height
                )
            )
        }
        log(text = "banner宽高：$width,$height")

        // Any earlier banner view is destroyed and cleared first, so calling this again leaves only
        // one view in the container and stops the earlier one's loading and refresh.
        bannerView?.destroy()
        bannerContainer.removeAllViews()
        bannerContainer.addView(view)

        // The listener is attached before loadAd, so callbacks from this load go to eventListener.
        view.setBannerAdListener(eventListener)
        view.loadAd()
        bannerView = view
    }

    fun releaseAd() {
        // Once bannerView is null, repeated calls only clear the already empty container.
        bannerContainer.removeAllViews()
        bannerView?.destroy()
        bannerView = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            log(text = "onStateChanged: ${logTag}ON_DESTROY")
            releaseAd() // 释放广告资源
            // The tag is passed as it is, including null, after the view has been released.
            getBannerManagerMap().remove(tag) // 从 Map 中移除自己
            activity.lifecycle.removeObserver(this) // 移除生命周期观察者
        }
    }
}
