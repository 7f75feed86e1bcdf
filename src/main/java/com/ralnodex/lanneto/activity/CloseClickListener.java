/*
 * Click handler that closes the Q&A menu activity it belongs to.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

/**
 * 关闭按钮点击监听器
 * 
 * 处理关闭按钮的点击事件，关闭当前Activity
 * 
 */
class CloseClickListener implements View.OnClickListener {
    
    /** 所属的Activity */
    final WenDaCaiDanActivity activity;

    /**
     * 创建关闭按钮点击监听器
     * 
     * @param activity 所属的Activity
     */
    CloseClickListener(WenDaCaiDanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
