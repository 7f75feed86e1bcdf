/*
 * When the education wheel stops scrolling, reads the label under its current item and asks the
 * activity to highlight it in the adapter. The selection itself is left to the changing listener.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelScrollListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

class EducationWheelListener implements OnWheelScrollListener {
	final EducationPickerPopup popup;

	EducationWheelListener(EducationPickerPopup popup) {
		this.popup = popup;
	}

	/**
	 * Nothing is done when scrolling starts.
	 */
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
