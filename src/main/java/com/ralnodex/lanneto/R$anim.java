/*
 * Holds the integer resource IDs of the app's animation resources, which are passed to Android
 * APIs that load an animation by ID rather than being used as numbers in their own right.
 */
package com.ralnodex.lanneto;

public final class R$anim {
    /**
     * The IDs follow the Android layout of a package byte, a type byte and a 16-bit entry index:
     * 2130968576 is 0x7F040000, so package 0x7F, type 0x04 and entry 0, and each following field
     * adds one.
     */
    public static final int actionsheet_dialog_in = 2130968576;
    public static final int actionsheet_dialog_out = 2130968577;
    public static final int cancel_rc = 2130968578;
    public static final int cancel_rc2 = 2130968579;
    public static final int fade_in = 2130968580;
    public static final int fade_in_center = 2130968581;
    public static final int fade_out = 2130968582;
    public static final int fade_out_center = 2130968583;
    public static final int hold = 2130968584;
    public static final int loading_animation = 2130968585;
    public static final int popup_enter = 2130968586;
    public static final int popup_exit = 2130968587;
    public static final int pre_enter_left_to_right = 2130968588;
    public static final int pre_enter_right_to_left = 2130968589;
    public static final int pre_exit_left_to_right = 2130968590;
    public static final int pre_exit_right_to_left = 2130968591;
    public static final int pull_down_animation = 2130968592;
    public static final int push_bottom_in = 2130968593;
    public static final int push_bottom_in2 = 2130968594;
    public static final int push_bottom_out = 2130968595;
    public static final int push_left_in = 2130968596;
    public static final int push_left_out = 2130968597;
    public static final int slide_in_bottom = 2130968598;
    public static final int slide_in_from_bottom = 2130968599;
    public static final int slide_in_from_left = 2130968600;
    public static final int slide_in_from_right = 2130968601;
    public static final int slide_in_from_top = 2130968602;
    public static final int slide_out_bottom = 2130968603;
    public static final int slide_out_to_bottom = 2130968604;
    public static final int slide_out_to_left = 2130968605;
    public static final int slide_out_to_right = 2130968606;
    public static final int slide_out_to_top = 2130968607;
    public static final int wenda_caidan_pop_enter = 2130968608;
    public static final int wenda_caidan_pop_exit = 2130968609;
    /**
     * This is the last of 35 entries: 2130968610 minus 2130968576 is 34, the highest index in type
     * 0x04. Each field is a compile-time constant, so javac inlines the number into code that uses
     * it, and that code must be recompiled if the value changes.
     */
    public static final int zm_loading_animation = 2130968610;
}
