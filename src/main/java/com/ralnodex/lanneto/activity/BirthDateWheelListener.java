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

	/**
	 * Wheel items are zero-based: year is index plus minYear, month and day are index plus 1.
	 * Example: indices 5, 1, 8 with minYear 1990 give "1995-02-09".
	 */
	@Override
	public void onScrollingFinished(TimeWheelView wheel) {
		owner.selectedYear = owner.yearWheel.getCurrentItem() + owner.minYear;
		owner.selectedMonth = owner.monthWheel.getCurrentItem() + 1;
		owner.selectedDay = owner.dayWheel.getCurrentItem() + 1;
		owner.updateDays(owner.selectedYear, owner.selectedMonth);
		// Built after updateDays, reading the wheels again rather than the selected fields.
		owner.dateText = owner.yearWheel.getCurrentItem() + owner.minYear
				+ "-"
				+ (owner.monthWheel.getCurrentItem() + 1 < 10 ? "0" + (owner.monthWheel.getCurrentItem() + 1):
					owner.monthWheel.getCurrentItem() + 1)
				+ "-"
				+ (owner.dayWheel.getCurrentItem() + 1 < 10 ? "0" + (owner.dayWheel.getCurrentItem() + 1):
					owner.dayWheel.getCurrentItem() + 1);
	}

}
