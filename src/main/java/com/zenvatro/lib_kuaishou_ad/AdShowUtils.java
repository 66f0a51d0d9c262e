/*
 * Wraps the Kuaishou ad SDK behind one lazily created singleton that starts the SDK once and then
 * serves splash, feed, interstitial, full-screen video and reward video requests. initAdConfig
 * must run first: it stores the AdConfig and opens the preferences that later calls read. Each
 * load method first checks for a missing activity and an SDK that has not reported success. When
 * checkConfig is true it also checks the on/off switch and VIP flag, and for feed and interstitial
 * ads a per-tag interval read from preferences. It then hands the request to a per-call manager
 * object, and for feed and interstitial ads saves the request time under that tag. The nested
 * AdConfigBuilder holds the ids, sizes, intervals and timeout passed to the AdConfig constructor.
 */
package com.zenvatro.lib_kuaishou_ad;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zenvatro.lib_kuaishou_ad.manager.AdFeedManager;
import com.zenvatro.lib_kuaishou_ad.manager.AdFullVideoManager;
import com.zenvatro.lib_kuaishou_ad.manager.AdInterstitialManager;
import com.zenvatro.lib_kuaishou_ad.manager.AdRewardManager;
import com.zenvatro.lib_kuaishou_ad.manager.AdSplashManager;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;
import com.sy.lib_base_ad.SplashAdListener;

/**
 * State is split: sInit and sharedPreferences are static, while adConfig, context and the two
 * launch flags live on the single instance returned by getInstance.
 */
public class AdShowUtils {

    /**
     * Preference keys are this prefix joined to the caller's tag, so tag "home" is stored under
     * "LOAD_FEEDhome" and each tag keeps its own last-request time.
     */
    private static final String LOAD_FEED = "LOAD_FEED";
    private static final String LOAD_CHAPIN = "LOAD_CHAPIN";
    private static final String TAG = "AdShowUtils";
    /**
     * 设置App信息
     */
    public AdConfig adConfig;
    /**
     * Null until initAdConfig runs; while null, canLoadFeed and canLoadChaPing return true and the
     * save methods write nothing.
     */
    private static SharedPreferences sharedPreferences;
    /**
     * Holds the Application passed to initAdConfig; showShort uses it for toasts.
     */
    private Context context;
    /**
     * 标记sdk是否初始化成功
     */
    private static boolean sInit = false;

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private AdShowUtils() {
    }

    //判断第一次启动的时候插屏广告，不显示出来--------必流程
    public boolean isLauncherLoadChaPinAd = true;
    //判断第一次启动的时候信息流广告，不加载出来------必流程
    public boolean isLauncherLoadFeedAd = true;


    /**
     * Volatile so that a thread reading instance outside the lock in getInstance sees a fully
     * constructed object.
     */
    private static volatile AdShowUtils instance;

    /**
     * Double-checked locking: the unsynchronised null test keeps later calls lock-free, and the
     * second test inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static AdShowUtils getInstance() {
        if (instance == null) {
            synchronized (AdShowUtils.class) {
                if (instance == null) {
                    instance = new AdShowUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Must run after context is set, as initAdConfig does, or getSharedPreferences is called on
     * null.
     */
    private void initSharedPreferences() {
        sharedPreferences = context.getSharedPreferences("AD_CONFIG_INFO", Context.MODE_PRIVATE);
    }


