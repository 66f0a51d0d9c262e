/*
 * The server's answer to a WeChat app-pay order: the fields copied into the WeChat PayReq, plus
 * the app's own order number, read only through getters.
 */
package com.zaltabex.libbasecoreui.data.entity.goods;

/** A WeChat app-pay order: the fields of the WeChat PayReq. */
public class WeChatPayInfoEntity {
    /**
     * The app server's order number, not a PayReq field.
     */
    private String order_no;
    private String appid;
    private String noncestr;
    private String partnerid;
    private String prepayid;
    private String sign;
    /**
     * Kept as a long, while PayReq takes the time stamp as text, so it is converted when copied.
     */
    private long timestamp;

    public String getOrder_no() {
        return order_no;
    }

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
