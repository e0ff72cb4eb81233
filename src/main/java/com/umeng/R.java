package com.umeng;

public final class R {

    private R() {
    }

    public static final class layout {
        public static final int umeng_socialize_share = 2131493486;
        public static final int umeng_socialize_oauth_dialog = 2131493485;
        public static final int socialize_share_menu_item = 2131493461;
        public static final int activity_endisable_service = 2131492910;
        public static final int hwpush_trans_activity = 2131493229;
        public static final int upush_bar_image_notification = 2131493487;
        public static final int upush_notification_banner_layout = 2131493489;
        public static final int upush_notification_shade_layout = 2131493490;
        public static final int upush_notification = 2131493488;

        private layout() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 2132017154;

        private xml() {
        }
    }

    public static final class id {
        public static final int umeng_image_edge = 2131298019;
        public static final int umeng_back = 2131298017;
        public static final int umeng_del = 2131298018;
        public static final int umeng_socialize_share_edittext = 2131298025;
        public static final int umeng_socialize_share_word_num = 2131298027;
        public static final int umeng_share_icon = 2131298021;
        public static final int umeng_share_btn = 2131298020;
        public static final int umeng_socialize_follow = 2131298022;
        public static final int umeng_socialize_follow_check = 2131298023;
        public static final int umeng_socialize_share_bottom_area = 2131298024;
        public static final int umeng_socialize_share_titlebar = 2131298026;
        public static final int umeng_socialize_titlebar = 2131298028;
        public static final int umeng_title = 2131298029;
        public static final int umeng_web_title = 2131298030;
        public static final int enable_service_text = 2131296564;
        public static final int root = 2131297408;
        public static final int socialize_image_view = 2131297493;
        public static final int socialize_text_view = 2131297494;
        public static final int upush_notification_app_name = 2131298039;
        public static final int upush_notification_banner = 2131298040;
        public static final int upush_notification_content = 2131298041;
        public static final int upush_notification_content_layout = 2131298042;
        public static final int upush_notification_date = 2131298043;
        public static final int upush_notification_large_iv = 2131298044;
        public static final int upush_notification_shade_iv = 2131298045;
        public static final int upush_notification_small_icon = 2131298046;
        public static final int upush_notification_title = 2131298047;
        public static final int upush_notification_top_layout = 2131298048;
        public static final int webView = 2131298104;
        public static final int upush_notification1 = 2131298037;
        public static final int upush_notification2 = 2131298038;
        public static final int notification_bar_image = 2131297267;
        public static final int notification_large_icon1 = 2131297268;
        public static final int notification_large_icon2 = 2131297269;
        public static final int notification_text = 2131297272;
        public static final int notification_title = 2131297273;
        public static final int progress_bar_parent = 2131297337;

        private id() {
        }
    }

    public static final class string {
        public static final int hms_bindfaildlg_message = 2131820979;
        public static final int hms_bindfaildlg_title = 2131820980;
        public static final int hms_confirm = 2131820981;
        public static final int hms_is_spoof = 2131820982;
        public static final int hms_push_channel = 2131820983;
        public static final int hms_apk_not_installed_hints = 2131820978;
        public static final int hms_spoof_hints = 2131820984;
        public static final int system_default_channel = 2131821462;
        public static final int push_cat_head = 2131821360;
        public static final int push_cat_body = 2131821359;
        public static final int umeng_socialize_sharetotencent = 2131821540;
        public static final int umeng_socialize_sharetosina = 2131821539;
        public static final int umeng_socialize_sharetolinkin = 2131821537;
        public static final int umeng_socialize_sharetodouban = 2131821536;
        public static final int umeng_socialize_sharetotwitter = 2131821541;
        public static final int umeng_socialize_sharetorenren = 2131821538;
        public static final int app_name = 2131820644;

        private string() {
        }
    }

    public static final class style {
        public static final int Base_Translucent = 2131886317;
        public static final int umeng_socialize_popup_dialog = 2131886853;
        public static final int Theme_UMDefault = 2131886571;

        private style() {
        }
    }

    public static final class color {
        public static final int emui_color_gray_10 = 2131099852;
        public static final int emui_color_gray_7 = 2131099853;
        public static final int upush_notification_content_color = 2131100085;
        public static final int upush_notification_title_color = 2131100086;
        public static final int emui_color_gray_1 = 2131099851;

        private color() {
        }
    }

    public static final class drawable {
        public static final int umeng_socialize_delete = 2131231942;
        public static final int umeng_socialize_copy = 2131231940;
        public static final int umeng_socialize_menu_default = 2131231946;
        public static final int umeng_socialize_back_icon = 2131231938;
        public static final int umeng_socialize_ding = 2131231943;
        public static final int umeng_socialize_more = 2131231947;
        public static final int umeng_socialize_wxcircle = 2131231952;
        public static final int umeng_socialize_wechat = 2131231951;
        public static final int umeng_socialize_fav = 2131231945;
        public static final int umeng_socialize_share_music = 2131231948;
        public static final int umeng_socialize_share_video = 2131231949;
        public static final int umeng_socialize_btn_bg = 2131231939;
        public static final int umeng_socialize_share_web = 2131231950;
        public static final int umeng_socialize_edit_bg = 2131231944;
        public static final int umeng_socialize_copyurl = 2131231941;

        private drawable() {
        }
    }

}
