/*
 * Commits the marital status chosen on the wheel. It becomes the new default and maps to a numeric
 * code on the first cached profile and on the activity. It is then shown on the page before the
 * popup closes.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.data.BitmapLoader;

/**
 * 点击确定时的回调函数
 */
class MaritalStatusConfirmClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		picker.activity.defaultMarital = picker.activity.maritalSelected;
		// 保密 maps to 0, 未婚 to 1 and 已婚 to 2; any other text leaves the profile state and
		// maritalCode unchanged, though the text is still displayed.
		if (picker.activity.maritalSelected.equals("保密")) {
			BitmapLoader.profiles.get(0).setState(0);
			picker.activity.maritalCode = 0;
		} else {
			if (picker.activity.maritalSelected.equals("未婚")) {
				BitmapLoader.profiles.get(0).setState(1);
				picker.activity.maritalCode = 1;
			} else {
				if (picker.activity.maritalSelected.equals("已婚")) {
					BitmapLoader.profiles.get(0).setState(2);
					picker.activity.maritalCode = 2;
				}
			}
		}
		picker.activity.maritalText.setText(picker.activity.maritalSelected);
		picker.dismiss();
	}

	/**
	 * 婚恋状态选择器
	 */
	final MaritalStatusPickerPopup picker;

	MaritalStatusConfirmClickListener(MaritalStatusPickerPopup pickerpopup) {
		this.picker = pickerpopup;
	}
}
