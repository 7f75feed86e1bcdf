/*
 * Observable holder of a zoom scale, offset and fit scale for ZoomImageViewMax. Each setter calls
 * setChanged only when the value differs, so a later notifyObservers call reaches observers only
 * after a real change. The two limit methods derive zoom bounds from fitScale.
 */
package com.ralnodex.lanneto.view;

import java.util.Observable;

// 图片缩放状态，当图片尺寸等状态改变时，主动通知观察者
class ZoomState extends Observable {
    // 图片缩放比例和偏移量
    private float scale;
    private float offset;
    // 填充屏幕的缩放系数
    private float fitScale;

    final ZoomImageViewMax view;

    ZoomState(ZoomImageViewMax view) {
        this.view = view;
    }

    public float getScale() {
        return this.scale;
    }

    /**
     * Smaller of fitScale and fitScale times the argument: fit 2 with 3 gives 2, while 0.5 gives
     * 1.
     */
    public float scaleUpLimit(float maxPossibleScale) {
        return Math.min(this.fitScale, this.fitScale * maxPossibleScale);
    }

    public float getOffset() {
        return this.offset;
    }

    /**
     * Smaller of fitScale and fitScale divided by the argument: fit 2 with 4 gives 0.5, while 0.5
     * gives 2.
     */
    public float scaleDownLimit(float maxPossibleScale) {
        return Math.min(this.fitScale, this.fitScale / maxPossibleScale);
    }

    public float getFitScale() {
        return this.fitScale;
    }

    // 改变缩放比例时，更新缩放比例并通知观察者
    public void setScale(float scale) {
        // Exact float comparison; setting the same value leaves the changed flag as it was.
        if (scale != this.scale) {
            this.scale = scale;
            this.setChanged();
        }
    }

    // 改变偏移量时，更新偏移量并通知观察者
    public void setOffset(float offset) {
        if (offset != this.offset) {
            this.offset = offset;
            this.setChanged();
        }
    }

    // 改变填充比例时，更新填充比例并通知观察者
    public void setFitScale(float fitScale) {
        if (fitScale != this.fitScale) {
            this.fitScale = fitScale;
            this.setChanged();
        }
    }
}
