/*
 * Item click handler for the travel photo list. It logs an analytics event and starts the screen
 * bound to the From_OFF_TRAVEL_UPDATE action, passing the id of dbTravels and the tapped position.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {
	
	final ReleaseTravelsActivity activity;
	
	PhotoItemClickListener(ReleaseTravelsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MobclickAgent.onEvent(activity, "FootPrintViewController");
		Intent startCuteImage = new Intent();
		// No component is set, so the target is resolved from this action through intent filters.
		startCuteImage.setAction("From_OFF_TRAVEL_UPDATE");
		startCuteImage.putExtra("OFF_UPDATE_PREID",
				activity.dbTravels.getId());
		startCuteImage.putExtra("OFF_POSITION",
				position);
		activity.startActivity(startCuteImage);
	}

}
