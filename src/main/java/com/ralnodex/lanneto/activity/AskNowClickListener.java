/*
 * Click handler for the ask button on the Q&A menu screen: it logs an analytics event, opens the
 * WenDaWoYaoWen ask screen and closes the menu screen.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * 发问按钮点击监听器
 * 
 * 处理发问按钮的点击事件，跳转到我要问页面
 * 
 */
class AskNowClickListener implements View.OnClickListener {
    
    /** 所属的Activity */
    final WenDaCaiDanActivity activity;

    /**
     * 创建发问按钮点击监听器
     * 
     * @param activity 所属的Activity
     */
    AskNowClickListener(WenDaCaiDanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), WenDaWoYaoWen.class);
        // The event is sent with the application context, so it does not hold on to the activity
        // that is about to finish.
        MobclickAgent.onEvent(activity.getApplicationContext(), "ASKSubmitViewController");
        activity.startActivity(intent);
        // Finishing here takes the menu screen off the back stack, so pressing back on the ask
        // screen does not return to it.
        activity.finish();
    }
}
