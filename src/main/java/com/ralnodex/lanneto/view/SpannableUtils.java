/*
 * Builds a text spannable led by a checkbox-style image: both drawables are loaded and sized, the
 * one matching checked is wrapped in a CenteredImageSpan, and that span covers the first of two
 * added leading spaces.
 */
package com.ralnodex.lanneto.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;

/**
 * 文本内容添加复选框效果
 */
public class SpannableUtils
{
    /**
     * 创建Spannable
     * 
     * @param checkedRes
     *            选中后图片资源
     * @param uncheckedRes
     *            没选中的图片资源
     */
    @SuppressWarnings("deprecation")
	public static Spannable createSpannable(Context context, String str, boolean checked, int checkedRes,
            int uncheckedRes, int Width, int Height)
    {
        Drawable checkedDrawable = context.getResources().getDrawable(checkedRes);
        Drawable unCheckedDrawble = context.getResources().getDrawable(uncheckedRes);
        // Bounds starting at 0,0 matter because CenteredImageSpan takes its height from
        // bounds.bottom and its width from bounds.right.
        checkedDrawable.setBounds(0, 0, Width, Height);
        unCheckedDrawble.setBounds(0, 0, Width, Height);
        CenteredImageSpan imageSpan = new CenteredImageSpan(checked ? checkedDrawable : unCheckedDrawble);
        // "abc" becomes "  abc": the image replaces index 0, and the second space separates it
        // from the text.
        str = "  " + str;
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(str);
        // INCLUSIVE_EXCLUSIVE lets text inserted at index 0 join the span.
        spannable.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
