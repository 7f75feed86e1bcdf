/*
 * Handles the confirm control of the title popup. It reads the saved title state from
 * AppPreferences, then either warns that the title is empty or shows the title in locationView,
 * clears isfirst_title and closes the popup.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.Toast;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.AppPreferences;

class MoodClickListener implements View.OnClickListener {

	final ReleaseTravelsActivity activity;

	MoodClickListener(ReleaseTravelsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_em_tf1:// 给动态起个标题
			// flagAn records that this confirm was pressed.
			activity.flagAn = true;
			boolean isModelTitle = AppPreferences.getBoolean(
					activity, "title_is_null");
			activity.stringW = AppPreferences
					.getString(activity, "travels_title");
			if (isModelTitle) {
				Toast.makeText(activity, "标题不能为空哦",
						Toast.LENGTH_SHORT).show();
				// isNew true stops DestinationDismissListener from saving, and the popup stays
				// open because it is not dismissed here.
				activity.isNew = true;
			} else {
				// 设置标题
				activity.locationView.setText(activity.stringW);
				activity.isNew = false;
				AppPreferences.putBoolean(activity, "isfirst_title",
						false);
				activity.moodPopup.dismiss();
			}
			break;
		default:
			break;
		}
	}

}
