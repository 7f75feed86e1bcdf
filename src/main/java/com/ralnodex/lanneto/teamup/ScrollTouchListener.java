/*
 * When the second start-date wheels stop scrolling, stores the picked end year, month and day in
 * the owner fragment, refreshes its day wheel for that month and builds firstEndDate as
 * yyyy-MM-dd.
 */
package com.ralnodex.lanneto.teamup;

import android.util.Log;

import com.ralnodex.lanneto.Timewheelview.TimeWheelListener;
import com.ralnodex.lanneto.Timewheelview.TimeWheelView;

class ScrollTouchListener implements TimeWheelListener {
	final ShopPingDetailsFragment owner;
	ScrollTouchListener(ShopPingDetailsFragment owner) {
		this.owner = owner;
	}
	@Override
	public void onScrollingStarted(TimeWheelView view) {

	}

	@Override
	public void onScrollingFinished(TimeWheelView view) {
		// Wheel items are zero-based offsets: year item 1 means currentYear + 1, month item 2
		// means month 3.
		owner.firstPickEndYear = owner.startYearWheel2.getCurrentItem() + owner.currentYear;// 年
		owner.firstPickEndMonth = owner.startMonthWheel2.getCurrentItem() + 1;//月
		// Day is read before the day wheel is updated, while the date string re-reads every wheel
		// afterwards; values under 10 get a leading zero, e.g. 3 becomes "03".
		owner.firstPickEndDay = owner.startDayWheel2.getCurrentItem() + 1;//日
		// 根据年月更新"日"的数据
		owner.updateStartDayWheel2(owner.firstPickEndYear, owner.firstPickEndMonth);
		//选择的日期字符串,格式为yyyy-MM-dd
		owner.firstEndDate = new StringBuilder()
				.append(owner.startYearWheel2.getCurrentItem() + owner.currentYear)
				.append("-")
				.append(((owner.startMonthWheel2.getCurrentItem() + 1) < 10) ? ("0" + (owner.startMonthWheel2
						.getCurrentItem() + 1))
								: (owner.startMonthWheel2.getCurrentItem() + 1))
				.append("-")
				.append((owner.startDayWheel2.getCurrentItem()+1 < 10) ? ("0" + (owner.startDayWheel2
						.getCurrentItem()+1))
								: (owner.startDayWheel2.getCurrentItem()+1))
								.toString();
		Log.d("ShopPingDetailsFragment1", "二号时间选择器:****"+owner.firstPickEndYear+"年"+owner.firstPickEndMonth+"月"+owner.firstPickEndDay+"日*********"+owner.firstEndDate);
	}
}
