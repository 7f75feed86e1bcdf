/*
 * Restores full window brightness whenever a date popup closes, undoing the 0.3 alpha that
 * DatePickerPopup sets when it is built.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.PopupWindow;

/**
 * 日期选择控件窗口消失时的回调。
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
    final ShopPingDetailsFragment fragment;

    PopupDismissListener(ShopPingDetailsFragment shopPingDetailsFragment) {
        this.fragment = shopPingDetailsFragment;
    }

    @Override
    public void onDismiss() {
        // 使背景重新变亮
        fragment.setWindowAlpha(1f);
    }
}
