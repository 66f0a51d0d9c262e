package com.zaltabex.libbasecoreui.constants;

/** The app's configuration, filled by the application at start. */
public class AppConfigInfo {
    /**
     * Channel codes are strings, not ints, so compare them with equals.
     */
    public static final String PAY_CHANNEL_ZFB = "1";
    public static final String PAY_CHANNEL_WECHAT = "2";

    /**
     * None of these have defaults: strings stay null, flags false and VERSION_CODE 0 until the
     * application fills them at start.
     */
    public static String APPLICATION_ID;
    public static String APP_COMPANY;
    public static String APP_NAME;
    public static String CHANNEL;
    public static String ALI_LOGIN_KEY;
    public static String WECHAT_APP_ID;
    public static String WECHAT_APP_SECRET;
    public static String BASE_DEBUG_URL;
    public static String BASE_RELEASE_URL;
    public static String HTTP_HOST;
    public static String SUBSCRIBE_AGREEMENT_URL;
    public static String PRIVACY_URL;
    public static String BUGLY_APPID;
    public static boolean APP_DEBUG;
    public static boolean isShowBuyAgreement;
    public static boolean isShowSubscribeAgreement;
    public static boolean offline;
    public static int VERSION_CODE;

    /** The base URL of the app's API: the test one in a debug build. */
    public static String getBaseUrl() {
        // APP_DEBUG is read on every call, so changing it switches the URL at once.
        return APP_DEBUG ? BASE_DEBUG_URL : BASE_RELEASE_URL;
    }

    public static String getWechatMiniPayHost() {
        return HTTP_HOST;
    }
}
