/*
 * After dropping fast repeat taps, checks connectivity. With a network it sets taskState to 1,
 * closes popupWindow and starts a new LoadTask; without one it shows a network toast and only
 * closes the popup.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

class GalleryOptionListener implements View.OnClickListener {

	final ReleaseTravelsActivity activity;

	GalleryOptionListener(ReleaseTravelsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isFastDoubleClick()) {
			if (NetworkUtils.isNetworkAvailable(activity)) {
				// taskState 1 is the only difference from CameraOptionListener, which sets 0
				// before starting the same LoadTask.
				activity.taskState = 1;
				activity.popupWindow.dismiss();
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
