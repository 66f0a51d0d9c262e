package com.zaltabex.libbasecoreui.listener;

/** A request that carries the user's token: the server may refuse the token. */
public interface TokenErrorBackListener<T> extends BaseCallBackListener<T> {
    /**
     * code is the server's status code for the refused token.
     */
    void tokenError(int code, String msg);
}
