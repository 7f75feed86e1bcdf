/*
 * ImageSpan that centres its drawable vertically on the text line. getSize reshapes the line's
 * font metrics around the image, and draw shifts the canvas to the middle of the line box before
 * painting.
 */
package com.ralnodex.lanneto.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 图片居中效果
 */
public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable d) {
        super(d);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
            float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        // Saving and restoring the canvas keeps this translate from shifting any text drawn after
        // the span.
        canvas.save();
        // Centre offset, e.g. line top 0 and bottom 40 with a drawable bottom of 20 gives
        // (40-0-20)/2+0 = 10, leaving 10 px above and below. The drawable height is taken from
        // bounds.bottom, so the bounds must start at top 0, as SpannableUtils sets them.
        int transY = (bottom - top - d.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
            Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // 图片中心相对文字基线上移四分之一字高
            int below = drHeight / 2 - fontHeight / 4;
            int above = drHeight / 2 + fontHeight / 4;

            // Example: a 40 px image with 20 px font metrics gives above 25 and below 15, so the
            // line grows to fit the image and its centre sits 5 px above the baseline.
            fm.ascent = -above;
            fm.top = -above;
            fm.bottom = below;
            fm.descent = below;
        }
        // The span's horizontal advance is the drawable's right bound.
        return rect.right;
    }
}
