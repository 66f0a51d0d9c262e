/*
 * Decides whether to show ads or a paid gate, and which one, from a VIP flag, a global ad switch,
 * and a remote AdModeConfig held in this singleton, then hands the actual loading to
 * AdSwitchManger. Functional positions 1–5 use click-count gating: each position keeps its own
 * in-memory counter, which resets once an ad is requested. Insert, banner, reward, full-screen,
 * splash and information ads use time-interval gating instead, with the last-show time persisted
 * through MmkvUtils under a key per tag. Pay and incentive flows route the outcome to an
 * IPayEventCallback or a choice dialog. setModeConfig should run first: until it does, click-gated
 * positions never show, and time-gated ads fall back to a 180-second interval.
 */
package com.sy.module_ad_switch_manager

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.zaltabex.libbasecoreui.data.entity.ad.AdModeConfig
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.GravityEngineAdConfig
import com.sy.lib_base_ad.IAdListener
import com.sy.lib_base_ad.IncentiveModeType
import com.sy.lib_base_ad.RewardAdListener
import com.sy.lib_base_ad.SimpleAdListener
import com.sy.lib_base_ad.SplashAdListener
import com.sy.module_ad_switch_manager.dialog.IncentiveModeTipDialog
import com.sy.module_ad_switch_manager.dialog.PopupConfigDialog
import com.sy.module_ad_switch_manager.listener.IPayEventCallback
import com.sy.module_ad_switch_manager.listener.OnPopupClickButtonListener
import com.sy.module_ad_switch_manager.utils.MmkvUtils
import java.util.Calendar

/**
 * All counters and flags below live in this single object for the whole process, so every caller
 * of a given position or incentive flow shares and advances the same state.
 */
object AdShowHelper {
    private const val TAG = "AdShowHelper"

    /**
     * Per-position click counters for positions 1–5. Each is incremented before its check, so the
     * current click is included, and it is set back to 0 only after showAd is requested; refused
     * checks keep accumulating.
     */
    private var clickCount1 = 0
    private var clickCount2 = 0
    private var clickCount3 = 0
    private var clickCount4 = 0
    private var clickCount5 = 0

    /**
     * Fixed tags that only the deprecated adEvent overload passes on, so all its callers at one
     * position report under the same tag.
     */
    private const val CLICK_EVENT1 = "click_model_function1"
    private const val CLICK_EVENT2 = "click_model_function2"
    private const val CLICK_EVENT3 = "click_model_function3"
    private const val CLICK_EVENT4 = "click_model_function4"
    private const val CLICK_EVENT5 = "click_model_function5"

    /**
     * Replaced only through setModeConfig. A null value makes click-gated positions always refuse
     * and time-gated ads use defaultTimeInterval.
     */
    var adModeConfig: AdModeConfig? = null
        private set

    /**
     * Interval in seconds: checkTimeCanShowAd multiplies it by 1000 and compares it against
     * elapsed milliseconds.
     */
    const val defaultTimeInterval = 180

    /**
     * Default persistence keys for last-show timestamps, used when a caller passes a null tag.
     * Reward, full-screen and splash ads always use their fixed key, so all callers of those share
     * one interval.
     */
    private const val KEY_V3_INSERT_SHOWED = "key_v3_insert_showed"

    private const val KEY_V3_BANNER_SHOWED = "key_v3_banner_showed"

    private const val KEY_V3_REWARD_SHOWED = "key_v3_reward_showed"

    private const val KEY_V3_FULL_SHOWED = "key_v3_full_showed"

    private const val KEY_V3_SPLASH_SHOWED = "key_v3_splash_showed"

    private const val KEY_V3_INFORMATION_SHOWED = "key_v3_information_showed"

    /**
     * Evaluated once, on first read, from whatever adModeConfig holds at that moment; a later
     * setModeConfig does not change it. It is read only inside checkTimeCanShowAd log lines.
     */
    val modelTypeName: String by lazy { modelTypeName() }

    /**
     * Stores the reference as given. It does not reset click counters or incentive state, but a
     * fresh config object brings its own first_click value, which checkClickCanShowAd clears in
     * place.
     */
    @JvmStatic
    fun setModeConfig(_adModeConfig: AdModeConfig?) {
        adModeConfig = _adModeConfig
        LogUtils.d("setModeConfig: 广告模式参数--->$_adModeConfig")
    }

    //--------------------------------------------------开发者使用-------------------------------------------

    /**
     * 触发功能点判断并展示广告
     * @param vipState vip状态
     * @param adSwitch 广告总开关，传入RemoteConfig中广告是否展示Boolean值
     * @param pos 功能点位，只支持传入1-5的顺序来区分
     * @param listener 激励广告监听，其他场景不使用
     * @param activity  对应Activity
     */
    @Deprecated("不传TAG在多个功能中调用的回调listener异常，请使用adEvent(vipState, adSwitch, pos, tag, activity, listener)",
        replaceWith = ReplaceWith("adEvent(vipState, adSwitch, pos, tag, activity, listener)"))
    /**
     * The listener is cast to RewardAdListener, which always holds: SimpleAdListener implements
     * RewardAdListener. The fixed CLICK_EVENTn strings are passed on as the ad tag, so every caller
     * of one position shares the same tag.
     */
    @JvmStatic
    fun adEvent(
        vipState: Boolean,
        adSwitch: Boolean,
        pos: Int,
        activity: FragmentActivity,
        listener: SimpleAdListener?,
    ) {
        // Each position maps to its own counter and its own click_model_functionN sub-config. For
        // example, pos 3 advances clickCount3 and reads click_model_function3.
        when (pos) {
            1 -> {
                p1FunctionClick(vipState, adSwitch, pos, CLICK_EVENT1, activity, listener as RewardAdListener?)
            }

            2 -> {
                p2FunctionClick(vipState, adSwitch, pos, CLICK_EVENT2, activity, listener as RewardAdListener?)
            }

            3 -> {
                p3FunctionClick(vipState, adSwitch, pos, CLICK_EVENT3, activity, listener as RewardAdListener?)
            }

            4 -> {
                p4FunctionClick(vipState, adSwitch, pos, CLICK_EVENT4, activity, listener as RewardAdListener?)
            }

            5 -> {
                p5FunctionClick(vipState, adSwitch, pos, CLICK_EVENT5, activity, listener as RewardAdListener?)
            }

            else -> {
                // Any pos outside 1–5, such as 0 or 6, touches no counter and reports only this
                // two-argument error.
                listener?.onAdLoadError(AdErrorEnum.AD_UNDEFINED, "传入的功能点：$pos，只支持传入功能点击事件范围【1，5】")
            }
        }
    }

