/*
 * Hosts the main screen, where five bottom icons switch one container between five fragments;
 * onCreate picks the first fragment from a chain of intent-extra checks. A tab switch goes through
 * a show*Fragment method, which repaints the icons (highlight for the chosen tab, plain for the
 * rest) from the stored menu rows or else from appIcons, then calls showFragment, which hides
 * every fragment in fragmentStack and adds or shows the target. The activity is also the map's
 * LocationSource and writes each successful fix and its geocoded city into AppPreferences.
 * Receiver, EventBus, map and location-client lifecycles are tied to onCreate, onPause and
 * onDestroy, and the back key exits only on a second press.
 */
package com.ralnodex.lanneto.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.LocationSource.OnLocationChangedListener;
import com.amap.api.maps.MapView;
import com.lanneto.http.rq.AppIconSetting;
import com.lanneto.http.rq.AppIconsListGetResponse;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.entity.MainDiBuCaiDanDB;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.service.VersionUpdateService;
import com.ralnodex.lanneto.teamup.HomeFragment;
import com.ralnodex.lanneto.teamup.JinnangFragment;
import com.ralnodex.lanneto.teamup.UserCenterFragment;
import com.ralnodex.lanneto.teamup.WendaFragment;
import com.ralnodex.lanneto.teamup.YoujiFragment;
import com.ralnodex.lanneto.uiutil.SystemStatusManager;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.DbHelper;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * Implements AMapLocationListener to receive fixes from its own location client, and
 * LocationSource so the map can call activate and deactivate on it.
 */
