/*
 * After dropping fast repeat taps, checks connectivity. With a network it sets taskState to 0,
 * closes popupWindow and starts a new LoadTask; without one it shows a network toast and only
 * closes the popup.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

class CameraOptionListener implements View.OnClickListener {
	
	final ReleaseTravelsActivity activity;
	
	CameraOptionListener(ReleaseTravelsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isFastDoubleClick()) {
			if (NetworkUtils.isNetworkAvailable(activity)) {
				activity.taskState = 0;
				activity.popupWindow.dismiss();
				// A new LoadTask is built on each click because an AsyncTask instance can be
				// executed only once.
				activity.loadTask = new LoadTask(activity);
				activity.loadTask.execute();
			} else {
				ToastUtil.show(activity,
						"请检查你的网络哦");
				activity.popupWindow.dismiss();
			}
		}
	}
}
