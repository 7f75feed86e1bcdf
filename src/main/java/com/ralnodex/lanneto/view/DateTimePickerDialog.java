/*
 * Shows an AlertDialog with a date picker and a 24-hour time picker, both seeded from a
 * millisecond timestamp. Every date or time change is routed into onDateChanged, which rebuilds
 * the chosen minute from the pickers, marks it invalid when it is later than the starting
 * timestamp, and updates timeText and the title. The button listeners read activity, timeText and
 * timeValid directly from this object. show must run before any change event, because the handler
 * uses the pickers and dialog that show creates.
 */
package com.ralnodex.lanneto.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.ralnodex.lanneto.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 时间选择窗口
 *
 */
public class DateTimePickerDialog implements DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener{

	private DatePicker datePicker;
	private TimePicker timePicker;
	private AlertDialog dialog;
	/**
	 * Starting timestamp; it is never changed after construction and serves as the latest time a
	 * choice may have.
	 */
	private Calendar calendar;
	Activity activity;
	String timeText;
	boolean timeValid;
	private String displayText;
	private long initialTime;

	public DateTimePickerDialog(Activity activity, long initDateTime) {
		super();
		
		this.activity = activity;		
		
		initialTime = initDateTime;
		calendar = Calendar.getInstance();
		calendar.setTimeInMillis(initDateTime);
		//重置timeValid
		timeValid = true;
	}

	/**
	 * 弹出日期时间选择框，index为要设置时间的照片位置
	 * 
	 * @return 显示的对话框
	 */
	public AlertDialog show(int index) {
		LinearLayout dateTimeLayout = (LinearLayout) activity
				.getLayoutInflater().inflate(R.layout.datetime, null);
		datePicker = (DatePicker) dateTimeLayout.findViewById(R.id.datepicker);
		timePicker = (TimePicker) dateTimeLayout.findViewById(R.id.timepicker);
		setupPickers(datePicker, timePicker);
		timePicker.setIs24HourView(true);
		// The listener is attached only after setupPickers has seeded the hour and minute, so
		// seeding fires no onTimeChanged while dialog is still null.
		timePicker.setOnTimeChangedListener(this);
		dialog = new AlertDialog.Builder(activity)
				.setTitle("今天是：" + displayText)
				.setView(dateTimeLayout)
				.setPositiveButton("设置", new ConfirmClickListener(this, index))
				.setNegativeButton("取消", new CancelClickListener(this)).show();
		// The handler is run once by hand so timeText, timeValid and the title match the seeded
		// pickers even if the user changes nothing; its arguments are unused.
		this.onDateChanged(null, 0, 0, 0);
		return dialog;

	}

	@SuppressWarnings("deprecation")
	public void setupPickers(DatePicker mDatePicker, TimePicker mTimePicker) {

		// This walks the platform picker's internal view tree: each child of the inner date row is
		// cast to NumberPicker and given a 120 px width with 20 and 30 px margins.
		LinearLayout datePickerLinearLayout = (LinearLayout) mDatePicker
				.getChildAt(0);
		LinearLayout datePickerLayout = (LinearLayout) datePickerLinearLayout
				.getChildAt(0);
		for (int i = 0; i < datePickerLayout.getChildCount(); i++) {
			NumberPicker numberPicker = (NumberPicker) datePickerLayout
					.getChildAt(i);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					120, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = 20;
			params.rightMargin = 30;
			numberPicker.setLayoutParams(params);
		}

		LinearLayout timePickerLinearLayout = (LinearLayout) mTimePicker
				.getChildAt(0);
		LinearLayout timePickerLayout = (LinearLayout) timePickerLinearLayout
				.getChildAt(1);
		for (int i = 0; i < timePickerLayout.getChildCount(); i++) {
			// Index 1 of the time row is left out of the NumberPicker cast and resizing.
			if (i == 1)
				continue;
			NumberPicker numberPicker = (NumberPicker) timePickerLayout
					.getChildAt(i);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					100, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = 0;
			params.rightMargin = 30;
			numberPicker.setLayoutParams(params);
		}

		// Built without zero padding and with a +1 month because Calendar.MONTH starts at 0, e.g.
		// month index 0 prints 1月 and minute 5 prints as 5.
		displayText = new StringBuilder().append(calendar.get(Calendar.YEAR))
				.append("年").append(calendar.get(Calendar.MONTH) + 1).append("月")
				.append(calendar.get(Calendar.DAY_OF_MONTH)).append("日 ")
				.append(calendar.get(Calendar.HOUR_OF_DAY)).append(":")
				.append(calendar.get(Calendar.MINUTE)).toString();

		// 修改日期显示
		mDatePicker.init(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH), this);
		mTimePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
		mTimePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
	}


	
	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		
		// getInstance starts at the current moment; set then overwrites year through minute, and
		// seconds and millis are zeroed so only whole minutes are compared.
		Calendar c = Calendar.getInstance();
		c.set(datePicker.getYear(), datePicker.getMonth(),
				datePicker.getDayOfMonth(), timePicker.getCurrentHour(),
				timePicker.getCurrentMinute());
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		// Compared with the starting timestamp, not the current clock: with a start of 10:30:45,
		// picking 10:30 gives 10:30:00 and stays valid, while 10:31 is invalid.
		if(c.getTimeInMillis() > calendar.getTimeInMillis())
		{	//选择时间晚于初始时间，置timeValid = false
			timeValid = false;
		}else{
			timeValid = true;
		}
		SimpleDateFormat format = new SimpleDateFormat(
				"yyyy-MM-dd  HH:mm");
		// The pattern has two spaces between date and time, and a fixed :00 is appended for
		// seconds.
		timeText = format.format(c.getTime()) + ":00";
		dialog.setTitle("今天是：" + timeText);
	}

	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		onDateChanged(null, 0, 0, 0);
	}

}
