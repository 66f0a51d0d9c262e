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

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static class UserInfoBean {
        private VipInfoBean vip_info;

        public VipInfoBean getVip_info() {
            return vip_info;
        }

        public static class VipInfoBean {
            /** 0 = no VIP */
            private int vip_type;

            public int getVip_type() {
                return vip_type;
            }
        }
    }
}