    /**
     * 触发功能点判断并展示广告
     * @param vipState vip状态
     * @param adSwitch 广告总开关，传入RemoteConfig中广告是否展示Boolean值
     * @param tag 区分激励广告的tag-活动名字
     * @param pos 功能点位，只支持传入1-5的顺序来区分
     * @param listener 激励广告监听，其他场景不使用
     * @param activity  对应Activity
     */
    @JvmStatic
    fun adEvent(
        vipState: Boolean,
        adSwitch: Boolean,
        pos: Int,
        tag: String,
        activity: FragmentActivity,
        listener: RewardAdListener?,
    ) {
        // Same dispatch as the deprecated overload, except the caller's tag is forwarded unchanged
        // as the ad tag.
        when (pos) {
            1 -> {
                p1FunctionClick(vipState, adSwitch, pos, tag, activity, listener)
            }

            2 -> {
                p2FunctionClick(vipState, adSwitch, pos, tag, activity, listener)
            }

            3 -> {
                p3FunctionClick(vipState, adSwitch, pos, tag, activity, listener)
            }

            4 -> {
                p4FunctionClick(vipState, adSwitch, pos, tag, activity, listener)
            }

            5 -> {
                p5FunctionClick(vipState, adSwitch, pos, tag, activity, listener)
            }

            else -> {
                // Out-of-range positions report the undefined-ad error, and no counter changes.
                listener?.onAdLoadError(AdErrorEnum.AD_UNDEFINED, "传入的功能点：$pos，只支持传入功能点击事件范围【1，5】")
            }
        }
    }

    /**
     * Position 1 gate. With click_times 3 and first_click 0, clicks 1 to 3 are refused, because
     * the counter must exceed 3. The 4th click requests the ad and resets the counter, so the
     * cycle repeats. With first_click 1, the very first click shows instead.
     */
    private fun p1FunctionClick(
        vipState: Boolean,
        adSwitch: Boolean,
        pos: Int,
        tag: String,
        activity: FragmentActivity,
        listener: RewardAdListener?,
    ) {
        // Incremented before the check, so the counter already includes this click when it is
        // compared.
        clickCount1++
        checkClickCanShowAd(
            vipState,
            adSwitch,
            clickCount1,
            "功能${pos}广告",
            adModeConfig?.click_model_function1,
        ) {
            // The check passes true only when the sub-config was non-null, and the callback runs
            // synchronously inside the check, so adModeConfig is non-null here.
            if (it) {
                //符合展示条件-展示该功能点广告
                showAd(activity, adModeConfig!!.click_model_function1.ad_type, tag, listener)
                // Reset right after the request is made, whether or not the ad later loads.
                clickCount1 = 0
            } else {
                //不满足条件，或者是Vip、总开关关闭
                //TODO 需要的话，对应市场进行toast处理
                toast("后台配置参数不符合显示功能${pos}广告，更改点击次数试试")
                // Both error overloads are invoked, so a listener that handles both gets two
                // notifications for one refusal.
                listener?.onAdLoadError()
                listener?.onAdLoadError(AdErrorEnum.AD_UNSATISFIED_SHOW)
            }
        }
    }

    /**
     * Identical to p1FunctionClick, but driven by clickCount2 and click_model_function2.
     */
    private fun p2FunctionClick(
        vipState: Boolean,
        adSwitch: Boolean,
        pos: Int,
        tag: String,
        activity: FragmentActivity,
        listener: RewardAdListener?,
    ) {
        // Counts this click before the check, as for position 1.
        clickCount2++
        checkClickCanShowAd(
            vipState,
            adSwitch,
            clickCount2,
            "功能${pos}广告",
            adModeConfig?.click_model_function2,
        ) {
            // A true result means click_model_function2 was non-null, so the non-null assertion
            // below holds.
            if (it) {
                //符合展示条件-展示该功能点广告
                showAd(activity, adModeConfig!!.click_model_function2.ad_type, tag, listener)
                // Counter restarts only after an ad request.
                clickCount2 = 0
            } else {
                //不满足条件，或者是Vip、总开关关闭
                //TODO 需要的话，对应市场进行toast处理
                toast("后台配置参数不符合显示功能${pos}广告，更改点击次数试试")
                listener?.onAdLoadError()
                listener?.onAdLoadError(AdErrorEnum.AD_UNSATISFIED_SHOW)
            }
        }
    }

    /**
     * Identical to p1FunctionClick, but driven by clickCount3 and click_model_function3.
     */
    private fun p3FunctionClick(
        vipState: Boolean,
        adSwitch: Boolean,
        pos: Int,
        tag: String,
        activity: FragmentActivity,
        listener: RewardAdListener?,
    ) {
        clickCount3++
        checkClickCanShowAd(
            vipState,
            adSwitch,
            clickCount3,
            "功能${pos}广告",
            adModeConfig?.click_model_function3,
        ) {
            if (it) {
                //符合展示条件-展示该功能点广告
                showAd(activity, adModeConfig!!.click_model_function3.ad_type, tag, listener)
                clickCount3 = 0
            } else {
                //不满足条件，或者是Vip、总开关关闭
                //TODO 需要的话，对应市场进行toast处理
                toast("后台配置参数不符合显示功能${pos}广告，更改点击次数试试")
                listener?.onAdLoadError()
                listener?.onAdLoadError(AdErrorEnum.AD_UNSATISFIED_SHOW)
            }
        }
    }

    /**
     * Identical to p1FunctionClick, but driven by clickCount4 and click_model_function4.
     */
    private fun p4FunctionClick(
        vipState: Boolean,
        adSwitch: Boolean,
        pos: Int,
        tag: String,
        activity: FragmentActivity,
        listener: RewardAdListener?,
    ) {
        clickCount4++
        checkClickCanShowAd(
            vipState,
            adSwitch,
            clickCount4,
            "功能${pos}广告",
            adModeConfig?.click_model_function4,
        ) {
            if (it) {
                //符合展示条件-展示该功能点广告
                showAd(activity, adModeConfig!!.click_model_function4.ad_type, tag, listener)
                clickCount4 = 0
            } else {
                //不满足条件，或者是Vip、总开关关闭
                //TODO 需要的话，对应市场进行toast处理
                toast("后台配置参数不符合显示功能${pos}广告，更改点击次数试试")
                listener?.onAdLoadError()
                listener?.onAdLoadError(AdErrorEnum.AD_UNSATISFIED_SHOW)
            }
        }
    }

    /**
     * Identical to p1FunctionClick, but driven by clickCount5 and click_model_function5.
     */
    private fun p5FunctionClick(
        vipState: Boolean,
        adSwitch: Boolean,
        pos: Int,
        tag: String,
        activity: FragmentActivity,
        listener: RewardAdListener?,
    ) {
        clickCount5++
        checkClickCanShowAd(
            vipState,
            adSwitch,
            clickCount5,
            "功能${pos}广告",
            adModeConfig?.click_model_function5,
        ) {
            if (it) {
                //符合展示条件-展示该功能点广告
                showAd(activity, adModeConfig!!.click_model_function5.ad_type, tag, listener)
                clickCount5 = 0
            } else {
                //不满足条件，或者是Vip、总开关关闭
                //TODO 需要的话，对应市场进行toast处理
                toast("后台配置参数不符合显示功能${pos}广告，更改点击次数试试")
                listener?.onAdLoadError()
                listener?.onAdLoadError(AdErrorEnum.AD_UNSATISFIED_SHOW)
            }
        }
    }

