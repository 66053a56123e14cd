package com.android.databinding.library;

public final class R {

    private R() {
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165263;
        public static final int compat_button_inset_vertical_material = 2131165264;
        public static final int compat_button_padding_horizontal_material = 2131165265;
        public static final int compat_button_padding_vertical_material = 2131165266;
        public static final int compat_control_corner_material = 2131165267;
        public static final int notification_action_icon_size = 2131165979;
        public static final int notification_action_text_size = 2131165980;
        public static final int notification_big_circle_margin = 2131165981;
        public static final int notification_content_margin_start = 2131165982;
        public static final int notification_large_icon_height = 2131165983;
        public static final int notification_large_icon_width = 2131165984;
        public static final int notification_main_column_padding_top = 2131165985;
        public static final int notification_media_narrow_margin = 2131165986;
        public static final int notification_right_icon_size = 2131165987;
        public static final int notification_right_side_padding_top = 2131165988;
        public static final int notification_small_icon_background_padding = 2131165989;
        public static final int notification_small_icon_size_as_large = 2131165990;
        public static final int notification_subtext_size = 2131165991;
        public static final int notification_top_pad = 2131165992;
        public static final int notification_top_pad_large_text = 2131165993;

        private dimen() {
        }
    }

    public static final class id {
        public static final int action_container = 2131361809;
        public static final int action_divider = 2131361811;
        public static final int action_image = 2131361812;
        public static final int action_text = 2131361819;
        public static final int actions = 2131361821;
        public static final int async = 2131361831;
        public static final int blocking = 2131361835;
        public static final int chronometer = 2131361850;
        public static final int dataBinding = 2131361879;
        public static final int forever = 2131361941;
        public static final int icon = 2131361952;
        public static final int icon_group = 2131361953;
        public static final int info = 2131361960;
        public static final int italic = 2131361962;
        public static final int line1 = 2131361992;
        public static final int line3 = 2131361993;
        public static final int normal = 2131362033;
        public static final int notification_background = 2131362034;
        public static final int notification_main_column = 2131362035;
        public static final int notification_main_column_container = 2131362036;
        public static final int right_icon = 2131362075;
        public static final int right_side = 2131362076;
        public static final int text = 2131362167;
        public static final int text2 = 2131362168;
        public static final int time = 2131362179;
        public static final int title = 2131362181;

        private id() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131230926;
        public static final int notification_bg = 2131230927;
        public static final int notification_bg_low = 2131230928;
        public static final int notification_bg_low_normal = 2131230929;
        public static final int notification_bg_low_pressed = 2131230930;
        public static final int notification_bg_normal = 2131230931;
        public static final int notification_bg_normal_pressed = 2131230932;
        public static final int notification_icon_background = 2131230933;
        public static final int notification_template_icon_bg = 2131230934;
        public static final int notification_template_icon_low_bg = 2131230935;
        public static final int notification_tile_bg = 2131230936;
        public static final int notify_panel_notification_icon_bg = 2131230937;

        private drawable() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099791;
        public static final int notification_icon_bg_color = 2131099792;
        public static final int ripple_material_light = 2131099803;
        public static final int secondary_text_default_material_light = 2131099805;

        private color() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class attr {
        public static final int font = 2130968833;
        public static final int fontProviderAuthority = 2130968835;
        public static final int fontProviderCerts = 2130968836;
        public static final int fontProviderFetchStrategy = 2130968837;
        public static final int fontProviderFetchTimeout = 2130968838;
        public static final int fontProviderPackage = 2130968839;
        public static final int fontProviderQuery = 2130968840;
        public static final int fontStyle = 2130968841;
        public static final int fontWeight = 2130968843;

        private attr() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131427343;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131558522;
        public static final int notification_action_tombstone = 2131558523;
        public static final int notification_template_custom_big = 2131558530;
        public static final int notification_template_icon_group = 2131558531;
        public static final int notification_template_part_chronometer = 2131558535;
        public static final int notification_template_part_time = 2131558536;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131755288;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131820828;
        public static final int TextAppearance_Compat_Notification_Info = 2131820829;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820831;
        public static final int TextAppearance_Compat_Notification_Time = 2131820834;
        public static final int TextAppearance_Compat_Notification_Title = 2131820836;
        public static final int Widget_Compat_NotificationActionContainer = 2131821004;
        public static final int Widget_Compat_NotificationActionText = 2131821005;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = {
                2130968835, 2130968836, 2130968837, 2130968838, 2130968839,
                2130968840
        };
        public static final int[] FontFamilyFont = {
                16844082,
                16844083, 16844095, 16844143, 16844144, 2130968833,
                2130968841, 2130968842, 2130968843, 2130969176
        };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        private styleable() {
        }
    }
}
