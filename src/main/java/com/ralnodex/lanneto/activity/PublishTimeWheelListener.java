/*
 * When a date wheel stops scrolling, reads all three wheels into the activity's selected year,
 * month and day. It then refreshes the day wheel for that month and builds a yyyy-MM-dd text.
 */
package com.ralnodex.lanneto.activity;

import android.util.Log;

import com.ralnodex.lanneto.Timewheelview.TimeWheelListener;
import com.ralnodex.lanneto.Timewheelview.TimeWheelView;

// 发布约伴时间选择监听
class PublishTimeWheelListener implements TimeWheelListener {
	
	final YueBanPublishYueBanActivity activity;
	
	PublishTimeWheelListener(YueBanPublishYueBanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollingStarted(TimeWheelView view) {
		
	}

	@Override
	public void onScrollingFinished(TimeWheelView view) {
		// Wheel items are zero-based offsets: year item k is nowYear plus k, and month and day
		// item 0 mean 1.
		activity.selectedYear = activity.yearWheel.getCurrentItem() + activity.nowYear;
		activity.selectedMonth = (activity.monthWheel.getCurrentItem() + 1);
		activity.selectedDay = (activity.dayWheel.getCurrentItem() + 1);
		// selectedDay is read before updateDayWheel runs, so it reflects the wheel before its
		// range changes.
		activity.updateDayWheel(activity.selectedYear, activity.selectedMonth);
		// The text is rebuilt from the wheels with zero padding, so month item 2 and day item 8
		// give -03-09.
		activity.selectedTimeText = (activity.yearWheel.getCurrentItem() + activity.nowYear) + "-" 
				+ (((activity.monthWheel.getCurrentItem() + 1) < 10) ? ("0" + (activity.monthWheel.getCurrentItem() + 1))
				: (activity.monthWheel.getCurrentItem() + 1)) + "-"
				+ (((activity.dayWheel.getCurrentItem() + 1) < 10) ? ("0" + (activity.dayWheel.getCurrentItem() + 1)) 
				: (activity.dayWheel.getCurrentItem() + 1));
		Log.d("ShopPingDetailsFragment1", activity.selectedYear + "年"
				+ activity.selectedMonth + "月" + activity.selectedDay
				+ "日" + "*********" + activity.selectedTimeText);
	}
}
