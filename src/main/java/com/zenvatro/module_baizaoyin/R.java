package com.zenvatro.module_baizaoyin;

public final class R {
  private R() {}

  public static final class color {
    public static int baizaoyin_bg_bar_title_color = 2131034172;

    public static int baizaoyin_btn_default_bg_color = 2131034173;

    public static int module_baizaoyin_main_bg = 2131034929;

    private color() {}
  }

  public static final class drawable {
    public static int item_bzy_bottom_bg = 2131166645;

    private drawable() {}
  }

  public static final class id {
    public static int cvImgContainer = 2131231224;

    public static int cvPlayContainer = 2131231226;

    public static int ivClose = 2131231384;

    public static int ivConver = 2131231386;

    public static int ivPlay = 2131231398;

    public static int ivPreviewImg = 2131231400;

    public static int iv_cover = 2131231415;

    public static int myActionBar = 2131232217;

    public static int rvAudioListView = 2131232382;

    public static int tvAudioName = 2131232585;

    public static int tvMusicName = 2131232627;

    public static int tv_title = 2131233955;

    private id() {}
  }

  public static final class layout {
    public static int activity_bai_zao_yin_setting = 2131427358;

    public static int baizaoyin_rv_item_layout = 2131427510;

    public static int item_bzy = 2131428773;

    private layout() {}
  }

  public static final class mipmap {
    public static int aa_btn_play = 2131558400;

    public static int aa_btn_stop = 2131558401;

    public static int baizaoyin_aa_icon_shape_white = 2131558412;

    public static int icon_close_play_btn = 2131558458;

    private mipmap() {}
  }
}
