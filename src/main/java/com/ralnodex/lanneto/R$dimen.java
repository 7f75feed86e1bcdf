/*
 * Supplies the resource IDs of the app's dimension resources, type 0x06 in package 0x7F. Each
 * field is an ID that must be resolved through the Android resource APIs into a size; it is not a
 * size in pixels, and used raw it would give a number over two billion.
 */
package com.ralnodex.lanneto;

public final class R$dimen {
    /**
     * activity_horizontal_margin is 2131099651, entry 3, found by subtracting the base 2131099648,
     * which is image_size at entry 0.
     */
    public static final int activity_horizontal_margin = 2131099651;
    public static final int activity_vertical_margin = 2131099652;
    public static final int base_padding = 2131099676;
    /**
     * The card view dimensions take entries 10 to 12 in the reverse of their listed order: radius
     * 10, elevation 11, compat inset shadow 12.
     */
    public static final int cardview_compat_inset_shadow = 2131099660;
    public static final int cardview_default_elevation = 2131099659;
    public static final int cardview_default_radius = 2131099658;
    public static final int common_text_size_middle_2 = 2131099679;
    /**
     * The default indicator sizes run from entry 13 to 25, with the circle values first and the
     * title padding values last.
     */
    public static final int default_circle_indicator_radius = 2131099661;
    public static final int default_circle_indicator_stroke_width = 2131099662;
    public static final int default_line_indicator_gap_width = 2131099664;
    public static final int default_line_indicator_line_width = 2131099663;
    public static final int default_line_indicator_stroke_width = 2131099665;
    public static final int default_title_indicator_clip_padding = 2131099666;
    public static final int default_title_indicator_footer_indicator_height = 2131099668;
    public static final int default_title_indicator_footer_indicator_underline_padding = 2131099669;
    public static final int default_title_indicator_footer_line_height = 2131099667;
    public static final int default_title_indicator_footer_padding = 2131099670;
    public static final int default_title_indicator_text_size = 2131099671;
    public static final int default_title_indicator_title_padding = 2131099672;
    public static final int default_title_indicator_top_padding = 2131099673;
    public static final int folder_cover_size = 2131099650;
    public static final int header_footer_left_right_padding = 2131099656;
    public static final int header_footer_top_bottom_padding = 2131099657;
    /**
     * Alert and action sheet sizes fill entries 32 to 45, with textSize_alert_title at 32 the
     * lowest and radius_alertview at 45 the highest.
     */
    public static final int height_actionsheet_title = 2131099683;
    public static final int height_alert_button = 2131099691;
    public static final int height_alert_title = 2131099682;
    public static final int image_size = 2131099648;
    public static final int indicator_corner_radius = 2131099654;
    public static final int indicator_internal_padding = 2131099655;
    public static final int indicator_right_padding = 2131099653;
    public static final int marginBottom_actionsheet_msg = 2131099687;
    public static final int marginBottom_alert_msg = 2131099686;
    public static final int margin_actionsheet_left_right = 2131099689;
    public static final int margin_alert_left_right = 2131099688;
    public static final int page_margin_width = 2131099678;
    public static final int record_time = 2131099677;
    public static final int register = 2131099675;
    public static final int register_left = 2131099674;
    public static final int size_divier = 2131099690;
    public static final int space_size = 2131099649;
    public static final int textSize_actionsheet_msg = 2131099685;
    public static final int textSize_actionsheet_title = 2131099681;
    public static final int textSize_alert_button = 2131099692;
    public static final int textSize_alert_msg = 2131099684;
    public static final int textSize_alert_title = 2131099680;
    /**
     * This is the last field and also the highest ID, 2131099693; its place at the end of the
     * list, out of name order, does not affect its value.
     */
    public static final int radius_alertview = 2131099693;
}