    /**
     * Becomes false only when a reward is earned through the incentive dialog. While the backend
     * start switch is on, this flag alone keeps routing every click to the gate.
     */
    internal var incentiveModeFirstClick: Boolean = true

    /**
     * Counts incentive clicks outside first-click mode, to compare against incentiveFreeTimes. It
     * is cleared on a reward.
     */
    internal var incentiveCount = 0

    /**
     * 激励模式点击事件
     * @param vipState vip状态
     * @param adSwitch 广告总开关，传入RemoteConfig中广告是否展示Boolean值
     * @param activity 对应Activity
     * @param onNoIncentiveMode 激励模式未打开时的回调，可以处理卡付费、卡广告相关逻辑
     * @param onDialogShowBefore 即将弹窗之前的回调
     */
    @JvmStatic
    fun incentiveModeEvent(
        payState: Boolean,
        vipState: Boolean,
        adSwitch: Boolean,
        activity: FragmentActivity,
        adCallback: RewardAdListener?,
        rewardId: String,
        tag: String,
        eventCallback: IPayEventCallback,
        onNoIncentiveMode: () -> Unit,
        onDialogShowBefore: () -> Unit,
    ) {
        // VIP users skip every incentive check and counter; a toast is shown and the feature runs
        // normally.
        if (vipState) {
            //VIP正常使用
            LogUtils.d("incentiveModeClickEvent: VIP正常使用")
            toast("VIP正常使用")
            eventCallback.onNormalExecute()
            return
        }
        // The incentive settings are read fresh from AdSwitchManger on every call.
        val incentiveMode = AdSwitchManger.incentiveMode
        if (incentiveMode.incentiveModeSwitch) {
            //激励模式已打开
            val firstClick =
                incentiveMode.incentiveStartSwitch && incentiveModeFirstClick
            // firstClick needs both the backend start switch and the local flag. With the switch
            // on and no reward yet earned, every click is a first click and goes straight to the
            // gate, so free times never apply.
            LogUtils.d("incentiveModeClickEvent: 激励模式首点开关" + firstClick + " " + if (firstClick) "首点开启，不统计次数" else "首点关闭，统计次数")
            if (!firstClick) {
                // First-click mode does not consume free uses.
                incentiveCount++
            }
            // With incentiveFreeTimes 2 and first-click off, clicks 1 and 2 run normally. Click 3
            // makes incentiveCount 3, which exceeds 2, so it reaches the gate below.
            if (!firstClick && incentiveCount <= incentiveMode.incentiveFreeTimes) {
                //在激励免费次数内，正常使用
                LogUtils.d("incentiveModeClickEvent: 当前处于激励模式免费次数范围内，当前次数:" + incentiveCount + "，后台配置次数:" + incentiveMode.incentiveFreeTimes + "，正常使用")
                eventCallback.onNormalExecute()
            } else {
                //首点开启或超过免费次数
                LogUtils.d(
                    "incentiveModeClickEvent: " +
                            "超过激励模式免费次数，激励模式生效，当前次数:" + incentiveCount +
                            "，后台配置次数:" + incentiveMode.incentiveFreeTimes +
                            ",当前后台配置 " + incentiveMode.incentiveModeType.desc
                )
                // The pay path requires both an INCENTIVE_PAY mode and the caller's pay switch.
                val payMode = incentiveMode.incentiveModeType == IncentiveModeType.INCENTIVE_PAY && payState
                // The ad path requires the excitation sub-config switch to be 1, the global ad
                // switch, and a non-blank rewardId. A null adModeConfig or excitation makes this
                // false.
                val rewardReady =
                    adModeConfig?.excitation?.get_switch() == 1 && adSwitch && !rewardId.isBlank() == true
                LogUtils.d("incentiveModeClickEvent: 检查是否满足卡付费：付费开关" + payState + ",激励模式有付费" + (incentiveMode.incentiveModeType == IncentiveModeType.INCENTIVE_PAY) + "｝")
                LogUtils.d("incentiveModeClickEvent: 检查是否满足卡广告：广告开关" + adSwitch + ",广告模式配置的激励视频开关" + (adModeConfig?.excitation?.get_switch() == 1) + "，激励广告ID为空：" + (rewardId.isBlank()))
                // Decision table: with neither path available, the feature runs normally; with
                // only pay available, the user goes to buy VIP; whenever the ad path is available,
                // with or without pay, the choice dialog opens.
                if (!payMode && !rewardReady) {
                    LogUtils.d("incentiveModeClickEvent: 激励模式下不满足激励模式条件，正常使用")
                    eventCallback.onNormalExecute()
                } else if (payMode && !rewardReady) {
                    // Only the pay path is available, so the user is sent straight to the VIP
                    // purchase flow.
                    LogUtils.d("incentiveModeClickEvent: 激励模式下只满足激励模式付费，跳转购买会员")
                    eventCallback.onGotoBuyVip()
                } else {
                    //满足卡广告条件，弹窗选择
                    LogUtils.d("incentiveModeClickEvent: 激励模式下满足激励模式广告" + (if (payMode) "、付费" else "") + "，弹窗选择")
                    // Runs before the dialog is built, so callers can prepare their UI before it
                    // appears.
                    onDialogShowBefore.invoke()
                    // The dialog receives payMode, the free-use count and the first-click state
                    // that were computed above for this click.
                    val dialog = IncentiveModeTipDialog(
                        activity,
                        payMode,
                        incentiveMode.incentiveFreeTimes,
                        firstClick,
                    )
                    // None of these handlers calls dismiss on the dialog.
                    dialog.setOnPopupClickButtonListener(object : OnPopupClickButtonListener {
                        override fun onCancelClick() {
                            eventCallback.onCloseDialog()
                        }

                        override fun onAdClick() {
                            // The reward ad loads with the caller's rewardId and tag. A wrapper
                            // listener intercepts the reward so incentive state can be reset
                            // before the caller is notified.
                            AdSwitchManger.loadRewardVideoAd(
                                false,
                                false,
                                false,
                                activity,
                                rewardId,
                                tag,
                                object : RewardAdListener {
                                    // A reward resets the incentive state before forwarding; later
                                    // clicks then get free uses again, and first-click mode ends
                                    // for the process.
                                    override fun onAdReward(rewardValue: String?, bundle: Bundle?) {
                                        //获得奖励后重置免费次数统计并关闭首点
                                        incentiveCount = 0
                                        // Permanently leaves first-click mode, because nothing in
                                        // this object sets the flag back to true.
                                        incentiveModeFirstClick = false
                                        // The caller is notified only after the local state is
                                        // already reset.
                                        adCallback?.onAdReward(rewardValue, bundle)
                                    }

                                    override fun onAdRewardAgain(
                                        rewardValue: String?,
                                        bundle: Bundle?,
                                    ) {
                                        adCallback?.onAdRewardAgain(rewardValue, bundle)
                                    }

                                    override fun onAdVideoBarClick() {
                                        adCallback?.onAdVideoBarClick()
                                    }

                                    // This config-carrying variant is not forwarded to adCallback;
                                    // only the no-argument onAdShow reaches the caller.
                                    override fun onAdShow(config: GravityEngineAdConfig?) {
                                        // Keeps the interface's default behaviour for this
                                        // variant.
                                        super.onAdShow(config)
                                    }

                                    override fun onAdShow() {
                                        adCallback?.onAdShow()
                                    }

                                    override fun onAdClose() {
                                        adCallback?.onAdClose()
                                    }

                                    override fun onVideoComplete() {
                                        adCallback?.onVideoComplete()
                                    }

                                    override fun onVideoError() {
                                        adCallback?.onVideoError()
                                    }

                                    override fun onSkippedVideo() {
                                        adCallback?.onSkippedVideo()
                                    }

                                    // Load errors pass through unchanged, so the caller sees them
                                    // as if it had requested the ad directly.
                                    override fun onAdLoadError(errorMessage: String?) {
                                        adCallback?.onAdLoadError(errorMessage)
                                    }

                                    override fun onAdLoadError(
                                        errorCode: AdErrorEnum,
                                        errorMessage: String?,
                                    ) {
                                        adCallback?.onAdLoadError(errorCode, errorMessage)
                                    }
                                },
                                false,
                            )

                        }

                        override fun onVipClick() {
                            eventCallback.onGotoBuyVip()
                        }
                    })
                    dialog.show()
                }
            }
        } else {
            //激励模式关闭，不弹激励解锁,走原有卡付费/卡广告逻辑,根据运营需求处理
            LogUtils.d("incentiveModeClickEvent: 激励模式关闭，不弹激励解锁,走原有卡付费/卡广告逻辑,根据运营需求处理")
            // Incentive mode being off leaves incentiveCount and the first-click flag untouched,
            // and the caller's own gating takes over.
            onNoIncentiveMode.invoke()
        }
    }


