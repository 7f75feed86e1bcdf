package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

// 约伴管理菜单第二个选项
class ManageSecondOptionListener implements View.OnClickListener {
	
	final YueBanManageActivity activity;
	
	ManageSecondOptionListener(YueBanManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Shows the member tab and closes the menu only when isFastDoubleClick returns false; otherwise
		// the click does nothing.
		if (!NetworkUtils.isFastDoubleClick()) {
			activity.showMemberTab();
			activity.popupWindow.dismiss();
		}
	}
}
