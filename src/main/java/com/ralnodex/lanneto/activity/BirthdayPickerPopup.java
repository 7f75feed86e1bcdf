/*
 * Builds a bottom popup with year, month and day wheels, all wired into the personal settings
 * activity. The constructor inflates the layout and stores the three wheels on the activity. It
 * then takes the start date from the pending birthday string or from the user's saved birthday.
 * Finally it sets up the adapters and attaches the activity's shared wheelListener to each wheel.
 * The confirm button commits through BirthdayConfirmClickListener, a tap above pop_layout
 * dismisses through BirthdayPopupTouchListener, and dismissal restores the window alpha.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.Timewheelview.TimeWheelView;
import com.ralnodex.lanneto.Timewheelview.adapters.NumericWheelAdapter;

/**
 * 生日选择器
 * 
 */
public class BirthdayPickerPopup extends PopupWindow {

	/**
	 * 所在Activity
	 */
	final ShoppingVipPersonalSettingsActivity activity;

	/**
	 * 内容
	 */
	View contentView;

	/**
	 * activity.user is dereferenced here, so it must be set before the picker is built; each new
	 * picker replaces the wheel fields on the activity.
	 */
	public BirthdayPickerPopup(ShoppingVipPersonalSettingsActivity activity, Activity context) {

		super(context);
		this.activity = activity;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.popup_wheel_birthday, null);
		LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.birthdayWheel);
		Button confirm = (Button) contentView.findViewById(R.id.confirm_01ed);

		activity.yearWheel = (TimeWheelView) contentView.findViewById(R.id.year);
		activity.monthWheel = (TimeWheelView) contentView.findViewById(R.id.month);
		activity.dayWheel = (TimeWheelView) contentView.findViewById(R.id.day);

		{
			// The pending birthdayDefault decides the start date only when it is non-null and
			// differs from the saved birthday; otherwise the saved birthday decides it.
			if (activity.birthdayDefault == null || activity.birthdayDefault.equals(activity.user.getBirthdayDay())) {
				// With no saved birthday, the wheels start at 1996, month index 0 (January), day
				// 1.
				if (activity.user.getBirthdayDay() == null || "".equals(activity.user.getBirthdayDay())) {
					activity.yearIndex = 1996;
					activity.monthIndex = 0;
					activity.dayIndex = 1;
				} else {
					// Dates are split on dashes as year-month-day, so 2001-07-15 gives yearIndex
					// 2001, monthIndex 6 and dayIndex 15; fewer than three parts or non-digit
					// parts throw.
					String[] Datestr = activity.user.getBirthdayDay().split("-");
					activity.yearIndex = Integer.parseInt(Datestr[0]);
					activity.monthIndex = Integer.parseInt(Datestr[1]) - 1;
					activity.dayIndex = Integer.parseInt(Datestr[2]);
				}
			} else {
				String[] Datestr = activity.birthdayDefault.split("-");
				activity.yearIndex = Integer.parseInt(Datestr[0]);
				activity.monthIndex = Integer.parseInt(Datestr[1]) - 1;
				activity.dayIndex = Integer.parseInt(Datestr[2]);
			}

			// The year wheel's upper bound is the current year in GMT+8, and its lower bound is
			// fixed at 1900.
			Time now = new Time("GMT+8");
			now.setToNow();
			int maximumYear = now.year;
			int curYear = activity.yearIndex;
			// The month goes back to one-based for the adapters and updateDayWheel.
			int curMonth = activity.monthIndex + 1;
			int curDay = activity.dayIndex;
			int minimumYear = 1900;

			// 年
			NumericWheelAdapter yearAdapter = new NumericWheelAdapter(activity.getApplicationContext(), minimumYear, maximumYear);
			yearAdapter.setLabel("年");
			// The year wheel items run from 1900 up to the current year without wrapping, so an
			// item's position equals its year minus 1900.
			activity.yearWheel.setViewAdapter(yearAdapter);
			activity.yearWheel.setCyclic(false);
			activity.yearWheel.addChangingListener(activity.wheelListener);
			// 月
			NumericWheelAdapter monthAdapter = new NumericWheelAdapter(activity.getApplicationContext(), 1, 12, "%02d");
			monthAdapter.setLabel("月");
			activity.monthWheel.setViewAdapter(monthAdapter);
			// The month wheel shows 01 to 12 and wraps around.
			activity.monthWheel.setCyclic(true);
			activity.monthWheel.addChangingListener(activity.wheelListener);
			// 日
			activity.updateDayWheel(curYear, curMonth);
			// The day wheel's contents are left to the activity's updateDayWheel, called just
			// above with the start year and the one-based month.
			activity.dayWheel.setCyclic(true);
			activity.dayWheel.addChangingListener(activity.wheelListener);

			activity.yearWheel.setVisibleItems(7);
			activity.monthWheel.setVisibleItems(7);
			activity.dayWheel.setVisibleItems(7);

			// 显示当前的数据
			activity.yearWheel.setCurrentItem(curYear - minimumYear);
			// Positions are offsets from each wheel's first item, so 1996-01-01 selects year item
			// 96, month item 0 and day item 0.
			activity.monthWheel.setCurrentItem(curMonth - 1);
			activity.dayWheel.setCurrentItem(curDay - 1);

		}

		confirm.setOnClickListener(new BirthdayConfirmClickListener(this));

		this.setContentView(contentView);
		// Lets the popup sit alongside an input method, resizing it rather than being covered.
		this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		this.setOutsideTouchable(true);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		// A non-null background together with outside-touchable and focusable lets PopupWindow
		// close on outside touches.
		this.setBackgroundDrawable(new BitmapDrawable());
		// The activity is dimmed when the popup is constructed, not when it is shown.
		activity.setWindowAlpha(0.3f);
		this.setOnDismissListener(new AlphaRestoreDismissListener(activity));
		this.setAnimationStyle(android.R.style.Animation_InputMethod);
		// Taps on the dimmed area above the panel close the picker.
		contentView.setOnTouchListener(new BirthdayPopupTouchListener(this));
	}
}
