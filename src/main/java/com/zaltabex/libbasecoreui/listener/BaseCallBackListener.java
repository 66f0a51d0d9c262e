package com.zaltabex.libbasecoreui.listener;

/** The outcome of a request to the app's server, delivered on the main thread. */
public interface BaseCallBackListener<T> {
    /**
     * Runs on the main thread, so views may be touched here directly.
     */
    void onSuccess(T data);

    void onFailed(String msg);

    /** Called before the request is sent. */
    void onHandlerStart();
}