    //----------------------------------------------开发者使用--------------------------------------------

    //--------------------------------------------维护人员使用------------------------------------------

    /**
     * 触发事件点击展示广告
     * @param activity 展示广告需要的activity
     * @param adType 广告类型：1插屏，2全屏，3激励
     * @param tag 打点用的tag
     * @param listener 广告回调
     */
    private fun showAd(
        activity: FragmentActivity,
        adType: Int,
        tag: String?,
        listener: RewardAdListener?,
    ) {
        // adType comes from the position's sub-config: 1 for insert, 2 for full screen, 3 for
        // reward. Any other value, such as 0, takes the error branch.
        when (adType) {
            //插屏，显示插屏广告
            1 -> {
                LogUtils.d("showAd: 显示插屏广告")
                // A null tag falls back to "insertAd" for the insert ad.
                AdSwitchManger.loadInteractionAd(activity, tag ?: "insertAd", listener)
            }
            //全屏，显示全屏广告
            2 -> {
                LogUtils.d("showAd: 显示全屏广告")
                // The full-screen load receives no tag, so the caller's tag is dropped on this
                // path.
                AdSwitchManger.loadFullScreenVideoAd(activity, listener)
            }
            //激励，显示激励广告
            3 -> {
                LogUtils.d("showAd: 显示激励广告")
                // The reward ID comes from AdSwitchManger.adConfig and may be null if that config
                // is missing; the caller's tag is still forwarded.
                AdSwitchManger.loadRewardVideoAd(
                    false,
                    false,
                    false,
                    activity,
                    AdSwitchManger.adConfig?.rewardVideoId,
                    tag,
                    listener,
                    false,
                )
            }

            //未知，建议检查参数和维护广告模式
            else -> {
                // This branch makes no load request, so the counter reset in the caller still
                // happens afterwards.
                LogUtils.d("showAd: 广告类型不存在：${adType}---请检查广告参数")
                // Both error overloads fire, as in the click-refusal branches.
                listener?.onAdLoadError()
                listener?.onAdLoadError(AdErrorEnum.AD_UNSATISFIED_SHOW)
            }
        }
    }

    /**
     * 检查时间条件是否满足展示该广告
     * @param vipState vip状态
     * @param adSwitch 广告总开关
     * @param timeKey 节点时间Key-该key会在成功展示广告后记录当前点击节点时间
     * @param logTag 日志中使用的广告名称
     * @param config 对应的广告SubConfig控制参数
     * @param callBack 检查回调
     */
    fun checkTimeCanShowAd(
        vipState: Boolean,
        adSwitch: Boolean,
        timeKey: String,
        logTag: String,
        config: AdModeConfig.SubConfig?,
        callBack: (Boolean) -> Unit,
    ) {
        // Checks run in a fixed order: VIP, global switch, sub-config switch, splash shortcut,
        // non-positive interval, then elapsed time. The first rule that matches decides the
        // result, and only the elapsed-time pass saves a timestamp.
        if (vipState) {
            //VIP不展示
            LogUtils.d("checkTimeCanShowAd: VIP不显示广告")
            callBack.invoke(false)
            return
        }
        // The global switch is checked before the sub-config, so a disabled switch refuses even
        // when the sub-config is enabled.
        if (!adSwitch) {
            //广告总开关未开，不展示
            LogUtils.d("checkTimeCanShowAd: 广告总开关关闭")
            callBack.invoke(false)
            return
        }
        // With a null config, ads are still allowed, gated only by this 180-second default.
        var timeInterval = defaultTimeInterval   //默认展示时间间隔
        // A present but disabled sub-config refuses outright. Only a missing config falls through
        // to the default interval.
        if (config != null) {
            // Only the exact value 1 counts as enabled.
            if (config.get_switch() != 1) {
                //该广告未开启，不展示
                LogUtils.d("checkTimeCanShowAd: ${logTag}开关关闭")
                callBack.invoke(false)
                //TODO 测试和Vip不同市场的需求，是否需要针对后台展示关闭或未打开的广告做一定处理
                return
            } else {
                //该广告已开启，按照要求展示/暂不展示
                timeInterval = config.time_interval
            }
        }
        // Matches on the log label, so only showSplashAd triggers this branch. An enabled splash
        // sub-config always passes and saves no timestamp. A null splash config skips this branch
        // and is gated by the 180-second default.
        if (logTag == "开屏广告" && config != null) {
            //开屏广告已开启时不受时间间隔限制，必展示
            LogUtils.d("checkTimeCanShowAd: 模式参数为空，开屏广告必须展示")
            callBack.invoke(true)
            return
        }
        // With a configured interval of 0 or below, the ad always shows and no timestamp is
        // written.
        if (timeInterval < 1) {
            //时间间隔时间小于1，必展示广告
            LogUtils.d("checkTimeCanShowAd: 显示${modelTypeName}控制的${logTag}---时间间隔${timeInterval}秒---时间间隔小于1，必弹广告")
            callBack.invoke(true)
            return
        }
        // Wall-clock time in milliseconds, so changes to the device clock shift the elapsed value.
        val mils = Calendar.getInstance().timeInMillis
        // A missing key reads as 0, making the elapsed time the whole epoch value, so the
        // first-ever check for a key always passes.
        val clickNodeTime = mils - MmkvUtils.get(timeKey, 0L)
        // The comparison is strict, and timeInterval * 1000 is computed in Int. With interval 180
        // and a last save 100 s ago, 100000 > 180000 is false, so the ad is refused. At 181 s, it
        // passes.
        if (clickNodeTime > timeInterval * 1000) {
            //当前时间减去节点时间大于间隔时间，展示广告
            if (config != null) {
                LogUtils.d("checkTimeCanShowAd: 显示${modelTypeName}控制的${logTag}---时间间隔${timeInterval}秒---当前间隔${clickNodeTime / 1000}秒")
            } else {
                LogUtils.d("checkTimeCanShowAd: 模式参数为空，显示普通的${logTag}---时间间隔${timeInterval}秒---当前间隔${clickNodeTime / 1000}秒")
            }
            //MmkvUtils保存当前时间
            callBack.invoke(true)
            // The save happens after the callback returns, so the stored time is the check time,
            // recorded even if the ad later fails to load.
            MmkvUtils.save(timeKey, mils)
            return
        }
        LogUtils.d("checkTimeCanShowAd: 不显示${logTag}---时间间隔${timeInterval}秒---当前间隔${clickNodeTime / 1000}秒")
        // A refusal leaves the stored timestamp unchanged, so the wait keeps counting from the
        // last shown ad.
        callBack.invoke(false)
    }

