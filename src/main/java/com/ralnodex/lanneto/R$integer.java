/*
 * Resource IDs for seven integer resources, type 0x0C, entries 0 to 6. app_version_code holds the
 * ID of the value, not the version number itself.
 */
package com.ralnodex.lanneto;

public final class R$integer {
    public static final int animation_default_duration = 2131492869;
    public static final int app_version_code = 2131492870;
    public static final int default_circle_indicator_orientation = 2131492864;
    public static final int default_title_indicator_footer_indicator_style = 2131492865;
    public static final int default_title_indicator_line_position = 2131492866;
    public static final int default_underline_indicator_fade_delay = 2131492867;
    public static final int default_underline_indicator_fade_length = 2131492868;
}
