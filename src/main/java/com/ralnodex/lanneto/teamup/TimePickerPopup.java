/*
 * Builds a bottom popup with two year-month-day wheel groups, one for a start date and one for an
 * end date. Every wheel and the chosen values are stored on the fragment, which owns the change
 * listeners and the day-wheel setup. Each group starts from its saved date when all three saved
 * parts are positive, and otherwise from the fragment's current first start or end fields. Those
 * values are copied into the pick fields and formatted as year-month-day strings. The confirm
 * button is handled by DateConfirmListener, and the fragment's window is dimmed while the popup
 * exists.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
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

	// 出发地的日历选择器弹窗
	class TimePickerPopup extends PopupWindow {
		  final ShopPingDetailsFragment fragment;
		    View contentView;

		    public TimePickerPopup(
				final ShopPingDetailsFragment fragment,Activity context) {
			super(context);
			this.fragment=fragment;
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			contentView = inflater.inflate(
					R.layout.dialog_shop_ping_two_time_picker, null);

			// 获取控件
			final LinearLayout back_layout = (LinearLayout) contentView
					.findViewById(R.id.dialog_shopping_detail_two_time_picker_layout);
			Button confirm_btn = (Button) contentView
					.findViewById(R.id.dialog_shopping_detail_two_time_picker_confirm_bn);
			
			  // The six wheels are stored on the fragment so the fragment's listeners and confirm
			  // handling can read them; suffix 1 is the start group and suffix 2 is the end group.
			  fragment.startYearWheel1 = (TimeWheelView) contentView
						.findViewById(R.id.dialog_shopping_detail_city_stardate_year_wv);
				 fragment.startMonthWheel1 = (TimeWheelView) contentView
						.findViewById(R.id.dialog_shopping_detail_city_stardate_month_wv);
				  fragment. startDayWheel1 = (TimeWheelView) contentView
						.findViewById(R.id.dialog_shopping_detail_city_stardate_day_wv);
				   fragment.startYearWheel2 = (TimeWheelView) contentView
						.findViewById(R.id.dialog_shopping_detail_city_enddate_year_wv);
				   fragment. startMonthWheel2 = (TimeWheelView) contentView
						.findViewById(R.id.dialog_shopping_detail_city_enddate_month_wv);
				  fragment.startDayWheel2 = (TimeWheelView) contentView
						.findViewById(R.id.dialog_shopping_detail_city_enddate_day_wv);
			

				
					Log.d("ShopPingDetailsFragment1", "拿到当前:****" + fragment.currentYear + "年"
							+  fragment.currentMonth + "月"
							+  fragment.currentDay + "日");

				// The saved start date is used only when year, month and day are all positive; any
				// zero part, such as month 0, keeps the fragment's existing first start values.
				if (fragment.firstSavedStartYear > 0 && fragment.firstSavedStartMonth > 0 && fragment.firstSavedStartDay > 0) {
					fragment. firstStartYear =fragment. firstSavedStartYear;
					fragment. firstStartMonth =fragment. firstSavedStartMonth;
					fragment. firstStartDay =fragment. firstSavedStartDay;
				}

				// The pick fields begin as copies of the start date shown when the popup opens.
				fragment. firstPickStartYear = fragment.firstStartYear;
				fragment. firstPickStartMonth = fragment.  firstStartMonth;
				fragment. firstPickStartDay = fragment.  firstStartDay;

				// Year items run from the current year (item 0) to thirty years later (item 30),
				// so a start year two years ahead selects item 2.
				NumericWheelAdapter startYearAdapter1 = new NumericWheelAdapter(
						fragment.getActivity(), fragment.currentYear, fragment.currentYear + 30);
				startYearAdapter1.setLabel("年");
				fragment. startYearWheel1.setViewAdapter(startYearAdapter1);
				fragment. startYearWheel1.setCyclic(false);
				// The start year, month and day wheels all report changes to the same
				// startYearListener.
				fragment. startYearWheel1.addChangingListener(fragment.  startYearListener);

				// Months run 1 to 12 and are zero-padded, so 3 is shown as 03; the month wheel is
				// cyclic while the year wheel is not.
				NumericWheelAdapter startMonthAdapter1 = new NumericWheelAdapter(
					fragment.	getActivity(), 1, 12, "%02d");
				startMonthAdapter1.setLabel("月");
				fragment. startMonthWheel1.setViewAdapter(startMonthAdapter1);
				fragment. startMonthWheel1.setCyclic(true);
				fragment. startMonthWheel1.addChangingListener(fragment.  startYearListener);

				// The fragment sets up the day wheel from the chosen start year and month; this
				// happens before the day item is selected below.
				fragment.updateStartDayWheel1(fragment. firstStartYear, fragment. firstStartMonth);
				fragment. startDayWheel1.setCyclic(true);
				fragment. startDayWheel1.addChangingListener(fragment. startYearListener);

				fragment. startYearWheel1.setVisibleItems(7);
				fragment. startMonthWheel1.setVisibleItems(7);
				fragment. startDayWheel1.setVisibleItems(7);

				// Items are zero-based: the year item is the year minus the current year, and the
				// month and day items are the value minus 1, so month 7, day 15 selects items 6
				// and 14.
				fragment. startYearWheel1.setCurrentItem(fragment. firstStartYear
						-  fragment.currentYear);
				fragment. startMonthWheel1.setCurrentItem(fragment. firstStartMonth- 1);
				fragment. startDayWheel1.setCurrentItem(fragment. firstStartDay - 1);

				// 返回日期选择之前保存的返回日期
				if (fragment.firstSavedEndYear > 0 &&fragment. firstSavedEndMonth > 0 && fragment.firstSavedEndDay > 0) {
					// Like the start group, the saved end date replaces the first end fields only
					// when all three saved parts are positive.
					fragment.firstEndYear =fragment. firstSavedEndYear;
					fragment. firstEndMonth =fragment. firstSavedEndMonth;
					fragment.firstEndDay =fragment. firstSavedEndDay;
				}
				fragment.firstPickEndYear = fragment.	firstEndYear;
				fragment. firstPickEndMonth = fragment. firstEndMonth;
				fragment. firstPickEndDay = fragment.	firstEndDay;
				// Months and days below 10 get a leading zero, so month 3, day 5 gives a string
				// ending in -03-05.
				fragment. firstStartDate = new StringBuilder().append(fragment. firstStartYear)
						.append("-")
						.append((fragment. firstStartMonth < 10) ? ("0" + fragment. firstStartMonth) : fragment. firstStartMonth)
						.append("-")
						.append((fragment. firstStartDay < 10) ? ("0" + fragment. firstStartDay) : fragment. firstStartDay)
						.toString();
				fragment. firstEndDate = new StringBuilder().append(fragment. firstEndYear)
						.append("-")
						.append((fragment. firstEndMonth < 10) ? ("0" + fragment. firstEndMonth) : fragment. firstEndMonth)
						.append("-")
						.append((fragment. firstEndDay < 10) ? ("0" + fragment. firstEndDay) : fragment.	firstEndDay)
						.toString();

				// The end group gets the same year and month ranges and labels as the start group.
				NumericWheelAdapter endYearAdapter2 = new NumericWheelAdapter(
				fragment.		getActivity(), fragment. currentYear, fragment.currentYear + 30);
				endYearAdapter2.setLabel("年");
				fragment. startYearWheel2.setViewAdapter(endYearAdapter2);
				fragment.startYearWheel2.setCyclic(false);
				// The end year, month and day wheels all report changes to startMonthListener.
				fragment. startYearWheel2.addChangingListener(fragment. startMonthListener);

				NumericWheelAdapter endMonthAdapter2 = new NumericWheelAdapter(
					fragment.	getActivity(), 1, 12, "%02d");
				endMonthAdapter2.setLabel("月");
				fragment. startMonthWheel2.setViewAdapter(endMonthAdapter2);
				fragment. startMonthWheel2.setCyclic(true);
				fragment. startMonthWheel2.addChangingListener(fragment. startMonthListener);

				// As with the start group, the end day wheel is set up from the end year and month
				// before its item is selected.
				fragment.updateStartDayWheel2(fragment. firstEndYear, fragment. firstEndMonth);
				fragment. startDayWheel2.setCyclic(true);
				fragment. startDayWheel2.addChangingListener(fragment.	startMonthListener);

				fragment. startYearWheel2.setVisibleItems(7);
				fragment. startMonthWheel2.setVisibleItems(7);
				fragment. startDayWheel2.setVisibleItems(7);

				// End wheel items use the same offsets as the start group: year minus the current
				// year, month minus 1 and day minus 1.
				fragment. startYearWheel2.setCurrentItem(fragment.	firstEndYear
						-fragment.  currentYear);
				fragment. startMonthWheel2.setCurrentItem(fragment.	firstEndMonth - 1);
				fragment.startDayWheel2.setCurrentItem(fragment.	firstEndDay - 1);
			
			// Confirmation is handed to DateConfirmListener together with this popup.
			confirm_btn.setOnClickListener(new DateConfirmListener(this));
			
			
		// 布局初始化
			this.setContentView(contentView);
			this.setInputMethodMode(INPUT_METHOD_NEEDED);
			// ADJUST_RESIZE lets the window resize when the soft keyboard appears.
			this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

			// Outside touches, focus and a non-null background drawable are set together so a tap
			// outside the popup can close it.
			this.setOutsideTouchable(true);
			this.setWidth(LayoutParams.MATCH_PARENT);
			this.setHeight(LayoutParams.WRAP_CONTENT);
			this.setFocusable(true);
			this.setBackgroundDrawable(new BitmapDrawable());

			// setWindowAlpha is called with 0.3 when the popup is built, before it is shown;
			// dismissal is handled by PopupDismissListener for the fragment.
			fragment.setWindowAlpha(0.3f);
			this.setOnDismissListener(new PopupDismissListener(fragment));
			this.setAnimationStyle(android.R.style.Animation_InputMethod);

			// Touches on the content view go to DismissTouchListener, which gets this popup.
			contentView
					.setOnTouchListener(new DismissTouchListener(this));
		}
	}
