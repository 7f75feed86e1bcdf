/*
 * Watchdog for the welcome screen's startup task. It blocks for up to two seconds waiting for
 * iconsTask. On a timeout it navigates on the UI thread and cancels the task; on success,
 * interruption or a failed task it does nothing more.
 */
package com.ralnodex.lanneto.activity;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 初始化超时监视线程
 * 
 * 如果2秒后任务仍未完成，跳转到下一页并取消该任务
 * 
 */
class InitTimeoutWatcher implements Runnable {

    /** 所属的欢迎页面 */
    final WelcomeActivity welcomeActivity;

    /**
     * 创建初始化超时监视线程
     * 
     * @param activity 欢迎页面
     */
    InitTimeoutWatcher(WelcomeActivity activity) {
        this.welcomeActivity = activity;
    }

    @Override
    public void run() {
        // The get call blocks the calling thread for up to 2000 ms, so this runnable is meant for
        // a background thread, not the UI thread.
        try {
            // 等待2秒，检查任务是否完成
            welcomeActivity.iconsTask.get(2000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | ExecutionException e) {
            // 忽略中断和执行异常
        } catch (TimeoutException e) {
            // 超时后在UI线程跳转到下一页
            welcomeActivity.runOnUiThread(new ShowTimeoutRunnable(this));
            // 取消未完成的任务
            welcomeActivity.iconsTask.cancel(true);
        }
    }
}