    /**
     * The click counterpart of checkTimeCanShowAd, with the order VIP, global switch, config
     * present, config switch, first_click, click_times. It reads but never changes the caller's
     * counter.
     */
    private fun checkClickCanShowAd(
        vipState: Boolean,
        adSwitch: Boolean,
        clickCountCurrent: Int,
        logTag: String,
        config: AdModeConfig.SubConfig?,
        callBack: (Boolean) -> Unit,
    ) {
        // VIP refuses here, and the caller's counter has already been incremented.
        if (vipState) {
            //VIP不展示
            LogUtils.d("checkClickCanShowAd: VIP不显示广告")
            callBack.invoke(false)
            return
        }
        if (!adSwitch) {
            //广告总开关未开，不展示
            LogUtils.d("checkClickCanShowAd: 广告总开关关闭")
            callBack.invoke(false)
            return
        }
        // Unlike the time check, a null sub-config here always refuses, so click-gated positions
        // need setModeConfig first.
        if (config != null) {
            if (config.get_switch() != 1) {
                //该广告未开启，不展示
                LogUtils.d("checkClickCanShowAd: ${logTag}开关关闭")
                callBack.invoke(false)
                return
            } else {
                if (config.first_click == 1) {
                    //该广告已开启，是否首点打开
                    //显示广告后，首点关闭
                    LogUtils.d("checkClickCanShowAd: ${logTag}首点开关打开")
                    // Clears the flag on the shared config object itself, so only one click per
                    // config object takes this shortcut until setModeConfig supplies a new one.
                    config.first_click = 0
                    callBack.invoke(true)
                    return
                }
                //按照要求展示/暂不展示
                if (config.click_times < 1) {
                    //点击次数小于1，必展示广告
                    LogUtils.d("checkClickCanShowAd: 显示${logTag}---点击次数${config.click_times}---次数小于1，必弹广告")
                    // A click_times value of 0 or below shows the ad on every click.
                    callBack.invoke(true)
                    return
                }
                // The comparison is strict: click_times 2 first passes on the 3rd counted click,
                // which is the 3rd click since the last reset.
                if (clickCountCurrent > config.click_times) {
                    //当前点击次数大于配置次数，展示广告
                    LogUtils.d("checkClickCanShowAd: 显示${logTag}---点击次数${config.click_times}---当前点击次数${clickCountCurrent}")
                    callBack.invoke(true)
                    return
                }
                // A refusal leaves the counter as it is, so it keeps climbing toward the
                // threshold.
                LogUtils.d("checkClickCanShowAd: 不显示${logTag}---点击次数${config.click_times}---当前点击次数${clickCountCurrent}")
                callBack.invoke(false)
            }
        } else {
            //模式参数为空，不展示
            LogUtils.d("checkClickCanShowAd: 模式参数为空，不显示${logTag}")
            // No mode config means no ad at click-gated positions.
            callBack.invoke(false)
        }
    }

    /**
     * 支付事件
     * @param payState 付费总开关Switch
     * @param vipState vip状态
     * @param activity 用于展示弹窗的Context
     * @param adCallback 对应广告回调
     * @param eventCallback 卡付费/卡广告行为回调
     */
    @Deprecated("不传TAG在多个功能中调用的回调adCallback异常, 请使用payEvent(payState: Boolean, vipState: Boolean, activity: FragmentActivity, adCallback: RewardAdListener?, eventCallback: IPayEventCallback)",
        replaceWith = ReplaceWith("payEvent(payState: Boolean, vipState: Boolean, activity: FragmentActivity, adCallback: RewardAdListener?, eventCallback: IPayEventCallback)"))
    /**
     * Delegates with the adConfig reward ID, or an empty string if adConfig is missing, and a
     * millisecond timestamp tag. Each call therefore gets a tag that differs from earlier calls.
     */
    @JvmStatic
    fun payEvent(
        payState: Boolean,
        vipState: Boolean,
        activity: FragmentActivity,
        adCallback: RewardAdListener?,
        eventCallback: IPayEventCallback,
    ) {
        // Same defaults as the parameter defaults of the overload below, spelled out for callers
        // that cannot use Kotlin defaults.
        payEvent(
            payState,
            vipState,
            activity,
            adCallback,
            AdSwitchManger.adConfig?.rewardVideoId ?: "",
            System.currentTimeMillis().toString(),
            eventCallback,
        )
    }

