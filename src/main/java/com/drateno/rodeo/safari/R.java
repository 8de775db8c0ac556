package com.drateno.rodeo.safari;

public final class R {
    private R() {
    }

    public static final class bool {
        public static final int tbrest_test = 0x7f010000;

        private bool() {
        }
    }

    public static final class color {
        public static final int emui_color_gray_1 = 0x7f020000;
        public static final int emui_color_gray_10 = 0x7f020001;
        public static final int emui_color_gray_7 = 0x7f020002;

        private color() {
        }
    }

    public static final class drawable {
        public static final int app_banner = 0x7f030000;
        public static final int icon_back = 0x7f030001;
        public static final int icon_cross = 0x7f030002;
        public static final int push_pure_close = 0x7f030003;
        public static final int stat_sys_third_app_notify = 0x7f030004;
        public static final int unity_static_splash = 0x7f030005;

        private drawable() {
        }
    }

    public static final class id {
        public static final int enable_service_text = 0x7f040000;
        public static final int push_big_bigtext_defaultView = 0x7f040001;
        public static final int push_big_bigview_defaultView = 0x7f040002;
        public static final int push_big_defaultView = 0x7f040003;
        public static final int push_big_notification = 0x7f040004;
        public static final int push_big_notification_content = 0x7f040005;
        public static final int push_big_notification_date = 0x7f040006;
        public static final int push_big_notification_icon = 0x7f040007;
        public static final int push_big_notification_icon2 = 0x7f040008;
        public static final int push_big_notification_title = 0x7f040009;
        public static final int push_big_pic_default_Content = 0x7f04000a;
        public static final int push_big_text_notification_area = 0x7f04000b;
        public static final int push_pure_bigview_banner = 0x7f04000c;
        public static final int push_pure_bigview_expanded = 0x7f04000d;
        public static final int push_pure_close = 0x7f04000e;
        public static final int unitySurfaceView = 0x7f04000f;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_endisable_service = 0x7f050000;
        public static final int hwpush_trans_activity = 0x7f050001;
        public static final int push_expandable_big_image_notification = 0x7f050002;
        public static final int push_expandable_big_text_notification = 0x7f050003;
        public static final int push_pure_pic_notification_f6 = 0x7f050004;
        public static final int push_pure_pic_notification_f7 = 0x7f050005;
        public static final int push_pure_pic_notification_f8 = 0x7f050006;
        public static final int push_pure_pic_notification_f9 = 0x7f050007;
        public static final int push_pure_pic_notification_f9_275 = 0x7f050008;
        public static final int push_pure_pic_notification_f9_337 = 0x7f050009;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int app_icon = 0x7f060000;
        public static final int app_icon_round = 0x7f060001;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int drateno_games_config = 0x7f070000;

        private raw() {
        }
    }

    public static final class string {
        public static final int FreeformWindowOrientation_landscape = 0x7f080000;
        public static final int FreeformWindowOrientation_portrait = 0x7f080001;
        public static final int FreeformWindowSize_maximize = 0x7f080002;
        public static final int FreeformWindowSize_phone = 0x7f080003;
        public static final int FreeformWindowSize_tablet = 0x7f080004;
        public static final int accs_permission_description = 0x7f080005;
        public static final int accs_permission_label = 0x7f080006;
        public static final int agoo_permission_description = 0x7f080007;
        public static final int agoo_permission_label = 0x7f080008;
        public static final int alipush_appkey = 0x7f080009;
        public static final int alipush_huaweiAppID = 0x7f08000a;
        public static final int alipush_meizuID = 0x7f08000b;
        public static final int alipush_vivoAppID = 0x7f08000c;
        public static final int alipush_xiaomiID = 0x7f08000d;
        public static final int alipush_xiaomiKey = 0x7f08000e;
        public static final int aliyun_accs_channel_process = 0x7f08000f;
        public static final int aliyun_accs_target_process = 0x7f080010;
        public static final int app_name = 0x7f080011;
        public static final int game_view_content_description = 0x7f080012;
        public static final int hms_apk_not_installed_hints = 0x7f080013;
        public static final int hms_bindfaildlg_message = 0x7f080014;
        public static final int hms_bindfaildlg_title = 0x7f080015;
        public static final int hms_confirm = 0x7f080016;
        public static final int hms_is_spoof = 0x7f080017;
        public static final int hms_push_channel = 0x7f080018;
        public static final int hms_spoof_hints = 0x7f080019;
        public static final int push_cat_body = 0x7f08001a;
        public static final int push_cat_head = 0x7f08001b;
        public static final int system_default_channel = 0x7f08001c;
        public static final int unread_notification = 0x7f08001d;
        public static final int drateno_google_appid = 0x7f08001e;

        private string() {
        }
    }

    public static final class style {
        public static final int BaseGameTheme = 0x7f090000;
        public static final int BaseUnityTheme = 0x7f090001;
        public static final int Base_Translucent = 0x7f090002;
        public static final int GameTheme = 0x7f090003;
        public static final int GameTheme_Translucent = 0x7f090004;
        public static final int UnityThemeSelector = 0x7f090005;
        public static final int UnityThemeSelector_Translucent = 0x7f090006;

        private style() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 0x7f0a0000;
        public static final int drateno_backup_rules = 0x7f0a0001;

        private xml() {
        }
    }
}
