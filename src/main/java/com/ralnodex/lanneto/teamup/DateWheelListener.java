/*
 * Runs when a scroll on the fragment's three start-date wheels ends. It reads the wheel positions
 * into the fragment's year, month and day fields and asks the fragment to refresh its day wheel
 * for that year and month. It then builds a zero-padded "yyyy-MM-dd" string in firstStartDate.
 * Wheel positions are offsets: the year wheel counts up from currentYear, and the month and day
 * wheels count from zero.
 */
package com.ralnodex.lanneto.teamup;

import android.util.Log;

import com.ralnodex.lanneto.Timewheelview.TimeWheelListener;
import com.ralnodex.lanneto.Timewheelview.TimeWheelView;

class DateWheelListener implements TimeWheelListener {
	final ShopPingDetailsFragment fragment;

	DateWheelListener(ShopPingDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollingStarted(TimeWheelView timeWheelView) {
	}

	@Override
	public void onScrollingFinished(TimeWheelView timeWheelView) {
		// 记录选中的年月日
		this.fragment.firstPickStartYear = this.fragment.startYearWheel1.getCurrentItem()
				+ this.fragment.currentYear;
		// Wheel indexes are zero-based, so index 0 is month 1 and day 1.
		this.fragment.firstPickStartMonth = this.fragment.startMonthWheel1.getCurrentItem() + 1;
		this.fragment.firstPickStartDay = this.fragment.startDayWheel1.getCurrentItem() + 1;

		// 联动更新日期滚轮
		this.fragment.updateStartDayWheel1(this.fragment.firstPickStartYear,
				this.fragment.firstPickStartMonth);

		// 设置选定日期
		this.fragment.firstStartDate = this.fragment.startYearWheel1.getCurrentItem()
				+ this.fragment.currentYear
				+ "-"
				+ ((this.fragment.startMonthWheel1.getCurrentItem() + 1) < 10 ? "0"
						+ (this.fragment.startMonthWheel1.getCurrentItem() + 1)
						: (this.fragment.startMonthWheel1.getCurrentItem() + 1))
				+ "-"
				+ ((this.fragment.startDayWheel1.getCurrentItem() + 1) < 10 ? "0"
						+ (this.fragment.startDayWheel1.getCurrentItem() + 1)
						: (this.fragment.startDayWheel1.getCurrentItem() + 1));

		Log.d("ShopPingDetailsFragment1", this.fragment.firstPickStartYear + "年" + this.fragment.firstPickStartMonth
				+ "月" + this.fragment.firstPickStartDay + "日" + "*********" + this.fragment.firstStartDate);

	}

}
