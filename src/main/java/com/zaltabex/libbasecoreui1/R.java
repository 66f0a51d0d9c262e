package com.zaltabex.libbasecoreui1;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int module_common_app_launcher = 2131166921;
        public static int white_top_r25 = 2131167207;

        private drawable() {
        }
    }

    public static final class id {
        public static int btnCancel = 2131231141;
        public static int btnSubmit = 2131231151;
        public static int ll_container = 2131232126;
        public static int tvTitle = 2131232678;
        public static int wv_option = 2131234034;
        public static int wv_option2 = 2131234035;
        public static int wv_option3 = 2131234036;

        private id() {
        }
    }

    public static final class layout {
        public static int include_pickerview_topbar = 2131428771;
        public static int layout_bottom_wheel_option = 2131428958;
        public static int layout_custom_wheel_option = 2131428961;
        public static int layout_select_endtime_wheel_option = 2131428966;

        private layout() {
        }
    }
}
