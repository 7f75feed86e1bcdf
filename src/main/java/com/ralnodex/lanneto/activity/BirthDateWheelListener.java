/*
 * Keeps the owner's end date in step with its three end wheels: when a scroll finishes, it turns
 * the zero-based year, month and day wheel indexes into calendar values, refreshes the end day
 * range and stores a zero-padded yyyy-MM-dd string in endTime.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.Timewheelview.TimeWheelListener;
import com.ralnodex.lanneto.Timewheelview.TimeWheelView;

class BirthDateWheelListener implements TimeWheelListener {

	final ShoppingConfirmIndentaOtherMessage owner;

	BirthDateWheelListener(ShoppingConfirmIndentaOtherMessage activity) {
		owner = activity;
	}

	@Override
	public void onScrollingStarted(TimeWheelView wheel) {

	}

	@Override
	public void onScrollingFinished(TimeWheelView wheel) {
		owner.endYear = owner.endYearWheel.getCurrentItem() + owner.minYear;
		owner.endMonth = owner.endMonthWheel.getCurrentItem() + 1;
		owner.endDay = owner.endDayWheel.getCurrentItem() + 1;
		// endTime below rereads the wheels after this call instead of reusing endYear, endMonth
		// and endDay.
		owner.updateEndDays(owner.endYear, owner.endMonth);
		// Example: month index 4 becomes "05" and day index 11 becomes "12"; only values under 10
		// get the leading zero.
		owner.endTime = owner.endYearWheel.getCurrentItem() + owner.minYear
				+ "-"
				+ (owner.endMonthWheel.getCurrentItem() + 1 < 10 ? "0" + (owner.endMonthWheel.getCurrentItem() + 1):
					owner.endMonthWheel.getCurrentItem() + 1)
				+ "-"
				+ (owner.endDayWheel.getCurrentItem() + 1 < 10 ? "0" + (owner.endDayWheel.getCurrentItem() + 1):
					owner.endDayWheel.getCurrentItem() + 1);
	}

}