    /**
     * 初始化广告sdk
     *
     * @param application         上下文
     * @param testAd              是否是测试
     * @param config              初始化
     * @param initCallback        接口回调
     */
    public void initAdConfig(Application application, Boolean testAd, AdConfig config, final InitCallback initCallback) {
        // Set before the null check, so a call with a null config still replaces the context
        // before throwing.
        this.context = application;
        if (config == null) {
            throw new NullPointerException("adConfig Cannot be empty，please init adConfig");
        }
        // Every load overload that takes no explicit id reads adConfig, so those overloads need
        // this assignment to have happened first.
        adConfig = config;
        // Opens the private "AD_CONFIG_INFO" file that holds the per-tag request times used for
        // the feed and interstitial intervals.
        initSharedPreferences();
        // The app name is the app's visible label.
        final String appName = application.getApplicationInfo().loadLabel(application.getPackageManager()).toString();
        // sInit is static, so once the SDK has reported success a later call with a new config
        // does not initialise it again. That call still replaces adConfig and the preferences, and
        // it keeps the earlier app id.
        if (!sInit) {
            // The app id comes from config; testAd turns on the SDK debug mode, and
            // showNotification is set to true.
            KsAdSDK.init(application, new SdkConfig.Builder()
                    .appId(config.getAdAppId())
                    .appName(appName)
                    .showNotification(true)
                    .debug(testAd)
                    .customController(new KsCustomController() {
                        // Each of the four overrides in this controller returns false, so the SDK
                        // is told no when it asks to use location, MAC address, installed packages
                        // or phone state.
                        @Override
                        public boolean canReadLocation() {
                            return false;
                        }

                        @Override
                        public boolean canUseMacAddress() {
                            return false;
                        }

                        @Override
                        public boolean canReadInstalledPackages() {
                            return false;
                        }

                        @Override
                        public boolean canUsePhoneState() {
                            return false;
                        }
                    })
                    .setInitCallback(new KsInitCallback() {
                        // Runs on the SDK's schedule, not inside initAdConfig, so load calls made
                        // before this arrives still see sInit as false and fail early.
                        @Override
                        public void onSuccess() {
                            // Set before the caller's callback runs, so a callback that starts
                            // loading ads at once passes the isInitSuccess check.
                            sInit = true;
                            if (initCallback != null) {
                                initCallback.initState(true);
                            }
                            Log.e(TAG, "广告sdk初始化成功");
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            // The failure code and message are only logged; the caller's callback
                            // gets just false.
                            Log.e(TAG, "广告sdk初始化失败：code" + code + "   msg" + msg);
                            if (initCallback != null) {
                                initCallback.initState(false);
                            }
                            // Keeping sInit false lets a later initAdConfig call try the SDK init
                            // again.
                            sInit = false;
                        }
                    })
                    .setStartCallback(new KsInitCallback() {
                        // These start callbacks only log and leave sInit and the caller's callback
                        // untouched.
                        @Override
                        public void onSuccess() {
                            Log.i(TAG, "广告sdk启动成功");
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            Log.i(TAG, "广告sdk启动失败" + msg);
                        }
                    })
                    .build());
            // Called straight after init, without waiting for the init callback.
            KsAdSDK.start();
            // The flag is left to the init callbacks: load methods treat the SDK as ready only once
            // onSuccess has arrived.
        } else {
            // A null callback is allowed; the repeat call then only swaps the config and
            // preferences.
            if (initCallback != null) {
                // A repeat call reports the SDK's own init flag rather than sInit.
                initCallback.initState(KsAdSDK.sHasInit.get());
            }
        }
    }

    /**
     * 加载开屏广告
     *
     * @param mActivity        当前活动
     * @param splashAdLayTag   开屏广告layoutFram
     * @param splashAdId       开屏id
     * @param splashAdListener 开屏广告的时候事件状态
     */
    public void loadSplashAd(final FragmentActivity mActivity, final FrameLayout splashAdLayTag, final String splashAdId, final SplashAdListener splashAdListener) {
        // If the SDK is not ready or the activity is missing, the listener is told to go to the
        // main screen, so a launch screen does not hang waiting for a splash ad.
        if (!isInitSuccess()) {
            Log.e(TAG, "广告sdk未初始化成功");
            if (splashAdListener != null) {
                splashAdListener.jumpToMain();
            }
            return;
        }
        if (mActivity == null) {
            if (splashAdListener != null) {
                splashAdListener.jumpToMain();
            }
            return;
        }

        // A new manager is built on every call and gets the container, config and listener, so no
        // splash state carries over between calls.
        AdSplashManager mSplashAdManager = new AdSplashManager(mActivity, adConfig, splashAdLayTag, splashAdListener);
        // An empty or null id uses the manager's no-argument load; any other id is passed through.
        if (TextUtils.isEmpty(splashAdId)) {
            mSplashAdManager.loadSplashAd();
        } else {
            mSplashAdManager.loadSplashAd(splashAdId);
        }
    }

    /**
     * Reads adConfig before any check, so it needs initAdConfig to have set a config.
     */
    public void loadSplashAd(final FragmentActivity mActivity, final FrameLayout splashAdLayTag, final SplashAdListener splashAdListener) {
        loadSplashAd(mActivity, splashAdLayTag, adConfig.getSplashId(), splashAdListener);
    }

