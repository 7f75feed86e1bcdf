/*
 * Turns touches on ZoomImageViewMax into drag and zoom calls on a ZoomListener, with distances
 * expressed as fractions of the view's width or height. A single pointer produces a drag of the
 * negated movement. When a second pointer appears it is first recorded, and later multi-pointer
 * moves derive a zoom factor from the change in finger spread. lastX/lastY and secondX/secondY
 * carry the previous positions between events, and pointerMode records whether the second pointer
 * has been captured. setListener must be called before any move, since the listener is used
 * unchecked.
 */
package com.ralnodex.lanneto.view;

import android.view.MotionEvent;
import android.view.View;

// 屏幕触屏监听器，将触屏转换为对控制监听器的调用，来控制图片的缩放和移动
class ZoomTouchListener implements View.OnTouchListener {
    private float lastX;
    private float lastY;
    // 第二个触摸点的位置
    private float secondX;
    private float secondY;
    // 当前触摸点数量状态
    private int pointerMode;

    private ZoomListener listener;
    final ZoomImageViewMax view;

    ZoomTouchListener(ZoomImageViewMax view) {
        this.view = view;
        // -1 marks that no position has been recorded yet.
        this.lastX = -1;
        this.lastY = -1;
        this.secondX = -1;
        this.secondY = -1;
        this.pointerMode = 0;
    }

    // 计算第一个触摸点和第二个触摸点之间的距离
    private double distance(float x, float y, float x1, float y1) {
        return Math.sqrt(Math.pow(x - x1, 2.0D) + Math.pow(y - y1, 2.0D));
    }

    public void setListener(ZoomListener listener) {
        this.listener = listener;
    }

    /**
     * Any action other than ACTION_DOWN and ACTION_MOVE skips the switch but is
     * still consumed by returning true.
     */
    public boolean onTouch(View v, MotionEvent event) {
    	float touchX;
    	float touchY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture restarts in single-pointer mode from the first finger's
                // position.
                this.pointerMode = 1;
                this.lastX = event.getX();
                this.lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                int pointerCount = event.getPointerCount();
                // 检测到一个触摸点
                if (1 == pointerCount) {
                    // Returning to mode 1 means a second finger added later is recorded again
                    // instead of zooming against a stale position.
                    this.pointerMode = 1;
                    // Movement since the last event as a fraction of view size, e.g. 50 px right
                    // on a 500 px wide view gives 0.1, sent to drag as -0.1.
                    float dx = (touchX - this.lastX) / (float)this.view.getWidth();
                    float dy = (touchY - this.lastY) / (float)this.view.getHeight();
                    this.listener.drag(-dx, -dy);
                }
                // 具有初次触屏的状态
                else if (1 == this.pointerMode) {
                    this.secondX = event.getX(event.getPointerId(pointerCount - 1));
                    this.secondY = event.getY(event.getPointerId(pointerCount - 1));
                    this.pointerMode = pointerCount;
                }
                // 检测到两个触摸点
                else {
                    float secondTouchX = event.getX(event.getPointerId(pointerCount - 1));
                    float secondTouchY = event.getY(event.getPointerId(pointerCount - 1));
                    // 计算缩放比例，判断是放大还是缩小图像
                    float ratio = (float)((distance(touchX, touchY, secondTouchX, secondTouchY) - this.distance(this.lastX, this.lastY, this.secondX, this.secondY)) / (double)this.view.getWidth());
                    float factor = (float)Math.pow(20.0D, (double)ratio);
                    // 执行缩放
                    this.listener.zoom(factor, (touchX + secondTouchX) / 2.0F / (float)this.view.getWidth(), (touchY + secondTouchY) / 2.0F / (float)this.view.getHeight());
                    this.secondX = secondTouchX;
                    this.secondY = secondTouchY;
                }
                // Updated after every move branch so the next move measures from this event.
                this.lastX = touchX;
                this.lastY = touchY;
        }
        return true;
    }
}
