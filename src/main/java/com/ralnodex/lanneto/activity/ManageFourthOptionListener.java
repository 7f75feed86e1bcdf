package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

// 约伴管理菜单第四个选项
class ManageFourthOptionListener implements View.OnClickListener {
	
	final YueBanManageActivity activity;
	
	ManageFourthOptionListener(YueBanManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Shows the notice tab and closes the menu only when isFastDoubleClick returns false; otherwise
		// the click does nothing.
		if (!NetworkUtils.isFastDoubleClick()) {
			activity.showNoticeTab();
			activity.popupWindow.dismiss();
		}
	}
}