    /**
     * Used for the feed and full-screen video skip messages and the interval results in
     * canLoadFeed and canLoadChaPing.
     */
    private void logD(String msg) {
        Log.d(TAG, msg);
    }

    private void logE(String msg) {
        Log.d(TAG, msg);
    }


    /**
     * 加载信息流广告
     *
     * @param checkConfig      是否检查广告的配置文件检测广告的配置文件,true:检测(后台会有控制)；false:不检测(根据开发者的意愿)
     * @param isOpenAd         是否打开了广告的配置文件,checkConfig==true时生效
     * @param mVip             当前用户的vip信息       checkConfig==true,[mVip==true：不显示]
     * @param mActivity        当前活动
     * @param bannerTag        信息流广告的tag
     * @param container        信息流
     */
    public void loadFeedAd(boolean checkConfig, boolean isOpenAd, boolean mVip, final FragmentActivity mActivity, String bannerTag, final FrameLayout container) {
        // Passes a null AdCloseListener, so callers of this overload get no error callback when
        // the ad is skipped.
        loadFeedAd(checkConfig, isOpenAd, mVip, mActivity, bannerTag, adConfig.getInformationFlowId(), container, null);
    }

    /**
     * With checkConfig false, the switch, VIP and interval checks are skipped; only the activity,
     * init state, tag, id and container still gate the request.
     */
    public void loadFeedAd(final FragmentActivity mActivity, final String bannerTag, FrameLayout container) {
        loadFeedAd(false, false, false, mActivity, bannerTag, adConfig.getInformationFlowId(), container, null);
    }

    /**
     * 加载信息流广告
     *
     * @param checkConfig      是否检查广告的配置文件检测广告的配置文件,true:检测(后台会有控制)；false:不检测(根据开发者的意愿)
     * @param isOpenAd         是否打开了广告的配置文件,checkConfig==true时生效
     * @param mVip             当前用户的vip信息       checkConfig==true,[mVip==true：不显示]
     * @param mActivity        当前活动
     * @param bannerTag        信息流广告的tag
     * @param bannerId         信息流广告的id
     * @param container        信息流
     */
    public void loadFeedAd(boolean checkConfig, boolean isOpenAd, boolean mVip, final FragmentActivity mActivity, String bannerTag, String bannerId, FrameLayout container, final AdCloseListener adCloseListener) {
        // The checks run in order, and each failure calls onAdError (when a listener is given) and
        // returns before any ad request or timestamp is saved.
        if (mActivity == null) {
            if (adCloseListener != null) {
                adCloseListener.onAdError();
            }
            return;
        }
        //判断广告的sdk有没有初始化成功
        if (!isInitSuccess()) {
            if (adCloseListener != null) {
                adCloseListener.onAdError();
            }
            return;
        }
        //bannerTag不能为空
        if (TextUtils.isEmpty(bannerTag)) {
            logD("-----------------必须设置广告的tag且不能为空字符串-------------------");
            if (adCloseListener != null) {
                adCloseListener.onAdError();
            }
            return;
        }

        //判断程序需不需要打开信息流广告,控制开关
        if (checkConfig) {
            // Reached only when checkConfig is true; isOpenAd and mVip are ignored otherwise.
            if (!isOpenAd) {
                logD("广告开关没有打开------------>不加载信息流广告");
                if (adCloseListener != null) {
                    adCloseListener.onAdError();
                }
                return;
            }
            //判断是否是VIP
            if (mVip) {
                logD("用户是Vip------------>不加载信息流广告");
                if (adCloseListener != null) {
                    adCloseListener.onAdError();
                }
                // Only the VIP branch clears the container, removing an ad left from an earlier
                // load; the other early returns leave its views alone.
                if (container != null) {
                    container.removeAllViews();
                }
                return;
            }
            //第一次开启的时候不加载，之后根据配置的时间按间隔加载
            if (isLauncherLoadFeedAd) {
                // The first checked feed call of the process skips the interval test and flips
                // this flag, so it loads whatever time is stored; the flag lives on the singleton
                // and resets only when the process restarts.
                isLauncherLoadFeedAd = false;
            } else {
                // From the second checked call on, a tag whose last request is too recent is
                // refused; for example with the default 180 s interval and a request 100 s ago,
                // canLoadFeed returns false.
                if (!canLoadFeed(bannerTag)) {
                    Log.d(TAG, "没有达到广告间隔时间------------>不加载信息流广告");
                    if (adCloseListener != null) {
                        adCloseListener.onAdError();
                    }
                    return;
                }
            }
        }
        // Checked after the switch and interval tests, so a checked call with an empty id has
        // already used up the first-launch pass.
        if (TextUtils.isEmpty(bannerId)) {
            if (adCloseListener != null) {
                adCloseListener.onAdError();
            }
            return;
        }
        // A null container fails here, after the id check and before any manager is created.
        if (container == null) {
            if (adCloseListener != null) {
                adCloseListener.onAdError();
            }
            return;
        }
        // The manager gets the close listener, so close and error events after this point come
        // from the manager.
        AdFeedManager adFeedManager = new AdFeedManager(mActivity, adConfig, adCloseListener);
        adFeedManager.requestFeedAd(container);
        // The time is saved once the request is sent, without waiting for an ad to load or show,
        // and also when checkConfig is false; later checked calls with this tag measure their
        // interval from here.
        saveShowFeedTime(bannerTag);
    }

