package com.galtalio.module_play_audio;

public final class R {
    private R() {}

    public static final class drawable {
        public static int aa_bf_bg = 2131165724;
        public static int aa_bofang_btn_bf = 2131165725;
        public static int aa_bofang_btn_huadng = 2131165726;
        public static int aa_bofang_btn_zanting = 2131165727;
        public static int aa_bofang_icon_shangyishou = 2131165728;
        public static int aa_bofang_icon_xiayishou = 2131165729;
        public static int shape_seek_bar = 2131167020;

        private drawable() {}
    }

    public static final class id {
        public static int adContainer = 2131230800;
        public static int iv_back = 2131231411;
        public static int iv_next = 2131231425;
        public static int iv_next_music = 2131231426;
        public static int iv_play = 2131231427;
        public static int iv_play_pause = 2131231428;
        public static int iv_pre = 2131231429;
        public static int iv_pre_music = 2131231430;
        public static int seekBar = 2131232423;
        public static int tv_cur_time = 2131232709;
        public static int tv_music_name = 2131232732;
        public static int tv_music_type = 2131232733;
        public static int tv_total_time = 2131233956;

        private id() {}
    }

    public static final class layout {
        public static int activity_audio_play = 2131427357;
        public static int notification = 2131429035;

        private layout() {}
    }

    public static final class mipmap {
        public static int aa_icon_trun = 2131558408;
        public static int icon_launcher1 = 2131558465;

        private mipmap() {}
    }
}
