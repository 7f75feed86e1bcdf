/*
 * Builds a popup of date wheels and points the activity's wheel fields at it. The popup sets the
 * activity's date state and lets the activity's listeners and day-update methods drive the wheels.
 * The end wheels always start at the last accepted date or today. Mode 2 also sets up a second set
 * of start wheels and the endTime and startTime strings. TimePickerConfirmListener2 validates the
 * choice on confirm and writes it back through the activity.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.Timewheelview.TimeWheelView;
import com.ralnodex.lanneto.Timewheelview.adapters.NumericWheelAdapter;
import com.ralnodex.lanneto.utils.PopupWindowUtils;

class TimePickerPopup2 extends PopupWindow {
	final ShoppingConfirmIndentaOtherMessage activity;
	private View contentView;
	/**
	 * controlIndex and panelIndex locate the ControlItem in panelTemplate that the confirm
	 * listener writes.
	 */
	int controlIndex;
	int panelIndex;
	/**
	 * Mode 2 configures the start wheels and makes the confirm listener store a range; mode 1
	 * stores a single date.
	 */
	int mode;

	public TimePickerPopup2(ShoppingConfirmIndentaOtherMessage activity,
			Activity context, int controlIndex, int panelIndex, int mode) {
		super(context);
		this.activity = activity;
		// Save control index
		this.controlIndex = controlIndex;
		this.mode = mode;
		this.panelIndex = panelIndex;
		// Calculate minimum year (100 years ago)
		activity.minYear = activity.currentYear - 100;
		// inflate the layout of the popup window
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The inflated view has no parent. The wheels found in it are stored on the activity,
		// replacing any from an earlier popup.
		contentView = inflater.inflate(R.layout.time_wheel_layout_control,
				null);
		// Header layout
		LinearLayout header = (LinearLayout) contentView
				.findViewById(R.id.control_header);
		Button confirmButton = (Button) contentView
				.findViewById(R.id.btn_control_confirm);
		TextView title = (TextView) contentView
				.findViewById(R.id.txt_control_label);
		title.setText("请选择时间：");
		// Year wheel view
		activity.endYearWheel = (TimeWheelView) contentView
				.findViewById(R.id.control_year);
		activity.endMonthWheel = (TimeWheelView) contentView
				.findViewById(R.id.control_month);
		activity.endDayWheel = (TimeWheelView) contentView
				.findViewById(R.id.control_day);
		activity.startYearWheel = (TimeWheelView) contentView
				.findViewById(R.id.control_year_1);
		activity.startMonthWheel = (TimeWheelView) contentView
				.findViewById(R.id.control_month_1);
		activity.startDayWheel = (TimeWheelView) contentView
				.findViewById(R.id.control_day_1);
		// Setup current date
		activity.endYear = activity.currentYear;
		activity.endMonth = activity.currentMonth;
		activity.endDay = activity.currentDay;
		// Setup wheel position using saved date if it has been saved
		if (activity.defaultYear > 0
				&& activity.defaultMonth > 0
				&& activity.defaultDay > 0) {
			// The confirm listener writes the default fields after an accepted choice, so a
			// reopened popup starts at the last accepted end date. All three must be positive; a
			// zero in any one falls back to the current date.
			activity.endYear = activity.defaultYear;
			activity.endMonth = activity.defaultMonth;
			activity.endDay = activity.defaultDay;
		}
		// Create year wheel adapter, does not cycle
		NumericWheelAdapter yearAdapter = new NumericWheelAdapter(activity,
				activity.minYear,
				activity.currentYear + 30);
		// The year wheel runs from minYear, set above to currentYear minus 100, up to currentYear
		// plus 30, giving 131 values, and it does not wrap. The month and day wheels wrap.
		yearAdapter.setLabel("年");
		activity.endYearWheel
				.setViewAdapter(yearAdapter);
		activity.endYearWheel.setCyclic(false);
		activity.endYearWheel
				.addChangingListener(activity.yearListener);
		// Create month wheel adapter
		NumericWheelAdapter monthAdapter = new NumericWheelAdapter(activity, 1,
				12, "%02d");
		monthAdapter.setLabel("月");
		activity.endMonthWheel
				.setViewAdapter(monthAdapter);
		activity.endMonthWheel.setCyclic(true);
		// The end wheels report changes to yearListener; the start wheels below use monthListener
		// instead.
		activity.endMonthWheel
				.addChangingListener(activity.yearListener);
		// Create day wheel adapter
		activity.updateEndDays(
				activity.endYear,
				activity.endMonth);
		// updateEndDays has already received the end year and month, before the day wheel is made
		// cyclic and positioned.
		activity.endDayWheel.setCyclic(true);
		activity.endDayWheel
				.addChangingListener(activity.yearListener);
		// Make 7 items visible in wheel
		activity.endYearWheel.setVisibleItems(7);
		activity.endMonthWheel.setVisibleItems(7);
		activity.endDayWheel.setVisibleItems(7);
		// Wheel indexes are zero-based offsets. The year index is endYear minus minYear, so with
		// no saved date it is 100, and month 7 sits at index 6.
		activity.endYearWheel
				.setCurrentItem(activity.endYear
						- activity.minYear);
		activity.endMonthWheel
				.setCurrentItem(activity.endMonth - 1);
		activity.endDayWheel
				.setCurrentItem(activity.endDay - 1);

		// Default second date: seven days after the minimum date
		int endDay = 0;
		// Computes a start date seven days after minYear, minMonth, minDay, using getDaysInMonth
		// for the length of that month. Any return other than 28 to 31 leaves the start fields
		// unchanged.
		switch (activity
				.getDaysInMonth(activity.minYear,
						activity.minMonth)) {
		case 31:
			// Example with 31 days: minDay 28 gives 35, past 31, so the start is day 4 of the next
			// month, and month 12 rolls over to month 1 of the next year. minDay 20 gives day 27
			// of the same month.
			endDay = activity.minDay+7 - 31;
			if ((31 - (activity.minDay + 7)) < 0) {
				activity.startYear = activity.minYear;
				activity.startMonth = activity.minMonth + 1;
				activity.startDay = endDay;
				if (activity.startMonth > 12) {
					activity.startYear = activity.minYear + 1;
					activity.startMonth = 1;
					activity.startDay = endDay;
				}
			} else {
				activity.startYear = activity.minYear;
				activity.startMonth = activity.minMonth;
				activity.startDay = activity.minDay+7;
			}
			break;
		case 30:
			endDay = activity.minDay+7 - 30;
			if ((30 - (activity.minDay + 7)) < 0) {
				activity.startYear = activity.minYear;
				activity.startMonth = activity.minMonth + 1;
				activity.startDay = endDay;
				if (activity.startMonth > 12) {
					activity.startYear = activity.minYear + 1;
					activity.startMonth = 1;
					activity.startDay = endDay;
				}
			} else {
				activity.startYear = activity.minYear;
				activity.startMonth = activity.minMonth;
				activity.startDay = activity.minDay+7;
			}
			break;
		case 29:
			endDay = activity.minDay+7 - 29;
			if ((29 - (activity.minDay + 7)) < 0) {
				activity.startYear = activity.minYear;
				activity.startMonth = activity.minMonth + 1;
				activity.startDay = endDay;
				if (activity.startMonth > 12) {
					activity.startYear = activity.minYear + 1;
					activity.startMonth = 1;
					activity.startDay = endDay;
				}
			} else {
				activity.startYear = activity.minYear;
				activity.startMonth = activity.minMonth;
				activity.startDay = activity.minDay+7;
			}
			break;
		case 28:
			endDay = activity.minDay+7 - 28;
			if ((28 - (activity.minDay + 7)) < 0) {
				activity.startYear = activity.minYear;
				activity.startMonth = activity.minMonth + 1;
				activity.startDay = endDay;
				if (activity.startMonth > 12) {
					activity.startYear = activity.minYear + 1;
					activity.startMonth = 1;
					activity.startDay = endDay;
				}
			} else {
				activity.startYear = activity.minYear;
				activity.startMonth = activity.minMonth;
				activity.startDay = activity.minDay+7;
			}
			break;
		default:
			break;
		}

		// In mode 2, the seven-day start computed above is replaced. The start wheels begin at the
		// current date, or at the saved start date once all three saved fields are positive. In
		// other modes, the start wheels in the layout get no adapter or listeners.
		if (mode == 2) {
			Log.d("ShopPingDetailsFragment1", "有没有回显数据"
					+ activity.endYear
					+ activity.defaultMonth
					+ activity.defaultDay);

			activity.startYear = activity.currentYear;
			activity.startMonth = activity.currentMonth;
			activity.startDay = activity.currentDay;
			if (activity.savedStartYear > 0
					&& activity.savedStartMonth > 0
					&& activity.savedStartDay > 0) {
				activity.startYear = activity.savedStartYear;
				activity.startMonth = activity.savedStartMonth;
				activity.startDay = activity.savedStartDay;
			}

			// The strings are year-month-day with no zero padding, so month 3 day 5 appears as
			// "-3-5" after the year. In mode 1, this constructor leaves endTime as it was.
			activity.endTime = activity.endYear
					+ "-"
					+ activity.endMonth
					+ "-" + activity.endDay;
			activity.startTime = activity.startYear
					+ "-"
					+ activity.startMonth
					+ "-" + activity.startDay;

			// Create year wheel adapter, does not cycle
			NumericWheelAdapter startyearAdapter = new NumericWheelAdapter(
					activity, activity.minYear,
					activity.currentYear + 30);
			startyearAdapter.setLabel("年");
			activity.startYearWheel
					.setViewAdapter(startyearAdapter);
			activity.startYearWheel
					.setCyclic(false);
			activity.startYearWheel
					.addChangingListener(activity.monthListener);
			// Create month wheel adapter
			NumericWheelAdapter startmonthAdapter = new NumericWheelAdapter(
					activity, 1, 12, "%02d");
			startmonthAdapter.setLabel("月");
			activity.startMonthWheel
					.setViewAdapter(startmonthAdapter);
			activity.startMonthWheel
					.setCyclic(true);
			activity.startMonthWheel
					.addChangingListener(activity.monthListener);
			// Create day wheel adapter
			activity.updateStartDays(
					activity.startYear,
					activity.startMonth);
			activity.startDayWheel
					.setCyclic(true);
			activity.startDayWheel
					.addChangingListener(activity.monthListener);
			// Make 7 items visible in wheel
			activity.startYearWheel
					.setVisibleItems(7);
			activity.startMonthWheel
					.setVisibleItems(7);
			activity.startDayWheel
					.setVisibleItems(7);
			// Start wheel positions use the same zero-based offsets as the end wheels.
			activity.startYearWheel
					.setCurrentItem(activity.startYear
							- activity.minYear);
			activity.startMonthWheel
					.setCurrentItem(activity.startMonth - 1);
			activity.startDayWheel
					.setCurrentItem(activity.startDay - 1);
		}

		confirmButton
				.setOnClickListener(new TimePickerConfirmListener2(this));
		// Called last, once every wheel and the confirm listener are in place.
		PopupWindowUtils.setupPopupWindow(this, contentView);
	}

}
