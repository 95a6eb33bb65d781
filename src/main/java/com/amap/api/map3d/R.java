package com.amap.api.map3d;

/**
 * Auto-generated resource identifiers.
 * 自动生成资源标识符。
 */
public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int amap_map3d_progressColor = 0x7f040032;
        public static final int amap_map3d_progressText = 0x7f040033;
        public static final int amap_map3d_progressTextColor = 0x7f040034;
        public static final int amap_map3d_progressTextSize = 0x7f040035;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int amap_map3d_city_name_size = 0x7f070199;
        public static final int amap_map3d_city_progress_size = 0x7f07019a;
        public static final int amap_map3d_city_size_size = 0x7f07019b;
        public static final int amap_map3d_font_160 = 0x7f07019c;
        public static final int amap_map3d_font_170 = 0x7f07019d;
        public static final int amap_map3d_font_22 = 0x7f07019e;
        public static final int amap_map3d_font_24 = 0x7f07019f;
        public static final int amap_map3d_font_26 = 0x7f0701a0;
        public static final int amap_map3d_font_28 = 0x7f0701a1;
        public static final int amap_map3d_font_30 = 0x7f0701a2;
        public static final int amap_map3d_font_32 = 0x7f0701a3;
        public static final int amap_map3d_font_34 = 0x7f0701a4;
        public static final int amap_map3d_font_58 = 0x7f0701a5;
        public static final int amap_map3d_margin_left = 0x7f0701a6;
        public static final int amap_map3d_margin_padding = 0x7f0701a7;
        public static final int amap_map3d_margin_right = 0x7f0701a8;
        public static final int amap_map3d_normal_margin = 0x7f0701a9;
        public static final int amap_map3d_offline_down_title_hight = 0x7f0701aa;
        public static final int amap_map3d_offset_title = 0x7f0701ab;
        public static final int amap_map3d_offset_title_left = 0x7f0701ac;
        public static final int amap_map3d_poi_field_size = 0x7f0701ad;
        public static final int amap_map3d_poi_title_size = 0x7f0701ae;
        public static final int amap_map3d_title_text_size = 0x7f0701af;
        public static final int amap_map3d_trace_spinner_padding = 0x7f0701b0;
        public static final int amap_map3d_width_title_leftImg = 0x7f0701b1;
        public static final int amap_map3d_zero = 0x7f0701b2;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int amap_map3d_collapse;

        public static final int amap_map3d_divider_vertical_bright_opaque = 0x7f08005b;

        public static final int amap_map3d_down;
        public static final int amap_map3d_downarrow = 0x7f08005d;
        public static final int amap_map3d_expand;
        public static final int amap_map3d_group_collapse;
        public static final int amap_map3d_group_expand;
        public static final int amap_map3d_offline_common_bar_bg = 0x7f080061;
        public static final int amap_map3d_offlinearrow_start = 0x7f080062;
        public static final int amap_map3d_offlinearrow_stop = 0x7f080063;
        public static final int amap_map3d_rightarrow = 0x7f080064;
        public static final int amap_map3d_route_history_close = 0x7f080065;
        public static final int amap_map3d_shape = 0x7f080066;
        public static final int amap_map3d_sousuo = 0x7f080067;
        public static final int amap_map3d_title_back = 0x7f080068;

        static {
            amap_map3d_collapse = 0x7f08005a;
            amap_map3d_down = 0x7f08005c;
            amap_map3d_expand = 0x7f08005e;
            amap_map3d_group_collapse = 0x7f08005f;
            amap_map3d_group_expand = 0x7f080060;
        }
    }

    public static final class id {
        private id() {
        }

        public static final int amap_map3d_city_header;
        public static final int amap_map3d_city_header_image;
        public static final int amap_map3d_city_listview = 0x7f090066;
        public static final int amap_map3d_dialog_cancle = 0x7f090067;
        public static final int amap_map3d_dialog_delete = 0x7f090068;
        public static final int amap_map3d_dialog_status = 0x7f090069;
        public static final int amap_map3d_dialog_title = 0x7f09006a;
        public static final int amap_map3d_divider1 = 0x7f09006b;
        public static final int amap_map3d_download_header = 0x7f09006c;
        public static final int amap_map3d_download_header_image = 0x7f09006d;
        public static final int amap_map3d_download_header_text = 0x7f09006e;
        public static final int amap_map3d_download_listview = 0x7f09006f;
        public static final int amap_map3d_download_progress_status = 0x7f090070;
        public static final int amap_map3d_download_status_image = 0x7f090071;
        public static final int amap_map3d_download_status_layout = 0x7f090072;
        public static final int amap_map3d_download_title_back = 0x7f090073;
        public static final int amap_map3d_download_title_layout = 0x7f090074;
        public static final int amap_map3d_download_title_text = 0x7f090075;
        public static final int amap_map3d_footer;
        public static final int amap_map3d_group_image;
        public static final int amap_map3d_group_text;
        public static final int amap_map3d_header = 0x7f090079;
        public static final int amap_map3d_name;
        public static final int amap_map3d_name_size;
        public static final int amap_map3d_progress;
        public static final int amap_map3d_search_input;
        public static final int amap_map3d_search_input_clean;
        public static final int amap_map3d_search_input_searchimg;
        public static final int amap_map3d_search_listview;

        static {
            amap_map3d_city_header = 0x7f090064;
            amap_map3d_city_header_image = 0x7f090065;
            amap_map3d_footer = 0x7f090076;
            amap_map3d_group_image = 0x7f090077;
            amap_map3d_group_text = 0x7f090078;
            amap_map3d_name_size = 0x7f09007b;
            amap_map3d_progress = 0x7f09007c;
            amap_map3d_name = 0x7f09007a;
            amap_map3d_search_input = 0x7f09007d;
            amap_map3d_search_input_clean = 0x7f09007e;
            amap_map3d_search_input_searchimg = 0x7f09007f;
            amap_map3d_search_listview = 0x7f090080;
        }
    }

    public static final class layout {
        private layout() {
        }

        public static final int amap_map3d_expand_header;
        public static final int amap_map3d_mapdialog_layout;
        public static final int amap_map3d_offlinemap_child;
        public static final int amap_map3d_offlinemap_group;
        public static final int amap_map3d_service_offlinemap_layout;

        static {
            amap_map3d_expand_header = 0x7f0c0105;
            amap_map3d_mapdialog_layout = 0x7f0c0106;
            amap_map3d_offlinemap_child = 0x7f0c0107;
            amap_map3d_offlinemap_group = 0x7f0c0108;
            amap_map3d_service_offlinemap_layout = 0x7f0c0109;
        }
    }

    public static final class string {
        private string() {
        }

        public static final int amap_map3d_app_name = 0x7f110134;
    }

    public static final class style {
        private style() {
        }

        public static final int amap_map3d_AppBaseTheme = 0x7f120345;

        public static final int amap_map3d_AppTheme = 0x7f120346;
    }

    public static final class styleable {
        private styleable() {
        }

        /**
         * Attributes for view DownloadProgressView
         */
        public static final int[] amap_map3d_DownloadProgressView = {0x7f040032, 0x7f040033, 0x7f040034, 0x7f040035};

        /**
         * Attribute amap_map3d_progressColor
         */
        public static final int amap_map3d_DownloadProgressView_amap_map3d_progressColor = 0;

        /**
         * Attribute amap_map3d_progressText
         */
        public static final int amap_map3d_DownloadProgressView_amap_map3d_progressText = 1;

        /**
         * Attribute amap_map3d_progressTextColor
         */
        public static final int amap_map3d_DownloadProgressView_amap_map3d_progressTextColor = 2;

        /**
         * Attribute amap_map3d_progressTextSize
         */
        public static final int amap_map3d_DownloadProgressView_amap_map3d_progressTextSize = 3;
    }
}
