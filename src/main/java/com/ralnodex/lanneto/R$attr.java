/*
 * Gives the integer IDs of the custom XML attributes declared for this app's views, which are used
 * to look values up when reading styled attributes. All IDs sit in type 0x01 of package 0x7F, from
 * 2130771968 (entry 0) to 2130772076 (entry 108). The fields are listed roughly by name, not by
 * value, so a field's position here says nothing about its ID.
 */
package com.ralnodex.lanneto;

public final class R$attr {
    /**
     * The IDs come in runs that follow name groups rather than file order: this one is entry 78
     * (2130772046 minus 2130771968), next to max_select at 79, while the border attributes below
     * sit at 73 to 75.
     */
    public static final int auto_select_effect=2130772046;
    public static final int border_inside_color=2130772042;
    public static final int border_outside_color=2130772043;
    public static final int border_thickness=2130772041;
    /**
     * The card attributes take entries 19 to 24, but not in field order: cardUseCompatPadding is
     * 23 and cardPreventCornerOverlap is 24, although cardPreventCornerOverlap is listed first.
     */
    public static final int cardBackgroundColor = 2130771987;

    public static final int cardCornerRadius = 2130771988;

    public static final int cardElevation = 2130771989;

    public static final int cardMaxElevation = 2130771990;

    public static final int cardPreventCornerOverlap = 2130771992;

    public static final int cardUseCompatPadding = 2130771991;
    public static final int centered = 2130772004;
    public static final int clipPadding = 2130772015;
    /**
     * A name with a trailing 1 is its own attribute with its own ID, not an alias: clipPadding is
     * entry 47 and clipPadding1 is entry 102.
     */
    public static final int clipPadding1 = 2130772070;
    public static final int contentPadding = 2130771993;
    public static final int contentPaddingBottom = 2130771997;
    public static final int contentPaddingLeft = 2130771994;
    public static final int contentPaddingRight = 2130771995;
    public static final int contentPaddingTop = 2130771996;
    public static final int fadeDelay = 2130772027;
    public static final int fadeLength = 2130772028;
    public static final int fades = 2130772026;
    public static final int fillColor = 2130772008;
    public static final int footerColor = 2130772016;
    public static final int footerColor1 = 2130772075;
    public static final int footerIndicatorHeight = 2130772019;
    public static final int footerIndicatorStyle = 2130772018;
    public static final int footerIndicatorUnderlinePadding = 2130772020;
    public static final int footerLineHeight = 2130772017;
    public static final int footerLineHeight1 = 2130772074;
    public static final int footerPadding = 2130772021;
    public static final int footerTriangleHeight = 2130772076;
    public static final int gapWidth = 2130772014;
    /**
     * Although it is named like a common framework attribute, this ID lies in package 0x7F (entry
     * 80), so it cannot stand in for the platform's attribute of the same name; the same holds for
     * textColor below.
     */
    public static final int gravity=2130772048;
    public static final int iv_border_color=2130772045;
    public static final int iv_border_width=2130772044;
    public static final int layout_auto_height=2130772051;
    public static final int layout_auto_margin=2130772052;
    public static final int layout_auto_marginBottom=2130772056;
    public static final int layout_auto_marginEnd=2130772058;
    public static final int layout_auto_marginLeft=2130772053;
    public static final int layout_auto_marginRight=2130772055;
    public static final int layout_auto_marginStart=2130772057;
    public static final int layout_auto_marginTop=2130772054;
    public static final int layout_auto_maxHeight=2130772061;
    public static final int layout_auto_maxWidth=2130772060;
    public static final int layout_auto_minHeight=2130772063;
    public static final int layout_auto_minWidth=2130772062;
    public static final int layout_auto_padding=2130772064;
    public static final int layout_auto_paddingBottom=2130772066;
    public static final int layout_auto_paddingLeft=2130772067;
    public static final int layout_auto_paddingRight=2130772068;
    public static final int layout_auto_paddingTop=2130772065;
    public static final int layout_auto_textSize=2130772059;
    /**
     * The layout_auto attributes occupy entries 81 to 100, starting with this one at 2130772049;
     * their padding IDs run top, bottom, left, right by value.
     */
    public static final int layout_auto_textSizeBaseWidth=2130772049;
    public static final int layout_auto_width=2130772050;
    /**
     * The percent layout attributes use entries 61 to 70, with layout_widthPercent first at
     * 2130772029 and layout_textSizePercent last at 2130772038.
     */
    public static final int layout_heightPercent=2130772030;
    public static final int layout_marginBottomPercent=2130772035;
    public static final int layout_marginEndPercent=2130772037;
    public static final int layout_marginLeftPercent=2130772032;
    public static final int layout_marginPercent=2130772031;
    public static final int layout_marginRightPercent=2130772034;
    public static final int layout_marginStartPercent=2130772036;
    public static final int layout_marginTopPercent=2130772033;
    public static final int layout_textSizePercent=2130772038;
    public static final int layout_widthPercent=2130772029;
    public static final int linePosition = 2130772022;
    public static final int lineWidth = 2130772013;
    public static final int max_select=2130772047;
    public static final int pageColor = 2130772009;
    /**
     * The ptr attributes fill the lowest entries, 0 to 18; ptrRefreshableViewBackground, further
     * down, is entry 0 at 2130771968.
     */
    public static final int ptrAdapterViewBackground = 2130771984;
    public static final int ptrAnimationStyle = 2130771980;
    public static final int ptrDrawable = 2130771974;

