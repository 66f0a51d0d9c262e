// Stand-in for the Aliyun number authentication SDK (not served by any registry): the outcome of a check or login.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