    /**
     * 加载插屏广告
     *
     * @param checkConfig             是否检测广告配置文件[true:检测（后台管理）false:不检测（开发者开发）]
     * @param isOpenAd                广告开关
     * @param mVip                    是不是Vip
     * @param activity                页面当前活动
     * @param tag                     插屏广告的tag，用于计算广告间隔时间
     */
    public void loadInteractionAd(boolean checkConfig, boolean isOpenAd, boolean mVip, final FragmentActivity activity, String tag) {
        // Uses the configured interstitial id, width and height and a null listener.
        loadInteractionAd(checkConfig, isOpenAd, mVip, activity, adConfig.getInteractionExpressId(), tag, adConfig.getInteractionAdWidth(), adConfig.getInteractionAdHeight(), null);
    }

    /**
     * 加载插屏广告
     *
     * @param checkConfig             是否检测广告配置文件[true:检测（后台管理）false:不检测（开发者开发）]
     * @param isOpenAd                广告开关
     * @param mVip                    是不是Vip
     * @param activity                页面当前活动
     * @param expressId               插屏广告的id
     * @param tag                     插屏广告的tag，用于计算广告间隔时间
     */
    public void loadInteractionAd(boolean checkConfig, boolean isOpenAd, boolean mVip, final FragmentActivity activity,
                                  String expressId, String tag) {
        // Width and height always come from adConfig in this overload; only the id and tag are
        // taken from the caller.
        loadInteractionAd(checkConfig, isOpenAd, mVip, activity, expressId, tag, adConfig.getInteractionAdWidth(), adConfig.getInteractionAdHeight(), null);
    }

    /**
     * Same as the previous overload but forwards the listener, so skips report onAdLoadError.
     */
    public void loadInteractionAd(boolean checkConfig, boolean isOpenAd, boolean mVip, final FragmentActivity activity,
                                  String expressId, String tag, FullScreenVideoAdInteractionListener listener) {
        loadInteractionAd(checkConfig, isOpenAd, mVip, activity, expressId, tag, adConfig.getInteractionAdWidth(), adConfig.getInteractionAdHeight(), listener);
    }

    /**
     * Unchecked call: no switch, VIP or interval test, but the tag's time is still saved after the
     * request.
     */
    public void loadInteractionAd(final FragmentActivity activity, String tag) {
        loadInteractionAd(false, false, false, activity, adConfig.getInteractionExpressId(), tag, adConfig.getInteractionAdWidth(), adConfig.getInteractionAdHeight(), null);
    }