    /**
     * 支付事件
     * @param payState 付费总开关Switch
     * @param vipState vip状态
     * @param activity 用于展示弹窗的Context
     * @param adCallback 对应广告回调
     * @param rewardId 对应激励广告ID，默认取adConfig中的rewardVideoId
     * @param tag 区分激励广告的tag-活动名字--打点事件
     * @param eventCallback 卡付费/卡广告行为回调
     */
    @JvmStatic
    fun payEvent(
        payState: Boolean,
        vipState: Boolean,
        activity: FragmentActivity,
        adCallback: RewardAdListener?,
        rewardId: String = AdSwitchManger.adConfig?.rewardVideoId ?: "",
        tag: String = System.currentTimeMillis().toString(),
        eventCallback: IPayEventCallback,
    ) {
        // VIP always runs the feature normally, before any switch is consulted.
        if (vipState) {
            //VIP正常使用
            LogUtils.d("payEvent: VIP正常使用")
            eventCallback.onNormalExecute()
            return
        }
        // The caller's pay switch overrides the mode config: when it is off, the feature runs
        // normally.
        if (!payState) {
            //付费总开关，关闭
            LogUtils.d("payEvent: 付费总开关关闭，正常使用")
            eventCallback.onNormalExecute()
            return
        }
        // A missing pay_model, including a null adModeConfig, runs the feature normally.
        val pay_model = adModeConfig?.pay_model
        if (pay_model != null) {
            // Both switches at 1 open the choice dialog. pay_switch 1 with dialog_switch set to
            // anything else goes straight to the VIP purchase. Any other pay_switch value runs the
            // feature normally.
            if (pay_model.pay_switch == 1 && pay_model.dialog_switch == 1) {
                //悬浮弹窗
                val dialog = PopupConfigDialog(activity)
                // Every button dismisses the dialog before acting, so only one outcome follows
                // each dialog.
                dialog.setOnPopupClickButtonListener(object : OnPopupClickButtonListener {
                    override fun onCancelClick() {
                        dialog.dismiss()
                        eventCallback.onCloseDialog()
                    }

                    override fun onAdClick() {
                        dialog.dismiss()
                        // The reward is loaded directly with the caller's adCallback, with no
                        // wrapper and no state change here, so the reward outcome reaches the
                        // caller only.
                        AdSwitchManger.loadRewardVideoAd(
                            false,
                            false,
                            false,
                            activity,
                            rewardId,
                            tag,
                            adCallback,
                            false,
                        )
                    }

                    // The VIP choice routes to the same callback as the no-dialog pay path.
                    override fun onVipClick() {
                        dialog.dismiss()
                        eventCallback.onGotoBuyVip()
                    }
                })
                // Shown only on the dialog branch; the other branches return a callback result
                // synchronously.
                dialog.show()
            } else if (pay_model.pay_switch == 1) {
                //直接跳转VIP购买
                eventCallback.onGotoBuyVip()
            } else {
                //付费开关关闭，正常使用
                LogUtils.d("payEvent: 付费模式开关关闭，正常使用")
                // The pay mode is configured but its switch is not 1, so the feature runs
                // normally.
                eventCallback.onNormalExecute()
            }
        } else {
            //模式参数为空，正常使用
            LogUtils.d("payEvent: 模式参数为空，正常使用")
            // Missing mode config runs the feature normally.
            eventCallback.onNormalExecute()
        }
    }


    /**
     * 显示插屏广告
     * @param adSwitch 广告总开关
     * @param activity 展示广告需要的activity
     * @param tag 打点用的tag
     * @param listener 广告回调
     */
    @JvmStatic
    fun showInsertAd(
        vipState: Boolean,
        adSwitch: Boolean,
        activity: ComponentActivity,
        tag: String?,
        listener: IAdListener?,
    ) {
        //插屏广告
        val insertShowTag = tag ?: KEY_V3_INSERT_SHOWED
        // The tag serves both as the MMKV timestamp key and as the ad tag, so callers sharing a
        // tag share one interval. Gating uses the insert_screen_half sub-config.
        checkTimeCanShowAd(
            vipState,
            adSwitch,
            insertShowTag,
            "插屏广告",
            adModeConfig?.insert_screen_half,
        ) {
            // The insert ad loads with the same key that the time check just saved.
            if (it) {
                //符合展示条件-展示插屏广告
                AdSwitchManger.loadInteractionAd(activity, insertShowTag, listener)
            } else {
                //不满足条件，或者是Vip、总开关关闭
                //TODO 需要的话，对应市场进行toast处理
                toast("后台配置参数不符合显示插屏广告，时间间隔改小点试试")
                // Refusals report through both error overloads.
                listener?.onAdLoadError()
                listener?.onAdLoadError(AdErrorEnum.AD_UNSATISFIED_SHOW)
            }
        }
    }

    /**
     * 显示Banner广告
     * @param adSwitch 广告总开关
     * @param activity 展示广告需要的activity
     * @param container banner广告容器
     * @param tag 节点flag-自用
     * @param widthDp 广告宽度（dp），默认屏幕宽度
     * @param heightDp 广告高度（dp），默认按宽高300:75计算
     * @param listener 广告回调
     */
    @JvmStatic
    fun showBannerAd(
        vipState: Boolean,
        adSwitch: Boolean,
        activity: ComponentActivity,
        container: FrameLayout,
        tag: String?,
        widthDp: Float = SizeUtils.px2dp(activity.resources.displayMetrics.widthPixels.toFloat()).toFloat(),
        heightDp: Float = SizeUtils.px2dp(activity.resources.displayMetrics.widthPixels * 75 / 300f).toFloat(),
        listener: IAdListener? = null,
    ) {
        //Banner广告
        val bannerShowTag = tag ?: KEY_V3_BANNER_SHOWED
        // The default size is the full screen width, with height at 75/300 of the width. For
        // example, 1080 px at density 3 gives 360 dp by 90 dp after px2dp rounding.
        checkTimeCanShowAd(
            vipState,
            adSwitch,
            bannerShowTag,
            "banner广告",
            adModeConfig?.banner,
        ) {
            // The full loadBannerAd overload is used here, passing the bannerId from adConfig,
            // which may be null.
            if (it) {
                //符合展示条件-展示Banner广告
                AdSwitchManger.loadBannerAd(
                    false,
                    false,
                    false,
                    activity,
                    bannerShowTag,
                    container,
                    AdSwitchManger.adConfig?.bannerId,
                    widthDp,
                    heightDp,
                    listener,
                )
            } else {
                //不满足条件，或者是Vip、总开关关闭
                //TODO 需要的话，对应市场进行toast处理
                toast("后台配置参数不符合显示banner广告，时间间隔改小点试试")
                // Refusals reach the listener only in the overloads that accept one.
                listener?.onAdLoadError()
                listener?.onAdLoadError(AdErrorEnum.AD_UNSATISFIED_SHOW)
            }
        }
    }

    /**
     * Same gate as above, but with no listener. It uses the shorter loadBannerAd overload, and a
     * refusal produces only a toast.
     */
    @JvmStatic
    fun showBannerAd(
        vipState: Boolean,
        adSwitch: Boolean,
        activity: ComponentActivity,
        container: FrameLayout,
        tag: String?,
        widthDp: Float = SizeUtils.px2dp(activity.resources.displayMetrics.widthPixels.toFloat()).toFloat(),
        heightDp: Float = SizeUtils.px2dp(activity.resources.displayMetrics.widthPixels * 75 / 300f).toFloat(),
    ) {
        //Banner广告
        val bannerShowTag = tag ?: KEY_V3_BANNER_SHOWED
        // Shares the banner key logic, so it competes with other banner calls that use the same
        // tag.
        checkTimeCanShowAd(
            vipState,
            adSwitch,
            bannerShowTag,
            "banner广告",
            adModeConfig?.banner,
        ) {
            // The sizes here are the caller's, or the screen-based defaults.
            if (it) {
                //符合展示条件-展示Banner广告
                AdSwitchManger.loadBannerAd(activity, bannerShowTag, container, widthDp, heightDp)
            } else {
                //不满足条件，或者是Vip、总开关关闭
                toast("后台配置参数不符合显示banner广告，时间间隔改小点试试")
            }
        }
    }

