/*
 * Sets up the application for one fixed build: a fixed HTTP host, release mode, day/night mode
 * value 1 and a fixed channel string. initNormalSdk fills static configuration in AppConfigInfo
 * and PrivacyConstantsUtils and stores privacy JSON through MmkvUtils. initThirdSdk starts the
 * feature modules, crash reporting, a background copy of the bundled audio.db and the file
 * downloader. The crash reporter reads AppConfigInfo.BUGLY_APPID, which initAppInfo sets, so
 * initNormalSdk must run before initThirdSdk. Open, pay and register events are each forwarded to
 * all five channel upload helpers.
 */
package com.zaltabex.moduledev;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.zaltabex.libbasecoreui.BaseApplication;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.PrivacyConstantsUtils;
import com.zaltabex.libbasecoreui.upload.honor.HonorUploadUtils;
import com.zaltabex.libbasecoreui.upload.huawei.HuaweiUploadUtils;
import com.zaltabex.libbasecoreui.upload.oppo.OppoUploadUtils;
import com.zaltabex.libbasecoreui.upload.vivo.VivoUploadUtils;
import com.zaltabex.libbasecoreui.upload.xiaomi.XiaomiUploadUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.module_user.utils.UserModuleInitUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvatro.module_baizaoyin.utils.BaiZaoYinModuleInitUtil;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MyApplication extends BaseApplication {
    @Override
    public String getHttpHost() {
        // This bare host, with no scheme, becomes AppConfigInfo.HTTP_HOST and also the default
        // server base in initAppInfo.
        return "app-api.example";
    }

    @Override
    public boolean appIsDebug() {
        // initAppInfo copies this into AppConfigInfo.APP_DEBUG.
        return false;
    }

    @Override
    public int getDayNightMode() {
        return 1;
    }

    @Override
    public String getChannel() {
        // initAppInfo copies this into AppConfigInfo.CHANNEL; the event methods below still report
        // to every channel helper, whatever this returns.
        return "oppo";
    }

    @Override
    public void initNormalSdk() {
        // The base setup runs first, then the app's own values.
        super.initNormalSdk();
        // initAppInfo reads appIsDebug and getChannel, so it only needs the overrides above, not
        // other state.
        initAppInfo();
        initPrivacy();
    }

    @Override
    public void initThirdSdk() {
        super.initThirdSdk();
        UserModuleInitUtils.init(this);
        // The third argument is the library's debug flag, which is off here.
        CrashReport.initCrashReport(getApplicationContext(), AppConfigInfo.BUGLY_APPID, false);
        BaiZaoYinModuleInitUtil.init(this);
        // Returns at once; the database copy may still be running when the downloader is set up
        // and later code runs.
        initSQL();
        // Both timeouts are in milliseconds, so 15_000 means 15 seconds.
        FileDownloader.setupOnApplicationOnCreate(this)
                .connectionCreator(new FileDownloadUrlConnection
                        .Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(15_000) // 设置全局的连接超时
                        .readTimeout(15_000))) // 设置全局的读取超时
                .commit();
    }

    // 首次运行时将assets中的audio.db复制到数据库目录
    private void initSQL() {
        // The asset copy runs on the io scheduler so file work stays off the main thread; the
        // observer only logs a failed copy, and nothing waits for it to finish.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                OutputStream outputStream = null;
                InputStream inputStream = null;
                // For a database at .../databases/audio.db this gives .../databases/audio.db.part.
                File partFile = new File(getDatabasePath("audio.db").getAbsolutePath() + ".part");
                try {
                    // The asset is opened even when the database already exists; the finally block
                    // closes it in both cases.
                    inputStream = getAssets().open("audio.db");
                    String outFileName = getDatabasePath("audio.db").getAbsolutePath();
                    File file = new File(outFileName);
                    // The copy runs only when the file is absent, so an existing database is never
                    // overwritten. It is written to a part file that takes the database's name only
                    // once complete, so an interrupted copy leaves no database and is redone on the
                    // next launch.
                    if (!file.exists()) {
                        // On first launch the databases folder may not exist yet; the result of
                        // mkdirs is not checked.
                        file.getParentFile().mkdirs();
                        outputStream = new FileOutputStream(partFile);
                        byte[] buffer = new byte[1024];
                        int length;
                        // read returns -1 at the end of the asset, which ends the loop.
                        while ((length = inputStream.read(buffer)) > 0) {
                            outputStream.write(buffer, 0, length);
                        }
                        // Closing before the rename makes sure every byte is written before the
                        // file takes the database's name.
                        outputStream.close();
                        // Clearing the field keeps the finally block from flushing an already
                        // closed stream, which would throw.
                        outputStream = null;
                        // renameTo reports failure by returning false, so the exception turns it
                        // into the same path as a failed copy.
                        if (!partFile.renameTo(file)) {
                            throw new IOException("audio.db not renamed");
                        }
                    }
                    // true is sent both after a copy and when the file already existed; onComplete
                    // is never sent.
                    emitter.onNext(true);
                } catch (Exception e) {
                    // onError is sent from inside the try, and the finally block can still throw
                    // while closing: a close failure after onNext reaches the observer's onError,
                    // one after onError goes to RxJavaPlugins.onError. A partly written copy is
                    // removed.
                    partFile.delete();
                    emitter.onError(e);
                } finally {
                    if (outputStream != null) {
                        outputStream.flush();
                        outputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("MyApplication", "audio.db copy failed", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initAppInfo() {
        AppConfigInfo.APPLICATION_ID = "com.lopasr.sdna";
        AppConfigInfo.APP_COMPANY = "示例企业";
        AppConfigInfo.APP_DEBUG = appIsDebug();
        AppConfigInfo.APP_NAME = "专注飞机";
        AppConfigInfo.CHANNEL = getChannel();
        AppConfigInfo.VERSION_CODE = 2;
        AppConfigInfo.ALI_LOGIN_KEY = "";
        AppConfigInfo.WECHAT_APP_ID = "";
        AppConfigInfo.WECHAT_APP_SECRET = "";
        // The setting app.server (e.g. http://127.0.0.1:8080) points the app at another server.
        String server = System.getProperty("app.server", "https://" + getHttpHost());
        AppConfigInfo.BASE_DEBUG_URL = server + "/api/v1_test/";
        AppConfigInfo.BASE_RELEASE_URL = server + "/api/v1/";
        // Keeps the bare host even when app.server points elsewhere.
        AppConfigInfo.HTTP_HOST = getHttpHost();
        AppConfigInfo.isShowBuyAgreement = false;
        AppConfigInfo.isShowSubscribeAgreement = false;
        AppConfigInfo.SUBSCRIBE_AGREEMENT_URL = "";
        AppConfigInfo.PRIVACY_URL = "http://static.example/android-static/app-build/com.lopasr.sdna/com.lopasr.sdna-4.html?timeStamp=1754547249.1749423";
        AppConfigInfo.BUGLY_APPID = "";
        AppConfigInfo.offline = false;
    }

    private void initPrivacy() {
        PrivacyConstantsUtils.appName = "专注飞机";
        PrivacyConstantsUtils.companyName = "示例企业";
        PrivacyConstantsUtils.vipContent = "";
        PrivacyConstantsUtils.vipDesc = "本产品VIP会员包括多种会员，使用时长取决于您的购买选择。【非永久会员】 可自行进行选择续费，续费后会员时间将叠加；购买【永久会员】后，这一切都无需再付费。";
        PrivacyConstantsUtils.applicationId = "com.lopasr.sdna";
        PrivacyConstantsUtils.channelId = "4";
        // The object holds two arrays: permissionDescription with eight strings and an empty
        // policyList.
        JsonObject tempJson = new JsonObject();
        JsonParser jsonParser = new JsonParser();
        tempJson.add("permissionDescription", jsonParser.parse("[\"获取网络连接，用于提供APP基础服务正常运作，以及保证APP内接入的SDK正常运作。\", \"获取读取外部储存器权限，用于提供APP基础服务正常运作，以及保证APP内接入的SDK正常运作。\", \"获取相机拍照权限，用于保证APP内照片拍摄、视频拍摄等功能正常运作。\", \"获取当前WiFi接入的状态以及WLAN热点的信息，用于提供APP基础服务正常运作，以及保证APP内接入的SDK正常运作。\", \"获取读写入外部储存器权限，用于用户使用相关功能进行储存数据，以及保证APP内接入的SDK正常运作。\", \"获取网络信息状态，用于提供APP基础服务正常运作，以及保证APP内接入的SDK正常运作。\", \"获取手机状态权限，用于提供APP基础服务正常运作，以及保证APP内接入的SDK正常运作。\", \"获取麦克风权限，用于保证APP内录音功能服务正常运作。\"]"));
        tempJson.add("policyList", jsonParser.parse("[]"));
        // Runs on every initNormalSdk call, so the stored JSON is replaced at each launch.
        MmkvUtils.save("WEB_PRIVACY_DATA", GsonUtils.toJson(tempJson));
        // Also written again at each launch, replacing any value stored earlier under this key.
        MmkvUtils.save("LOGIN_OUT", true);
    }

    @Override
    public void onOpen() {
        // The open event goes to all five helpers, one after another.
        OppoUploadUtils.getInstance().openAction(this);//添加oppo渠道用户行为数据上报
        XiaomiUploadUtils.getInstance().openAction(this);//添加小米渠道用户行为数据上报
        VivoUploadUtils.getInstance().openAction(this);//添加vivo渠道用户行为数据上报
        HonorUploadUtils.getInstance().openAction(this);//添加荣耀渠道用户行为数据上报
        HuaweiUploadUtils.getInstance().openAction(this);//添加华为渠道用户行为数据上报
    }

    @Override
    public void onPay(double payCount) {
        // The same payCount goes unchanged to each of the five helpers.
        OppoUploadUtils.getInstance().payAction(this, payCount);//添加oppo渠道用户行为数据上报
        XiaomiUploadUtils.getInstance().payAction(this, payCount);//添加小米渠道用户行为数据上报
        VivoUploadUtils.getInstance().payAction(this, payCount);//添加vivo渠道用户行为数据上报
        HonorUploadUtils.getInstance().payAction(this, payCount);//添加荣耀渠道用户行为数据上报
        HuaweiUploadUtils.getInstance().payAction(this, payCount);//添加华为渠道用户行为数据上报
    }

    @Override
    public void onRegister() {
        // The register event goes to all five helpers, in the same order as the open and pay
        // events.
        OppoUploadUtils.getInstance().registerAction(this);//添加oppo渠道用户行为数据上报
        XiaomiUploadUtils.getInstance().registerAction(this);//添加小米渠道用户行为数据上报
        VivoUploadUtils.getInstance().registerAction(this);//添加vivo渠道用户行为数据上报
        HonorUploadUtils.getInstance().registerAction(this);//添加荣耀渠道用户行为数据上报
        HuaweiUploadUtils.getInstance().registerAction(this);//添加华为渠道用户行为数据上报
    }
}
