/*
 * Keeps the owner's start date in step with its year, month and day wheels: when a scroll finishes
 * it turns the zero-based wheel indexes into calendar values, refreshes the start day range,
 * stores a zero-padded yyyy-MM-dd string in startTime and logs the outcome.
 */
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
		owner.startYear = owner.startYearWheel.getCurrentItem() + owner.minYear;
		owner.startMonth = owner.startMonthWheel.getCurrentItem() + 1;
		owner.startDay = owner.startDayWheel.getCurrentItem() + 1;
		// Runs before startTime is built; the string below rereads the wheels instead of using the
		// fields set above.
		owner.updateStartDays(owner.startYear, owner.startMonth);
		
		//拼接发货日期
		owner.startTime = owner.startYearWheel.getCurrentItem() + owner.minYear
				+ "-"
				+ (owner.startMonthWheel.getCurrentItem() + 1 < 10 ? "0" + (owner.startMonthWheel.getCurrentItem() + 1):
					owner.startMonthWheel.getCurrentItem() + 1)
				+ "-"
				+ (owner.startDayWheel.getCurrentItem() + 1 < 10 ? "0" + (owner.startDayWheel.getCurrentItem() + 1):
					owner.startDayWheel.getCurrentItem() + 1);
		Log.d("ShoppingConfirmIndentaOtherMessage", owner.startYear+"年"+owner.startMonth+"月"+owner.startDay+"日"+"*****sta****"+owner.startTime);
	}

}
