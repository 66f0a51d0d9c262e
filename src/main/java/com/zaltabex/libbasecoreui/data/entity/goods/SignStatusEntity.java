package com.zaltabex.libbasecoreui.data.entity.goods;

/** Sign status: 1 = auto-renew active. Order status: 200 = paid. */
public class SignStatusEntity {
    /**
     * Defaults to 0 when absent, which matches neither 1 nor 200.
     */
    private int status;

    public int getStatus() {
        return status;
    }
}
