package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

// 约伴管理菜单第一个选项
class ManageFirstOptionListener implements View.OnClickListener {
	
	final YueBanManageActivity activity;
	
	ManageFirstOptionListener(YueBanManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Shows the info tab and closes the menu only when isFastDoubleClick returns false; otherwise the
		// click does nothing.
		if (!NetworkUtils.isFastDoubleClick()) {
			activity.showInfoTab();
			activity.popupWindow.dismiss();
		}
	}
}
