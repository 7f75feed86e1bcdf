/*
 * Runs a publish form that collects a departure address, a destination, two dates, up to three
 * tags, a title and content text, then checks them and hands them to YueBanCommitActivity.
 * onCreate injects views, registers a connectivity receiver and EventBus, and fills in a saved
 * address and default dates. It then loads tags, destinations and provinces from the local
 * database. When the network is up it starts LoadAddressDataTask; otherwise it builds the name
 * lists straight from those rows. The picker popups and listener classes get this activity and
 * share its package-private fields (tagNames, selectedTags, cityNames, the default names, timeType
 * and the date ints). onDestroy cancels the task and undoes both registrations.
 */
package com.ralnodex.lanneto.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.format.Time;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanneto.http.rq.Destination;
import com.lanneto.http.rq.District;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.Timewheelview.TimeWheelListener;
import com.ralnodex.lanneto.Timewheelview.TimeWheelView;
import com.ralnodex.lanneto.Timewheelview.adapters.NumericWheelAdapter;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.entity.YueBanDBAddressCitys;
import com.ralnodex.lanneto.entity.YueBanDBAddressProvince;
import com.ralnodex.lanneto.entity.YueBanDBDestination;
import com.ralnodex.lanneto.entity.YueBanDBTag;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.DbHelper;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.ralnodex.lanneto.view.TagFlowLayout;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ContentView(R.layout.layout_wandoutogether_publish)
public class YueBanPublishYueBanActivity extends Activity {
	/**
	 * Shown or hidden by setMaskVisible in response to BooleanFlag events.
	 */
	@ViewInject(R.id.maskview)
	private LinearLayout maskLayout;
	/**
	 * Rebuilt from scratch each time the tag picker is opened, so it only ever refers to the
	 * latest popup.
	 */
	PopupWindow tagPopup;

	/**
	 * Confirm button inside the tag popup; its click goes to PublishPickerConfirmListener.
	 */
	private TextView tagCountView;
	private NetReceiver netReceiver;
	LayoutInflater inflater;
	@ViewInject(R.id.wandoutogether_publish_fab_1)
	TextView goTimeText;
	@ViewInject(R.id.wandoutogether_publish_img_4)
	TextView leaveTimeText;
	String selectedTimeText;

	@ViewInject(R.id.wandoutogether_publish_tags_flowlayout)
	TagFlowLayout tagsFlowLayout;
	/**
	 * Flow layout inside the tag popup, separate from tagsFlowLayout on the page itself;
	 * reassigned on every popup open.
	 */
	TagFlowLayout tagFlowLayout;

	/**
	 * Candidate tag names shown in the popup; offline they come from YueBanDBTag rows, and the
	 * list is cleared first so a reload does not duplicate entries.
	 */
	List<String> tagNames = new ArrayList<String>();
	/**
	 * Tags the user has picked; used to preselect popup items and joined into tagsText when moving
	 * to the next step.
	 */
	List<String> selectedTags = new ArrayList<String>();
	List<YueBanDBTag> dbTags;
	List<YueBanDBDestination> dbDestinations;
	@ViewInject(R.id.wandoutogether_publish_text_3)
	TextView destinationText;
	@ViewInject(R.id.wandoutogether_fab_text)
	TextView addressText;
	@ViewInject(R.id.wandoutogether_publish_layout)
	private View rootView;
	@ViewInject(R.id.wandoutogether_publish_content_1)
	private EditText titleEdit;
	@ViewInject(R.id.wandoutogether_publish_content_2)
	EditText contentEdit;
	@ViewInject(R.id.wandoutogether_publish_next_text)
	TextView publishHint;
	@ViewInject(R.id.wandoutogether_publish_next)
	private RelativeLayout nextStepBar;

	ArrayWheelAdapter provinceWheelAdapter;
	ArrayWheelAdapter cityWheelAdapter;
	private LoadAddressDataTask loadTask;

	List<YueBanDBAddressProvince> dbProvinces;
	List<YueBanDBAddressCitys> dbCitys;
	private boolean networkAvailable;

