/*
 * Posted by HeaderAnimThread so each animated header height is applied on the layout's UI thread.
 */
package com.ralnodex.lanneto.view;

class HeaderHeightRunnable implements Runnable {
    final HeaderAnimThread thread;
    private final int height;

    HeaderHeightRunnable(HeaderAnimThread thread, int height) {
        this.thread = thread;
        this.height = height;
    }

    @Override
    public void run() {
        this.thread.layout.setHeaderHeight(height);
    }
}
