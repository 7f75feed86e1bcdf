/*
 * UI-thread runnable that the startup watchdog posts on a timeout to move the welcome screen on.
 */
package com.ralnodex.lanneto.activity;

/**
 * 超时后在UI线程执行的任务
 * 
 * 导航到下一页
 */
class ShowTimeoutRunnable implements Runnable {
    
    /** 所属的初始化监视器 */
    final InitTimeoutWatcher watcher;

    /**
     * 创建超时任务
     * 
     * @param watcher 初始化监视器
     */
    ShowTimeoutRunnable(InitTimeoutWatcher watcher) {
        // The watcher is kept only to reach its welcome activity.
        this.watcher = watcher;
    }

    @Override
    public void run() {
        // 导航到下一页
        watcher.welcomeActivity.navigateAfterShort();
    }
}
