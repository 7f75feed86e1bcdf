/*
 * Handles a click that is not a fast repeat. With network it opens the region picker at the bottom
 * of the screen, first loading region data if either map is null or empty.
 */
package com.ralnodex.lanneto.activity;

import android.view.Gravity;
import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

/**
 * 地区选择监听器
 *
 */
class OpenRegionPickerClickListener implements View.OnClickListener {
	final ShoppingManageAddressActivity activity;
	
	OpenRegionPickerClickListener(ShoppingManageAddressActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(!NetworkUtils.isFastDoubleClick()) {
			if(NetworkUtils.isNetworkAvailable(activity)) {
				if(activity.cityMap == null || activity.cityMap.size() == 0 || activity.districtMap == null || activity.districtMap.size() == 0) {
					// isLoading sends AddressSubmitTask to its load branch. When done, that task
					// opens the picker and clears the flag.
					activity.isLoading = true;
					activity.cityTask = new AddressSubmitTask(activity);
					activity.cityTask.execute(new Void[0]);
				}
				else {
					RegionPickerPopup timePickerPopup = new RegionPickerPopup(activity, activity);
					timePickerPopup.showAtLocation(activity.deleteButton, Gravity.BOTTOM, 0, 0);
				}
			}
			else {
				ToastUtil.show(activity, "亲，你的网络不给力哦");
			}
		}
	}
}
