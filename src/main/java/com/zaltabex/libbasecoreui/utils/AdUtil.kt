/*
 * Wraps the ad-switch library so a screen can put an action behind an ad event, an optional
 * pay-position check or a rewarded-video flow, and can place banner or information-feed ads in a
 * container. Every call reads the VIP flag and the ad switch fresh and passes them to AdShowHelper
 * along with the activity. Click flows give the caller's block to an ad listener, which runs it
 * from close or error callbacks. The rewarded flow keeps a per-position watched flag in the shared
 * map, set by reward or completion events and used up when the ad closes. View extensions bind
 * these flows to click listeners and run the block directly when the view's context is not a
 * FragmentActivity.
 */
package com.zaltabex.libbasecoreui.utils

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV3Helper
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.SimpleAdListener
import com.sy.module_ad_switch_manager.AdShowHelper
import com.sy.module_ad_switch_manager.AdSwitchManger
import com.sy.module_ad_switch_manager.listener.IPayEventCallback

object AdUtil {

    // 记录各广告点击位是否已看完激励广告
    private val module = HashMap<Int, Boolean>()



    /**
     * A position that was never recorded maps to null, and null == true is false, so unknown
     * positions read as not watched.
     */
    @JvmStatic
    fun checkIsWatchAd(position: Int): Boolean{
        return  module[position] == true
    }

    /**
     * 直接使用扩展函数
     * @param position 广告点击的一级ID
     * @param block 广告关闭或出错后执行的业务逻辑（拿到了钥匙）
     */
    @JvmStatic
    fun countClick(activity: FragmentActivity, position: Int, block: (() -> Unit)? = null) {
        // The current time in milliseconds is passed as the type string, so each click sends a new
        // value. The block runs from the close callback and from both error callbacks, so the
        // caller's action goes ahead whether the ad is shown and closed or fails to load or play.
        AdShowHelper.adEvent(
            UserInfoUtils.getInstance().isVip,
            SwitchKeyV3Helper.getAdSwitch(),
            position,
            System.currentTimeMillis().toString(),
            activity,
            object : SimpleAdListener() {
                override fun onAdClose() {
                    super.onAdClose()
                    block?.invoke()
                }

                override fun onAdLoadError(errorCode: AdErrorEnum, errorMessage: String?) {
                    super.onAdLoadError(errorCode, errorMessage)
                    block?.invoke()
                }

                override fun onVideoError() {
                    super.onVideoError()
                    block?.invoke()
                }
            }
        )
    }

    /**
     * 直接使用扩展函数
     *
     * 广告点击得到的钥匙，再拿钥匙需要鉴权开锁
     *
     * 1、如果 payPosition 为 -1，直接得到钥匙，执行 block 逻辑
     * 2、否则先按 payPosition 鉴权，鉴权通过后执行 block 业务逻辑
     * @param adPosition 广告点击的一级ID
     * @param payPosition 支付二级 ID
     * */
    @JvmStatic
    fun clickAdAndPay(
        activity: FragmentActivity,
        adPosition: Int,
        payPosition: Int = adPosition,
        block: (() -> Unit)? = null
    ) {
        AdShowHelper.adEvent(
            UserInfoUtils.getInstance().isVip,
            SwitchKeyV3Helper.getAdSwitch(),
            adPosition,
            System.currentTimeMillis().toString(),
            activity,
            object : SimpleAdListener() {
                // A payPosition of -1 skips the check. Any other value must pass
                // checkCanUsedByPosition(payPosition, true), or the block is dropped with no
                // further callback here. Example: clickAdAndPay(act, 5) checks position 5, because
                // payPosition defaults to adPosition. clickAdAndPay(act, 5, -1) runs the block
                // after the ad with no check.
                private fun doNext() {
                    if ((payPosition == -1) || PublicFunction.checkCanUsedByPosition(
                            payPosition,
                            true
                        )
                    ) {
                        block?.invoke()
                    }
                }

                override fun onAdClose() {
                    super.onAdClose()
                    doNext()
                }

                override fun onAdLoadError(errorCode: AdErrorEnum, errorMessage: String?) {
                    super.onAdLoadError(errorCode, errorMessage)
                    doNext()
                }

                override fun onVideoError() {
                    super.onVideoError()
                    doNext()
                }
            }
        )
    }


