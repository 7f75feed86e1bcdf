/*
 * Shows the logged-in user's personal center, or sends a user who is not logged in to the login
 * screen. onCreate reads the stored session key. With no key it shows a toast, opens LoginActivity
 * and finishes. With a key it reads the user id, finds the title-bar views, prepares image options
 * and calls initViews. initViews sizes the tab indicator, counts pending travels in the local
 * database, sets up a three-page ViewPager driven by three tabs, and starts the load task. The
 * network receiver and EventBus are registered in onCreate on both paths and released in
 * onDestroy, and BooleanFlag events toggle the login mask.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanneto.http.rq.ForumTopical;
import com.lanneto.http.rq.TrevalListMyListResponse;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.entity.DBTravels;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.DbHelper;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 */
public class TravelsPersonalCenterActivity extends FragmentActivity implements View.OnClickListener {

	private TextView titleView;
	private ImageView settingsButton;
	private ImageView backButton;
	// 页面状态
	private int pageState;
	@ViewInject(R.id.ip_travels)
	TextView travelsTab;
	@ViewInject(R.id.ip_tracks)
	TextView footprintTab;
	@ViewInject(R.id.ip_pending)
	TextView pendingTab;
	@ViewInject(R.id.viewpager)
	private ViewPager pager;
	@ViewInject(R.id.ip_avatar)
	ImageView avatarView;
	@ViewInject(R.id.ip_fans)
	TextView nameView;
	/**
	 * Its width is set in initViews to a third of the screen, one third per tab.
	 */
	@ViewInject(R.id.vtabsIncludelayout)
	View tabContainer;

	int screenWidth;
	String sessionKey;
	int userId;
	private DbUtils dbUtils;
	/**
	 * Rows read from the local DBTravels table; stays null if the query throws DbException, and
	 * the pending tab then shows 0.
	 */
	private List<DBTravels> localTravels;
	private DisplayImageOptions imageOptions;
	ImageLoader imageLoader;
	TrevalListMyListResponse myListResponse;

	@ViewInject(R.id.login_mask_layout)
	private LinearLayout loginMaskLayout;
	DisplayImageOptions avatarOptions;

	private NetReceiver netReceiver;
	// 监听网络连接
	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, filter);
	}

	/**
	 * Captured once in onCreate, and only on the logged-in path.
	 */
	private boolean hasNetwork;

	/**
	 * Relies on titleView, settingsButton and backButton, which onCreate finds just before calling
	 * this, and on the views filled by ViewUtils.inject.
	 */
	private void initViews() {
		// 初始化滚动条
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabContainer
				.getLayoutParams();
		// For example, a 1080 px wide screen gives a 360 px indicator.
		params.width = screenWidth / 3;
		tabContainer.setLayoutParams(params);

		titleView.setText("个人中心");
		// The view found as vtabsubmitlayout gets the close listener, while the back_button view
		// gets a menu image and the settings listener.
		settingsButton.setOnClickListener(new PersonalCenterCloseClickListener(this));
		backButton.setImageResource(R.drawable.menu_scenery);
		backButton.setOnClickListener(new PersonalCenterSettingClickListener(this));
		dbUtils = DbHelper.createDbUtils(this);
		try {
			localTravels = dbUtils.findAll(DBTravels.class);
		} catch (DbException e1) {
			e1.printStackTrace();
		}
		// With three stored rows the tab reads "待发表：3篇".
		if (localTravels != null) {
			pendingTab.setText("待发表：" + localTravels.size() + "篇");
		} else {
			pendingTab.setText("待发表：0  篇");
		}
		initTabs();
		// Started last, after the tabs and pager exist; the reference is kept so onDestroy can
		// cancel it.
		loadTask = new PersonalCenterLoadTask(this);
		loadTask.execute();
	}

	private void initTabs() {
		travelsTab.setOnClickListener(this);
		footprintTab.setOnClickListener(this);
		pendingTab.setOnClickListener(this);

		// A limit of 3 covers all three pages, so none of them is destroyed when the user swipes
		// between them.
		pager.setOffscreenPageLimit(3);
		pager.setAdapter(new PersonalCenterPagerAdapter(this,
				getSupportFragmentManager()));
		pager.setCurrentItem(0);
		pager.setOnPageChangeListener(new PersonalCenterPageChangeListener(this));
	}

	@Override
	public void onClick(View v) {
		// Tab ids map to pager pages 0, 1 and 2 in the order travels, tracks, pending; any other
		// id is ignored.
		switch (v.getId()) {
		case R.id.ip_travels:
			pager.setCurrentItem(0);
			break;
		case R.id.ip_tracks:
			pager.setCurrentItem(1);
			break;
		case R.id.ip_pending:
			pager.setCurrentItem(2);
			break;
		default:
			break;
		}
	}

	/**
	 * The flag is inverted: true hides the mask (GONE) and false shows it. A new click listener is
	 * set on each call.
	 */
	public void setMaskVisible(boolean visible) {
		if (loginMaskLayout != null) {
			loginMaskLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
			loginMaskLayout.setOnClickListener(new PersonalCenterActionClickListener(this));
		}
	}

	// 个人游记列表
	ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	private PersonalCenterLoadTask loadTask;
	List<ForumTopical> topicalList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_travels_personalcenter);
		ViewUtils.inject(this);
		registerNetReceiver();
		EventBus.getDefault().register(this);
		StatisticsRecorder.recordEvent(this,
				"TravelsPersonalCenterActivity");
		sessionKey = AppPreferences.getString(this, "mSessionKey");
		// A null or empty key is treated as not logged in.
		if (sessionKey != null && !sessionKey.isEmpty()) {
			userId = AppPreferences.getInt(TravelsPersonalCenterActivity.this,
					"userId");
			hasNetwork = NetworkUtils.isNetworkAvailable(this);
			settingsButton = (ImageView) findViewById(R.id.vtabsubmitlayout);
			titleView = (TextView) findViewById(R.id.title);
			backButton = (ImageView) findViewById(R.id.back_button);

			imageOptions = LanneToApplication.getInstance()
					.createRoundedOptions();
			avatarOptions = LanneToApplication.getInstance()
					.createLoadingOptions();
			imageLoader = LanneToApplication.getInstance().getImageLoader();
			pageState = 0x01;
			initViews();
		} else {
			Toast.makeText(this, "你还没有登陆哦,请先登陆", Toast.LENGTH_SHORT).show();
			MobclickAgent.onEvent(this, "LoginViewController");
			startActivity(new Intent(this,
					LoginActivity.class));
			// Finishing after starting LoginActivity keeps this screen off the back stack.
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the profile load if it is still running. loadTask is null when the user was not
		// logged in.
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * greenrobot EventBus calls this on the main thread because of the onEventMainThread name, so
	 * it can touch views directly.
	 */
	public void onEventMainThread(BooleanFlag flag) {
		setMaskVisible(flag.getEnabled());
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
