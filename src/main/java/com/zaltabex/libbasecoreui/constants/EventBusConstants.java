/*
 * Integer codes an EventEntity carries to say which event it reports; each value is distinct, so a
 * receiver can switch on getCode().
 */
package com.zaltabex.libbasecoreui.constants;

/** The codes of EventEntity messages. */
public class EventBusConstants {
    public static final int UPDATE_PLAY_AUDIO_TIME = 1;
    public static final int UPDATE_USER_INFO = 2;
    public static final int REGISTER_SUCCESS = 3;
    public static final int LOGIN_SUCCESS = 4;
    public static final int DELETE_USER = 5;
    public static final int PAY_SUCCESS = 6;
    public static final int PAY_ERROR = 7;
}
