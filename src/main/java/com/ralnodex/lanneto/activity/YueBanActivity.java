/*
 * Hosts a four-page ViewPager screen with tab labels, a quarter-width indicator, a popup menu and
 * an address picker popup, and prepares province and city name lists. onCreate injects views,
 * registers a connectivity receiver and the EventBus, and picks online or local address loading
 * from the current network state. It then sets up the tabs and the pager, and onDestroy undoes
 * both registrations. Local loading reads provinces and their cities from the database into
 * provinceNames and cityMap. setCityList, indexOfProvince and indexOfCity then work on these
 * together with the defaultProvince and defaultCity fields, and BooleanFlag events toggle the
 * bottom bar.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanneto.http.rq.Ad;
import com.lanneto.http.rq.District;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.entity.YueBanDBAddressCitys;
import com.ralnodex.lanneto.entity.YueBanDBAddressProvince;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.DbHelper;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ContentView(R.layout.activity_yueban)
public class YueBanActivity extends FragmentActivity implements View.OnClickListener {
	// 城市数据
	private DbUtils dbUtils;// 访问城市数据库操作类
	/**
	 * Filled by loadAddressData from the province table; stays null if that query throws.
	 */
	private List<YueBanDBAddressProvince> provinces;// 省份信息列表
	/**
	 * Reassigned for each province in the local loop, so after loading it holds only the last
	 * province's cities.
	 */
	private List<YueBanDBAddressCitys> cities;// 城市信息列表

	// 图片加载器
	ImageLoader imageLoader;
	DisplayImageOptions imageOptions;

	public static YueBanActivity instance = null;

	@ViewInject(R.id.bottom_bar_over_viewpager)
	private LinearLayout bottomBar;

	List<String> bannerTitles;// 图片标题
	List<Ad> ads;// 图片广告

	ArrayList<String> provinceNames = new ArrayList<String>();// 省名称列表
	/**
	 * Maps each province name to its city names; filled only on the local path of loadAddressData.
	 */
	Map<String, ArrayList<String>> cityMap = new HashMap<String, ArrayList<String>>();// 城市名称哈希表列表
	List<District> districtList = new ArrayList<District>();

	Fragment tabFragment1, tabFragment2, tabFragment3, tabFragment4;
	OnSelectionListener selectionListener;

	private ViewPager viewPager;
	@ViewInject(R.id.tabIndicator)
	View tabIndicator;
	@ViewInject(R.id.tabOne)
	TextView tabOne;
	@ViewInject(R.id.tabTwo)
	TextView tabTwo;
	@ViewInject(R.id.tabThree)
	TextView tabThree;
	@ViewInject(R.id.tabFour)
	TextView tabFour;
	@ViewInject(R.id.packBusFilter)
	private ImageView filterButton;
	@ViewInject(R.id.bigSearchImageBtn)
	ImageView toggleButton;

	@ViewInject(R.id.title)
	TextView titleView;

	private YueBanLoadTask loadTask;

	YueBanWheelAdapter tabBarLeft;
	YueBanWheelAdapter tabBarRight;
	int screenWidth;

	PopupWindow filterPopup;
	private View anchorView;
	/**
	 * These fallbacks are rewritten by indexOfProvince, indexOfCity and setCityList when a lookup
	 * misses or the current list lacks the city.
	 */
	String defaultProvince = "广东";
	String defaultCity = "深圳市";
	String packIds;
	/**
	 * Working list of city names for the province in use; setCityList replaces its contents rather
	 * than the list object.
	 */
	ArrayList<String> currentCityNames = new ArrayList<String>();
	List<District> districts;
	String searchKeyword, sortOrder;
	/**
	 * Set once in onCreate from network availability, before loadAddressData branches on it.
	 */
	private boolean loadOnline;// 是否在线加载地址
	private NetReceiver netReceiver;

	/**
	 * Registered in onCreate and unregistered in onDestroy; both calls must stay paired.
	 */
	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		this.registerReceiver(netReceiver, filter);
	}

	// 加载城市数据
	private void loadAddressData() {

		dbUtils = DbHelper.createDbUtils(getApplicationContext());

		// Tables are created first so findAll on a fresh database does not fail on a missing
		// table; a DbException is only printed and provinces keeps its previous value.
		try {
			dbUtils.createTableIfNotExist(YueBanDBAddressProvince.class);
			dbUtils.createTableIfNotExist(YueBanDBAddressCitys.class);
			provinces = dbUtils.findAll(Selector.from(YueBanDBAddressProvince.class));

		} catch (DbException e) {
			e.printStackTrace();
		}

		// With a network, loading is handed to YueBanLoadTask, and provinceNames and cityMap are
		// not touched here.
		if (loadOnline) {
			loadTask = new YueBanLoadTask(this);
			loadTask.execute();
		} else // 加载本地数据
		{
			// Cleared so a repeat call does not duplicate names; cityMap entries are instead
			// overwritten by province name.
			provinceNames.clear();
			try {

				if (provinces != null && provinces.size() != 0) {
					for (int i = 0; i < provinces.size(); i++) {

						String provinceID = provinces.get(i).getProvinceID();
						String provincename = provinces.get(i).getProvincename();
						provinceNames.add(provincename);
						// One query per province, matching ProvinceId to that province's ID; a
						// province with no cities still gets an empty list in cityMap.
						cities = dbUtils.findAll(Selector.from(YueBanDBAddressCitys.class).where("ProvinceId", "=", provinceID));

						ArrayList<String> cityNames = new ArrayList<String>();
						if (cities != null && cities.size() != 0) {
							for (int j = 0; j < cities.size(); j++) {
								cityNames.add(cities.get(j).getCityname());
							}
						}
						cityMap.put(provincename, cityNames);
					}
				}

			} catch (DbException e) {
				e.printStackTrace();
			}

		}
	}

	private void initViews() {
		tabOne.setOnClickListener(this);
		tabTwo.setOnClickListener(this);
		tabThree.setOnClickListener(this);
		tabFour.setOnClickListener(this);
		filterButton.setOnClickListener(this);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;

		// The indicator spans one tab, a quarter of the screen; for example, 1080 px wide gives
		// 270 px.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabIndicator.getLayoutParams();
		layoutParams.width = screenWidth / 4;
		tabIndicator.setLayoutParams(layoutParams);
	}

	/**
	 * 初始化ViewPager
	 */
	private void initViewPager() {
		// Both the pager adapter and the page-change listener receive this activity.
		YueBanPagerAdapter adapter = new YueBanPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));

	}

	@OnClick(value = { R.id.YueBanBigSearch })
	public void YueBanbigSearch(View v) {

		// Taps that isFastDoubleClick reports as repeats are ignored; otherwise the search screen
		// opens with deptnumber set to 9.
		if (!NetworkUtils.isFastDoubleClick()) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putInt("deptnumber", 9);
			intent.setClass(this, PackTravelsSearchActivity.class);
			intent.putExtras(bundle);
			this.startActivity(intent);
		}

	}

	@OnClick(value = { R.id.yueBanaddress })
	public void yueBanAdress(View v) {

		if (!NetworkUtils.isFastDoubleClick()) {

			// showAtLocation uses tabIndicator only for its window, placing the popup at the
			// bottom of the screen.
			YueBanAddressPickerPopup coupon = new YueBanAddressPickerPopup(this, this);
			coupon.showAtLocation(tabIndicator, Gravity.BOTTOM, 0, 0);

		}

	}

	/**
	 * selectionListener is not assigned anywhere in this class and must be non-null before this is
	 * called.
	 */
	public void applyCitySelection(String defaultCityName) {
		this.selectionListener.onValueSelected(defaultCityName);
	}

	/**
	 * Sets the wheel item whose text equals selection to size 16 and every other item to 10; each
	 * item view must be a TextView and selection must be non-null.
	 */
	public void highlightTab(String selection, YueBanWheelAdapter wheelAdapter) {
		ArrayList<View> views = wheelAdapter.getItemViews();
		int count = views.size();
		for (int i = 0; i < count; i++) {
			TextView tabView = (TextView) views.get(i);
			if (selection.equals(tabView.getText().toString()))
				tabView.setTextSize(16);

			else
				tabView.setTextSize(10);

		}
	}

	/**
	 * Copies the given names into currentCityNames. A null argument falls back to the 广东 entry of
	 * cityMap, and if that entry is missing too, the list keeps its old contents.
	 */
	public void setCityList(ArrayList<String> cityNames) {
		if (cityNames != null) {
			currentCityNames.clear();
			int count = cityNames.size();
			for (int i = 0; i < count; i++)
				this.currentCityNames.add(cityNames.get(i));
		} else {
			ArrayList<String> defaultList = cityMap.get("广东");
			if (defaultList != null) {
				currentCityNames.clear();
				int count = defaultList.size();
				for (int i = 0; i < count; i++)
					this.currentCityNames.add(defaultList.get(i));
			}
		}

		// Keeps defaultCity inside the current list; for example, with [广州市, 珠海市] and defaultCity
		// 深圳市, defaultCity becomes 广州市.
		if (currentCityNames != null && currentCityNames.size() > 0 && !currentCityNames.contains(defaultCity)) {
			defaultCity = currentCityNames.get(0);
		}
	}

	/**
	 * 亲 更改bottomBar是否显示（显示/不显示）
	 * 
	 * @param visible
	 */
	public void setBottomBarVisible(boolean visible) {
		// Driven by BooleanFlag events; a new click listener replaces the previous one on each
		// call.
		if (bottomBar != null) {

			bottomBar.setVisibility(visible ? View.GONE : View.VISIBLE);
			bottomBar.setOnClickListener(new YueBanActivityClickListener(this));
		}
	}

	/**
	 * Linear search of provinceNames in which index always equals i. On a miss, it resets
	 * defaultProvince and returns the fixed index 22, so callers always get a position back.
	 */
	public int indexOfProvince(String name) {
		int count = provinceNames.size();
		int index = 0;
		for (int i = 0; i < count; i++, index++) {
			if (name.equals(provinceNames.get(i))) {
				return index;
			}
		}
		defaultProvince = "广东";
		return 22;
	}

	/**
	 * Same search over currentCityNames, printing each name as it goes; on a miss it resets
	 * defaultCity and returns 0, the first entry.
	 */
	public int indexOfCity(String name) {
		int count = currentCityNames.size();
		int index = 0;

		for (int i = 0; i < count; i++, index++) {
			System.out.println(currentCityNames.get(i));
			if (name.equals(currentCityNames.get(i))) {
				return index;
			}

		}
		// 若找不到参数中的城市名称，则使用默认的
		defaultCity = "深圳市";
		return 0;
	}

	@Override
	public void onClick(View v) {
		// Tabs one to four select pages 0 to 3.
		switch (v.getId()) {
		case R.id.tabOne:
			viewPager.setCurrentItem(0);
			break;
		case R.id.tabTwo:
			viewPager.setCurrentItem(1);
			break;
		case R.id.tabThree:
			viewPager.setCurrentItem(2);
			break;
		case R.id.tabFour:
			viewPager.setCurrentItem(3);
			break;
		// Builds a new menu popup on every tap and wires its four entries to listeners that
		// receive this activity.
		case R.id.packBusFilter:

			// 实例化标题栏弹窗
			View popupView = View.inflate(YueBanActivity.this, R.layout.popupwindow_yueban_item, null);

			// 设置按钮的点击事件
			popupView.findViewById(R.id.layoutss).setOnClickListener(new PublishYueBanClickListener(YueBanActivity.this));
			popupView.findViewById(R.id.layout1).setOnClickListener(new MyYueBanTypeOneClickListener(YueBanActivity.this));
			popupView.findViewById(R.id.layout2).setOnClickListener(new MyYueBanTypeTwoClickListener(YueBanActivity.this));
			popupView.findViewById(R.id.layout3).setOnClickListener(new YueBanMyTeamClickListener(YueBanActivity.this));

			filterPopup = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			// A focusable popup with a background drawable closes on an outside touch or the back
			// key; a transparent drawable keeps it invisible.
			filterPopup.setFocusable(true);
			filterPopup.setOutsideTouchable(true);
			filterPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
			filterPopup.setAnimationStyle(android.R.style.Animation_InputMethod);
			int xOffset = 0;// 以某锚点为参照物，X轴的偏移位置
			int yOffset = -2;// 以某锚点为参照物，Y轴的偏移位置

			// Drops the popup below packBusBottom, shifted 2 px upward.
			filterPopup.showAsDropDown(anchorView, xOffset, yOffset);// 显示窗口

			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Injection must come before anything reads the @ViewInject fields.
		ViewUtils.inject(this);
		registerNetReceiver();
		// Registration enables onEventMainThread; onDestroy unregisters it.
		EventBus.getDefault().register(this);

		StatisticsRecorder.recordEvent(this, "YueBanActivity");

		// Read before loadAddressData, which chooses between the online and local path from it.
		this.loadOnline = NetworkUtils.isNetworkAvailable(this);
		imageOptions = LanneToApplication.getInstance().createLoadingOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();
		this.packIds = getIntent().getStringExtra("packids");

		viewPager = (ViewPager) this.findViewById(R.id.viewpager);
		// Keeps up to four pages alive on each side of the current one, so none of the four pages
		// is destroyed when switching tabs.
		viewPager.setOffscreenPageLimit(4);
		this.anchorView = this.findViewById(R.id.packBusBottom);

		viewPager.setCurrentItem(0);

		// Order matters: address data first, then initViews (which needs the injected tabs), then
		// the pager.
		loadAddressData();

		// 初始化视图
		initViews();

		// 初始化ViewPager
		initViewPager();

	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * EventBus delivers this on the main thread, so changing views here is allowed.
	 */
	public void onEventMainThread(BooleanFlag event) {
		this.setBottomBarVisible(event.getEnabled());
	}

	@Override
	public void onPause() {
		// Cancels the online load when the screen is left; onResume does not restart it.
		if (loadTask != null) {
			loadTask.cancel(true);
		}

		MobclickAgent.onPause(this);

		super.onPause();
	}

	@Override
	public void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