    public static final int ptrDrawableBottom = 2130771986;
    public static final int ptrDrawableEnd = 2130771976;
    public static final int ptrDrawableStart = 2130771975;
    public static final int ptrDrawableTop = 2130771985;
    public static final int ptrHeaderBackground = 2130771969;
    public static final int ptrHeaderSubTextColor = 2130771971;
    public static final int ptrHeaderTextAppearance = 2130771978;
    public static final int ptrHeaderTextColor = 2130771970;
    public static final int ptrListViewExtrasEnabled = 2130771982;
    public static final int ptrMode = 2130771972;
    public static final int ptrOverScroll = 2130771977;
    public static final int ptrRefreshableViewBackground = 2130771968;
    public static final int ptrRotateDrawableWhilePulling = 2130771983;
    public static final int ptrScrollingWhileRefreshingEnabled = 2130771981;
    public static final int ptrShowIndicator = 2130771973;
    public static final int ptrSubHeaderTextAppearance = 2130771979;
    public static final int radius = 2130772010;
    public static final int roundHeight = 2130772040;
    public static final int roundWidth = 2130772039;
    public static final int selectedBold = 2130772023;
    public static final int selectedColor = 2130772005;
    public static final int snap = 2130772011;
    public static final int strokeColor = 2130772012;
    public static final int strokeWidth = 2130772006;
    /**
     * textColor, textSizeNormal and textSizeSelected are entries 103 to 105; the last three
     * entries, 106 to 108, are footerLineHeight1, footerColor1 and footerTriangleHeight.
     */
    public static final int textColor = 2130772071;
    public static final int textSizeNormal = 2130772072;
    public static final int textSizeSelected = 2130772073;
    public static final int titlePadding = 2130772024;
    public static final int titlePadding1 = 2130772069;
    public static final int topPadding = 2130772025;
    public static final int unselectedColor = 2130772007;
    /**
     * The vpi style attributes are entries 30 to 35 in the order declared here, with
     * vpiTabPageIndicatorStyle at 34.
     */
    public static final int vpiCirclePageIndicatorStyle = 2130771998;
    public static final int vpiIconPageIndicatorStyle = 2130771999;
    public static final int vpiLinePageIndicatorStyle = 2130772000;
    public static final int vpiTitlePageIndicatorStyle = 2130772001;
	public static final int vpiTabPageIndicatorStyle = 2130772002;
    public static final int vpiUnderlinePageIndicatorStyle = 2130772003;
}
