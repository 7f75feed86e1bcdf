package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.data.BitmapLoader;

/**
 * Commits the picked income label as it is. savedIncome, incomeText, the profile and the view all
 * receive the same string, with no numeric conversion.
 */
class IncomeConfirmListener implements View.OnClickListener {
	final IncomePickerPopup popup;

	IncomeConfirmListener(IncomePickerPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.activity.savedIncome = popup.activity.pickedIncome;
		popup.activity.incomeText = popup.activity.pickedIncome;
		BitmapLoader.profiles.get(0).setIncome(popup.activity.savedIncome);
		popup.activity.incomeView.setText(popup.activity.pickedIncome);
		popup.dismiss();
	}
}
