package com.zaltabex.libbasecoreui.data.entity.goods;

/** An Alipay order: order_string goes to the Alipay SDK. */
public class ZfbPayInfoEntity {
    private String order_string;
    /**
     * order_no is not passed to the SDK; order_string holds the order.
     */
    private String order_no;

    public String getOrder_string() {
        return order_string;
    }

    public String getOrder_no() {
        return order_no;
    }
}