    /**
     * 直接使用扩展函数
     *
     * 广告点击得到的钥匙，再拿钥匙需要鉴权开锁
     * 1、如果不满足激励广告加载，直接执行doSomething
     *
     * 2、onAdReward、onVideoComplete 回调时标记为已经看完广告，之后 onAdClose 时执行doSomething
     *
     * 3、onGotoBuyVip 回调跳转开通会员页面，onNormalExecute 回调直接执行doSomething
     *
     * 4、激励模式关闭时，走原有的 clickAdAndPay 广告点击流程
     *
     *
     * @param activity 当前 fragment 的 activity
     * @param adPosition 广告点击一级ID
     * @param payPosition 支付二级 ID
     * @param doSomething 执行业务逻辑（拿到了钥匙）
     */
    @JvmStatic
    fun clickAdAndPayWithIncentiveMode(
        activity: FragmentActivity,
        adPosition: Int,
        payPosition: Int = adPosition,
        doSomething: () -> Unit
    ) {
        // These values and the timestamp are read once, before the listeners are built. The
        // pre-dialog ad event below reuses them, so both events share one type string.
        val objPayStatus = SwitchKeyUtils.getPayStatus()
        val isVip = UserInfoUtils.getInstance().isVip
        val isShowAd = SwitchKeyV3Helper.getAdSwitch()
        val objVideoUnlockAdId = AdSwitchManger.getIncentiveId()
        val strVideoUnlockType = System.currentTimeMillis().toString()
        val outerAdListener = object : SimpleAdListener() {
            // Only AD_UNSATISFIED_SHOW lets the action go ahead, and it also clears the flag. Any
            // other error only shows a toast, and doSomething does not run from this listener.
            override fun onAdLoadError(errorCode: AdErrorEnum, errorMessage: String?) {
                if (errorCode == AdErrorEnum.AD_UNSATISFIED_SHOW) {
                    showToast("不满足广告加载")
                    doSomething.invoke()
                    module[adPosition] = false
                } else {
                    ToastUtils.showShort("广告加载异常~")
                }


            }

            // The action waits for the close event, because reward or completion on their own only
            // set the flag. If the ad closes without either, the flag is still false and nothing
            // runs. After running, the flag is reset, so the next click needs a new reward.
            override fun onAdClose() {
                if (checkIsWatchAd(adPosition)){
                    doSomething.invoke()
                    module[adPosition] = false
                }

            }
            // Either event may arrive, or both. Setting true twice has no further effect, and the
            // flag is used up by onAdClose.
            override fun onAdReward(rewardType: String?, bundle: Bundle?) {
                //onAdReward onVideoComplete onAdClose 三个独立事件

                module[adPosition] = true
            }

            override fun onVideoComplete() {
                super.onVideoComplete()
                module[adPosition] = true
            }

        }
        val iPayEventCallback = object : IPayEventCallback {
            // Opens the VIP purchase screen by its ARouter path. doSomething is not run on this
            // branch.
            override fun onGotoBuyVip() {
                ARouter.getInstance()
                    .build("/usermodule/route/USER_OPEN_VIP_ACTIVITY")
                    .navigation()

            }

            // This branch runs the action at once, with no ad watched and no flag change.
            override fun onNormalExecute() {
                doSomething.invoke()
            }

            override fun onCloseDialog() {
            }

        }

        // The first lambda handles incentive mode being off and falls back to clickAdAndPay with
        // the same action, so the pay-position check applies there. The second lambda fires a
        // plain ad event with a null listener before the dialog appears, so its outcome never
        // triggers doSomething.
        AdShowHelper.incentiveModeEvent(
            objPayStatus,
            isVip,
            isShowAd,
            activity,
            outerAdListener,
            objVideoUnlockAdId,
            strVideoUnlockType,
            iPayEventCallback,
            {
                showToast("激励模式关闭,走原有广告点击事件")
                clickAdAndPay(activity, adPosition, payPosition, doSomething)
            },
            {
                showToast("激励模式弹窗显示前,先走广告点击事件")
                AdShowHelper.adEvent(
                    isVip,
                    isShowAd,
                    adPosition,
                    strVideoUnlockType,
                    activity,
                    null
                )
            }
        )

    }


    /**
     * 显示信息流广告
     *
     * @param activity 当前 fragment 的 activity
     * @param container 广告的容器
     * @param tag 广告唯一标识 每个容器不要重复，不设置有默认值
     * @param widthDp 宽度（dp）
     * @param heightDp 高度（dp）
     */
    @JvmStatic
    @JvmOverloads
    fun showInformationAd(
        activity: FragmentActivity,
        container: FrameLayout,
        tag: String = activity.localClassName,
        widthDp: Float = SizeUtils.px2dp(activity.resources.displayMetrics.widthPixels.toFloat()).toFloat(),
        heightDp: Float = 0f,
    ) {
        // The tag is prefixed so information and banner ads in the same container get different
        // keys.
        AdShowHelper.showInformationAd(
            UserInfoUtils.getInstance().isVip,
            SwitchKeyV3Helper.getAdSwitch(),
            activity,
            container,
            "InformationAd_$tag",
            widthDp,
            heightDp,
            null,
        )
    }

