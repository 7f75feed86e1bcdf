/*
 * Background thread that animates a StickyLayout header height in fixed steps, posting each height
 * to the layout's UI queue through HeaderHeightRunnable and sleeping 10 ms between posts. The last
 * step posts targetHeight exactly, so rounding does not leave the final value off target.
 * Afterwards it can record targetHeight as the layout's original header height.
 */
package com.ralnodex.lanneto.view;

/**
 * 顶部动画执行
 *
 */
class HeaderAnimThread
        extends Thread {

    final StickyLayout layout;

    // 分多少步完成
    private final int steps;

    // 目标高度
    private final int targetHeight;

    // 起始高度
    private final int startHeight;

    // 每步移动距离
    private final float stepHeight;

    // 结束后是否记录为原始顶部高度
    private final boolean restoreHeader;

    HeaderAnimThread(StickyLayout layout,
                     String threadName,
                     int steps,
                     int targetHeight,
                     int startHeight,
                     float speed,
                     boolean restoreHeader) {
        super(threadName);
        this.layout = layout;
        this.steps = steps;
        this.targetHeight = targetHeight;
        this.startHeight = startHeight;
        this.stepHeight = speed;
        this.restoreHeader = restoreHeader;
    }

    @Override
    public void run() {
        for (int step = 0; step < steps; step++) {
            // Example: start 100, stepHeight 12.5 and 4 steps post 100, 112, 125, then the target;
            // when steps is 0 or less, nothing is posted.
            int height = step == steps - 1 ? targetHeight : (int) (startHeight + stepHeight * step);
            layout.post(new HeaderHeightRunnable(this, height));
            try {
                sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // This runs on this thread once the last height is queued, which may be before the UI
        // thread has applied it.
        if (restoreHeader)
            layout.setOriginalHeaderHeight(targetHeight);
    }
}
