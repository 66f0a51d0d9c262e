package com.zaltabex.libbasecoreui.data.entity.goods;

/** An Alipay subscription order: order_string for in-app signing, page_url for the sign page. */
public class ZfbSubscribeVipEntity {
    /**
     * Gson leaves any field the server omits null, so check the one you use.
     */
    private String order_no;
    private String order_string;
    private String page_url;

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_string() {
        return order_string;
    }

    public String getPage_url() {
        return page_url;
    }
}
