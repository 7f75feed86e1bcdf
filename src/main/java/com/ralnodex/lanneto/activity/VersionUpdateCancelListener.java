/*
 * Cancel handler for the update popup: it closes the popup and lets the welcome screen move on
 * without downloading.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

/**
 * 版本更新取消监听器
 * 
 * 处理版本更新弹窗的取消按钮点击事件
 * 
 */
class VersionUpdateCancelListener implements View.OnClickListener {
    
    /** 所属的版本更新弹窗 */
    final VersionUpdatePopup popup;

    /**
     * 创建版本更新取消监听器
     * 
     * @param popup 版本更新弹窗
     */
    VersionUpdateCancelListener(VersionUpdatePopup popup) {
        this.popup = popup;
    }

    /**
     * The popup is dismissed before navigating, so it is not left attached to a finishing
     * activity.
     */
    @Override
    public void onClick(View v) {
        // 关闭弹窗
        popup.dismiss();
        
        // 导航到下一页
        popup.welcomeActivity.navigateAfterShort();
    }
}
