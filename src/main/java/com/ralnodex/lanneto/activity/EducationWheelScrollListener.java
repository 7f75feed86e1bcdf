/*
 * On every item change of the education wheel, copies the label now under the wheel into
 * activity.educationSelected and re-highlights it. The value stays uncommitted until the confirm
 * button copies it to defaultEducation.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelChangedListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

class EducationWheelScrollListener implements OnWheelChangedListener {
	final EducationPickerPopup popup;

	EducationWheelScrollListener(EducationPickerPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// The label comes from wheel.getCurrentItem() rather than from newValue.
		String currentText = (String) popup.adapter
				.getItemText(wheel.getCurrentItem());
		popup.activity.educationSelected = currentText;
		popup.activity.highlightSelected(currentText, popup.adapter);
	}
}
