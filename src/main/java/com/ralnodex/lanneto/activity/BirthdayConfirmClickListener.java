/*
 * Commits the birthday by copying the activity's pending birthdayDefault string into
 * birthdayValue, into the first cached profile and into the on-screen text, then closes the
 * picker.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.data.BitmapLoader;

/**
 * 完成生日设置
 */
class BirthdayConfirmClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		picker.activity.birthdayValue = picker.activity.birthdayDefault;
		BitmapLoader.profiles.get(0).setTime(picker.activity.birthdayValue);
		picker.activity.birthdayText.setText(picker.activity.birthdayDefault);
		// Dismissing fires the AlphaRestoreDismissListener that the picker registered.
		picker.dismiss();
	}

	/**
	 * 生日选择器
	 */
	final BirthdayPickerPopup picker;

	BirthdayConfirmClickListener(BirthdayPickerPopup pickerpopup) {
		this.picker = pickerpopup;
	}
}