    /**
     * 加载插屏广告
     *
     * @param checkConfig             是否检测广告配置文件[true:检测（后台管理）false:不检测（开发者开发）]
     * @param isOpenAd                广告开关
     * @param mVip                    是不是Vip
     * @param activity                页面当前活动
     * @param expressId               插屏广告的id
     * @param tag                     插屏广告的tag，用于计算广告间隔时间
     * @param viewWidth               插屏广告的宽度
     * @param viewHeight              插屏广告的高度
     */
    public void loadInteractionAd(boolean checkConfig, boolean isOpenAd, boolean mVip, final FragmentActivity activity,
                                  String expressId, String tag, float viewWidth, float viewHeight, FullScreenVideoAdInteractionListener listener) {
        // Failures here call onAdLoadError on the listener when one is given, and return before
        // any timestamp is written.
        if (activity == null) {
            if (listener != null) {
                listener.onAdLoadError();
            }
            return;
        }
        //判断广告的sdk有没有初始化成功
        if (!isInitSuccess()) {
            if (listener != null) {
                listener.onAdLoadError();
            }
            return;
        }
        //判断程序需不需要打开插屏广告,控制开关
        if (checkConfig) {
            // Tested only when checkConfig is true; the VIP test runs only when the switch is on.
            if (!isOpenAd) {
                Log.d(TAG, "广告开关没有打开------------>不加载插屏广告");
                if (listener != null) {
                    listener.onAdLoadError();
                }
                return;
            }
            //判断是否是VIP
            if (mVip) {
                Log.d(TAG, "用户是Vip------------>不加载插屏广告");
                if (listener != null) {
                    listener.onAdLoadError();
                }
                return;
            }

            //第一次开启的时候不加载，之后根据配置的时间按间隔加载
            if (isLauncherLoadChaPinAd) {
                // Its own first-launch flag, separate from the feed flag, so the first checked
                // interstitial call also skips the interval test.
                isLauncherLoadChaPinAd = false;
            } else {
                // The interval test uses adConfig's interaction interval, 150 s by default, and
                // the tag's "LOAD_CHAPIN" key.
                if (!canLoadChaPing(tag)) {
                    Log.d(TAG, "没有达到广告间隔时间------------>不加载插屏广告");
                    if (listener != null) {
                        listener.onAdLoadError();
                    }
                    return;
                }
            }
        }
        // viewWidth and viewHeight are not passed on here; the manager gets only the activity,
        // config and listener.
        AdInterstitialManager adInterstitialManager = new AdInterstitialManager(activity, adConfig, listener);
        // An empty or null id leaves the choice of id to the manager's no-argument request.
        if (TextUtils.isEmpty(expressId)) {
            adInterstitialManager.requestInterstitialAd();
        } else {
            adInterstitialManager.requestInterstitialAd(expressId);
        }
        // Unlike the feed path there is no empty-tag check, so a null tag is joined as text into
        // the key "LOAD_CHAPINnull" and all such calls share one key.
        saveShowCpTime(tag);
    }

    //全屏视频请求
    public void loadFullScreenVideoAd(final FragmentActivity activity) {
        // Unchecked full-screen request with the configured id and no listener.
        loadFullScreenVideoAd(false, false, false, activity, adConfig.getFullScreenVideoId(), null);
    }

    /**
     * 全屏视频请求
     *
     * @param checkConfig 是否检测广告配置文件[true:检测（后台管理）false:不检测（开发者开发）]
     * @param isOpenAd    广告开关
     * @param mVip        是不是Vip
     * @param activity    页面当前活动
     */
    public void loadFullScreenVideoAd(boolean checkConfig, boolean isOpenAd, boolean mVip, final FragmentActivity activity, FullScreenVideoAdInteractionListener listener) {
        // Only the id is taken from adConfig; the listener is passed through.
        this.loadFullScreenVideoAd(checkConfig, isOpenAd, mVip, activity, adConfig.getFullScreenVideoId(), listener);
    }

    /**
     * 全屏视频请求
     *
     * @param checkConfig   是否检测广告配置文件[true:检测（后台管理）false:不检测（开发者开发）]
     * @param isOpenAd      广告开关
     * @param mVip          是不是Vip
     * @param activity      页面当前活动
     * @param fullVId:全屏视频广告id
     */
    public void loadFullScreenVideoAd(boolean checkConfig, boolean isOpenAd, boolean mVip, final FragmentActivity activity,
                                      String fullVId, FullScreenVideoAdInteractionListener listener) {
        // A missing activity or an SDK that is not ready returns with no listener callback, unlike
        // the reward and interstitial paths.
        if (activity == null) {
            return;
        }
        if (!isInitSuccess()) {
            return;
        }

        //判断程序需不需要打开全屏视频广告,控制开关
        if (checkConfig) {
            // Full-screen video has switch and VIP tests but no launch flag, interval test or
            // saved time, so it can load on every call.
            if (!isOpenAd) {
                logD("广告开关没有打开------------>不加载全屏视频广告");
                return;
            }
            //判断是否是VIP
            if (mVip) {
                Log.d(TAG, "用户是Vip------------>不加载全屏视频广告");
                return;
            }
        }
        // The manager receives the listener, so show, skip and close events come through it.
        AdFullVideoManager adFullVideoManager = new AdFullVideoManager(activity, adConfig, listener);
        // An empty or null id lets the manager pick its no-argument request; any other id is
        // passed through.
        if (TextUtils.isEmpty(fullVId)) {
            adFullVideoManager.requestFullScreenAd();
        } else {
            adFullVideoManager.requestFullScreenAd(fullVId);
        }

    }

