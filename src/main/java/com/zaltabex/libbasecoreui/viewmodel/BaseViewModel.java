package com.zaltabex.libbasecoreui.viewmodel;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.viewmodel.data.OtherCodeData;

/** Sends toasts, the loading text, finish and token-error events to the hosting screen. */
public class BaseViewModel extends ViewModel {
    public MutableLiveData<OtherCodeData> otherStatusData = new MutableLiveData<>();
    public final MutableLiveData<String> toast = new MutableLiveData<>();
    /** The loading text, null when nothing loads. */
    public final MutableLiveData<String> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> finish = new MutableLiveData<>();
    public final MutableLiveData<Boolean> tokenError = new MutableLiveData<>();

    /**
     * On the main thread setValue delivers at once. From other threads postValue is used, which
     * keeps only the latest value until it runs, so quick posts can merge.
     */
    private static <T> void send(MutableLiveData<T> data, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }

    public void showToast(String msg) {
        send(toast, msg);
    }

    public void showLoading() {
        showLoading("加载中...");
    }

    public void showLoading(String msg) {
        send(loading, msg);
    }

    public void hideLoading() {
        send(loading, null);
    }

    public void finishActivity() {
        send(finish, true);
    }

    /** The server refused the token: the user is logged out and the screen opens the login. */
    public void handlerTokenError() {
        // Login info is cleared before tokenError fires, so its handler sees the user logged out.
        // Loading is cleared so no dialog stays over the login.
        UserInfoUtils.getInstance().clearLoginInfo();
        send(loading, null);
        send(tokenError, true);
    }
}
