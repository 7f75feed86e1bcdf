/*
 * When the income wheel stops scrolling, looks up the string under the current item and has the
 * activity highlight it in the adapter. The selection itself is written by the changing listener.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelScrollListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

class IncomeWheelListener implements OnWheelScrollListener {
	final IncomePickerPopup popup;

	IncomeWheelListener(IncomePickerPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {

	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		String currentText = (String) popup.adapter
				.getItemText(wheel.getCurrentItem());
		popup.activity.highlightSelected(currentText, popup.adapter);
	}
}
