/*
 * Tracks the destination wheel: each change stores the centred item as defaultDestination and
 * highlights it. The value is kept even if the popup is cancelled, and CityPickerPopup starts its
 * wheel at defaultDestination.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelChangedListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

class CityPickerChangeListener implements OnWheelChangedListener{
		final CityPickerPopup popup;
		CityPickerChangeListener(CityPickerPopup pop){
			popup=pop;
		}


		@Override
		public void onChanged(WheelView wheel, int oldValue, int newValue) {
			String currentText = (String) popup.wheelAdapter
					.getItemText(wheel.getCurrentItem());

			popup.activity.defaultDestination=currentText;
			popup.activity.highlightSelected(currentText,popup.wheelAdapter);
		}

	
}