    /**
     * 显示Banner广告
     * @param adSwitch 广告总开关
     * @param activity 展示广告需要的activity
     * @param container banner广告容器
     * @param tag 节点flag-自用
     * @param listener 广告回调
     */
    @JvmStatic
    fun showBannerAd(
        vipState: Boolean,
        adSwitch: Boolean,
        activity: ComponentActivity,
        container: FrameLayout,
        tag: String?,
        listener: IAdListener?,
    ) {
        //Banner广告
        val bannerShowTag = tag ?: KEY_V3_BANNER_SHOWED
        // The size is taken in pixels before the check, then converted to dp only when loading.
        val realScreenWidth: Float =
            activity.resources.displayMetrics.widthPixels.toFloat() //屏幕宽度（像素）
        //宽度为屏幕宽度，高度按宽高300:75计算，注意px跟dp的转换
        val bannerWidthPx = realScreenWidth
        // A quarter of the width. For example, 1080 px wide gives a 270 px height.
        val bannerHeightPx = realScreenWidth * 75 / 300
        // Gating and key fallback are identical to the other banner overloads.
        checkTimeCanShowAd(
            vipState,
            adSwitch,
            bannerShowTag,
            "banner广告",
            adModeConfig?.banner,
        ) {
            // The pixel sizes are converted to rounded dp only at load time.
            if (it) {
                //符合展示条件-展示Banner广告
                AdSwitchManger.loadBannerAd(
                    false,
                    false,
                    false,
                    activity,
                    bannerShowTag,
                    container,
                    AdSwitchManger.adConfig?.bannerId,
                    SizeUtils.px2dp(bannerWidthPx).toFloat(),
                    SizeUtils.px2dp(bannerHeightPx).toFloat(),
                    listener,
                )
            } else {
                //不满足条件，或者是Vip、总开关关闭
                //TODO 需要的话，对应市场进行toast处理
                toast("后台配置参数不符合显示banner广告，时间间隔改小点试试")
                // Both error overloads fire on refusal.
                listener?.onAdLoadError()
                listener?.onAdLoadError(AdErrorEnum.AD_UNSATISFIED_SHOW)
            }
        }
    }

    /**
     * The minimal banner overload: screen-width sizing, no listener, and the short loadBannerAd
     * overload.
     */
    @JvmStatic
    fun showBannerAd(
        vipState: Boolean,
        adSwitch: Boolean,
        activity: ComponentActivity,
        container: FrameLayout,
        tag: String?,
    ) {
        //Banner广告
        val bannerShowTag = tag ?: KEY_V3_BANNER_SHOWED
        // Uses the same banner sub-config and key fallback as the other overloads.
        checkTimeCanShowAd(
            vipState,
            adSwitch,
            bannerShowTag,
            "banner广告",
            adModeConfig?.banner,
        ) {
            // The size is recomputed here from the current display metrics at load time.
            if (it) {
                //符合展示条件-展示Banner广告
                AdSwitchManger.loadBannerAd(
                    activity,
                    bannerShowTag,
                    container,
                    SizeUtils.px2dp(activity.resources.displayMetrics.widthPixels.toFloat()).toFloat(),
                    SizeUtils.px2dp(activity.resources.displayMetrics.widthPixels * 75 / 300f).toFloat(),
                )
            } else {
                //不满足条件，或者是Vip、总开关关闭
                toast("后台配置参数不符合显示banner广告，时间间隔改小点试试")
            }
        }
    }

    /**
     * 显示激励广告
     * @param adSwitch 广告总开关
     * @param activity 展示广告需要的activity
     * @param listener 广告回调
     */
    @JvmStatic
    fun showRewardAd(
        vipState: Boolean,
        adSwitch: Boolean,
        activity: ComponentActivity,
        listener: RewardAdListener?,
    ) {
        //激励广告
        checkTimeCanShowAd(
            vipState,
            adSwitch,
            KEY_V3_REWARD_SHOWED,
            "激励视频广告",
            adModeConfig?.excitation,
        ) {
            // Gated by the fixed reward key, so every showRewardAd call shares one interval
            // regardless of caller. The ad ID is left to AdSwitchManger's own overload.
            if (it) {
                //符合展示条件-展示激励广告
                AdSwitchManger.loadRewardVideoAd(activity, listener)
            } else {
                //不满足条件，或者是Vip、总开关关闭
                //TODO 需要的话，对应市场进行toast处理
                toast("后台配置参数不符合显示banner广告，时间间隔改小点试试")
                // Both error overloads fire on refusal.
                listener?.onAdLoadError()
                listener?.onAdLoadError(AdErrorEnum.AD_UNSATISFIED_SHOW)
            }
        }

    }

    /**
     * 显示激励广告
     * @param adSwitch 广告总开关
     * @param activity 展示广告需要的activity
     * @param rewardId 激励广告ID
     * @param tag 功能tag-自用
     * @param listener 广告回调
     */
    @JvmStatic
    fun showRewardAd(
        vipState: Boolean,
        adSwitch: Boolean,
        activity: ComponentActivity,
        rewardId: String,
        tag: String,
        listener: RewardAdListener?,
    ) {
        //激励广告
        checkTimeCanShowAd(
            vipState,
            adSwitch,
            KEY_V3_REWARD_SHOWED,
            "激励视频广告",
            adModeConfig?.excitation,
        ) {
            // Same fixed-key gate as above, but with the caller's rewardId and tag forwarded to
            // the load.
            if (it) {
                //符合展示条件-展示激励广告
                AdSwitchManger.loadRewardVideoAd(
                    false,
                    false,
                    false,
                    activity,
                    rewardId,
                    tag,
                    listener,
                    false,
                )
            } else {
                //不满足条件，或者是Vip、总开关关闭
                //TODO 需要的话，对应市场进行toast处理
                toast("后台配置参数不符合显示banner广告，时间间隔改小点试试")
                listener?.onAdLoadError()
                listener?.onAdLoadError(AdErrorEnum.AD_UNSATISFIED_SHOW)
            }
        }
    }


    /**
     * 全屏广告
     */
    @JvmStatic
    fun showFullAd(
        vipState: Boolean,
        adSwitch: Boolean,
        activity: ComponentActivity,
        listener: IAdListener?,
    ) {
        //全屏广告
        checkTimeCanShowAd(
            vipState,
            adSwitch,
            KEY_V3_FULL_SHOWED,
            "全屏广告",
            adModeConfig?.insert_screen_full,
        ) {
            // Gated by the insert_screen_full sub-config under one fixed key, so every full-screen
            // call shares the interval.
            if (it) {
                //符合展示条件-展示全屏广告
                AdSwitchManger.loadFullScreenVideoAd(activity, listener)
            } else {
                //不满足条件，或者是Vip、总开关关闭
                //TODO 需要的话，对应市场进行toast处理
                toast("后台配置参数不符合显示全屏广告，时间间隔改小点试试")
                listener?.onAdLoadError()
                listener?.onAdLoadError(AdErrorEnum.AD_UNSATISFIED_SHOW)
            }
        }

    }

