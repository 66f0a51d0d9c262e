/*
 * The logged-in user as UserInfoUtils stores it: the token that marks a login and a nested bean
 * with the name, share id, phone and VIP details. UserInfoUtils counts a non-empty token as logged
 * in, asks for a phone when phone_active is false, and treats vip_type above 0 as VIP.
 */
package com.zaltabex.libbasecoreui.data.entity.user;

/**
 * The logged-in user as the app server sends it (stored by UserInfoUtils).
 */
public class UserInfoEntity {
    private String token;
    private UserInfoBean userInfo;

    public String getToken() {
        return token;
    }

    /**
     * The setters on token, phone_active and vip_info change only this object; the change is
     * stored once the entity is saved through UserInfoUtils.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public static class UserInfoBean {
        private String user_name;
        private String share_id;
        private String phone;
        private boolean phone_active;
        private VipInfoBean vip_info;

        public String getUser_name() {
            return user_name;
        }

        public String getShare_id() {
            return share_id;
        }

        public String getPhone() {
            return phone;
        }

        public boolean isPhone_active() {
            return phone_active;
        }

        public void setPhone_active(boolean phone_active) {
            this.phone_active = phone_active;
        }

        public VipInfoBean getVip_info() {
            return vip_info;
        }

        public void setVip_info(VipInfoBean vip_info) {
            this.vip_info = vip_info;
        }

        public static class VipInfoBean {
            /** 0 = no VIP, 1 = forever VIP (the permanent good's type) */
            private int vip_type;

            public int getVip_type() {
                return vip_type;
            }
        }
    }
}
