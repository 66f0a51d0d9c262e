package com.zaltabex.module_user.constants;

/** An H5 order: h5_url is the cashier page, opened with the Referer header. */
public class H5PayInfoEntity {
    /**
     * Field names are the JSON keys; Gson fills them by name, and absent keys stay null.
     */
    private String order_no;
    private String h5_url;
    private String referer;

    public String getOrder_no() {
        return order_no;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getReferer() {
        return referer;
    }
}
