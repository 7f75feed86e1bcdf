/*
 * Runnable that picks the welcome screen's next page from the first_install flag in the "Myfile"
 * preferences: the guide when the flag is true or missing, otherwise the main page.
 */
package com.ralnodex.lanneto.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * 启动下一页面的Runnable
 * 
 * 根据首次安装标志决定启动引导页或主页
 * 
 */
class LaunchNextRunnable implements Runnable {
    
    /** 所属的欢迎页面 */
    final WelcomeActivity welcomeActivity;

    /**
     * 创建启动下一页面的Runnable
     * 
     * @param activity 欢迎页面
     */
    LaunchNextRunnable(WelcomeActivity activity) {
        this.welcomeActivity = activity;
    }

    @Override
    public void run() {
        // 检查是否首次安装
        SharedPreferences sharedPreferences = 
                welcomeActivity.getSharedPreferences("Myfile", Context.MODE_PRIVATE);
        // A missing key reads as true, so a fresh install goes to the guide. The flag is only read
        // here, never changed.
        boolean isFirstInstall = sharedPreferences.getBoolean("first_install", true);
        
        // 首次安装跳转到引导页
        if (isFirstInstall) {
            welcomeActivity.startActivity(new Intent(welcomeActivity, GuideActivity.class));
            // Finishing on both branches removes the welcome screen from the back stack.
            welcomeActivity.finish();
        } else {
            // 非首次安装跳转到主页
            welcomeActivity.startActivity(new Intent(welcomeActivity, MainActivity.class));
            welcomeActivity.finish();
        }
    }
}
