package com.zaltabex.libbasecoreui.user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

/**
 * The logged-in user, kept in MMKV under "user_info" as the JSON of a UserInfoEntity.
 */
public class UserInfoUtils {
    private static final String KEY_USER_INFO = "user_info";
    private static final UserInfoUtils INSTANCE = new UserInfoUtils();

    private UserInfoUtils() {
    }

    public static UserInfoUtils getInstance() {
        return INSTANCE;
    }

    /** The stored user, null when nobody is logged in. */
    public UserInfoEntity getUserInfoEntity() {
        return new Gson().fromJson(MmkvUtils.get(KEY_USER_INFO, ""), UserInfoEntity.class);
    }

    public boolean isLogin() {
        UserInfoEntity entity = getUserInfoEntity();
        return entity != null && !TextUtils.isEmpty(entity.getToken());
    }

    /** A logged-in user whose vip_info has a VIP type. */
    public boolean isVip() {
        if (!isLogin()) {
            return false;
        }
        UserInfoEntity.UserInfoBean info = getUserInfoEntity().getUserInfo();
        return info != null && info.getVip_info() != null && info.getVip_info().getVip_type() > 0;
    }
}
