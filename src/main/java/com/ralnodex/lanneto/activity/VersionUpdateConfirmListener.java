/*
 * Confirm handler for the update popup. It closes the popup, starts VersionUpdateService with the
 * download address, shows a "downloading" toast and moves the welcome screen on.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralnodex.lanneto.service.VersionUpdateService;

/**
 * 版本更新确认监听器
 * 
 * 处理版本更新弹窗的确认按钮点击事件，启动下载服务
 * 
 */
class VersionUpdateConfirmListener implements View.OnClickListener {
    
    /** 所属的版本更新弹窗 */
    final VersionUpdatePopup popup;

    /**
     * 创建版本更新确认监听器
     * 
     * @param popup 版本更新弹窗
     */
    VersionUpdateConfirmListener(VersionUpdatePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // 关闭弹窗
        popup.dismiss();
        
        // 启动版本更新服务
        Intent updateIntent = new Intent(popup.welcomeActivity, VersionUpdateService.class);
        // adUrl is set by the version check before the popup is built, so it holds the download
        // address of the newer version.
        updateIntent.putExtra("downloadUrl", popup.welcomeActivity.adUrl);
        // The download runs in a service, so it keeps going after the welcome screen finishes.
        popup.welcomeActivity.startService(updateIntent);
        
        // 显示下载提示
        Toast.makeText(popup.welcomeActivity.getApplicationContext(), "下载中", Toast.LENGTH_SHORT).show();

        // 导航到下一页
        popup.welcomeActivity.navigateAfterShort();
    }
}
