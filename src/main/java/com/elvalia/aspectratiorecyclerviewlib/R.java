package com.elvalia.aspectratiorecyclerviewlib;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int activeColor = 2130968619;
        public static final int passiveColor = 2130969552;
        public static final int socialActiveColor = 2130969704;
        public static final int socialPassiveColor = 2130969705;

        private attr() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886120;
        public static final int aspect_16_9 = 2131886126;
        public static final int aspect_1_2 = 2131886127;
        public static final int aspect_3_2 = 2131886128;
        public static final int aspect_3_4 = 2131886129;
        public static final int aspect_4_3 = 2131886130;
        public static final int aspect_5_4 = 2131886131;
        public static final int aspect_9_16 = 2131886132;
        public static final int aspect_a_4 = 2131886133;
        public static final int aspect_a_5 = 2131886134;
        public static final int aspect_face_cover = 2131886135;
        public static final int aspect_face_post = 2131886136;
        public static final int aspect_free = 2131886137;
        public static final int aspect_ins_1_1 = 2131886138;
        public static final int aspect_ins_4_5 = 2131886139;
        public static final int aspect_ins_story = 2131886140;
        public static final int aspect_pin_post = 2131886141;
        public static final int aspect_twit_header = 2131886142;
        public static final int aspect_twit_post = 2131886143;
        public static final int aspect_you_cover = 2131886144;

        private string() {
        }
    }

    public static final class drawable {
        public static final int bg_adjust_item = 2131230854;
        public static final int ic_aspect_icon_facebook = 2131230931;
        public static final int ic_aspect_icon_free = 2131230932;
        public static final int ic_aspect_icon_instagram = 2131230933;
        public static final int ic_aspect_icon_pinterest = 2131230934;
        public static final int ic_aspect_icon_twitter = 2131230935;
        public static final int ic_aspect_icon_youtube = 2131230936;
        public static final int ratio_16_9 = 2131231146;
        public static final int ratio_3_2 = 2131231147;
        public static final int ratio_3_4 = 2131231148;
        public static final int ratio_4_5 = 2131231149;
        public static final int ratio_5_4 = 2131231150;
        public static final int ratio_9_16 = 2131231151;
        public static final int ratio_post = 2131231152;

        private drawable() {
        }
    }

    public static final class color {
        public static final int color_aspect_active = 2131099746;
        public static final int color_aspect_passive = 2131099747;
        public static final int color_aspect_passive_text = 2131099748;
        public static final int color_aspect_social_active = 2131099749;
        public static final int color_aspect_social_passive = 2131099750;

        private color() {
        }
    }

    public static final class dimen {
        public static final int aspect_lib_margin_16dp = 2131166026;
        public static final int aspect_lib_margin_24dp = 2131166027;
        public static final int aspect_lib_margin_4dp = 2131166028;
        public static final int aspect_lib_margin_8dp = 2131166029;
        public static final int aspect_lib_padding_16dp = 2131166030;
        public static final int aspect_lib_padding_24dp = 2131166031;
        public static final int aspect_lib_padding_4dp = 2131166032;
        public static final int aspect_lib_padding_8dp = 2131166033;
        public static final int aspect_lib_shape_radius = 2131166034;
        public static final int aspect_lib_text_size_large = 2131166035;
        public static final int aspect_lib_text_size_medium = 2131166036;
        public static final int aspect_lib_text_size_regular = 2131166037;
        public static final int aspect_lib_text_size_small = 2131166038;
        public static final int aspect_lib_text_size_x_large = 2131166039;
        public static final int aspect_lib_text_size_x_small = 2131166040;
        public static final int height_aspect_16_9 = 2131166124;
        public static final int height_aspect_1_2 = 2131166125;
        public static final int height_aspect_3_2 = 2131166126;
        public static final int height_aspect_3_4 = 2131166127;
        public static final int height_aspect_4_3 = 2131166128;
        public static final int height_aspect_5_4 = 2131166129;
        public static final int height_aspect_9_16 = 2131166130;
        public static final int height_aspect_a_4 = 2131166131;
        public static final int height_aspect_a_5 = 2131166132;
        public static final int height_aspect_face_cover = 2131166133;
        public static final int height_aspect_face_post = 2131166134;
        public static final int height_aspect_free = 2131166135;
        public static final int height_aspect_ins_1_1 = 2131166136;
        public static final int height_aspect_ins_4_5 = 2131166137;
        public static final int height_aspect_ins_story = 2131166138;
        public static final int height_aspect_pin_post = 2131166139;
        public static final int height_aspect_twit_header = 2131166140;
        public static final int height_aspect_twit_post = 2131166141;
        public static final int height_aspect_you_cover = 2131166142;
        public static final int margin_bottom_aspect_ratio_icon = 2131166546;
        public static final int size_aspect_recyclerview = 2131166804;
        public static final int size_aspect_social_media_icon = 2131166805;
        public static final int width_aspect_16_9 = 2131166830;
        public static final int width_aspect_1_2 = 2131166831;
        public static final int width_aspect_3_2 = 2131166832;
        public static final int width_aspect_3_4 = 2131166833;
        public static final int width_aspect_4_3 = 2131166834;
        public static final int width_aspect_5_4 = 2131166835;
        public static final int width_aspect_9_16 = 2131166836;
        public static final int width_aspect_a_4 = 2131166837;
        public static final int width_aspect_a_5 = 2131166838;
        public static final int width_aspect_face_cover = 2131166839;
        public static final int width_aspect_face_post = 2131166840;
        public static final int width_aspect_free = 2131166841;
        public static final int width_aspect_ins_1_1 = 2131166842;
        public static final int width_aspect_ins_4_5 = 2131166843;
        public static final int width_aspect_ins_story = 2131166844;
        public static final int width_aspect_pin_post = 2131166845;
        public static final int width_aspect_twit_header = 2131166846;
        public static final int width_aspect_twit_post = 2131166847;
        public static final int width_aspect_you_cover = 2131166848;

        private dimen() {
        }
    }

    public static final class id {
        public static final int layoutBackground = 2131362204;
        public static final int textViewAspectRatio = 2131362581;

        private id() {
        }
    }

    public static final class layout {
        public static final int item_aspect_ratio = 2131558489;

        private layout() {
        }
    }

    public static final class styleable {
        public static final int AspectRatioRecyclerView_activeColor = 0;
        public static final int AspectRatioRecyclerView_passiveColor = 1;
        public static final int AspectRatioRecyclerView_socialActiveColor = 2;
        public static final int AspectRatioRecyclerView_socialPassiveColor = 3;
        public static final int[] AspectRatioRecyclerView = {attr.activeColor, attr.passiveColor, attr.socialActiveColor, attr.socialPassiveColor};

        private styleable() {
        }
    }
}