	DbUtils dbUtils;
	YueBanDBAddressCitys selectedCity;
	private String savedCity;
	private String savedCitys;

	public static YueBanPublishYueBanActivity instance = null;
	boolean initialized;

	List<Destination> destinations;
	List<District> districts;

	ArrayList<String> destinationNames = new ArrayList<String>();
	ArrayList<String> provinceNames = new ArrayList<String>();
	/**
	 * Maps a province name to its city names; offline it is built from one database query per
	 * province, and updateCityList reads the entry for 广东 from it.
	 */
	Map<String, ArrayList<String>> cityMap = new HashMap<String, ArrayList<String>>();
	YueBanDBAddressProvince selectedProvince;
	List<String> pendingTags;

	boolean editing = false;
	boolean selecting = false;

	/**
	 * Single listener instance shared by the time wheels that TimePickerPopup shows.
	 */
	TimeWheelListener timeWheelListener = new PublishTimeWheelListener(this);
	private String[] cutedImageDatas;
	private String xiangQinId = null;
	TimeWheelView yearWheel;
	TimeWheelView monthWheel;
	TimeWheelView dayWheel;
	/**
	 * Year, month and day currently picked on the wheels; months are 1-based to match
	 * getDaysInMonth.
	 */
	int selectedYear;
	int selectedMonth;
	int selectedDay;
	/**
	 * Today's date split from a "yyyy-MM-dd" string, refreshed each time a date picker opens.
	 */
	int todayYear;
	int todayMonth;
	int todayDay;
	/**
	 * Current date read from android.text.format.Time in GMT+8, with the month shifted to 1-based.
	 */
	int nowYear;
	private int nowMonth;
	private int nowDay;
	/**
	 * 1 when the picker was opened from the publish_time row and 2 when opened from the off_layout
	 * row, so the one shared TimePickerPopup can tell the two apart.
	 */
	int timeType;
	/**
	 * Comma-joined selected tags sent as the "tags" extra, or null when none are selected.
	 */
	String tagsText = null;