    //请求激励视频
    public void loadRewardVideoAd(final FragmentActivity activity, RewardAdInteractionListener listener) {
        //直接加载
        loadRewardVideoAd(false, false, false, activity, adConfig.getRewardVideoId(), listener);
    }

    /**
     * Forwards with the configured reward id.
     */
    public void loadRewardVideoAd(boolean checkConfig, boolean isOpenAd, boolean mVip, final FragmentActivity activity, RewardAdInteractionListener listener) {
        loadRewardVideoAd(checkConfig, isOpenAd, mVip, activity, adConfig.getRewardVideoId(), listener);
    }

    /**
     * 请求激励视频
     *
     * @param checkConfig             是否检测广告配置文件[true:检测（后台管理）false:不检测（开发者开发）]
     * @param isOpenAd                广告开关
     * @param mVip                    是不是Vip
     * @param activity                页面当前活动
     * @param rewardId                激励视频广告的id
     * @param listener                激励视频广告的回调
     */
    public void loadRewardVideoAd(boolean checkConfig, boolean isOpenAd, boolean mVip, final FragmentActivity activity, String rewardId, RewardAdInteractionListener listener) {
        // Each failure calls onAdLoadError when a listener is given; reward video has no interval
        // test and saves no time.
        if (activity == null) {
            if (listener != null) {
                listener.onAdLoadError();
            }
            return;
        }
        if (!isInitSuccess()) {
            if (listener != null) {
                listener.onAdLoadError();
            }
            return;
        }
        //判断程序需不需要打开激励视频广告,控制开关
        if (checkConfig) {
            // Switch and VIP tests apply only when checkConfig is true.
            if (!isOpenAd) {
                Log.d(TAG, "广告开关没有打开------------>不加载激励视频广告");
                if (listener != null) {
                    listener.onAdLoadError();
                }
                return;
            }

            //判断是否是VIP
            if (mVip) {
                Log.d(TAG, "用户是Vip------------>不加载激励视频广告");
                if (listener != null) {
                    listener.onAdLoadError();
                }
                return;
            }
        }
        // A new manager per call gets the listener, so reward, skip and close events reach the
        // caller through it.
        AdRewardManager adRewardManager = new AdRewardManager(activity, adConfig, listener);
        // An empty reward video ad id falls back to the manager's default.
        if (TextUtils.isEmpty(rewardId)) {
            adRewardManager.requestRewardAd();
        } else {
            adRewardManager.requestRewardAd(rewardId);
        }
    }

    /**
     * 判断插屏广告是否达到间隔时间
     *
     * @param tag
     * @return
     */
    private boolean canLoadChaPing(String tag) {
        // Preferences exist only after initAdConfig, so before that the interval test always
        // passes.
        if (sharedPreferences == null) {
            return true;
        }
        // A tag never saved reads as 0, so the difference is the whole epoch time in seconds and
        // always passes the interval.
        long lastLoadAdTime = sharedPreferences.getLong(LOAD_CHAPIN + tag, 0);
        // Integer division drops the remainder: 149,999 ms gives 149 s, which fails a 150 s
        // interval.
        long diffValue = (System.currentTimeMillis() - lastLoadAdTime) / 1000;
        // The bound is inclusive, so exactly 150 s after the last request loads again; an interval
        // of 0 or less always passes.
        if (diffValue >= adConfig.getInteractionIntervalTime()) {
            logD("当前的时间差值大于" + adConfig.getInteractionIntervalTime() + "秒钟显示tag为：" + tag + "插屏广告------》" + diffValue);
            return true;
        }
        logD("当前的时间差值小于" + adConfig.getInteractionIntervalTime() + "秒钟不显示tag为：" + tag + "插屏广告------》" + diffValue);
        return false;
    }

