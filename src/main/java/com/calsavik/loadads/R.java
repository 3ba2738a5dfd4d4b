package com.calsavik.loadads;

public final class R {

    private R() {}

    public static final class color {

        public static final int ad_background_color = 0x7f06001c;

        public static final int ad_bg = 0x7f06001d;

        public static final int ad_bg_color = 0x7f06001e;

        public static final int ad_bg_language_color = 0x7f06001f;

        public static final int ad_bg_stocke_color = 0x7f060020;

        public static final int ad_description_color = 0x7f060022;

        public static final int ad_simmer_color = 0x7f060023;

        public static final int ad_tital_color = 0x7f060024;

        public static final int app_color = 0x7f060027;

        public static final int bg_ad_button = 0x7f06002d;

        public static final int bg_ad_icon = 0x7f06002e;

        public static final int black = 0x7f06002f;

        public static final int black_bg_guide_screen = 0x7f060030;

        public static final int c_EDF8FF = 0x7f06003f;

        public static final int c_FCEFEB = 0x7f060040;

        public static final int ca_4A5464 = 0x7f060041;

        public static final int ca_969696 = 0x7f060042;

        public static final int ca_B2C4DF = 0x7f060043;

        public static final int ca_DCDCDC = 0x7f060044;

        public static final int ca_DDDDDD = 0x7f060045;

        public static final int ca_F5F5F5 = 0x7f060046;

        public static final int ca_black = 0x7f060047;

        public static final int ca_color_grey = 0x7f060048;

        public static final int ca_common_black = 0x7f060049;

        public static final int ca_common_white = 0x7f06004a;

        public static final int ca_d5d5d5 = 0x7f06004b;

        public static final int ca_f5f5f5_handled = 0x7f06004c;

        public static final int ca_gray = 0x7f06004d;

        public static final int ca_white = 0x7f06004e;

        public static final int colorPrimary = 0x7f06005c;

        public static final int colorads = 0x7f06006b;

        public static final int crop_accent_color = 0x7f060077;

        public static final int filter_ad_bg = 0x7f0600a9;

        public static final int gray = 0x7f0600ad;

        public static final int subtitle_list_color = 0x7f060367;

        public static final int toolbarTitleTextColor = 0x7f060376;

        public static final int white = 0x7f060379;

        public static final int windowBackgroundColor = 0x7f06037b;

        private color() {}
    }

    public static final class drawable {

        public static final int ad_background = 0x7f080078;

        public static final int ads_bg_lib = 0x7f08007d;

        public static final int ads_icon = 0x7f08007e;

        public static final int bg_button1 = 0x7f080089;

        public static final int bg_card_ads = 0x7f08008a;

        public static final int bg_card_ads_big_without_media_view = 0x7f08008b;

        public static final int bg_card_ads_language = 0x7f08008c;

        public static final int bg_light_grey_round_small = 0x7f080094;

        public static final int bg_shimmer_ads_button = 0x7f080098;

        public static final int gnt_rounded_corners = 0x7f0800c9;

        public static final int img_app_ads_1 = 0x7f08014e;

        public static final int rounded_dialog = 0x7f0801b2;

        private drawable() {}
    }

    public static final class font {

        public static final int roboto_bold = 0x7f090000;

        public static final int roboto_medium = 0x7f090001;

        public static final int roboto_regular = 0x7f090002;

        private font() {}
    }

    public static final class id {

        public static final int adAdvertiser = 0x7f0a0063;

        public static final int adAttribute = 0x7f0a0064;

        public static final int adDescription = 0x7f0a0066;

        public static final int adIcon = 0x7f0a0068;

        public static final int adTitle = 0x7f0a006a;

        public static final int ad_advertiser = 0x7f0a006b;

        public static final int ad_app_icon = 0x7f0a006c;

        public static final int ad_body = 0x7f0a006d;

        public static final int ad_call_to_action = 0x7f0a006f;

        public static final int ad_headline = 0x7f0a0070;

        public static final int ad_media = 0x7f0a0071;

        public static final int ad_price = 0x7f0a0072;

        public static final int ad_stars = 0x7f0a0073;

        public static final int ad_store = 0x7f0a0074;

        public static final int ad_view = 0x7f0a0075;

        public static final int callToAction = 0x7f0a00ac;

        public static final int go_url = 0x7f0a0130;

        public static final int layAdTitle = 0x7f0a019a;

        public static final int li_1 = 0x7f0a01a3;

        public static final int linearLayout3 = 0x7f0a01e3;

        public static final int llMain = 0x7f0a01f8;

        public static final int mediaView = 0x7f0a021d;

        public static final int mediaView1 = 0x7f0a021e;

        public static final int textView3 = 0x7f0a0314;

        private id() {}
    }

    public static final class layout {

        public static final int big_native_ad = 0x7f0d002a;

        public static final int layout_in_house_ads_medium = 0x7f0d006a;

        public static final int layout_native_ads_shimmer_big = 0x7f0d006b;

        public static final int layout_native_ads_shimmer_big_without_media_view = 0x7f0d006c;

        public static final int layout_native_ads_shimmer_medium_without_media = 0x7f0d006d;

        public static final int layout_native_ads_shimmer_small_banner = 0x7f0d006e;

        public static final int layout_native_big_ad_mob = 0x7f0d006f;

        public static final int layout_native_big_ad_mob_without_media_view = 0x7f0d0070;

        public static final int layout_native_medium_ad_without_mediaview = 0x7f0d0071;

        public static final int layout_native_small_ad_banner = 0x7f0d0072;

        public static final int layout_small_native_ad_mob_with_media_new = 0x7f0d0073;

        public static final int layout_small_native_shimmer_ad_mob_with_media_new = 0x7f0d0074;

        private layout() {}
    }

    public static final class string {

        public static final int ad = 0x7f12001e;

        public static final int app_name = 0x7f120028;

        public static final int close = 0x7f120059;

        public static final int install = 0x7f1200ae;

        public static final int maximum_flow_rate_2250gph = 0x7f1200ea;

        public static final int song_joy = 0x7f120185;

        public static final int test_ad = 0x7f12018c;

        private string() {}
    }

    public static final class style {

        public static final int AppAdsTheme = 0x7f13000e;

        public static final int CustomBottomSheetStyle = 0x7f130132;

        public static final int adsAdvertiserTextStyle = 0x7f1304bc;

        public static final int adsDescriptionTextStyle = 0x7f1304bd;

        public static final int adsIconStyle = 0x7f1304be;

        public static final int adsMediaViewStyle = 0x7f1304bf;

        public static final int adsTitleContainerLoutStyle = 0x7f1304c0;

        public static final int adsTitleTextStyle = 0x7f1304c1;

        public static final int adsTopLoutStyle = 0x7f1304c2;

        public static final int exitDialogBottomSheetDialogTheme = 0x7f1304c4;

        public static final int progressDialog_style = 0x7f1304c6;

        private style() {}
    }
}
