/*
 * Runnable that picks the welcome screen's next page from the first_install flag in the "Myfile"
 * preferences: the guide on a first install, otherwise the main page.
 */
package com.ralnodex.lanneto.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * 启动下一页面的任务
 * 
 * 根据首次安装标志决定启动引导页或主页
 */
class DelayedLaunchRunnable implements Runnable {

    /** 所属的欢迎页面 */
    final WelcomeActivity welcomeActivity;

    /**
     * 创建启动任务
     * 
     * @param activity 欢迎页面
     */
    DelayedLaunchRunnable(WelcomeActivity activity) {
        this.welcomeActivity = activity;
    }

    @Override
    public void run() {
        // 检查是否首次安装
        SharedPreferences sharedPreferences = 
                welcomeActivity.getSharedPreferences("Myfile", Context.MODE_PRIVATE);
        // The default of true makes a missing key, as on a fresh install, send the user to the
        // guide. This runnable only reads the flag and never clears it.
        boolean isFirstInstall = sharedPreferences.getBoolean("first_install", true);
        
        // 首次安装跳转到引导页，否则跳转到主页
        if (isFirstInstall) {
            welcomeActivity.startActivity(new Intent(welcomeActivity, GuideActivity.class));
            // The welcome screen finishes on both paths, so back from the next page never returns
            // to it.
            welcomeActivity.finish();
        } else {
            welcomeActivity.startActivity(new Intent(welcomeActivity, MainActivity.class));
            welcomeActivity.finish();
        }
    }
}
