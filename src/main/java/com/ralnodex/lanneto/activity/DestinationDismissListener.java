/*
 * Runs when the destination popup closes and may start a SaveTravelTask. It reloads travelLocation
 * from preferences and needs a non-empty sessionKey. It saves only when isNew and isNewFlag are
 * both false, which means the title and destination confirms succeeded, and flagAm is set.
 */
package com.ralnodex.lanneto.activity;

import android.widget.PopupWindow;
import android.widget.Toast;

import com.ralnodex.lanneto.utils.AppPreferences;

class DestinationDismissListener implements PopupWindow.OnDismissListener {
	
	final ReleaseTravelsActivity activity;
	
	DestinationDismissListener(ReleaseTravelsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.travelLocation = AppPreferences.getString(activity, "Travel_location_ID");
		if (activity.sessionKey==null || activity.sessionKey.isEmpty()) {
			Toast.makeText(activity, "你还没有登陆", Toast.LENGTH_SHORT).show();
		}else {
			if (activity.isNew == false && activity.isNewFlag == false) {
				if (activity.flagAm) {
					// The travel title is taken from locationView, which MoodClickListener fills
					// from the saved title.
					activity.travelTitle = activity.locationView.getText().toString();
					// Only the From_MyTrack and From_MyCenter launch actions pick the mode from
					// isPrestate, 2 when true and 0 otherwise; any other launch keeps the current
					// uploadMode.
					if ("From_MyTrack".equals(activity.launchIntent.getAction()) || "From_MyCenter".equals(activity.launchIntent.getAction())) {
						if(activity.isPrestate) {
							activity.uploadMode = 2;
						} else {
							activity.uploadMode = 0;
						}
					}
					// Both modes run SaveTravelTask and differ only in which field holds the task.
					if (activity.uploadMode == 0) {
						activity.secondTask = new SaveTravelTask(activity);
						activity.secondTask.execute();
					} else if (activity.uploadMode == 2) {
						activity.uploadTask = new SaveTravelTask(activity);
						activity.uploadTask.execute();
					}
				}
			}
		}
	}

}
