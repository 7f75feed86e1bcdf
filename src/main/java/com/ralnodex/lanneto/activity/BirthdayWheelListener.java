/*
 * Reacts when the birthday wheel stops: it reads the year, month and day wheels of the settings
 * activity, passes year and month to activity.updateDayWheel, then stores the date in
 * activity.birthdayDefault as a zero-padded "yyyy-MM-dd" string.
 */
package com.ralnodex.lanneto.activity;

import android.util.Log;

import com.ralnodex.lanneto.Timewheelview.TimeWheelListener;
import com.ralnodex.lanneto.Timewheelview.TimeWheelView;

class BirthdayWheelListener implements TimeWheelListener{
	final ShoppingVipPersonalSettingsActivity activity;
	BirthdayWheelListener(ShoppingVipPersonalSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollingStarted(TimeWheelView wheel) {
		
	}

	@Override
	public void onScrollingFinished(TimeWheelView wheel) {
		// Wheel items are offsets. Year item 95 is 1995, and month and day items are zero-based,
		// so month item 2 is March.
		int date = activity.yearWheel.getCurrentItem() + 1900;
		int date2 = activity.monthWheel.getCurrentItem() + 1;
		int date3 = activity.dayWheel.getCurrentItem() + 1;
		activity.updateDayWheel(date, date2);
		// The wheels are read again after updateDayWheel, so the day is whatever that call left.
		// For example, items 95, 2 and 4 give "1995-03-05".
		activity.birthdayDefault = (activity.yearWheel.getCurrentItem() + 1900) + "-"+ ((activity.monthWheel.getCurrentItem() + 1 < 10) ? ("0" + (activity.monthWheel.getCurrentItem() + 1)): (activity.monthWheel.getCurrentItem() + 1))+ "-"+ ((activity.dayWheel.getCurrentItem() + 1 < 10) ? ("0" + (activity.dayWheel.getCurrentItem() + 1)): (activity.dayWheel.getCurrentItem() + 1));
		Log.d("ShoppingVipPersonalSettingsActivity", date + "年" + date2 + "月" + date3 + "日" + "*********"+ activity.birthdayDefault);
	}
}
