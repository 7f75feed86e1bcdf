package com.ralnodex.lanneto.activity;

import android.util.Log;

import com.ralnodex.lanneto.Timewheelview.TimeWheelListener;
import com.ralnodex.lanneto.Timewheelview.TimeWheelView;

class ShipDateWheelListener implements TimeWheelListener {

	final ShoppingConfirmIndentaOtherMessage owner;

	ShipDateWheelListener(ShoppingConfirmIndentaOtherMessage activity) {
		owner = activity;
	}

	@Override
	public void onScrollingStarted(TimeWheelView wheel) {

	}

	@Override
	public void onScrollingFinished(TimeWheelView wheel) {
		// Zero-based wheel indices, the same as the birth date wheel. Example: indices 3, 11, 30
		// with minYear 2015 give "2018-12-31".
		owner.shipYear = owner.shipYearWheel.getCurrentItem() + owner.minYear;
		owner.shipMonth = owner.shipMonthWheel.getCurrentItem() + 1;
		owner.shipDay = owner.shipDayWheel.getCurrentItem() + 1;
		// Ship days are refreshed for the chosen month before shipDateText is built from the
		// wheels.
		owner.updateShipDays(owner.shipYear, owner.shipMonth);
		
		//拼接发货日期
		owner.shipDateText = owner.shipYearWheel.getCurrentItem() + owner.minYear
				+ "-"
				+ (owner.shipMonthWheel.getCurrentItem() + 1 < 10 ? "0" + (owner.shipMonthWheel.getCurrentItem() + 1):
					owner.shipMonthWheel.getCurrentItem() + 1)
				+ "-"
				+ (owner.shipDayWheel.getCurrentItem() + 1 < 10 ? "0" + (owner.shipDayWheel.getCurrentItem() + 1):
					owner.shipDayWheel.getCurrentItem() + 1);
		Log.d("ShoppingConfirmIndentaOtherMessage", owner.shipYear+"年"+owner.shipMonth+"月"+owner.shipDay+"日"+"*****sta****"+owner.shipDateText);
	}

}
