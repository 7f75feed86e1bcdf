/*
 * On each change of the income wheel, stores the string now under the wheel in
 * activity.incomeSelected and re-highlights it. Nothing is committed until the confirm button
 * runs.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelChangedListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

class IncomeWheelScrollListener implements OnWheelChangedListener {
	final IncomePickerPopup popup;

	IncomeWheelScrollListener(IncomePickerPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Reads wheel.getCurrentItem() instead of using newValue.
		String currentText = (String) popup.adapter
				.getItemText(wheel.getCurrentItem());
		popup.activity.incomeSelected = currentText;
		popup.activity.highlightSelected(currentText, popup.adapter);
	}
}
