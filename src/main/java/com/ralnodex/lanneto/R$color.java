/*
 * Lists the resource IDs of the app's color resources, type 0x0A in package 0x7F. A field holds an
 * ID, not an ARGB color. Code must resolve it through the Android resource APIs before drawing,
 * since passing the raw number as a color would use the ID's bits as the color. Fields are ordered
 * by name, so the IDs jump around, spanning entries 0 to 118.
 */
package com.ralnodex.lanneto;

public final class R$color {
    /**
     * Grey is 2131361849, entry 57 (after subtracting 2131361792). Upper- and lowercase names are
     * separate resources: Grey and gray here have different IDs.
     */
    public static final int Grey = 2131361849;
    public static final int LightGray = 2131361850;
    public static final int actionsheet_blue = 2131361892;
    public static final int actionsheet_gray = 2131361894;
    public static final int actionsheet_red = 2131361893;
    /**
     * A field's name is only its label. The ID is not derived from it, and nothing here shows the
     * color value the name suggests.
     */
    public static final int afafaf = 2131361860;
    public static final int alertdialog_line = 2131361891;
    public static final int bgColor_actionsheet_cancel_nor = 2131361888;
    public static final int bgColor_alert_button_press = 2131361887;
    public static final int bgColor_alertview_alert = 2131361877;
    public static final int bgColor_alertview_alert_start = 2131361878;
    public static final int bgColor_divier = 2131361883;
    public static final int bgColor_overlay = 2131361876;
    /**
     * black is entry 98 while black2 is entry 24, so a numeric suffix does not place fields next
     * to each other by ID.
     */
    public static final int black = 2131361890;
    public static final int black2 = 2131361816;
    public static final int bule_overlay = 2131361838;
    /**
     * The card view colors hold the lowest entries: cardview_light_background is 2131361792, entry
     * 0, and the two shadow colors follow at 2 and 3.
     */
    public static final int cardview_dark_background = 2131361793;
    public static final int cardview_light_background = 2131361792;
    public static final int cardview_shadow_end_color = 2131361795;
    public static final int cardview_shadow_start_color = 2131361794;
    public static final int comment_text_up = 2131361825;
    public static final int common_white = 2131361846;
    /**
     * Entries 105 to 118 run in name order from this field to yueban_publish_tag_tv_color, which
     * is why they are spread across the list yet consecutive by value.
     */
    public static final int custom_tab_textcolor_selecolor = 2131361897;
    /**
     * The default indicator colors take entries 12 to 20 in the order listed: circle fill, page
     * and stroke, then line, title and underline. default_text_color is the exception at entry
     * 106.
     */
    public static final int default_circle_indicator_fill_color = 2131361804;
    public static final int default_circle_indicator_page_color = 2131361805;
    public static final int default_circle_indicator_stroke_color = 2131361806;
    public static final int default_line_indicator_selected_color = 2131361807;
    public static final int default_line_indicator_unselected_color = 2131361808;
    public static final int default_text_color = 2131361898;
    public static final int default_title_indicator_footer_color = 2131361809;
    public static final int default_title_indicator_selected_color = 2131361810;
    public static final int default_title_indicator_text_color = 2131361811;
    public static final int default_underline_indicator_selected_color = 2131361812;
    public static final int folder_text_color = 2131361899;
    public static final int gray = 2131361818;
    public static final int gray2 = 2131361819;
    public static final int gray3 = 2131361820;
    public static final int gray_bg = 2131361817;
    public static final int gray_text = 2131361843;
    public static final int green = 2131361821;
    public static final int main_btn_text = 2131361831;
    public static final int main_datetime = 2131361830;
    public static final int main_invite_partners_under_line = 2131361840;
    public static final int main_play_opinion = 2131361833;
    public static final int main_position_area = 2131361832;
    public static final int main_problem_content = 2131361834;
    public static final int main_question_time_bg = 2131361835;
    public static final int main_question_time_text = 2131361836;
    public static final int main_search_hint = 2131361826;
    public static final int main_subtitle = 2131361828;
    public static final int main_title = 2131361827;
    public static final int main_username_and_reply = 2131361829;
    public static final int myorder_title = 2131361844;
    public static final int none_color = 2131361837;
    public static final int normal_text = 2131361866;
    public static final int page_viewer_margin_color = 2131361839;
    public static final int province_line_border = 2131361861;
    public static final int red = 2131361813;
    public static final int shopping_bt_text = 2131361855;
    public static final int shopping_button_color_selector = 2131361900;
    public static final int shopping_cancel_order_message = 2131361856;
    public static final int shopping_rent = 2131361854;
    public static final int shopping_sell = 2131361853;
    public static final int shopping_vip_express = 2131361857;
    public static final int shopping_vip_log_Tv = 2131361859;
    public static final int shopping_vip_log_view = 2131361858;
    public static final int shopping_vip_settings_tv_color = 2131361901;
    public static final int shopping_vip_text_color_selector = 2131361902;
    public static final int shouye_search = 2131361862;
    public static final int shouye_search_transparency = 2131361863;
    public static final int tab_indicator_text = 2131361903;
    public static final int tab_indicator_text_selected = 2131361847;
    public static final int tab_indicator_text_unselected = 2131361848;
    public static final int textColor_actionsheet_msg = 2131361882;
    public static final int textColor_actionsheet_title = 2131361880;
    public static final int textColor_alert_button_cancel = 2131361884;
    public static final int textColor_alert_button_destructive = 2131361885;
    public static final int textColor_alert_button_others = 2131361886;
    public static final int textColor_alert_msg = 2131361881;
    public static final int textColor_alert_title = 2131361879;
    /**
     * The text_color_ fields are entries 75 to 83, but their order by ID differs from their order
     * here; for example, the qianhui field is 76 and the shenhui field is 75.
     */
    public static final int text_color_baise_fffefe = 2131361870;
    public static final int text_color_heise_504f4f = 2131361869;
    public static final int text_color_hongse_ff4318 = 2131361871;
    public static final int text_color_huangse_ff8800 = 2131361874;
    public static final int text_color_qianhui_a3a4a4 = 2131361868;
    public static final int text_color_shenhui_677582 = 2131361867;
    public static final int text_color_shurukuang_aeb6bd = 2131361875;
    public static final int text_color_zhongheise_461bd4 = 2131361872;
    public static final int text_color_zhonghongse_461b04 = 2131361873;
    public static final int tishi = 2131361852;
    public static final int trans = 2131361889;
    public static final int transparent = 2131361822;
    public static final int transparent_half = 2131361823;
    public static final int travel_blue = 2131361824;
    public static final int travels_record = 2131361842;
    public static final int travels_setting_text = 2131361845;
    public static final int travels_sibg = 2131361841;
    public static final int user_detail_public_bg = 2131361864;
    public static final int user_list_public_bg = 2131361865;
    /**
     * The vpi__ holo colors are entries 4 to 11, but not in field order: the bright_foreground
     * pair is 6 and 7, and the disabled pair is 8 and 9.
     */
    public static final int vpi__background_holo_dark = 2131361796;
    public static final int vpi__background_holo_light = 2131361797;
    public static final int vpi__bright_foreground_disabled_holo_dark = 2131361800;
    public static final int vpi__bright_foreground_disabled_holo_light = 2131361801;
    public static final int vpi__bright_foreground_holo_dark = 2131361798;
    public static final int vpi__bright_foreground_holo_light = 2131361799;
    public static final int vpi__bright_foreground_inverse_holo_dark = 2131361802;
    public static final int vpi__bright_foreground_inverse_holo_light = 2131361803;
    public static final int vpi__dark_theme = 2131361904;
    public static final int vpi__light_theme = 2131361905;
    public static final int wenda_fenlei_tv_color = 2131361906;
    public static final int wenda_gr_ba_selector = 2131361907;
    public static final int wenda_xiangqin_dianzan_text_selector = 2131361908;
    public static final int wenda_xiangqin_zhuiwen_color = 2131361909;
    /**
     * white and white1 are separate resources at entries 22 and 59, and common_white, at entry 54,
     * is a third.
     */
    public static final int white = 2131361814;
    public static final int white1 = 2131361851;
    public static final int yellow_warning = 2131361815;
    public static final int yueban_boy = 2131361895;
    public static final int yueban_grid = 2131361896;
    /**
     * This is the highest color entry, 118. Each field is a compile-time constant inlined into the
     * code that uses it, so changing one means recompiling that code.
     */
    public static final int yueban_publish_tag_tv_color = 2131361910;
}