    /**
     * 开屏广告
     * @param adSwitch 广告总开关
     * @param activity 展示广告需要的activity
     * @param mSplashContainer 开屏广告容器
     * @param listener 广告回调
     */
    @JvmStatic
    fun showSplashAd(
        adSwitch: Boolean,
        activity: ComponentActivity,
        mSplashContainer: FrameLayout,
        listener: SplashAdListener,
    ) {
        //开屏广告-不判断VIP状态
        checkTimeCanShowAd(
            false,
            adSwitch,
            KEY_V3_SPLASH_SHOWED,
            "开屏广告",
            adModeConfig?.open_screen,
        ) {
            // vipState is hard-coded to false, so VIP users still get splash gating. With an
            // enabled open_screen sub-config, the splash shortcut always passes here.
            if (it) {
                //符合展示条件-展示开屏广告
                AdSwitchManger.loadSplashAd(activity, mSplashContainer, listener)
            } else {
                //不满足条件或者总开关关闭
                //TODO 需要的话，对应市场进行toast处理
                toast("后台配置参数不符合显示开屏广告，时间间隔改小点试试")
                // A refusal must still move the app on, so the splash listener is told to jump to
                // the main screen.
                listener.jumpToMain()
            }
        }
    }

    /**
     * 显示信息流广告
     * @param adSwitch 广告总开关
     * @param activity 展示广告需要的activity
     * @param container 对应布局FrameLayout广告容器
     * @param tag 节点时间Key-自用
     * @param widthDp 广告宽度（dp），默认屏幕宽度
     * @param heightDp 广告高度（dp），默认0
     * @param listener 广告回调
     */
    @JvmStatic
    fun showInformationAd(
        vipState: Boolean,
        adSwitch: Boolean,
        activity: ComponentActivity,
        container: FrameLayout,
        tag: String?,
        widthDp: Float = SizeUtils.px2dp(activity.resources.displayMetrics.widthPixels.toFloat()).toFloat(),
        heightDp: Float = 0f,
        listener: IAdListener? = null,
    ) {
        //信息流广告
        val informationShowTag = tag ?: KEY_V3_INFORMATION_SHOWED
        // Gated by the information sub-config. The tag serves as the key, falling back to
        // KEY_V3_INFORMATION_SHOWED. The default height of 0f is passed through unchanged to the
        // loader.
        checkTimeCanShowAd(
            vipState,
            adSwitch,
            informationShowTag,
            "信息流广告",
            adModeConfig?.information,
        ) {
            // The caller's sizes and listener pass straight through to the information-flow
            // loader.
            if (it) {
                //符合展示条件-展示信息流广告
                AdSwitchManger.loadInformationFlowAd(
                    activity,
                    informationShowTag,
                    container,
                    widthDp,
                    heightDp,
                    listener,
                )
            } else {
                //不满足条件，或者是Vip、总开关
                //TODO 需要的话，对应市场进行toast处理
                toast("后台配置参数不符合显示信息流广告，时间间隔改小点试试")
                listener?.onAdLoadError()
                listener?.onAdLoadError(AdErrorEnum.AD_UNSATISFIED_SHOW)
            }
        }
    }

    /**
     * The listener-free variant: the loader receives null, and a refusal produces only a toast.
     */
    @JvmStatic
    fun showInformationAd(
        vipState: Boolean,
        adSwitch: Boolean,
        activity: ComponentActivity,
        container: FrameLayout,
        tag: String?,
        widthDp: Float = SizeUtils.px2dp(activity.resources.displayMetrics.widthPixels.toFloat()).toFloat(),
        heightDp: Float = 0f,
    ) {
        //信息流广告
        val informationShowTag = tag ?: KEY_V3_INFORMATION_SHOWED
        checkTimeCanShowAd(
            vipState,
            adSwitch,
            informationShowTag,
            "信息流广告",
            adModeConfig?.information,
        ) {
            // The explicit null listener means load outcomes are not reported anywhere from this
            // overload.
            if (it) {
                //符合展示条件-展示信息流广告
                AdSwitchManger.loadInformationFlowAd(
                    activity,
                    informationShowTag,
                    container,
                    widthDp,
                    heightDp,
                    null,
                )
            } else {
                //不满足条件，或者是Vip、总开关
                toast("后台配置参数不符合显示信息流广告，时间间隔改小点试试")
            }
        }
    }

    /**
     * 显示信息流广告
     * @param adSwitch 广告总开关
     * @param activity 展示广告需要的activity
     * @param tag 节点时间Key-自用
     * @param container 对应布局FrameLayout广告容器
     * @param listener 广告回调
     */
    @JvmStatic
    fun showInformationAd(
        vipState: Boolean,
        adSwitch: Boolean,
        activity: ComponentActivity,
        container: FrameLayout,
        tag: String?,
        listener: IAdListener? = null,
    ) {
        //信息流广告
        val informationShowTag = tag ?: KEY_V3_INFORMATION_SHOWED
        // The screen width is captured before the check; the height is always 0f in this overload.
        val realScreenWidth: Float =
            activity.resources.displayMetrics.widthPixels.toFloat() //屏幕宽度（像素）
        // Uses the same key fallback and sub-config as the other information overloads.
        checkTimeCanShowAd(
            vipState,
            adSwitch,
            informationShowTag,
            "信息流广告",
            adModeConfig?.information,
        ) {
            if (it) {
                //符合展示条件-展示信息流广告
                AdSwitchManger.loadInformationFlowAd(
                    activity,
                    informationShowTag,
                    container,
                    SizeUtils.px2dp(realScreenWidth).toFloat(),
                    0f,
                    listener,
                )
            } else {
                //不满足条件，或者是Vip、总开关
                //TODO 需要的话，对应市场进行toast处理
                toast("后台配置参数不符合显示信息流广告，时间间隔改小点试试")
                listener?.onAdLoadError()
                listener?.onAdLoadError(AdErrorEnum.AD_UNSATISFIED_SHOW)
            }
        }

    }

    /**
     * The minimal information overload: screen-width sizing, zero height, and no listener.
     */
    @JvmStatic
    fun showInformationAd(
        vipState: Boolean,
        adSwitch: Boolean,
        activity: ComponentActivity,
        container: FrameLayout,
        tag: String?,
    ) {
        //信息流广告
        val informationShowTag = tag ?: KEY_V3_INFORMATION_SHOWED
        checkTimeCanShowAd(
            vipState,
            adSwitch,
            informationShowTag,
            "信息流广告",
            adModeConfig?.information,
        ) {
            // The width is read from the current display metrics at load time.
            if (it) {
                //符合展示条件-展示信息流广告
                AdSwitchManger.loadInformationFlowAd(
                    activity,
                    informationShowTag,
                    container,
                    SizeUtils.px2dp(activity.resources.displayMetrics.widthPixels.toFloat()).toFloat(),
                    0f,
                    null,
                )
            } else {
                //不满足条件，或者是Vip、总开关
                toast("后台配置参数不符合显示信息流广告，时间间隔改小点试试")
            }
        }
    }

    /**
     * 根据广告模式类型返回模式名称
     */
    private fun modelTypeName(): String {
        // Maps mode type 0, 1 or 2 to a display name. Any other value, or a null config, gives an
        // empty string. It is called only once, through the lazy modelTypeName.
        return when (adModeConfig?.type) {
            0 -> "安全模式"
            1 -> "常规模式"
            2 -> "暴击模式"
            else -> ""
        }
    }

    //---------------------------------------------维护人员使用------------------------------------
}
