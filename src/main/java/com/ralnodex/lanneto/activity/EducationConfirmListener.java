/*
 * Commits the education chosen on the popup wheel. The label becomes the activity's default, is
 * mapped to a numeric code stored both on the first entry of BitmapLoader.profiles and in
 * activity.educationCode, and is shown in educationText before the popup closes.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.data.BitmapLoader;

class EducationConfirmListener implements View.OnClickListener {
	final EducationPickerPopup popup;

	EducationConfirmListener(EducationPickerPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		// Saving the choice as defaultEducation first means a later tap above the panel reverts to
		// this value, not to the one before it.
		popup.activity.defaultEducation = popup.activity.educationSelected;
		// Labels map to codes 0 to 8; for example, "本科" maps to 5. A label outside these nine
		// leaves both the profile and educationCode unchanged, but the text below is still
		// updated.
		if (popup.activity.educationSelected.equals("保密")) {
			BitmapLoader.profiles.get(0).setEducation(0);
			popup.activity.educationCode = 0;
		} else if (popup.activity.educationSelected.equals("初中")) {
			BitmapLoader.profiles.get(0).setEducation(1);
			popup.activity.educationCode = 1;
		} else if (popup.activity.educationSelected.equals("高中")) {
			BitmapLoader.profiles.get(0).setEducation(2);
			popup.activity.educationCode = 2;
		} else if (popup.activity.educationSelected.equals("中专")) {
			BitmapLoader.profiles.get(0).setEducation(3);
			popup.activity.educationCode = 3;
		} else if (popup.activity.educationSelected.equals("大专")) {
			BitmapLoader.profiles.get(0).setEducation(4);
			popup.activity.educationCode = 4;
		} else if (popup.activity.educationSelected.equals("本科")) {
			BitmapLoader.profiles.get(0).setEducation(5);
			popup.activity.educationCode = 5;
		} else if (popup.activity.educationSelected.equals("硕士")) {
			BitmapLoader.profiles.get(0).setEducation(6);
			popup.activity.educationCode = 6;
		} else if (popup.activity.educationSelected.equals("博士")) {
			BitmapLoader.profiles.get(0).setEducation(7);
			popup.activity.educationCode = 7;
		} else if (popup.activity.educationSelected.equals("其他")) {
			BitmapLoader.profiles.get(0).setEducation(8);
			popup.activity.educationCode = 8;
		}
		popup.activity.educationText.setText(popup.activity.educationSelected);
		popup.dismiss();
	}
}
