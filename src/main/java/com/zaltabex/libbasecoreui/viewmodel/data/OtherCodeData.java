package com.zaltabex.libbasecoreui.viewmodel.data;

/** A status a view model reports to its screen: 2 = paid, 3 = user info refresh asked. */
public class OtherCodeData {
    /**
     * This is fixed at construction, so post a new instance for each status.
     */
    private final int code;

    public OtherCodeData(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
