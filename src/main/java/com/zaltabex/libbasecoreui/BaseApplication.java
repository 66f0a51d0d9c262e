/*
 * Base Application that stores the static instance, then sets up utilcode, MMKV, ARouter and the
 * greenDAO session before running the subclass hooks. initNormalSdk runs on every start.
 * initThirdSdk, which calls onOpen, runs here only once the privacy flag is stored. Subclasses
 * supply the host, debug flag, night mode and channel, plus the open, pay and register hooks.
 */
package com.zaltabex.libbasecoreui;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.zaltabex.libbasecoreui.greendao.DaoMaster;
import com.zaltabex.libbasecoreui.greendao.DaoSession;

public abstract class BaseApplication extends Application {
    private static BaseApplication application;
    private DaoSession daoSession;

    public static BaseApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // On a device utilcode's manifest provider does this before the application starts.
        Utils.init(this);
        // Must precede the privacy-flag read at the end of onCreate, which goes through MMKV.
        MMKV.initialize(this);
        if (appIsDebug()) {
            // ARouter's log and debug mode have to be opened before ARouter.init to take effect.
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        // The database file is app.db; one session is made per process and handed out by
        // getDaoSession.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "app.db").getWritableDb()).newSession();
        initNormalSdk();
        AppCompatDelegate.setDefaultNightMode(getDayNightMode());
        // LauncherActivity calls initThirdSdk itself when the privacy dialog is first agreed.
        if (MMKV.defaultMMKV().decodeBool("privacyDialogIsShow", false)) {
            initThirdSdk();
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public abstract String getHttpHost();

    public abstract boolean appIsDebug();

    public abstract int getDayNightMode();

    public abstract String getChannel();

    public void initNormalSdk() {
    }

    public void initThirdSdk() {
        onOpen();
    }

    public abstract void onOpen();

    public abstract void onPay(double payCount);

    public abstract void onRegister();
}
