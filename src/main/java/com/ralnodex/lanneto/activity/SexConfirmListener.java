/*
 * Commits the sex chosen on the wheel. The label becomes defaultSex, and "保密", "男" and "女" map to
 * codes 0, 1 and 2, which are stored on the first profile and in sexCode. The label is shown
 * before the popup closes.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.data.BitmapLoader;

class SexConfirmListener implements View.OnClickListener {
	final SexPickerPopup popup;

	SexConfirmListener(SexPickerPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.activity.defaultSex = popup.activity.sexSelected;
		// Any other label leaves the profile and sexCode unchanged, though sexText still shows it.
		if (popup.activity.sexSelected.equals("保密")) {
			BitmapLoader.profiles.get(0).setSex(0);
			popup.activity.sexCode = 0;
		} else if (popup.activity.sexSelected.equals("男")) {
			BitmapLoader.profiles.get(0).setSex(1);
			popup.activity.sexCode = 1;
		} else if (popup.activity.sexSelected.equals("女")) {
			BitmapLoader.profiles.get(0).setSex(2);
			popup.activity.sexCode = 2;
		}
		popup.activity.sexText.setText(popup.activity.sexSelected);
		popup.dismiss();
	}
}
