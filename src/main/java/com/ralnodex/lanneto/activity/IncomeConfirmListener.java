/*
 * Commits the income chosen on the wheel. The selected string becomes both defaultIncome and
 * incomeValue, is written unchanged to the first profile in BitmapLoader.profiles, and is shown in
 * incomeText before the popup closes.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.data.BitmapLoader;

class IncomeConfirmListener implements View.OnClickListener {
	final IncomePickerPopup popup;

	IncomeConfirmListener(IncomePickerPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.activity.defaultIncome = popup.activity.incomeSelected;
		popup.activity.incomeValue = popup.activity.incomeSelected;
		BitmapLoader.profiles.get(0).setIncome(popup.activity.defaultIncome);
		popup.activity.incomeText.setText(popup.activity.incomeSelected);
		popup.dismiss();
	}
}
