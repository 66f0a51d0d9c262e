/*
 * Gates app start-up: on a fresh task it shows the privacy dialog unless the stored flag is true,
 * then asks LauncherViewModel for switch keys and reacts to three state flows, while a launch on
 * top of an existing task goes straight to the splash ad. A V3 success builds one AdConfig and a
 * V4 success builds one per calculated config, and the SDK init callbacks call loadAd. loadAd
 * applies the show-time check, shows the splash in splashAdContainer and ends in goMain, which
 * opens MyHomeActivity and finishes this screen. The binding these steps share is valid only
 * between onCreate and onDestroy.
 */
package com.zaltabex.module_host

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV3Helper
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV4Helper
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.data.adv4.AdV4Type
import com.zaltabex.libbasecoreui.data.entity.ad.AdTypeConfig
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.utils.PrivacyDialogBuilder
import com.zaltabex.libbasecoreui.utils.PrivacyDialogConfig
import com.zaltabex.module_host.activity.MyHomeActivity
import com.zaltabex.module_host.databinding.ActivityLauncherBinding
import com.zaltabex.module_host.utils.LaunchState
import com.zaltabex.module_host.utils.LauncherViewModel
import com.sy.lib_base_ad.AdConfig
import com.sy.lib_base_ad.SplashAdListener
import com.sy.module_ad_switch_manager.AdShowHelper
import com.sy.module_ad_switch_manager.AdSwitchManger
import kotlinx.coroutines.launch

class LauncherActivity : AppCompatActivity() {
    /**
     * splashAdContainer 广告容器
     */
    private var binding: ActivityLauncherBinding? = null
    /**
     * Scoped to this activity by the viewModels delegate, so the switch-key flows survive a
     * configuration change.
     */
    private val viewModel: LauncherViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLauncherBinding.inflate(layoutInflater)
        // setContentView must run before loadAd touches binding.splashAdContainer.
        setContentView(binding!!.root)

        //沉浸式状态栏
        MyStatusBarUtils.setStatusBar(this, "#00FFFFFF")


