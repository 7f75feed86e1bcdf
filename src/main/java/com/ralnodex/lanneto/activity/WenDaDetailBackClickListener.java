package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * 问答详情标题按钮监听器
 * 
 * 处理问答详情页面标题按钮的点击事件
 * 
 */
class WenDaDetailBackClickListener implements View.OnClickListener {
    
    /** 所属的WenDaXiangQingYe实例 */
    final WenDaXiangQingYe activity;

    /**
     * 创建问答详情标题按钮监听器
     * 
     * @param activity 所属的WenDaXiangQingYe实例
     */
    WenDaDetailBackClickListener(WenDaXiangQingYe activity) {
        // The title button opens the network settings through NetworkUtils, as on other Q&A screens.
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NetworkUtils.openNetworkSettings(activity);
    }
}
