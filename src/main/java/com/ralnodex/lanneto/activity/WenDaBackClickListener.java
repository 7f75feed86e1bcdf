package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * 我要问页面标题按钮监听器
 * 
 * 处理标题按钮的点击事件
 * 
 */
class WenDaBackClickListener implements View.OnClickListener {
    
    /** 所属的WenDaWoYaoWen实例 */
    final WenDaWoYaoWen activity;

    /**
     * 创建标题按钮监听器
     * 
     * @param activity 所属的WenDaWoYaoWen实例
     */
    WenDaBackClickListener(WenDaWoYaoWen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The title button opens the network settings through NetworkUtils.
        NetworkUtils.openNetworkSettings(activity);
    }
}
