/*
 * Handles a click that is not a fast repeat. With network it starts AddressSubmitTask in delete
 * mode; without network it shows a toast. Clearing isDefaultAddress sends the task to its delete
 * branch, which needs isLoading to be false.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

/**
 * 删除点击事件
 */
class DeleteAddressClickListener implements View.OnClickListener {
	final ShoppingManageAddressActivity activity;
	
	DeleteAddressClickListener(ShoppingManageAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(!NetworkUtils.isFastDoubleClick()) {
			if(NetworkUtils.isNetworkAvailable(activity)) {// 有网络
				activity.isDefaultAddress = false;
				activity.districtTask = new AddressSubmitTask(activity);
				activity.districtTask.execute(new Void[0]);
			}
			else {
				ToastUtil.show(activity, "请检查你的网络哦");
			}
		}
	}
	
}