        // isTaskRoot is false when this activity was started on top of an existing task, so
        // consent and switch keys are skipped and only the splash is tried; post defers loadAd
        // until the container is attached.
        if (!isTaskRoot) {
            binding!!.splashAdContainer.post { loadAd() }
        } else {
            showDialog()
        }

    }

    private fun showDialog() {
        // A missing key reads as false, so a first run sees the dialog.
        val isShow = MmkvUtils.get<Boolean>("privacyDialogIsShow", false)
        if (!isShow) {
            //显示复写式隐私协议弹窗
            val privacyDialog = PrivacyDialogBuilder.create(this)
                .setDialogStyle(PrivacyDialogConfig.DIALOG_STYLE_WHITE_1)
                .setCancelName("拒绝并退出").setConfirmName("阅读并同意").setDialogTitle("温馨提示")
                .setReplayCompanyName(AppConfigInfo.APP_COMPANY)
                .setReplayAppName(AppConfigInfo.APP_NAME).setCustomJump(false)
                .setPrivacyDialogListener(object : PrivacyDialogConfig.PrivacyDialogListener {
                    //取消监听
                    override fun cancel() {
                        // Refusing closes the launcher before any SDK starts or switch keys load.
                        finish()
                    }

                    //确定监听
                    override fun confirm() {
                        // Third-party SDKs start only after consent, and before the switch keys
                        // are fetched.
                        BaseApplication.getApplication().initThirdSdk()
                        getSwitchKey()
                    }

                    //点击协议文字监听
                    override fun clickAgreementText() {

                    }

                    //点击隐私政策监听
                    override fun clickPrivacyText() {
                    }
                }).build()
            // Not cancelable, so the user must pick one of the two buttons.
            privacyDialog.setCancelable(false)
            privacyDialog.show()
        } else {
            getSwitchKey()
        }

    }

    /**
     * No super call, so the back key does nothing while the launcher is shown.
     */
    override fun onBackPressed() {
        //禁止点击回退键
    }

    override fun onDestroy() {
        // Cleared so the destroyed activity no longer holds its view tree.
        binding = null
        super.onDestroy()
    }

    fun goMain() {
        startActivity(Intent(this, MyHomeActivity::class.java))
        // Finishing removes the launcher from the back stack, so back from home does not return
        // here.
        finish()
    }

    private fun loadAd() {

        // The check reports through the lambda's Boolean whether a splash may show now.
        AdShowHelper.checkTimeCanShowAd(false, SwitchKeyV4Helper.getAdSwitch(),
            "AdShowHelperKEY_V3_SPLASH_SHOWED", "启动开屏", AdShowHelper.adModeConfig?.open_screen) {
                // A task root shows the splash whatever the check says, because finishing it would
                // close the app; otherwise a false result finishes and returns to the activity
                // underneath.
                if (it||isTaskRoot) {
                    LogUtils.d("loadAd: " + "调用开屏加载广告")
                    // Launched in lifecycleScope, so the splash request is cancelled if the
                    // activity is destroyed.
                    lifecycleScope.launch {
                        AdShowHelper.showSplashAd(
                            SwitchKeyV4Helper.getAdSwitch(),
                            this@LauncherActivity,
                            binding!!.splashAdContainer,
                            object : SplashAdListener {
                                // The only path from a shown splash to the home screen.
                                override fun jumpToMain() {
                                    goMain()
                                }

                                override fun onAdShow() {
                                    LogUtils.d("loadAd: " + "开屏广告展示")
                                }
                            })
                    }

                }else{
                    LogUtils.d("loadAd: " + "跳过开屏广告")
                    finish()
                }

            }
    }

    fun getSwitchKey() {
        initTestData()
        // Starts the fetch; results arrive through the flows collected below.
        viewModel.getSwitchKey(this)
        // Each flow gets its own child coroutine so one collector never blocks another;
        // flowWithLifecycle suspends collection while the activity is below STARTED.
        lifecycleScope.launch {
            launch {
                viewModel.v2Switch.flowWithLifecycle(lifecycle).collect {
                    it == LaunchState.Success
                }
            }
            launch {
                viewModel.v3Switch.flowWithLifecycle(lifecycle).collect {
                    when (it) {
                        LaunchState.Success -> {
                            LogUtils.d("getSwitchKey: " + "开始处理V3逻辑 " + it)
                            initAdSdkV3()
                        }

                        LaunchState.Fail -> {
                            // A failed V3 fetch goes home with no ad.
                            goMain()
                        }

                        LaunchState.Default -> {}
                    }
                }
            }
            launch {
                viewModel.v4Switch.flowWithLifecycle(lifecycle).collect {
                    when (it) {
                        LaunchState.Success -> {
                            LogUtils.d("v4广告id初始化" + it + "~")
                            // One SDK initialisation per calculated config; an empty list starts
                            // nothing.
                            SwitchKeyV4Helper.getCalculateAdTypeConfigs().forEach { item ->
                                LogUtils.d("初始化广告: ${item.type}", item.toString())
                                initAdSdkV4(item)
                            }
                        }

                        LaunchState.Fail -> {

                        }

                        LaunchState.Default -> {}
                    }
                }
            }
        }

    }

    /**
     * Maps the V3 switch ids onto a single AdConfig.
     */
    fun initAdSdkV3() {
        val adConfig = AdConfig()
        adConfig.adAppId = SwitchKeyV3Helper.getAdAppIdV3()
        adConfig.splashId = SwitchKeyV3Helper.getSplashIdV3()
        adConfig.interactionId = SwitchKeyV3Helper.getInsertHalfIdV3()
        adConfig.bannerId = SwitchKeyV3Helper.getBannerIdV3()
        adConfig.fullScreenVideoId = SwitchKeyV3Helper.getFullScreenVideoIdV3()
        adConfig.rewardVideoId = SwitchKeyV3Helper.getRewardIdV3()
        adConfig.informationFlowId = SwitchKeyV3Helper.getInfoFlowIdV3()
        adConfig.adAppKey = SwitchKeyV3Helper.getLocalToponAppkey()
        adConfig.wxAppId = AppConfigInfo.WECHAT_APP_ID

        //初始化穿山甲开屏的独立配置
        val csjUseMediation = SwitchKeyV3Helper.getAdType() == 1
        // Ad type 1 sets csjUseMediation true; any other value, such as 0, sets it false.
        initCsjSplashData(adConfig, csjUseMediation)

        //按需初始化TopOn
        initTopOnData()

        // loadAd runs from the init callback, so the splash is requested only once the SDK reports
        // ready.
        AdSwitchManger.initAdSdkV3(
            application,
            AppConfigInfo.APP_DEBUG, SwitchKeyV3Helper.getAdType(), adConfig,
            SwitchKeyV3Helper.getV3ModeConfig()
        ) {
            //初始化回调
            loadAd()
        }
    }

    /**
     * Called once per config from the V4 loop, each with a fresh AdConfig, while the TopOn app key
     * is the same for all.
     */
    fun initAdSdkV4(adTypeConfig: AdTypeConfig) {
        val adConfig = AdConfig()
        adConfig.adAppId = adTypeConfig.appId
        adConfig.splashId = adTypeConfig.openScreenId
        adConfig.interactionId = adTypeConfig.newInsertHalfScreenId
        adConfig.bannerId = adTypeConfig.bannerId
        adConfig.fullScreenVideoId = adTypeConfig.newInsertFullScreenId
        adConfig.rewardVideoId = adTypeConfig.incentiveVideoId
        adConfig.informationFlowId = adTypeConfig.imformationID
        adConfig.adAppKey = SwitchKeyV4Helper.getLocalToponAppkey()
        adConfig.wxAppId = AppConfigInfo.WECHAT_APP_ID

        //初始化穿山甲开屏的独立配置
        val csjUseMediation = adTypeConfig.type == 1
        // As in V3, only a config type of 1 turns on CSJ mediation.
        initCsjSplashData(adConfig, csjUseMediation)

        //按需初始化TopOn
        initTopOnData()

        AdSwitchManger.initAdSdkV4Ad(
            application,
            AppConfigInfo.APP_DEBUG, adTypeConfig.type, adConfig,
            SwitchKeyV4Helper.getAdModeConfig()
        ) {//初始化回调
            // Only a config whose type matches the open-screen type triggers loadAd, so with three
            // configs of which one matches, the splash is requested once.
            if (AdV4Type.getAdOpenScreenIdType() == adTypeConfig.type) {
                loadAd()
            }
        }
    }

    /**
     * 初始化 穿山甲开屏配置
     */
    private fun initCsjSplashData(adConfig: AdConfig, csjUseMediation: Boolean) {
        // Sets only the mediation flag; every other AdConfig field is left as the caller filled
        // it.
        adConfig.csjUseMediation = csjUseMediation

    }


    /**
     * 测试时获取开关key
     */
    private fun initTestData() {
    }


    /**
     * 初始化TopOn平台数据（用于替换广告配置数据）
     */
    private fun initTopOnData() {
    }


}
