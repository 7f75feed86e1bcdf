/*
 * When the destination wheel stops scrolling, highlights the item it settled on again. The start
 * callback does nothing, and defaultDestination is written only by CityPickerChangeListener.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelScrollListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

class CityPickerScrollListener implements OnWheelScrollListener{
		
		final CityPickerPopup popup;
		CityPickerScrollListener(CityPickerPopup pop){
			popup=pop;
		}

		@Override
		public void onScrollingStarted(WheelView wheel) {
			

		}

		@Override
		public void onScrollingFinished(WheelView wheel) {
			String currentText = (String) popup.wheelAdapter
					.getItemText(wheel.getCurrentItem());
			
			popup.activity.highlightSelected(currentText,popup.wheelAdapter);
			

		}
	
}
