/*
 * Single-method callback through which a caller reports four new integer bound values.
 */
package com.ralnodex.lanneto.view;

public interface BoundsListener {
    // 边界改变回调
    void onBoundsChanged(int top, int angle, int right, int bottom);
}
