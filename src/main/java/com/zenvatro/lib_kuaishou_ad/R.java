package com.zenvatro.lib_kuaishou_ad;

public final class R {

    private R() {
    }

    public static final class xml {

        private xml() {
        }

        //网络安全性配置
        public static int network_security_config = 2131951624;
    }
}