public class MainActivity extends FragmentActivity implements
		AMapLocationListener, LocationSource {
	
	/**
	 * Set to the newest instance in onCreate, giving static access to the activity; onDestroy
	 * leaves it unchanged.
	 */
	public static MainActivity instance = null;
	private DbUtils dbUtils;
	private String loginExpireTime;
	/**
	 * Bottom menu rows loaded from the local database in initDb, or null if loading fails. When
	 * non-empty they take priority over appIcons for tab images, with indices 0 to 4 mapping to
	 * icon1 to icon5.
	 */
	private List<MainDiBuCaiDanDB> menuItems;
	/**
	 * Every fragment added to the content container, in add order; hideAllFragments hides only the
	 * fragments listed here before a switch.
	 */
	private List<Fragment> fragmentStack;

	@ViewInject(R.id.Mask_layout)
	private LinearLayout maskLayout;

	/**
	 * Static back-press flag: false means the next back press only warns, true means it exits;
	 * handleExit sets it to true on the first press.
	 */
	static Boolean isExit = false;  

	private NetReceiver netReceiver;
	private MapView mapView;
	private AMap aMap;
	private AMapLocationClient locationClient;
	private AMapLocationClientOption locationOption;
	/**
	 * Map callback supplied in activate; onLocationChanged ignores fixes while it is null, and
	 * deactivate sets it to null.
	 */
	private OnLocationChangedListener locationListener;
	private String city;
	/**
	 * The "ty" extra; the value "99" sends onCreate to the ask fragment when either id extra is
	 * present.
	 */
	String entryType;

	AppIconsListGetResponse iconsResponse;
	/**
	 * Rounded display options from the application, used by every icon load.
	 */
	DisplayImageOptions imageOptions;
	/**
	 * Started in onCreate and cancelled with interruption allowed in onDestroy.
	 */
	private AppIconsLoadTask initTask;

	/**
	 * The five bottom tabs: icon1 home, icon2 JinnangFragment, icon3 YoujiFragment, icon4
	 * WendaFragment, icon5 user center, matching the click handlers and indices 0 to 4 of both
	 * icon lists.
	 */
	@ViewInject(R.id.main_icon)
	ImageView icon1;

	@ViewInject(R.id.main_icon1)
	ImageView icon2;
	@ViewInject(R.id.main_icon2)
	ImageView icon3;
	@ViewInject(R.id.main_icon3)
	ImageView icon4;
	@ViewInject(R.id.main_icon4)
	ImageView icon5;

	/**
	 * Each is created on first use and then reused, so each tab keeps one instance.
	 */
	private HomeFragment homeFragment;
	private JinnangFragment wayFragment;
	private UserCenterFragment mcFragment;
	private YoujiFragment travelsFragment;
	private WendaFragment askFragment;
	

	
	/**
	 * Used only by onCreate for the initial add; showFragment opens its own local transaction.
	 */
	private FragmentTransaction transaction;
	private String destinationName;
	private String mudiId;
	private String feiLeiId;
	/**
	 * Intent extras read in onCreate; the flags are compared there with fixed strings to pick the
	 * first fragment, and the ids are exposed through getters.
	 */
	private String settingsFlag;
	private String strategyHomeFlag;
	String askHomeFlag;
	private String trevelNodesFlag;
	/**
	 * Starts empty; the show methods fall back to it only when menuItems is null or empty, and
	 * showHomeFragment reads only this list.
	 */
	List<AppIconSetting> appIcons = new ArrayList<AppIconSetting>();
	private String packId;
	private String packTravelnotesId;
	private String packDestinationName;
	/**
	 * zhisheFlag reads the same "shezhi" extra as settingsFlag, so a "shezhi" value other than
	 * "IsUserHome" can still reach the user center through a later branch in onCreate.
	 */
	String zhisheFlag = null;
	String travelNotesFlag = null;
	String qwFlag = null;

	/**
	 * Queues a hide for every tracked fragment, including the one about to be shown; showFragment
	 * then shows the target in the same transaction, so only the target ends up visible.
	 */
	private void hideAllFragments(FragmentTransaction transaction) {
		for (int i = 0; i < fragmentStack.size(); i++) {
			transaction.hide(fragmentStack.get(i));
		}
	}

	/**
	 * Called only on KitKat (API 19) and later, where FLAG_TRANSLUCENT_STATUS exists. The window
	 * flag makes the status bar translucent, and SystemStatusManager paints a blue1 tint behind
	 * it; false clears the flag and disables the tint.
	 */
	@SuppressLint("InlinedApi")
	private void setStatusBarTranslucent(boolean makeTranslucent) {
		if (makeTranslucent) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		} else {
			getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		SystemStatusManager tintManager = new SystemStatusManager(this);
		tintManager.setStatusBarTintEnabled(makeTranslucent);
		tintManager.setStatusBarTintColor(getResources().getColor(R.color.blue1));
	}

	/**
	 * Listens for connectivity broadcasts; the receiver is kept in a field because onDestroy must
	 * unregister the same object.
	 */
	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, filter);
	}

	/**
	 * Creates the menu table before reading it, so an empty table is queried rather than a missing
	 * one. A DbException is only printed, leaving menuItems null and sending the show methods to
	 * appIcons.
	 */
	private void initDb() {
		dbUtils = DbHelper.createDbUtils(getApplicationContext());
		try {
			dbUtils.createTableIfNotExist(MainDiBuCaiDanDB.class);
			menuItems = dbUtils.findAll(MainDiBuCaiDanDB.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Selects the user-center tab: icon5 gets the highlight image and the other four get plain
	 * ones. Either list is read at indices 0 to 4, so a non-empty list needs at least five
	 * entries. The fragment is created once and then shown through showFragment.
	 */
	private void showMcFragment() {
		if (menuItems != null && menuItems.size() != 0) {
			ImageLoader.getInstance().displayImage(
					menuItems.get(0).getIconDownPic(), icon1, imageOptions);
			ImageLoader.getInstance().displayImage(
					menuItems.get(1).getIconDownPic(), icon2, imageOptions);
			ImageLoader.getInstance().displayImage(
					menuItems.get(2).getIconDownPic(), icon3, imageOptions);
			ImageLoader.getInstance().displayImage(
					menuItems.get(3).getIconDownPic(), icon4, imageOptions);
			ImageLoader.getInstance().displayImage(
					menuItems.get(4).getHighlight(), icon5, imageOptions);
		} else if (appIcons != null && appIcons.size() > 0) {
			ImageLoader.getInstance().displayImage(
					appIcons.get(0).getIconDownloadUrl(), icon1, imageOptions);
			ImageLoader.getInstance().displayImage(
					appIcons.get(1).getIconDownloadUrl(), icon2, imageOptions);
			ImageLoader.getInstance().displayImage(
					appIcons.get(2).getIconDownloadUrl(), icon3, imageOptions);
			ImageLoader.getInstance().displayImage(
					appIcons.get(3).getIconDownloadUrl(), icon4, imageOptions);
			ImageLoader.getInstance().displayImage(
					appIcons.get(4).getHighlightIconLink(), icon5, imageOptions);
		}
		Fragment currentFragment = getSupportFragmentManager()
				.findFragmentById(R.id.main_fragmentcontent);
		if (currentFragment instanceof UserCenterFragment) {
			showFragment(currentFragment, mcFragment);
		} else {
			if (mcFragment == null) {
				mcFragment = new UserCenterFragment();
			}
			showFragment(currentFragment, mcFragment);
		}
	}

	/**
	 * Same flow as showMcFragment, with icon2 highlighted and JinnangFragment as the target.
	 */
	private void showWayFragment() {
		if (menuItems != null && menuItems.size() != 0) {
			ImageLoader.getInstance().displayImage(
					menuItems.get(0).getIconDownPic(), icon1, imageOptions);
			ImageLoader.getInstance().displayImage(
					menuItems.get(1).getHighlight(), icon2, imageOptions);
			ImageLoader.getInstance().displayImage(
					menuItems.get(2).getIconDownPic(), icon3, imageOptions);
			ImageLoader.getInstance().displayImage(
					menuItems.get(3).getIconDownPic(), icon4, imageOptions);
			ImageLoader.getInstance().displayImage(
					menuItems.get(4).getIconDownPic(), icon5, imageOptions);
		} else if (appIcons != null && appIcons.size() > 0) {
			ImageLoader.getInstance().displayImage(
					appIcons.get(0).getIconDownloadUrl(), icon1, imageOptions);
			ImageLoader.getInstance().displayImage(
					appIcons.get(1).getHighlightIconLink(), icon2, imageOptions);
			ImageLoader.getInstance().displayImage(
					appIcons.get(2).getIconDownloadUrl(), icon3, imageOptions);
			ImageLoader.getInstance().displayImage(
					appIcons.get(3).getIconDownloadUrl(), icon4, imageOptions);
			ImageLoader.getInstance().displayImage(
					appIcons.get(4).getIconDownloadUrl(), icon5, imageOptions);
		}
		Fragment currentFragment = getSupportFragmentManager()
				.findFragmentById(R.id.main_fragmentcontent);
		if (currentFragment instanceof JinnangFragment) {
			showFragment(currentFragment, wayFragment);
		} else {
			if (wayFragment == null) {
				wayFragment = new JinnangFragment();
			}
			showFragment(currentFragment, wayFragment);
		}
	}

	/**
	 * Same flow, with icon4 highlighted and WendaFragment as the target.
	 */
	private void showAskFragment() {
		if (menuItems != null && menuItems.size() != 0) {
			ImageLoader.getInstance().displayImage(
					menuItems.get(0).getIconDownPic(), icon1, imageOptions);
			ImageLoader.getInstance().displayImage(
					menuItems.get(1).getIconDownPic(), icon2, imageOptions);
			ImageLoader.getInstance().displayImage(
					menuItems.get(2).getIconDownPic(), icon3, imageOptions);
			ImageLoader.getInstance().displayImage(
					menuItems.get(3).getHighlight(), icon4, imageOptions);
			ImageLoader.getInstance().displayImage(
					menuItems.get(4).getIconDownPic(), icon5, imageOptions);
		} else if (appIcons != null && appIcons.size() > 0) {
			ImageLoader.getInstance().displayImage(
					appIcons.get(0).getIconDownloadUrl(), icon1, imageOptions);
			ImageLoader.getInstance().displayImage(
					appIcons.get(1).getIconDownloadUrl(), icon2, imageOptions);
			ImageLoader.getInstance().displayImage(
					appIcons.get(2).getIconDownloadUrl(), icon3, imageOptions);
			ImageLoader.getInstance().displayImage(
					appIcons.get(3).getHighlightIconLink(), icon4, imageOptions);
			ImageLoader.getInstance().displayImage(
					appIcons.get(4).getIconDownloadUrl(), icon5, imageOptions);
		}
		Fragment currentFragment = getSupportFragmentManager()
				.findFragmentById(R.id.main_fragmentcontent);
		if (currentFragment instanceof WendaFragment) {
			showFragment(currentFragment, askFragment);
		} else {
			if (askFragment == null) {
				askFragment = new WendaFragment();
			}
			showFragment(currentFragment, askFragment);
		}
	}

	/**
	 * Same flow, with icon3 highlighted and YoujiFragment as the target.
	 */
	private void showTravelsFragment() {
		if (menuItems != null && menuItems.size() != 0) {
			ImageLoader.getInstance().displayImage(
					menuItems.get(0).getIconDownPic(), icon1, imageOptions);
			ImageLoader.getInstance().displayImage(
					menuItems.get(1).getIconDownPic(), icon2, imageOptions);
			ImageLoader.getInstance().displayImage(
					menuItems.get(2).getHighlight(), icon3, imageOptions);
			ImageLoader.getInstance().displayImage(
					menuItems.get(3).getIconDownPic(), icon4, imageOptions);
			ImageLoader.getInstance().displayImage(
					menuItems.get(4).getIconDownPic(), icon5, imageOptions);
		} else if (appIcons != null && appIcons.size() > 0) {
			ImageLoader.getInstance().displayImage(
					appIcons.get(0).getIconDownloadUrl(), icon1, imageOptions);
			ImageLoader.getInstance().displayImage(
					appIcons.get(1).getIconDownloadUrl(), icon2, imageOptions);
			ImageLoader.getInstance().displayImage(
					appIcons.get(2).getHighlightIconLink(), icon3, imageOptions);
			ImageLoader.getInstance().displayImage(
					appIcons.get(3).getIconDownloadUrl(), icon4, imageOptions);
			ImageLoader.getInstance().displayImage(
					appIcons.get(4).getIconDownloadUrl(), icon5, imageOptions);
		}
		Fragment currentFragment = getSupportFragmentManager()
				.findFragmentById(R.id.main_fragmentcontent);
		if (currentFragment instanceof YoujiFragment) {
			showFragment(currentFragment, travelsFragment);
		} else {
			if (travelsFragment == null) {
				travelsFragment = new YoujiFragment();
			}
			showFragment(currentFragment, travelsFragment);
		}
	}

	/**
	 * Unlike the other tabs, repaints icons only from appIcons, highlighting icon1; when appIcons
	 * is empty the images stay as the last switch left them.
	 */
	private void showHomeFragment() {
		if (appIcons != null && appIcons.size() > 0) {
			ImageLoader.getInstance().displayImage(
					appIcons.get(0).getHighlightIconLink(), icon1, imageOptions);
			ImageLoader.getInstance().displayImage(
					appIcons.get(1).getIconDownloadUrl(), icon2, imageOptions);
			ImageLoader.getInstance().displayImage(
					appIcons.get(2).getIconDownloadUrl(), icon3, imageOptions);
			ImageLoader.getInstance().displayImage(
					appIcons.get(3).getIconDownloadUrl(), icon4, imageOptions);
			ImageLoader.getInstance().displayImage(
					appIcons.get(4).getIconDownloadUrl(), icon5, imageOptions);
		}
		Fragment currentFragment = getSupportFragmentManager()
				.findFragmentById(R.id.main_fragmentcontent);
		if (currentFragment instanceof HomeFragment) {
			showFragment(currentFragment, homeFragment);
		} else {
			if (homeFragment == null) {
				homeFragment = new HomeFragment();
			}
			showFragment(currentFragment, homeFragment);
		}
	}

	/**
	 * Removes the stored session key once the saved expiry time is reached. Slashes become dashes
	 * so a value stored as yyyy/MM/dd HH:mm:ss parses with the same pattern. Now is formatted and
	 * reparsed, which truncates it to whole seconds, so an expiry equal to now to the second
	 * counts as expired, as does any earlier one. A missing preference or an unparsable value
	 * leaves the session untouched.
	 */
	@SuppressLint("SimpleDateFormat")
	private void checkLoginExpire() {
		loginExpireTime = AppPreferences.getString(MainActivity.this,
				"login_expiretime");
		if (loginExpireTime != null) {
			Date currentDate = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String currentTime = sdf.format(currentDate);
			String loginTime = loginExpireTime.replace("/", "-");
			try {
				Date loginTimeDate = sdf.parse(loginTime);
				Date nowDate = sdf.parse(currentTime);
				Calendar date = Calendar.getInstance();
				date.setTime(nowDate);
				long nowTime = date.getTimeInMillis();
				date.setTime(loginTimeDate);
				long notLoginTime = date.getTimeInMillis();
				if ((nowTime - notLoginTime == 0)
						|| (nowTime - notLoginTime > 0)) {
					AppPreferences.remove(MainActivity.this, "mSessionKey");
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The first back press shows a toast, sets isExit and schedules ClearFlagTask 2000 ms later. A
	 * press while isExit is still true clears stored values whose saved timestamps are at least 24
	 * hours old, reports the kill to MobclickAgent, stops VersionUpdateService and ends the
	 * process.
	 */
	private void handleExit() {
		if (!isExit) {
			isExit = true;
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			Timer tExit = new Timer();
			tExit.schedule(new ClearFlagTask(this), 2000);
		}else{
			// 距上次记录超过24小时则清除保存的数据
			long time1 = System.currentTimeMillis();
			String end1 = AppPreferences.getString(getApplicationContext(), "Time1");
			if (end1!=null) {
				// The stored value must be a decimal millisecond string, because parseLong is not
				// wrapped in a try. For example, 1000000 gives 1000000 + 86400000 = 87400000, and
				// both years reset to 0 once currentTimeMillis reaches that.
				long time1_24 = Long.parseLong(end1)+24*60*60*1000;
				if (time1_24 ==-1 || time1 >= time1_24) {
					AppPreferences.putInt(getApplicationContext(), "Start_Year1",0);
					AppPreferences.putInt(getApplicationContext(), "End_Year1",0);
				}
			}
			String end2 = AppPreferences.getString(getApplicationContext(), "Time2");
			if (end2 != null) {
				long time2_24 = Long.parseLong(end2)+24*60*60*1000;
				if (time2_24 ==-1 || time1 >= time2_24) {
					AppPreferences.putInt(getApplicationContext(), "Start_Year2",0);
					AppPreferences.putInt(getApplicationContext(), "End_Year2", 0);
				}
			}
				
					// Applies the same 24-hour rule, here emptying the stored "arrWuLu" string.
					String time = AppPreferences.getString(getApplicationContext(), "WuLuTime");
					if (time != null) {
						long time_24 = Long.parseLong(time)+24*60*60*1000;
						if (time_24 ==-1 || time1 >= time_24) {
							AppPreferences.putString(getApplicationContext(), "arrWuLu","");
						}
					}
			// These run before System.exit(0), which ends the process, so nothing placed after it
			// would run.
			MobclickAgent.onKillProcess(this);
			stopService(new Intent(this, VersionUpdateService.class));
			finish();
			System.exit(0);
		}
	}

	/**
	 * aMap also serves as a done flag, so the map is fetched and configured only once.
	 * configureMap registers this activity as the location source and enables my-location, letting
	 * the map call activate and deactivate.
	 */
	private void initMap() {
		if (aMap == null) {
			aMap = mapView.getMap();
			configureMap();
		}
	}

	private void configureMap() {
		aMap.setLocationSource(this);
		aMap.getUiSettings().setMyLocationButtonEnabled(true);
		aMap.setMyLocationEnabled(true);
	}
	
	/**
	 * Home tab click; unlike the other four tabs, it has no fast double-click guard.
	 */
	@OnClick({ R.id.main_icon })
	public void MainIcon(View view) {
		MobclickAgent.onEvent(this, "HNWHPViewController");
		showHomeFragment();
	}

	/**
	 * Each remaining tab logs its analytics event on every tap but switches only when
	 * isFastDoubleClick() returns false.
	 */
	@OnClick({ R.id.main_icon1 })
	public void MainIcon1(View view) {
		MobclickAgent.onEvent(this, "WayViewController");
		if (!NetworkUtils.isFastDoubleClick())
			showWayFragment();
	}

	@OnClick({ R.id.main_icon2 })
	public void MainIcon2(View view) {
		MobclickAgent.onEvent(this, "TravelsViewController");
		if (!NetworkUtils.isFastDoubleClick())
			showTravelsFragment();
	}

	@OnClick({ R.id.main_icon3 })
	public void MainIcon3(View view) {
		MobclickAgent.onEvent(this, "AskViewController");
		if (!NetworkUtils.isFastDoubleClick())
			showAskFragment();
	}

	@OnClick({ R.id.main_icon4 })
	public void MainIcon4(View view) {
		MobclickAgent.onEvent(this, "MCViewController");
		if (!NetworkUtils.isFastDoubleClick())
			showMcFragment();
	}

	/**
	 * Returns the "packTravelnotesID" extra captured in onCreate, or null when the extra was
	 * absent.
	 */
	public String getPackTravelnotesId() {
		return packTravelnotesId;
	}

	/**
	 * Hides every tracked fragment, then either adds the target and records it in fragmentStack if
	 * it is not attached, or shows it if it is. The add reuses the target's own tag, which is null
	 * for a fresh instance. commitAllowingStateLoss lets a switch happen after state is saved
	 * without throwing. currentFragment must be non-null because its tag is read.
	 */
	public void showFragment(Fragment currentFragment, Fragment fragment) {
		FragmentManager fm = getSupportFragmentManager();
		String currentTag = currentFragment.getTag();
		String newTag = fragment.getTag();
		FragmentTransaction transaction = fm.beginTransaction();
		hideAllFragments(transaction);
		if (!fragment.isAdded()) {
			transaction.add(R.id.main_fragmentcontent, fragment, newTag);
			fragmentStack.add(fragment);
		} else {
			transaction.show(fragment);
		}
		transaction.commitAllowingStateLoss();
	}

	/**
	 * The argument is inverted: true hides the mask (GONE) and false shows it. Each call also
	 * attaches a new MainActivityClickListener.
	 */
	public void setMaskVisible(boolean visEnable) {
		if (this.maskLayout != null) {
			this.maskLayout.setVisibility(visEnable ? View.GONE : View.VISIBLE);
			this.maskLayout.setOnClickListener(new MainActivityClickListener(this));
		}
	}
	/**
	 * Keeps the map's callback and starts a new client configured for high accuracy, continuous
	 * updates with address data, active Wi-Fi scans, no mock locations, and 200 * 1000 = 200000 ms
	 * (200 s) between fixes. Each fix arrives in onLocationChanged.
	 */
	@Override
	public void activate(OnLocationChangedListener listener) {
		locationListener = listener;
		locationClient = new AMapLocationClient(this);
		locationClient.setLocationListener(this);
		locationOption = new AMapLocationClientOption();
		locationOption.setLocationMode(
				AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		locationOption.setNeedAddress(true);
		locationOption.setOnceLocation(false);
		locationOption.setWifiActiveScan(true);
		locationOption.setMockEnable(false);
		locationOption.setInterval(200*1000);
		locationClient.setLocationOption(locationOption);
		locationClient.startLocation();
	}
	/**
	 * These getters return the matching intent extras read in onCreate, or null when an extra was
	 * absent.
	 */
	public String getPackDestinationName() {
			return packDestinationName;
	}
	public String getPackId() {
		return packId;
	}
	public String getDestinationName() {
		return destinationName;
	}

	/**
	 * Clears the callback first so a late fix is ignored, then stops and releases the client.
	 * onPause calls this, so location stops whenever the activity pauses.
	 */
	@Override
	public void deactivate() {
		locationListener = null;
		if (locationClient != null) {
			locationClient.stopLocation();
			locationClient.onDestroy();
		}
		locationClient = null;
	}
	
	public String getMudiId() {
		return mudiId;
	}

	public String getFeiLeiId() {
		return feiLeiId;
	}
	/**
	 * Setup order matters: views are injected before the icon fields are touched, fragmentStack
	 * exists before any fragment is added, and the receiver and EventBus registrations pair with
	 * onDestroy. The rest picks the first fragment from intent extras, takes the first branch that
	 * matches and adds that fragment with a plain commit.
	 */
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.app_activity_main);
		ViewUtils.inject(MainActivity.this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
			setStatusBarTranslucent(true);
		registerNetReceiver();
		EventBus.getDefault().register(this);
		StatisticsRecorder.recordEvent(this, "MainActivity");
		mapView = new MapView(this);
		// The map view is built in code and must get onCreate before initMap calls getMap.
		mapView.onCreate(bundle);
		initMap();
		MobclickAgent.openActivityDurationTrack(false);
		instance = this;
		imageOptions = LanneToApplication.getInstance().createRoundedNoLoadingOptions();
		settingsFlag = getIntent().getStringExtra("shezhi");
		strategyHomeFlag = getIntent().getStringExtra("IsStrategyHome");
		askHomeFlag = getIntent().getStringExtra("IsAskHome");
		trevelNodesFlag = getIntent().getStringExtra("IsTrevalnodes");
		fragmentStack = new ArrayList<Fragment>();
		checkLoginExpire();
		initDb();
		entryType =getIntent().getStringExtra("ty");
		zhisheFlag = getIntent().getStringExtra("shezhi");
		travelNotesFlag = getIntent().getStringExtra("youji");
		qwFlag = getIntent().getStringExtra("wq");
		initTask = new AppIconsLoadTask(this);
		initTask.execute();
		AnalyticsConfig.enableEncrypt(true);
		destinationName = getIntent().getStringExtra("DestinationName");
		mudiId = getIntent().getStringExtra("MuDiDiID");
		feiLeiId = getIntent().getStringExtra("FeiLeiID");
		packId=getIntent().getStringExtra("packid1");
		String shoppingCheckVipToVipSign = getIntent().getStringExtra("update_vip_message_to_vip_message");
		String shoppingHomeJump = getIntent().getStringExtra("Return_shopping_home");
		packTravelnotesId = getIntent().getStringExtra("packTravelnotesID");
		packDestinationName = getIntent().getStringExtra("packDestinationName");
		// Branches are tested in order. Each adds its fragment only when the container does not
		// already hold one of that type; otherwise it does nothing.
		if (settingsFlag!=null && settingsFlag.equals("IsUserHome")) {
			Fragment currentFragment = getSupportFragmentManager()
					.findFragmentById(R.id.main_fragmentcontent);
			MobclickAgent.onEvent(MainActivity.this, "MCViewController");
			if (currentFragment instanceof UserCenterFragment) {
			} else {
				if (mcFragment == null) {
					mcFragment = new UserCenterFragment();
				}
				transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction.add(R.id.main_fragmentcontent, mcFragment);
				fragmentStack.add(mcFragment);
				transaction.commit();
			}
		} else if (strategyHomeFlag!=null && strategyHomeFlag.equals("IsStrategyHome")) {
			Fragment currentFragment = getSupportFragmentManager()
					.findFragmentById(R.id.main_fragmentcontent);
			MobclickAgent.onEvent(MainActivity.this, "MCViewController");
			if (currentFragment instanceof JinnangFragment) {
			} else {
				if (mcFragment == null) {
					wayFragment = new JinnangFragment();
				}
				transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction.add(R.id.main_fragmentcontent, wayFragment);
				fragmentStack.add(wayFragment);
				transaction.commit();
			}
		}else if (askHomeFlag!=null && askHomeFlag.equals("IsAskHome")) {
			MobclickAgent.onEvent(MainActivity.this, "AskViewController");
			Fragment currentFragment = getSupportFragmentManager()
					.findFragmentById(R.id.main_fragmentcontent);
			if (currentFragment instanceof WendaFragment) {
			} else {
				if (askFragment == null) {
					askFragment = new WendaFragment();
				}
				transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction.add(R.id.main_fragmentcontent, askFragment);
				fragmentStack.add(askFragment);
				transaction.commit();
			}
			
		}else if (trevelNodesFlag!=null && trevelNodesFlag.equals("IsTrevalnodes")) {
			Fragment currentFragment = getSupportFragmentManager()
					.findFragmentById(R.id.main_fragmentcontent);
			MobclickAgent.onEvent(MainActivity.this, "TravelsViewController");
			if (currentFragment instanceof YoujiFragment) {
			} else {
				if (travelsFragment == null) {
					travelsFragment = new YoujiFragment();
				}
				transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction.add(R.id.main_fragmentcontent, travelsFragment);
				fragmentStack.add(travelsFragment);
				transaction.commit();
			}
		}
		else {
			// The three "99" branches differ only in which of mudiId and feiLeiId are set, and
			// each opens the ask fragment. With "99" and neither id set, control moves on to the
			// later checks.
			if ("99".equals(entryType)&&entryType!=null
					&& mudiId != null && feiLeiId == null) {
				Fragment currentFragment = getSupportFragmentManager()
						.findFragmentById(R.id.main_fragmentcontent);
				if (currentFragment instanceof WendaFragment) {
				} else {
					if (askFragment == null) {
						askFragment = new WendaFragment();
					}
					transaction = getSupportFragmentManager()
							.beginTransaction();
					transaction.add(R.id.main_fragmentcontent, askFragment);
					fragmentStack.add(askFragment);
					transaction.commit();
				}
				
			} else if ("99".equals(entryType)&&entryType!=null
					&& feiLeiId != null && mudiId == null) {
				Fragment currentFragment = getSupportFragmentManager()
						.findFragmentById(R.id.main_fragmentcontent);
				if (currentFragment instanceof WendaFragment) {
				} else {
					if (askFragment == null) {
						askFragment = new WendaFragment();
					}
					transaction = getSupportFragmentManager()
							.beginTransaction();
					transaction.add(R.id.main_fragmentcontent, askFragment);
					fragmentStack.add(askFragment);
					transaction.commit();
				}
			}
			 else if ("99".equals(entryType)&&entryType!=null
					&& feiLeiId != null && mudiId != null) {
				Fragment currentFragment = getSupportFragmentManager()
						.findFragmentById(R.id.main_fragmentcontent);
				if (currentFragment instanceof WendaFragment) {
				} else {
					if (askFragment == null) {
						askFragment = new WendaFragment();
					}
					transaction = getSupportFragmentManager()
							.beginTransaction();
					transaction.add(R.id.main_fragmentcontent, askFragment);
					fragmentStack.add(askFragment);
					transaction.commit();
				}
			}
			 else if ("qw".equals(qwFlag)||qwFlag != null || packId!=null ) {
				Fragment currentFragment = getSupportFragmentManager()
						.findFragmentById(R.id.main_fragmentcontent);
				if (currentFragment instanceof WendaFragment) {
				} else {
					if (askFragment == null) {
						askFragment = new WendaFragment();
					}
					transaction = getSupportFragmentManager()
							.beginTransaction();
					transaction.add(R.id.main_fragmentcontent, askFragment);
					fragmentStack.add(askFragment);
					transaction.commit();
				}
			}
			 
			else if ("travel".equals(travelNotesFlag)||packTravelnotesId!=null||travelNotesFlag!=null||packDestinationName!=null) {
				Fragment currentFragment = getSupportFragmentManager()
						.findFragmentById(R.id.main_fragmentcontent);
				MobclickAgent.onEvent(MainActivity.this, "TravelsViewController");
				if (currentFragment instanceof YoujiFragment) {
				} else {
					if (travelsFragment == null) {
						travelsFragment = new YoujiFragment();
					}
					transaction = getSupportFragmentManager()
							.beginTransaction();
					transaction.add(R.id.main_fragmentcontent, travelsFragment);
					fragmentStack.add(travelsFragment);
					transaction.commit();
				}
					}
			 else if ("zhishe".equals(zhisheFlag) || zhisheFlag != null) {
					Fragment currentFragment = getSupportFragmentManager()
							.findFragmentById(R.id.main_fragmentcontent);
					MobclickAgent.onEvent(MainActivity.this, "MCViewController");
					if (currentFragment instanceof UserCenterFragment) {
					} else {
						if (mcFragment == null) {
							mcFragment = new UserCenterFragment();
						}
						transaction = getSupportFragmentManager()
								.beginTransaction();
						transaction.add(R.id.main_fragmentcontent, mcFragment);
						fragmentStack.add(mcFragment);
						transaction.commit();
					}
					}
			else if (shoppingCheckVipToVipSign != null && "update_vip_message_done".equals(shoppingCheckVipToVipSign)) {
				Fragment currentFragment = getSupportFragmentManager()
						.findFragmentById(R.id.main_fragmentcontent);
				MobclickAgent.onEvent(MainActivity.this, "MCViewController");
				if (currentFragment instanceof UserCenterFragment) {
				} else {
					if (mcFragment == null) {
						mcFragment = new UserCenterFragment();
					}
					transaction = getSupportFragmentManager()
							.beginTransaction();
					transaction.add(R.id.main_fragmentcontent, mcFragment);
					fragmentStack.add(mcFragment);
					transaction.commit();
				}
			}
			else {
				// Reached with no recognised extra, so the home fragment opens.
				Fragment currentFragment = getSupportFragmentManager()
						.findFragmentById(R.id.main_fragmentcontent);
				MobclickAgent.onEvent(MainActivity.this, "HNWHPViewController");
				if (currentFragment instanceof HomeFragment) {
				} else {
					if (homeFragment == null) {
						homeFragment = new HomeFragment();
					}
					transaction = getSupportFragmentManager()
							.beginTransaction();
					transaction.add(R.id.main_fragmentcontent, homeFragment);
					fragmentStack.add(homeFragment);
					transaction.commit();
				}
			}
		}
	}

	/**
	 * Releases the load task, the map view and any live location client, then the receiver and
	 * EventBus registration that onCreate made.
	 */
	@Override
	protected void onDestroy() {
		if (initTask != null) {
			initTask.cancel(true);
		}
		mapView.onDestroy();
		if (locationClient != null) {
			locationClient.onDestroy();
		}
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * EventBus delivers BooleanFlag posts here on the main thread because of the onEventMainThread
	 * name, so the mask view can be changed directly.
	 */
	public void onEventMainThread(BooleanFlag flag) {
		setMaskVisible(flag.getEnabled());
	}

	/**
	 * While packDestinationName is non-empty, any key finishes the activity at once and skips the
	 * two-press exit. Otherwise only the back key is handled. False is returned for every key.
	 */
	@Override
	public boolean onKeyDown(int keyCoder,KeyEvent event) {
		if (packDestinationName!=null&&!packDestinationName.equals("")) {
			finish();
		}else if (keyCoder == KeyEvent.KEYCODE_BACK) {
		handleExit();
	}
		return false;
	}

	/**
	 * On a successful fix (error code 0), stores "latitude,longitude" under "YueBanLongitude",
	 * then reverse-geocodes one address and saves its locality under both "mCityAddress" and
	 * "mCity". A Geocoder failure or an empty result returns without touching the city keys; a
	 * non-zero error code is only logged.
	 */
	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		if (locationListener != null && aMapLocation != null) {
			if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
				double latitude = aMapLocation.getLatitude();
				double longitude = aMapLocation.getLongitude();
				AppPreferences.putString(this,"YueBanLongitude",(""+latitude)+","+longitude);
				Geocoder gcd = new Geocoder(this, Locale.getDefault());
				List<Address> addresses = null;
				try {
					addresses = gcd.getFromLocation(latitude,  
					        longitude, 1);
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (addresses != null && !addresses.isEmpty()) { 
					Address address = addresses.get(0); 
					String countryName = address.getCountryName(); 
					 city = address.getLocality(); 
					 Log.d("MainActivity",  
					          "addressCitys=" + city); 
					AppPreferences.putString(this,"mCityAddress",city);
					AppPreferences.putString(this,"mCity",city);
					// Walks the address lines until getAddressLine returns null. Each pass
					// replaces the character in the replace call with a space and overwrites
					// "mCitys" with the text before the first space, so the last line's value is
					// the one kept.
					for (int i = 0; address.getAddressLine(i) !=null; i++) { 
						AppPreferences.putString(this, "mCitys", address.getAddressLine(i).replace("省", " ").split(" ")[0]);
						
			        } 
				}else {
					return;
				}
			} else {
				Log.e("AmapErr", "定位失败," + aMapLocation.getErrorCode() + ": "
						+ aMapLocation.getErrorInfo());
			}
		}
	}

	/**
	 * Every pause switches location off through deactivate, and pauses analytics, push and the map
	 * view alongside.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
		MobclickAgent.onPause(this);
		mapView.onPause();
		deactivate();
	}

	/**
	 * Nothing here calls activate, so location resumes only when the map invokes it again.
	 */
	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		mapView.onResume();
		super.onResume();
		JPushInterface.onResume(this);
	}

	/**
	 * Only the map view writes into the bundle; super is not called, so the framework's own
	 * activity and fragment state is not saved here.
	 */
	@Override
	public void onSaveInstanceState(Bundle bundle) {
		mapView.onSaveInstanceState(bundle);
	}

}
