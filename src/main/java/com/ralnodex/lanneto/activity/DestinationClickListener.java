/*
 * Handles the confirm control of the destination popup. It reads the saved destination state from
 * AppPreferences and then either warns that none is chosen or shows the destination in titleView
 * and closes the popup.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.Toast;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.AppPreferences;

class DestinationClickListener implements View.OnClickListener {
	
	final ReleaseTravelsActivity activity;
	
	DestinationClickListener(ReleaseTravelsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 给要去的地方起个标题
		case R.id.tv_em_tf:
			// flagAm records that this confirm was pressed; DestinationDismissListener needs it
			// set before it will save.
			activity.flagAm = true;
			boolean isDistinationLoc = AppPreferences.getBoolean(
					activity, "loction_is_null");
			String distinationLoc = AppPreferences.getString(activity,
					"travels_loction");
			if (isDistinationLoc) {
				Toast.makeText(activity, "还没选择目的地呢",
						Toast.LENGTH_SHORT).show();
				// isNewFlag true stops DestinationDismissListener from saving, and the popup stays
				// open because it is not dismissed here.
				activity.isNewFlag = true;
			} else {
				activity.titleView.setText(distinationLoc);
				activity.isNewFlag = false;
				activity.destinationPopup.dismiss();
			}
			break;
		default:
			break;
		}
	}
}
