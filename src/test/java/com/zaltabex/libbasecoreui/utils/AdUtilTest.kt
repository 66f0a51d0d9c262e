/*
 * Robolectric tests of AdUtil's click-count and pay gates and of the splash, banner and
 * information ad helpers. Each test clears MMKV and starts a fresh AppHost process. startAds then
 * saves V3 and V4 switch configs and starts the ad SDK for a given ad type. The counter runs
 * records how often the guarded block ran. Checking it before and after idle() separates a block
 * that runs at once from one that runs only after an ad request fails on the main looper.
 */
package com.zaltabex.libbasecoreui.utils

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.sy.lib_base_ad.AdConfig
import com.sy.lib_base_ad.SplashAdListener
import com.sy.module_ad_switch_manager.AdShowHelper
import com.sy.module_ad_switch_manager.AdSwitchManger
import com.tencent.mmkv.MMKV
import com.zaltabex.moduledev.AppHost
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV3Helper
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV4Helper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdUtilTest {
    private lateinit var activity: FragmentActivity
    /**
     * JUnit creates a new instance for each test, so the count starts at 0 in every test.
     */
    private var runs = 0
    /**
     * The explicit Unit gives block the type () -> Unit instead of () -> Int, which is what runs++
     * would otherwise return.
     */
    private val block = { runs++; Unit }

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        // Clearing removes any switch config or user_info saved by an earlier test.
        MMKV.defaultMMKV().clearAll()
        AppHost.newProcess()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /** Stores the V3 switch config for [adType] and starts the ad SDK as the launcher does. */
    private fun startAds(adType: Int, adSwitch: Boolean = true) {
        // A template for a click slot whose %d is click_times: function1 gets 0 and function2 gets
        // 2.
        val slot = """{"switch": 1, "click_times": %d, "ad_type": 1}"""
        SwitchKeyV3Helper.saveV3Config(
            """{"ad_switch": $adSwitch, "ad_type": $adType, "ad_app_id": "app", "ad_app_key": "key",
            "splash_id": "s", "insert_half_id": "i", "banner_id": "b", "info_flow_id": "f",
            "mode_config": {"click_model_function1": ${slot.format(0)}, "click_model_function2": ${slot.format(2)},
            "open_screen": {"switch": 1}, "banner": {"switch": 1}, "information": {"switch": 1}}}"""
        )
        // The V4 config carries the same ad_switch; splashEndsInJumpToMain reads it through
        // getAdSwitch.
        SwitchKeyV4Helper.saveV4Config("""{"ad_switch": $adSwitch}""")
        // The AdConfig is filled from the V3 values that were just saved, so the ids match the
        // config above.
        val config = AdConfig().apply {
            adAppId = SwitchKeyV3Helper.getAdAppIdV3(); adAppKey = SwitchKeyV3Helper.getLocalToponAppkey()
            splashId = SwitchKeyV3Helper.getSplashIdV3(); interactionId = SwitchKeyV3Helper.getInsertHalfIdV3()
            bannerId = SwitchKeyV3Helper.getBannerIdV3(); informationFlowId = SwitchKeyV3Helper.getInfoFlowIdV3()
        }
        AdSwitchManger.initAdSdkV3(
            RuntimeEnvironment.getApplication() as Application, false, SwitchKeyV3Helper.getAdType(), config,
            SwitchKeyV3Helper.getV3ModeConfig()
        )
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun countClickRunsBlockWhenAdsAreOffOrForVip() {
        startAds(5, adSwitch = false)
        // With ads switched off, the block runs at once, and runs becomes 1.
        AdUtil.countClick(activity, 1, block)
        assertEquals(1, runs)

        startAds(5)
        // A stored user_info with vip_type 1 makes the block run at once even with ads on, and
        // runs becomes 2.
        MmkvUtils.save("user_info", """{"token": "t", "userInfo": {"vip_info": {"vip_type": 1}}}""")
        AdUtil.countClick(activity, 1, block)
        assertEquals(2, runs)
    }

    @Test
    fun clickCountFromSwitchConfigDecidesWhenAdIsDueAndFailedAdRunsBlock() {
        startAds(5)
        // slot 2: two clicks without an ad, the third one asks TopOn, which answers no fill later
        AdUtil.countClick(activity, 2, block)
        AdUtil.countClick(activity, 2, block)
        assertEquals(2, runs)
        // The third click on slot 2 requests an ad, so the block does not run synchronously.
        AdUtil.countClick(activity, 2, block)
        assertEquals(2, runs)
        idle()
        assertEquals(3, runs)
        // slot 1 (click_times 0): every click asks for an ad
        AdUtil.countClick(activity, 1, block)
        // With click_times 0, even the first click requests an ad, so runs stays at 3 until idle
        // delivers the failure and the block runs.
        assertEquals(3, runs)
        idle()
        assertEquals(4, runs)
    }

    @Test
    fun clickAdAndPayRunsBlockOnlyWhenThePositionIsAllowed() {
        // ARouter is set up only in this test, the one that goes through pay positions.
        ARouter.init(RuntimeEnvironment.getApplication() as Application)
        startAds(0, adSwitch = false)
        // Only position 3 is a pay position.
        SwitchKeyUtils.saveSwitchConfig("""{"pay_status": true, "pay_positions": [3]}""")
        // Position 1 is not a pay position, so the block runs at once.
        AdUtil.clickAdAndPay(activity, 1, block = block)
        assertEquals(1, runs)
        AdUtil.clickAdAndPay(activity, 3, block = block)
        idle()
        // Position 3 with a non-VIP user does not run the block, even after idle.
        assertEquals(1, runs)

        MmkvUtils.save("user_info", """{"token": "t", "userInfo": {"vip_info": {"vip_type": 1}}}""")
        AdUtil.clickAdAndPay(activity, 3, block = block)
        // The same position with a VIP user runs the block, and runs becomes 2.
        assertEquals(2, runs)
    }

    @Test
    fun splashEndsInJumpToMain() {
        startAds(0)
        var jumped = false
        AdShowHelper.showSplashAd(SwitchKeyV4Helper.getAdSwitch(), activity, FrameLayout(activity),
            object : SplashAdListener {
                override fun jumpToMain() {
                    jumped = true
                }
            })
        idle()
        // The listener is called by the time the looper is idle, which shows the splash path ends
        // in jumpToMain.
        assertTrue(jumped)
    }

    @Test
    fun bannerAndInformationAdsLeaveTheirContainerEmpty() {
        startAds(0)
        val banner = FrameLayout(activity)
        val information = FrameLayout(activity)
        AdUtil.showBannerAd(activity, banner, "test")
        AdUtil.showInformationAd(activity, information, "test")
        idle()
        // Neither helper adds any view to its container.
        assertEquals(0, banner.childCount)
        assertEquals(0, information.childCount)
    }
}
