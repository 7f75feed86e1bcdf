/*
 * Opens the scenery details screen for a tapped list item. An analytics event is logged on every
 * tap. The activity is started only when NetworkUtils does not report a fast double click, and it
 * receives the scenery name, destination name and spot id.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class SceneryItemClickListener implements AdapterView.OnItemClickListener {
	final PackTravelsSceneryActivity activity;

	SceneryItemClickListener(PackTravelsSceneryActivity param) {
		activity = param;
	}

	/**
	 * 景点Item监听器
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// 友盟事件监听
		MobclickAgent.onEvent(activity, "ChangeAttractionsViewControllerDetails");

		if (!NetworkUtils.isFastDoubleClick()) {
			// 确定跳转到哪个类
			Intent gotoDetail = new Intent();
			// 准备好了接收参数
			gotoDetail.setClass(activity,
					PackTravelsSceneryDetailsActivity.class);
			gotoDetail.putExtra("scenery_name", activity.recreationName);
			gotoDetail.putExtra("packDestinationEngName",
					activity.destinationEngName);
			// The id is sent as a string, taken from the spot at the clicked position in
			// activity.spots, so that list must still hold the index.
			gotoDetail.putExtra("mSceneryId",
					((activity.spots.get(position)).getID()) + "");
			// 通过startActivity方法实现Intent的跳转
			activity.startActivity(gotoDetail);
		}
	}
}