	/**
	 * Paired with unregisterReceiver in onDestroy; the receiver listens for connectivity changes
	 * for as long as the activity lives.
	 */
	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, intentFilter);
	}

	/**
	 * Swaps in a new day adapter running from 1 to the month's length, formatted as two digits;
	 * for example month 2 of a year not divisible by 4 gives the 28 entries "01" to "28".
	 */
	void updateDayWheel(int selectedYear, int selectedMonth) {
		int maxDays = getDaysInMonth(selectedYear, selectedMonth);
		NumericWheelAdapter dayWheelAdapter = new NumericWheelAdapter(this, 1,
				maxDays, "%02d");
		dayWheelAdapter.setLabel("日");
		dayWheel.setViewAdapter(dayWheelAdapter);
	}

	// 年份能被4整除时二月按29天计算
	private int getDaysInMonth(int year, int month) {
		// Century years are not excluded, so any year divisible by 4 gives February 29 days; a
		// month value outside 1..12 falls through to the 30-day default.
		boolean leapYear = year % 4 == 0;
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			return 31;
		case 2:
			return leapYear ? 29 : 28;
		default:
			return 30;
		}
	}

	/** 隐藏输入键盘 **/
	private void hideKeyboard(IBinder windowToken) {
		// A null token means no window to detach the keyboard from, so the call is skipped.
		if (windowToken != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(windowToken,
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Hides the keyboard on the first touch outside the focused EditText, and always passes the
	 * event on to super so normal touch handling still happens.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View view = getCurrentFocus();
			if (isTouchOutsideEditText(view, ev)) {
				hideKeyboard(view.getWindowToken());

			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Compares window-relative touch coordinates with the field's window bounds; a null or
	 * non-EditText view returns false, so the keyboard is only hidden for text fields.
	 */
	private boolean isTouchOutsideEditText(View v, MotionEvent event) {
		if (v != null && (v instanceof EditText)) {
			int[] leftTop = { 0, 0 };
			v.getLocationInWindow(leftTop);// 获取输入框当前的location位置
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			// The inequalities are strict, so a field at left 0 with width 100 treats a touch at x
			// = 100 (or exactly x = 0) as outside.
			if (event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom) {
				// 如果是则不隐藏输入法和软键盘
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

	/**
	 * Ignores rapid repeat taps, records today's and the current date, sets timeType 1 and shows
	 * the time picker at the bottom of the form.
	 */
	@OnClick(R.id.wandoutogether_publish_time)
	@SuppressLint("SimpleDateFormat")
	public void llReturnTime(View v) {
		boolean fastClick = NetworkUtils.isFastDoubleClick();
		if (fastClick) {
			return;
		}
		Calendar calendar = Calendar.getInstance();
		Date date = new Date();
		SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd");
		String timed = sp.format(date);
		try {
			// Formatting and then parsing "yyyy-MM-dd" drops the time of day; splitting the result
			// on "-" gives year, 1-based month and day as separate ints.
			Date nextDay2 = sp.parse(timed);
			calendar.setTime(nextDay2);
			Date nextDay = calendar.getTime();
			String print = sp.format(nextDay);
			if (print != null) {
				String[] split = print.split("-");
				todayYear = Integer.parseInt(split[0]);
				todayMonth = Integer.parseInt(split[1]);
				todayDay = Integer.parseInt(split[2]);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		Time t = new Time("GMT+8");
		t.setToNow();
		nowYear = t.year;
		// Time.month is 0-based, so 1 is added to line it up with the 1-based todayMonth.
		nowMonth = t.month + 1;
		nowDay = t.monthDay;
		timeType = 1;
		new TimePickerPopup(this, this).showAtLocation(rootView,
				Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Same setup as llReturnTime but with timeType 2, and without the fast double-click guard.
	 */
	@OnClick(R.id.wandoutogether_publish_off_layout)
	@SuppressLint("SimpleDateFormat")
	public void yueBanGoOff(View v) {
		Calendar calendar = Calendar.getInstance();
		Date date = new Date();
		SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd");
		String timed = sp.format(date);
		try {
			Date nextDay2 = sp.parse(timed);
			calendar.setTime(nextDay2);
			Date nextDay = calendar.getTime();
			String print = sp.format(nextDay);
			if (print != null) {
				String[] split = print.split("-");
				todayYear = Integer.parseInt(split[0]);
				todayMonth = Integer.parseInt(split[1]);
				todayDay = Integer.parseInt(split[2]);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		Time t = new Time("GMT+8");
		t.setToNow();
		nowYear = t.year;
		nowMonth = t.month + 1;
		nowDay = t.monthDay;
		timeType = 2;
		new TimePickerPopup(this, this).showAtLocation(rootView,
				Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Builds a fresh tag popup each time it opens, limits selection to three, and restores earlier
	 * picks by marking every tagNames index whose text equals a selected tag.
	 */
	@OnClick(R.id.wandoutogether_publish_flowlayout)
	public void llYuebanTags(View v) {
		boolean fastClick = NetworkUtils.isFastDoubleClick();
		if (fastClick) {
			return;
		} else {
			View popupView = View.inflate(this, R.layout.layout_tagflow, null);

			LayoutInflater inflater = LayoutInflater
					.from(getApplicationContext());

			tagFlowLayout = (TagFlowLayout) popupView
					.findViewById(R.id.id_flowlayout);
			tagCountView = (TextView) popupView
					.findViewById(R.id.id_confirm_tag);
			TextView cancelView = (TextView) popupView
					.findViewById(R.id.id_cancel_tag);

			// Caps selection at three, matching the up-to-three joining in yueBanNextStep.
			tagFlowLayout.setMaxSelectCount(3);

			DestinationFlowAdapter tagAdapter = new DestinationFlowAdapter(this,
					tagNames);
			tagFlowLayout.setAdapter(tagAdapter);

			// Each selected tag is compared with every candidate, so a name listed twice in
			// tagNames is marked at both positions.
			for (int j = 0; j < selectedTags.size(); j++) {
				for (int i = 0; i < tagNames.size(); i++) {
					if (selectedTags.get(j).equals(tagNames.get(i))) {
						tagAdapter.setSelectedList(i);
					}

				}
			}
			tagFlowLayout.setOnTagClickListener(new PublishTagClickListener(
					this));

			tagCountView.setOnClickListener(new PublishPickerConfirmListener(
					this));

			cancelView.setOnClickListener(new DismissClickListener(this));
			tagPopup = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			tagPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
			tagPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			tagPopup.setOutsideTouchable(true);
			tagPopup.setFocusable(true);
			// With a background drawable set, a focusable and outside-touchable PopupWindow is
			// dismissed by a tap outside it.
			tagPopup.setBackgroundDrawable(new BitmapDrawable());
			// Dims the activity window to 30% opacity while the popup is showing.
			setWindowAlpha(0.3f);
			tagPopup.setOnDismissListener(new PopupDismissListener2(this));
			tagPopup.setAnimationStyle(android.R.style.Animation_InputMethod);
			tagPopup.showAtLocation(nextStepBar, Gravity.BOTTOM, 0, 0);
		}
	}

	/**
	 * Order matters: views are injected before any field is used, and the dates are filled in
	 * before the database load and text watcher are set up.
	 */
	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		// 输入框默认不获取焦点
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		registerNetReceiver();
		EventBus.getDefault().register(this);
		StatisticsRecorder.recordEvent(this,
				"YueBanPublishYueBanActivity");
		inflater = LayoutInflater.from(this);
		networkAvailable = NetworkUtils
				.isNetworkAvailable(getApplicationContext());
		if (!networkAvailable) {
			ToastUtil.show(getApplicationContext(), "当前网络不可用");
		}
		LanneToApplication.addActivity(this);
		initialized = true;

		savedCity = AppPreferences.getString(
				getApplicationContext(), "mCity");
		savedCitys = AppPreferences.getString(
				getApplicationContext(), "mCitys");
		// The address text is cleared only when both stored preference values are missing.
		if (savedCity == null && savedCitys == null) {
			addressText.setText("");
		} else {
			addressText.setText(savedCitys + " " + savedCity);
		}

		// Today is cut back to midnight, then 3 days are added for the go date and, after a reset
		// to midnight, 7 days for the return date; Calendar.add carries over month ends, so the
		// 30th of a 31-day month plus 3 becomes the 2nd of the next month.
		Calendar calendar = Calendar.getInstance();
		Date date = new Date();
		SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd");
		String timed = sp.format(date);
		try {
			Date nextDay2 = sp.parse(timed);
			calendar.setTime(nextDay2);
			calendar.add(Calendar.DAY_OF_MONTH, +3);
			Date nextDay = calendar.getTime();
			String print = sp.format(nextDay);
			goTimeText.setText(print);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		try {
			Date nextDay2 = sp.parse(timed);
			calendar.setTime(nextDay2);
			calendar.setTime(nextDay2);
			calendar.add(Calendar.DAY_OF_MONTH, +7);
			Date nextDay = calendar.getTime();
			String print = sp.format(nextDay);
			leaveTimeText.setText(print);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		loadInitialData();
		addContentWatcher();
	}

	private void addContentWatcher() {
		contentEdit.addTextChangedListener(new PublishContentWatcher(this));

	}

	/**
	 * Creates each table if it is missing so findAll works on a first run; all reads share one try
	 * block, so an exception leaves the lists after the failing read null, and the offline branch
	 * checks for null before using them.
	 */
	private void loadInitialData() {
		dbUtils = DbHelper.createDbUtils(getApplicationContext());
		try {

			dbUtils.createTableIfNotExist(YueBanDBTag.class);
			dbTags = dbUtils.findAll(YueBanDBTag.class);

			dbUtils.createTableIfNotExist(YueBanDBDestination.class);
			dbDestinations = dbUtils.findAll(YueBanDBDestination.class);

			dbUtils.createTableIfNotExist(YueBanDBAddressProvince.class);
			dbUtils.createTableIfNotExist(YueBanDBAddressCitys.class);
			dbProvinces = dbUtils.findAll(Selector
					.from(YueBanDBAddressProvince.class));

		} catch (DbException e2) {
			e2.printStackTrace();
		}
		// Online, the data load is handed to LoadAddressDataTask, which is kept so onDestroy can
		// cancel it; offline, the name lists are rebuilt here from the rows just read.
		if (networkAvailable) {
			loadTask = new LoadAddressDataTask(this);
			loadTask.execute();
		} else {
			tagNames.clear();
			int tagSize = 0;
			if (dbTags != null) {
				tagSize = dbTags.size();
			}
			if (dbTags == null || dbTags.size() == 0) {

			} else {
				for (int i = 0; i < dbTags.size(); i++) {
					String tags = dbTags.get(i).getTagsName();
					tagNames.add(tags);
				}
			}

			destinationNames.clear();

			if (dbDestinations == null || dbDestinations.size() == 0) {

			} else {
				for (int i = 0; i < dbDestinations.size(); i++) {
					String str = dbDestinations.get(i).getDestinationName();
					destinationNames.add(str);
				}
			}

			provinceNames.clear();
			try {

				if (dbProvinces != null && dbProvinces.size() != 0) {
					for (int j = 0; j < dbProvinces.size(); j++) {
						String provinceid = dbProvinces.get(j).getProvinceID();
						String name = dbProvinces.get(j).getProvincename();
						provinceNames.add(name);

						// One query per province, matching cities on the ProvinceId column, and
						// the result is keyed by province name rather than id.
						dbCitys = dbUtils.findAll(Selector
								.from(YueBanDBAddressCitys.class).where(
										"ProvinceId", "=", provinceid));

						ArrayList<String> cityNames = new ArrayList<String>();
						if (dbCitys != null && dbCitys.size() != 0) {
							for (int i = 0; i < dbCitys.size(); i++) {
								String cityName = dbCitys.get(i).getCityname();
								cityNames.add(cityName);
							}
						}
						cityMap.put(name, cityNames);
					}

				}
			} catch (DbException e) {
				e.printStackTrace();
			}
			ToastUtil.show(getApplicationContext(), "小海鸥发现你的网络出了点小问题哦");
		}
	}

	@Override
	protected void onDestroy() {
		if (loadTask != null) {
			// The loading task runs through pauses and is cancelled only when the screen is destroyed.
			loadTask.cancel(true);
		}
		// Undoes the registrations made in onCreate before super.onDestroy so the receiver and bus
		// subscriber do not outlive the activity.
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * EventBus calls this on the main thread for each BooleanFlag posted, so the view can be
	 * changed directly.
	 */
	public void onEventMainThread(BooleanFlag flag) {
		boolean isMask = flag.getEnabled();
		setMaskVisible(isMask);
	}

	public void setMaskVisible(boolean isMask) {
		if (maskLayout != null) {
			// The flag is inverted: enabled true hides the mask (GONE) and false shows it.
			int visibility = isMask ? View.GONE : View.VISIBLE;
			maskLayout.setVisibility(visibility);
			// A new click listener is attached on every call, whether the mask is being shown or
			// hidden.
			maskLayout.setOnClickListener(new PublishShareListener(this));
		}
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd("YueBanPublishYueBanActivity");
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("YueBanPublishYueBanActivity");
		MobclickAgent.onResume(this);
	}

	/**
	 * Returns the first position whose name equals currentName; when there is no match, it resets
	 * defaultDestination to 巴厘岛 and returns 0. currentName must not be null if the list has
	 * entries.
	 */
	public int findDestinationIndex(String currentName) {
		int index = 0;
		int j = destinationNames.size();
		for (int i = 0; i < j; i++) {
			if (currentName.equals(destinationNames.get(i))) {
				return index;
			}
			index++;
		}
		defaultDestination = "巴厘岛";
		index = 0;
		return index;
	}

	/**
	 * City names for the current province, replaced in place by updateCityList; pickers read it
	 * through findCityIndex.
	 */
	ArrayList<String> cityNames = new ArrayList<String>();
	int pendingIndex = 0;
	int pendingCount = 0;
	int pendingOffset = 0;

	/**
	 * Prints each name it checks to standard output; with no match or an empty list it resets
	 * defaultCity to 深圳市 and returns 0.
	 */
	public int findCityIndex(String currentName) {
		int index = 0;
		if (cityNames != null && cityNames.size() != 0) {
			int j = cityNames.size();
			for (int i = 0; i < j; i++) {
				System.out.println(cityNames.get(i));
				if (currentName.equals(cityNames.get(i))) {
					return index;
				}
				index++;
			}
		}

		defaultCity = "深圳市";
		index = 0;
		return index;
	}

	List<District> districtList = new ArrayList<>();

	/**
	 * Copies the given names, or the 广东 entry from cityMap when null is passed; if that entry is
	 * missing too, the list is left as it was.
	 */
	public void updateCityList(ArrayList<String> districtNames) {
		if (districtNames != null) {
			cityNames.clear();
			int j = districtNames.size();

			for (int i = 0; i < j; i++) {
				cityNames.add(districtNames.get(i));
			}
		} else {
			ArrayList<String> defaultCitys = cityMap.get("广东");
			if (defaultCitys != null) {
				cityNames.clear();
				int j = defaultCitys.size();
				for (int i = 0; i < j; i++) {
					cityNames.add(defaultCitys.get(i));
				}
			}
		}
		// Keeps defaultCity inside the current list: with names ["A", "B"] and default 深圳市,
		// defaultCity becomes "A".
		if (cityNames != null && cityNames.size() > 0
				&& !cityNames.contains(defaultCity)) {
			defaultCity = cityNames.get(0);
		}
	}

	/**
	 * Unlike the destination and city lookups, a miss here resets defaultProvince to 广东 and
	 * returns the fixed index 22 instead of 0.
	 */
	public int findProvinceIndex(String currentName) {
		int provinceIndex = 0;
		int j = provinceNames.size();
		for (int i = 0; i < j; i++) {
			if (currentName.equals(provinceNames.get(i))) {
				return provinceIndex;
			}
			provinceIndex++;
		}
		defaultProvince = "广东";
		provinceIndex = 22;
		return provinceIndex;
	}

	/**
	 * Starting picker values; the find methods and updateCityList overwrite them when the current
	 * name is not found in their list.
	 */
	String defaultDestination = "巴厘岛";
	String defaultProvince = "广东";
	String defaultCity = "深圳市";

	/**
	 * Enlarges the item whose text equals selectedValue to size 16 and shrinks all others to 10;
	 * every item view of the adapter is cast to TextView.
	 */
	public void highlightSelected(String selectedValue,
			ArrayWheelAdapter adapter) {
		ArrayList<View> itemViews = adapter.getItemViews();
		int j = itemViews.size();
		for (int i = 0; i < j; i++) {
			TextView tv = (TextView) itemViews.get(i);
			String str = tv.getText().toString();
			if (selectedValue.equals(str)) {
				tv.setTextSize(16);
			} else {
				tv.setTextSize(10);
			}
		}
	}

	/**
	 * Changes the alpha of the whole activity window; 0.3f dims it behind a popup and 1.0f would
	 * restore full opacity.
	 */
	public void setWindowAlpha(float f) {
		LayoutParams attributes = getWindow().getAttributes();
		attributes.alpha = f;
		getWindow().setAttributes(attributes);
	}

	/**
	 * Closes via LanneToApplication.finishTopActivity, which works on the activity list this
	 * screen joined in onCreate.
	 */
	@OnClick(R.id.top_back)
	public void publicYueBanBack(View v) {
		LanneToApplication.finishTopActivity();
	}

	@OnClick(R.id.wandoutogether_publish_out_layout)
	public void publishYueBanDestination(View v) {
		boolean fastClick = NetworkUtils.isFastDoubleClick();
		if (fastClick) {
			return;
		} else {
			CityPickerPopup cityPickerPopup = new CityPickerPopup(this, this);
			cityPickerPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
		}
	}

	@OnClick(R.id.wandoutogether_fab_layout)
	public void yueBanGoLeave(View v) {
		boolean fastClick = NetworkUtils.isFastDoubleClick();
		if (fastClick) {
			return;
		} else {
			AddressPickerPopup addressPickerPopup = new AddressPickerPopup(
					this, this);
			addressPickerPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
		}
	}

	/**
	 * Checks the fields in a fixed order (address, destination, title, title length, content,
	 * content length); the first failure shows a toast and stops.
	 */
	@OnClick(R.id.wandoutogether_publish_next)
	public void yueBanNextStep(View v) {
		boolean fastClick = NetworkUtils.isFastDoubleClick();
		if (fastClick) {
			return;
		} else {
			// Joins one to three tags with commas, for example ["a", "b"] gives "a,b"; an empty or
			// null list gives null.
			if (selectedTags != null && selectedTags.size() > 0) {
				if (selectedTags.size() == 1) {
					tagsText = selectedTags.get(0);
				}
				if (selectedTags.size() == 2) {
					tagsText = selectedTags.get(0) + "," + selectedTags.get(1);
				}
				if (selectedTags.size() == 3) {
					tagsText = selectedTags.get(0) + "," + selectedTags.get(1)
							+ "," + selectedTags.get(2);
				}
			} else {
				tagsText = null;
			}
			if (addressText.getText().toString().trim() != null
					&& !addressText.getText().toString().trim().equals("")) {
				if (destinationText.getText().toString().trim() != null
						&& !destinationText.getText().toString().trim()
								.equals("")) {
					if (titleEdit.getText().toString().trim() != null
							&& !titleEdit.getText().toString().trim().equals("")) {
						// Length is measured after trimming, so a 50-character title is rejected
						// and 49 characters pass.
						if (titleEdit.getText().toString().trim().length() < 50) {
							if (contentEdit.getText().toString().trim() != null
									&& !contentEdit.getText().toString().trim()
											.equals("")) {
								// The same rule with a 500-character limit applies to the content
								// text.
								if (contentEdit.getText().toString().trim()
										.length() < 500) {

									cutedImageDatas = null;
									Intent intent = new Intent();
									intent.setClass(getApplicationContext(),
											YueBanCommitActivity.class);
									intent.putExtra("adress", addressText
											.getText().toString().trim());
									intent.putExtra("destination",
											destinationText.getText().toString()
													.trim());
									intent.putExtra("gotime", goTimeText
											.getText().toString().trim());
									intent.putExtra("returntime", leaveTimeText
											.getText().toString().trim());
									intent.putExtra("title", titleEdit.getText()
											.toString().trim());
									intent.putExtra("content", contentEdit
											.getText().toString().trim());
									// xiangQinId, "mDays" and the image array are passed as null,
									// and the commit screen receives the keys exactly as spelled
									// here.
									intent.putExtra("XiangQinID", xiangQinId);
									intent.putExtra("mDays",
											(String) null);
									intent.putExtra("tags", tagsText);

									Bundle bundle = new Bundle();
									bundle.putInt("deptnumber", 1);
									bundle.putStringArray("mCutedImageDatas",
											cutedImageDatas);
									intent.putExtras(bundle);
									startActivity(intent);

									// Finishes this form after starting the commit screen, so
									// going back from there does not return to it.
									finish();
								} else {
									ToastUtil.show(getApplicationContext(),
											"标题要在500字以内");
								}
							} else {
								ToastUtil
										.show(getApplicationContext(), "请输入内容");
							}
						} else {
							ToastUtil.show(getApplicationContext(),
									"标题要在50字以内");
						}
					} else {
						ToastUtil.show(getApplicationContext(), "请输入标题");
					}
				} else {
					ToastUtil.show(getApplicationContext(), "请选择目的地");
				}
			} else {
				ToastUtil.show(getApplicationContext(), "请选择出发地");
			}
		}
	}
}
