/*
 * Restyles the province wheel once a scroll ends. It leaves activity.province alone;
 * ProvinceChangedListener is what stores the province.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelScrollListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

class ProvinceScrollListener2 implements OnWheelScrollListener {
	
	final RegionPickerPopup popup;
	
	ProvinceScrollListener2(RegionPickerPopup popup) {
			this.popup = popup;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		String province = (String) (popup.provinceAdapter.getItemText(wheel.getCurrentItem()));
		popup.activity.updateTabStyle(province, popup.provinceAdapter);
	}
	
}