    /**
     * 判断信息流广告是否达到间隔时间
     *
     * @param tag
     * @return
     */
    private boolean canLoadFeed(String tag) {
        // Same null fallback as canLoadChaPing: no preferences means no interval limit.
        if (sharedPreferences == null) {
            return true;
        }
        // Reads the "LOAD_FEED" key, so feed and interstitial times for the same tag do not clash.
        long lastLoadAdTime = sharedPreferences.getLong(LOAD_FEED + tag, 0);
        // For example, with a stored time 200,500 ms ago the difference is 200 s, which passes the
        // default 180 s interval.
        long diffValue = (System.currentTimeMillis() - lastLoadAdTime) / 1000;
        // Uses the banner interval, not the interaction interval.
        if (diffValue >= adConfig.getBannerIntervalTime()) {
            logD("当前的时间差值大于" + adConfig.getBannerIntervalTime() + "秒钟显示tag为：" + tag + "信息流广告------》" + diffValue);
            return true;
        }
        logD("当前的时间差值小于" + adConfig.getBannerIntervalTime() + "秒钟不显示tag为：" + tag + "信息流广告------》" + diffValue);
        return false;
    }

    /**
     * Writes nothing when preferences are null, so calls before initAdConfig leave no record.
     */
    private void saveShowFeedTime(String tag) {
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putLong(LOAD_FEED + tag, System.currentTimeMillis());
            // commit writes at once and blocks, so a canLoadFeed call right after this already
            // reads the new time.
            edit.commit();
        }
    }

    /**
     * Stores the interstitial request time under "LOAD_CHAPIN" joined to the tag, with the same
     * null guard and commit as saveShowFeedTime.
     */
    private void saveShowCpTime(String tag) {
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putLong(LOAD_CHAPIN + tag, System.currentTimeMillis());
            edit.commit();
        }
    }

    /**
     * Uses the Application context stored by initAdConfig, so calling it before then passes a null
     * context.
     */
    private void showShort(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    //开发者需要在调用页面 必须实现回调
    public interface AdCloseListener {
        /**
         * Passed to the feed manager; this class itself calls only onAdError, for each early exit
         * in loadFeedAd.
         */
        void onAdClose();

        void onAdError();
    }

    /**
     * Shared by the interstitial and full-screen video paths; this class calls only onAdLoadError,
     * and only on the interstitial path.
     */
    public interface FullScreenVideoAdInteractionListener {
        void onAdLoadError();

        void onAdShow();

        void onVideoError();

        void onVideoComplete();

        void onSkippedVideo();

        void onAdClose();

        void onAdVideoClick();
    }

    /**
     * This class calls only onAdLoadError; the other events reach the caller through the reward
     * manager.
     */
    public interface RewardAdInteractionListener {
        void onAdLoadError();

        /**
         * The only method with a default body, so implementations may leave it out.
         */
        default void onAdShow() {
        }

        void onVideoError();

        void onVideoComplete();

        void onSkippedVideo();

        void onAdClose();

        void onAdVideoBarClick();

        void onRewardVerify();

        /**
         * rewardValue and bundle are passed through unchanged by this class, which never calls
         * this method itself.
         */
        void onAdRewardAgain(String rewardValue, Bundle bundle);

        void reward(String rewardValue, Bundle bundle);
    }

    /**
     * Returns the flag set by the init callbacks, not the SDK's own flag that a repeat
     * initAdConfig reports.
     */
    public boolean isInitSuccess() {
        return sInit;
    }

    /**
     * Builder for AdConfig
     */
    public static class AdConfigBuilder {
        /**
         * Ids start empty, so any not set stay empty and the load methods fall back to the
         * managers' no-argument requests for them.
         */
        private String adAppId = "";
        private String splashId = "";
        private String interactionExpressId = "";
        private String informationFlowId = "";
        private String bannerId = "";
        private String fullScreenVideoId = "";
        private String rewardVideoId = "";

        /**
         * Banner size is stored and exposed through getters, but no method in this class reads it.
         */
        private float bannerWidth = 600f;
        private float bannerHeight = 90f;

        /**
         * These defaults feed the interstitial overloads that take no size; the main interstitial
         * method does not pass the size on to the manager.
         */
        private float interactionAdWidth = 300f;
        private float interactionAdHeight = 450f;

        //这个是插屏广告的间隔时间(秒)
        private int interactionIntervalTime = 150;
        //这个是Banner广告的间隔时间(秒)
        private int bannerIntervalTime = 180;
        //开屏广告默认超时时长(3秒钟)
        private int splashAdTimeOut = 3000;

        /**
         * @return Setup the testAdConfig to AdConfig
         */
        public AdConfigBuilder builderTestConfig() {
            // Replaces the ids with fixed test values and empties bannerId; sizes, intervals and
            // the timeout stay as they are.
            adAppId = "YOUR_TEST_APP_ID";
            splashId = "YOUR_TEST_SPLASH_ID";
            interactionExpressId = "YOUR_TEST_INTERACTION_ID";
            rewardVideoId = "YOUR_TEST_REWARD_VIDEO_ID";
            fullScreenVideoId = "YOUR_TEST_FULL_SCREEN_VIDEO_ID";
            informationFlowId = "YOUR_TEST_INFORMATION_FLOW_ID";
            bannerId = "";
            return this;
        }

        /**
         * @return A new instance of the AdConfig type
         */
        public AdConfig builder() {
            // Each call builds a new AdConfig from the builder's fields at that moment, so later
            // setter calls do not change a config already built.
            return new AdConfig(this);
        }


        public AdConfigBuilder setFullScreenVideoId(String fullScreenVideoId) {
            this.fullScreenVideoId = fullScreenVideoId;
            return this;
        }

        public AdConfigBuilder setRewardVideoId(String rewardVideoId) {
            this.rewardVideoId = rewardVideoId;
            return this;
        }

        public AdConfigBuilder setAdAppId(String adAppId) {
            this.adAppId = adAppId;
            return this;
        }

        public AdConfigBuilder setInformationFlowId(String informationFlowId
        ) {
            this.informationFlowId = informationFlowId;
            return this;
        }

        public AdConfigBuilder setInteractionExpressId(String interactionExpressId) {
            this.interactionExpressId = interactionExpressId;
            return this;
        }

        public AdConfigBuilder setBannerId(String bannerId) {
            this.bannerId = bannerId;
            return this;
        }

        public AdConfigBuilder setSplashId(String splashId) {
            this.splashId = splashId;
            return this;
        }


        public AdConfigBuilder setBannerWidth(float bannerWidth) {
            this.bannerWidth = bannerWidth;
            return this;
        }

        public AdConfigBuilder setBannerHeight(float bannerHeight) {
            this.bannerHeight = bannerHeight;
            return this;
        }

        public AdConfigBuilder setInteractionAdHeight(float interactionAdHeight) {
            this.interactionAdHeight = interactionAdHeight;
            return this;
        }

        public AdConfigBuilder setInteractionAdWidth(float interactionAdWidth) {
            this.interactionAdWidth = interactionAdWidth;
            return this;
        }


        public AdConfigBuilder setBannerIntervalTime(int bannerIntervalTime) {
            this.bannerIntervalTime = bannerIntervalTime;
            return this;
        }

        public AdConfigBuilder setInteractionIntervalTime(int interactionIntervalTime) {
            this.interactionIntervalTime = interactionIntervalTime;
            return this;
        }

        public AdConfigBuilder setSplashAdTimeOut(int splashAdTimeOut) {
            this.splashAdTimeOut = splashAdTimeOut;
            return this;
        }

        /**
         * Given in milliseconds, default 3000; no method in this class reads it.
         */
        protected int getSplashAdTimeOut() {
            return splashAdTimeOut;
        }

        protected int getBannerIntervalTime() {
            return bannerIntervalTime;
        }

        protected String getSplashId() {
            return splashId;
        }

        public String getInformationFlowId() {
            return informationFlowId;
        }

        protected String getInteractionExpressId() {
            return interactionExpressId;
        }

        protected String getAdAppId() {
            return adAppId;
        }

        protected String getBannerId() {
            return bannerId;
        }


        protected String getFullScreenVideoId() {
            return fullScreenVideoId;
        }

        protected String getRewardVideoId() {
            return rewardVideoId;
        }

        protected float getBannerWidth() {
            return bannerWidth;
        }

        protected float getBannerHeight() {
            return bannerHeight;
        }

        protected float getInteractionAdHeight() {
            return interactionAdHeight;
        }

        protected float getInteractionAdWidth() {
            return interactionAdWidth;
        }


        protected int getInteractionIntervalTime() {
            return interactionIntervalTime;
        }


    }
}
