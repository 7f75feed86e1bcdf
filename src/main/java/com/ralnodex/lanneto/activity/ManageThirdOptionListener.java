package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

// 约伴管理菜单第三个选项
class ManageThirdOptionListener implements View.OnClickListener {
	
	final YueBanManageActivity activity;
	
	ManageThirdOptionListener(YueBanManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Shows the apply tab and closes the menu only when isFastDoubleClick returns false; otherwise
		// the click does nothing.
		if (!NetworkUtils.isFastDoubleClick()) {
			activity.showApplyTab();
			activity.popupWindow.dismiss();
		}
	}
}
