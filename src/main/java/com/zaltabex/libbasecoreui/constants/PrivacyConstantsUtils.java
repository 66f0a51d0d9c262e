package com.zaltabex.libbasecoreui.constants;

/** The names and texts of the privacy and agreement pages, filled by the application at start. */
public class PrivacyConstantsUtils {
    /**
     * All null until the application sets them. PrivacyWebActivity loads vipDesc as HTML for the
     * purchase notice.
     */
    public static String appName;
    public static String companyName;
    public static String vipContent;
    public static String vipDesc;
    public static String applicationId;
    public static String channelId;

    /** Which agreement a page shows. */
    public static class ProtocolType {
        public static final int USER_PROTOCOL = 1;
        public static final int PRIVACY_PROTOCOL = 2;
        public static final int BUY_PROTOCOL = 3;
        public static final int SUBSCRIBE_PROTOCOL = 4;
    }
}
