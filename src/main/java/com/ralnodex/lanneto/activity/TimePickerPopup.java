/*
 * Bottom popup with year, month and day wheels for choosing a date. The wheels are stored on the
 * activity, which also holds the starting date, the selected date and a shared timeWheelListener
 * attached to all three. The constructor picks the starting date, builds the year and month
 * adapters and has the activity fill the day wheel. It then sets each wheel's position and wires
 * the confirm, cancel and outside-touch handlers.
 */
package com.ralnodex.lanneto.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.Timewheelview.TimeWheelView;
import com.ralnodex.lanneto.Timewheelview.adapters.NumericWheelAdapter;

@SuppressLint("InflateParams")
public class TimePickerPopup extends PopupWindow {
	// 声明控件对象
	final YueBanPublishYueBanActivity activity;
	View contentView;

	public TimePickerPopup(YueBanPublishYueBanActivity ac, Activity context) {
		super(context);
		activity = ac;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.input_time_picker, null);

		// 滚轮控件
		activity.yearWheel = (TimeWheelView) contentView
				.findViewById(R.id.input_year_wheel);
		activity.monthWheel = (TimeWheelView) contentView
				.findViewById(R.id.input_month_wheel);
		activity.dayWheel = (TimeWheelView) contentView
				.findViewById(R.id.input_day_wheel);

		// A date kept earlier in pendingIndex, pendingCount and pendingOffset replaces today's
		// values only when all three are positive.
		if (activity.pendingIndex > 0 && activity.pendingCount > 0
				&& activity.pendingOffset > 0) {
			activity.todayYear = activity.pendingIndex;
			activity.todayMonth = activity.pendingCount;
			activity.todayDay = activity.pendingOffset;
		}
		activity.selectedYear = activity.todayYear;
		activity.selectedMonth = activity.todayMonth;
		activity.selectedDay = activity.todayDay;

		// Years run from nowYear to nowYear + 30 and do not wrap, so item i stands for nowYear +
		// i.
		final NumericWheelAdapter yearWheelAdapter = new NumericWheelAdapter(
				activity, activity.nowYear, activity.nowYear + 30);
		yearWheelAdapter.setLabel("年");
		activity.yearWheel.setViewAdapter(yearWheelAdapter);
		activity.yearWheel.setCyclic(false);
		activity.yearWheel.addChangingListener(activity.timeWheelListener);

		// Months 1 to 12 are shown with two digits, such as 03, and wrap from December back to
		// January.
		NumericWheelAdapter monthWheelAdapter = new NumericWheelAdapter(
				activity, 1, 12, "%02d");
		monthWheelAdapter.setLabel("月");
		activity.monthWheel.setViewAdapter(monthWheelAdapter);
		activity.monthWheel.setCyclic(true);
		activity.monthWheel.addChangingListener(activity.timeWheelListener);

		// Called with the starting year and month before the day wheel is made cyclic and its
		// position is set.
		activity.updateDayWheel(activity.todayYear, activity.todayMonth);

		activity.dayWheel.setCyclic(true);
		activity.dayWheel.addChangingListener(activity.timeWheelListener);

		// 滚轮设置
		activity.yearWheel.setVisibleItems(7);
		activity.monthWheel.setVisibleItems(7);
		activity.dayWheel.setVisibleItems(7);

		// Wheel items are offsets from the start of each range: a starting year of nowYear + 2
		// gives item 2, month 3 gives item 2 and day 15 gives item 14.
		activity.yearWheel.setCurrentItem(activity.todayYear - activity.nowYear);
		activity.monthWheel.setCurrentItem(activity.todayMonth - 1);
		activity.dayWheel.setCurrentItem(activity.todayDay - 1);

		// 设置选择结果
		TextView timeConfirm = (TextView) contentView
				.findViewById(R.id.time_picker_confim);
		TextView timeCancel = (TextView) contentView
				.findViewById(R.id.time_picker_cancle);

		timeConfirm.setOnClickListener(new TimePickerConfirmListener(this));

		timeCancel.setOnClickListener(new TimePickerCancelListener(this));

		// 设置视图
		this.setContentView(contentView);

		// 设置弹窗出现和消失的动画
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimationBottomPopup);
		this.setBackgroundDrawable(new ColorDrawable(0xb0000000));

		contentView.setOnTouchListener(new TimePickerTouchListener(this));
	}

}
