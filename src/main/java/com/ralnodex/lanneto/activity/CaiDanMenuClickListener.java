package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * 菜单按钮点击监听器
 * 
 * 处理菜单按钮的点击事件
 * 
 */
class CaiDanMenuClickListener implements View.OnClickListener {
    
    /** 所属的Activity */
    final WenDaCaiDanActivity activity;

    /**
     * 创建菜单按钮点击监听器
     * 
     * @param activity 所属的Activity
     */
    CaiDanMenuClickListener(WenDaCaiDanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The title button opens the network settings through NetworkUtils, as on other Q&A screens.
        NetworkUtils.openNetworkSettings(activity);
    }
}
