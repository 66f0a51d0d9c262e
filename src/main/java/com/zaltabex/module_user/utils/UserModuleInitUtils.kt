package com.zaltabex.module_user.utils

import android.app.Application
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zaltabex.libbasecoreui.constants.AppConfigInfo

object UserModuleInitUtils {
    /** Registers the app with WeChat, which the module's login and payment go through. */
    @JvmStatic
    fun init(application: Application) {
        // The same app id is used to create the API and to register it. true asks the SDK to check
        // the app signature.
        WXAPIFactory.createWXAPI(application, AppConfigInfo.WECHAT_APP_ID, true).registerApp(AppConfigInfo.WECHAT_APP_ID)
    }
}
