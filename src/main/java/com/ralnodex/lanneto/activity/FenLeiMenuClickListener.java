/*
 * Click handler for the category screen's title button that opens network settings through
 * NetworkUtils.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * 菜单按钮点击监听器
 * 
 * 处理菜单按钮的点击事件
 * 
 */
class FenLeiMenuClickListener implements View.OnClickListener {
    
    /** 所属的Activity */
    final WenDaFenLeiActivity activity;

    /**
     * 创建菜单按钮点击监听器
     * 
     * @param activity 所属的Activity
     */
    FenLeiMenuClickListener(WenDaFenLeiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity is passed in as the context for opening the settings.
        NetworkUtils.openNetworkSettings(activity);
    }
}
