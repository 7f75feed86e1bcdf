/*
 * Opens the detail screen for a tapped restaurant row. It passes the restaurant's ID,
 * recreationName and packDestinationEngName as extras. It logs an analytics event on every tap,
 * and a tap that NetworkUtils flags as a fast double click starts nothing.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class PackTravelsCookingItemClickListener implements AdapterView.OnItemClickListener{

	final PackTravelsCookingActivity activity;
	
	PackTravelsCookingItemClickListener(PackTravelsCookingActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent,
			  View view, int position, long id) {
		// The event is sent before the double-click check, so repeated taps are all counted.
		MobclickAgent.onEvent(activity, "CateViewControllerDetails");
		if (NetworkUtils.isFastDoubleClick()) {
		} else {
			Intent intent = new Intent();
			intent.setClass(activity.getApplicationContext(), PackTravelsCookingDetailsActivity.class);
			// The ListView position is shifted down by one to index restaurants, so row 1 maps to
			// restaurants entry 0.
			intent.putExtra("cookingId", activity.restaurants.get(position-1).getID()+"");
			intent.putExtra("cooking_name", activity.recreationName);
			intent.putExtra("packDestinationEngName", activity.packDestinationEngName);
			activity.startActivity(intent);
		}
	}

}