    /**
     * 显示banner广告
     *
     * @param activity 当前 fragment 的 activity
     * @param container 广告的容器
     * @param tag 广告唯一标识 每个容器不要重复，不设置有默认值
     * @param widthDp 宽度（dp）
     * @param heightDp 高度（dp）
     */
    @JvmStatic
    @JvmOverloads
    fun showBannerAd(
        activity: FragmentActivity,
        container: FrameLayout,
        tag: String = activity.localClassName,
        widthDp: Float = SizeUtils.px2dp(activity.resources.displayMetrics.widthPixels.toFloat()).toFloat(),
        heightDp: Float = SizeUtils.px2dp(activity.resources.displayMetrics.widthPixels * 75 / 300f).toFloat(),
    ) {
        // The default height is a quarter of the screen width. widthPixels * 75 is integer math,
        // then / 300f divides as a float before px2dp. Example: 1080 px at density 3 gives 1080 *
        // 75 / 300 = 270 px, about 90 dp, against a 360 dp width. All banner methods use the
        // BannerAd_ prefix, so the same tag gives the same key from any of them.
        AdShowHelper.showBannerAd(
            UserInfoUtils.getInstance().isVip,
            SwitchKeyV3Helper.getAdSwitch(),
            activity,
            container,
            "BannerAd_$tag",
            widthDp,
            heightDp,
            null,
        )
    }

    /**
     * 显示宽高比 300:45 的banner广告
     *
     * @param activity 当前 fragment 的 activity
     * @param container 广告的容器
     * @param tag 广告唯一标识 每个容器不要重复，不设置有默认值
     */
    @JvmStatic
    fun showBannerAdWith300X45(
        activity: FragmentActivity,
        container: FrameLayout,
        tag: String = activity.localClassName,
    ) {
        // The width is the full screen width in dp, as in the defaults. The height is fixed at
        // 45/300 of it. Example: 1080 px at density 3 gives 48600 / 300 = 162 px, about 54 dp.
        val width: Float = SizeUtils.px2dp(activity.resources.displayMetrics.widthPixels.toFloat()).toFloat()
        val height: Float = SizeUtils.px2dp(activity.resources.displayMetrics.widthPixels * 45 / 300f).toFloat()
        AdShowHelper.showBannerAd(
            UserInfoUtils.getInstance().isVip,
            SwitchKeyV3Helper.getAdSwitch(),
            activity,
            container,
            "BannerAd_$tag",
            width,
            height,
            null,
        )
    }


    /**
     * 显示宽高比 300:75 的banner广告
     *
     * @param activity 当前 fragment 的 activity
     * @param container 广告的容器
     * @param tag 广告唯一标识 每个容器不要重复，不设置有默认值
     */
    @JvmStatic
    fun showBannerAdWith300X75(
        activity: FragmentActivity,
        container: FrameLayout,
        tag: String = activity.localClassName,
    ) {
        val width: Float = SizeUtils.px2dp(activity.resources.displayMetrics.widthPixels.toFloat()).toFloat()
        // Computes the same sizes as showBannerAd's defaults, so this call matches showBannerAd
        // given only a tag.
        val height: Float = SizeUtils.px2dp(activity.resources.displayMetrics.widthPixels * 75 / 300f).toFloat()
        AdShowHelper.showBannerAd(
            UserInfoUtils.getInstance().isVip,
            SwitchKeyV3Helper.getAdSwitch(),
            activity,
            container,
            "BannerAd_$tag",
            width,
            height,
            null,
        )
    }



    /**
     * 扩展函数：点击时先走广告点击事件，再执行 block
     */
    @JvmStatic
    fun View.clickWatchAd(position: Int, block: (View) -> Unit) {
        // Replaces any click listener already set on the view. The context is checked first
        // because countClick needs a FragmentActivity. Otherwise the block runs at once, with no
        // ad event. The block receives the clicked view.
        setOnClickListener { v ->
            if (context is FragmentActivity) {
                countClick(context as FragmentActivity, position) { block(v) }
            } else {
                showToast("广告点击类型转换错误")
                block(v)
            }
        }
    }

    /**
     * @param adPosition 广告点击的一级ID
     * @param payPosition 支付二级 ID
     */
    @JvmStatic
    fun View.clickAdAndPay(adPosition: Int, payPosition: Int = adPosition, block: (View) -> Unit) {
        setOnClickListener { v ->
            if (context is FragmentActivity) {
                // This calls the object-level clickAdAndPay, which is chosen over this extension
                // because its first parameter is a FragmentActivity.
                clickAdAndPay(context as FragmentActivity, adPosition, payPosition,{block(v)})
            } else {
                showToast("广告点击类型转换错误")
                block(v)
            }
        }
    }
    /**
     * Binds the incentive flow the same way as the two extensions above. On the fallback branch
     * the block runs at once, with no ad, flag or pay check.
     */
    @JvmStatic
    fun View.clickAdAndPayWithIncentiveMode(adPosition: Int, payPosition: Int = adPosition, block: (View) -> Unit) {
        setOnClickListener { v ->
            if (context is FragmentActivity) {
                clickAdAndPayWithIncentiveMode(context as FragmentActivity, adPosition, payPosition,{block(v)})
            } else {
                showToast("广告点击类型转换错误")
                block(v)
            }
        }
    }

}
