package com.zaltabex.libbasecoreui.user;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

/**
 * The logged-in user, kept in MMKV under "user_info" as the JSON of a UserInfoEntity; the entity
 * in use is held in memory between saves (changes to it count once saved).
 */
public class UserInfoUtils {
    private static final String KEY_USER_INFO = "user_info";
    /**
     * Created with the class; nothing below is guarded by a lock.
     */
    private static final UserInfoUtils INSTANCE = new UserInfoUtils();
    private UserInfoEntity userInfoEntity;
    /** The stored text that userInfoEntity was read from or saved as. */
    private String storedJson;

    private UserInfoUtils() {
    }

    public static UserInfoUtils getInstance() {
        return INSTANCE;
    }

    /** The user in use, read again when the stored one changed; null when nobody is logged in. */
    public UserInfoEntity getUserInfoEntity() {
        String json = MmkvUtils.get(KEY_USER_INFO, "");
        // Comparing with the stored text catches a change made to MMKV elsewhere. On the first
        // call storedJson is null, so the store is always read.
        if (!json.equals(storedJson)) {
            storedJson = json;
            // Gson returns null for empty text, so a logged-out store gives a null entity.
            userInfoEntity = new Gson().fromJson(json, UserInfoEntity.class);
        }
        return userInfoEntity;
    }

    /** The user in use until the next save or store change. */
    public void setUserInfoEntity(UserInfoEntity entity) {
        // Syncing storedJson first stops the next get from replacing this entity with the stored
        // one.
        getUserInfoEntity();
        userInfoEntity = entity;
    }

    /** Logs the user in: keeps and stores the entity. */
    public void saveUserInfoToLocal(UserInfoEntity entity) {
        // storedJson is set before the save, so the next get sees no change and keeps this same
        // object. A null entity stores "", the logged-out state.
        storedJson = entity == null ? "" : new Gson().toJson(entity);
        MmkvUtils.save(KEY_USER_INFO, storedJson);
        userInfoEntity = entity;
    }

    /** Logs out. */
    public void clearLoginInfo() {
        saveUserInfoToLocal(null);
    }

    /** A logged-in user without an active phone number (a visitor) is asked to bind one. */
    public void checkOrBindPhone() {
        // Each call returns the cached object while the store is unchanged, so repeating it costs
        // no parse.
        if (isLogin() && getUserInfoEntity().getUserInfo() != null && !getUserInfoEntity().getUserInfo().isPhone_active()) {
            ToastUtils.showLong("请绑定手机号，以免会员权益丢失");
        }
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

    /** A VIP of the permanent good (vip_type 1). */
    public boolean isForeverVip() {
        // isVip has already checked userInfo and vip_info for null, so this chain can't hit one.
        return isVip() && getUserInfoEntity().getUserInfo().getVip_info().getVip_type() == 1;
    }
}
