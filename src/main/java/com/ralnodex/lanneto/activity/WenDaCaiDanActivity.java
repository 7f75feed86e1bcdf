/*
 * Presents a three-tab question-and-answer menu on a ViewPager. A strip under the tabs slides as
 * pages scroll, and the selected tab's text takes the primary color. The starting tab comes from
 * the intent's type extra, and both that extra and tab taps set per-tab flags that other code
 * reads through isTab1Selected to isTab3Selected. The search button opens a search screen, while
 * the ask button, the back button and the loading overlay hand their clicks to listener objects
 * that receive this activity. The overlay follows BooleanFlag events from the EventBus, and the
 * registrations made in onCreate are released in onDestroy.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 问答菜单
 */
public class WenDaCaiDanActivity extends FragmentActivity implements
		OnPageChangeListener, OnClickListener {

	private ViewPager viewPager;

	/** 搜索按钮 */
	private ImageView searchButton;
	/** 我的提问按钮 */
	private ImageView menuButton;
	public ImageView backButton;

	private TextView tabOneText;
	private TextView tabTwoText;
	private TextView tabThreeText;
	private View tabIndicator;

	private int screenWidth;

	/**
	 * These flags are only ever set to true in this class, and nothing here clears them.
	 */
	private boolean tab1Selected = false;
	private boolean tab2Selected = false;
	private boolean tab3Selected = false;

	/**
	 * 等待视图容器
	 */
	@ViewInject(R.id.loading_layout)
	private LinearLayout loadingLayout;

	/**
	 * 网络连接变化的广播接收者
	 */
	private NetReceiver netReceiver;

	/**
	 * 实例化网络变化广播接受者
	 */
	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, filter);
	}

	/**
	 * 设置是否显示等待视图(隐藏视图则可以操作应用)
	 */
	public void setLoadingVisible(boolean res) {
		// 获取等待视图并设置显示或者隐藏
		if (loadingLayout != null) {
			// True hides the overlay so the screen can be used, and false shows it.
			loadingLayout.setVisibility(res ? View.GONE : View.VISIBLE);
			loadingLayout.setOnClickListener(new CaiDanMenuClickListener(
					WenDaCaiDanActivity.this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wenda_caidan);
		ViewUtils.inject(this);

		registerNetReceiver();
		EventBus.getDefault().register(this);

		StatisticsRecorder.recordEvent(WenDaCaiDanActivity.this, "WenDaCaiDanActivity");

		tabOneText = (TextView) findViewById(R.id.left);
		tabTwoText = (TextView) findViewById(R.id.center);
		tabThreeText = (TextView) findViewById(R.id.right);
		tabIndicator = findViewById(R.id.tab_indicator);
		searchButton = (ImageView) findViewById(R.id.search_btn);
		searchButton.setOnClickListener(this);
		tabOneText.setOnClickListener(this);
		tabTwoText.setOnClickListener(this);
		tabThreeText.setOnClickListener(this);

		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabIndicator
				.getLayoutParams();
		// The strip is one third of the screen wide, matching one of the three tabs.
		params.width = screenWidth / 3;
		tabIndicator.setLayoutParams(params);

		menuButton = (ImageView) findViewById(R.id.message_btn);
		menuButton.setOnClickListener(new AskNowClickListener(
				WenDaCaiDanActivity.this));

		backButton = (ImageView) findViewById(R.id.back_btn);
		backButton.setOnClickListener(new CloseClickListener(
				WenDaCaiDanActivity.this));

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		// Keeps up to three pages on each side of the current one, so switching tabs does not
		// rebuild their fragments.
		viewPager.setOffscreenPageLimit(3);

		viewPager.setAdapter(new CaiDanPagerAdapter(
				WenDaCaiDanActivity.this, getSupportFragmentManager()));
		// The listener is set before the initial setCurrentItem below, so that selection is
		// reported to onPageSelected.
		viewPager.setOnPageChangeListener(this);
		
		//接收上一个activity传过来的值
		Intent intent = getIntent();
		// A missing type defaults to 1. Values 1 to 3 open pages 0 to 2 and set the matching flag,
		// while any other value opens page 0 with no flag set.
		int type = intent.getIntExtra("type", 1);
		
		switch(type){
		case 1:
			viewPager.setCurrentItem(0);
			tab1Selected = true;
			break;
		case 2:
			viewPager.setCurrentItem(1);
			tab2Selected = true;
			break;
		case 3:
			viewPager.setCurrentItem(2);
			tab3Selected = true;
			break;
		default:
			viewPager.setCurrentItem(0);
			break;
		}

	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	// 监听等待事件
	public void onEventMainThread(BooleanFlag event) {
		// 回调方法
		setLoadingVisible(event.getEnabled());
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * 当滚动位置发生改变的时候的回调方法
	 * 
	 * @param position
	 *            当前页标Index
	 * @param positionOffset
	 *            偏移比例值
	 * @param positionOffsetPixels
	 *            偏移像素大小
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabIndicator
				.getLayoutParams();
		// The strip's left edge is one tab width times the page index plus the scrolled fraction.
		// On a 1080-pixel screen a tab is 360 px, so position 1 at offset 0.5 gives 180 + 360 =
		// 540 px. screenWidth / 3 is integer division, done before the float multiply.
		params.leftMargin = (int) (screenWidth / 3 * positionOffset) + screenWidth / 3
				* position;
		tabIndicator.setLayoutParams(params);
	}

	/**
	 * 当页面选择状态发生改变的时候的回调方法
	 * 
	 * @param position
	 *            当前页标Index
	 */
	@Override
	public void onPageSelected(int position) {
		// The selected tab gets the primary color and the other two get the light text color.
		// Positions outside 0 to 2 change nothing.
		if (position == 0) {
			tabOneText.setTextColor(getResources()
					.getColor(R.color.colorPrimary));
			tabTwoText.setTextColor(getResources().getColor(
					R.color.text_black_light));
			tabThreeText.setTextColor(getResources().getColor(
					R.color.text_black_light));
		} else if (position == 1) {
			tabTwoText.setTextColor(getResources()
					.getColor(R.color.colorPrimary));
			tabOneText.setTextColor(getResources().getColor(
					R.color.text_black_light));
			tabThreeText.setTextColor(getResources().getColor(
					R.color.text_black_light));
		} else if (position == 2) {
			tabThreeText.setTextColor(getResources().getColor(
					R.color.colorPrimary));
			tabOneText.setTextColor(getResources().getColor(
					R.color.text_black_light));
			tabTwoText.setTextColor(getResources().getColor(
					R.color.text_black_light));
		}
	}

	public boolean isTab1Selected() {
		return tab1Selected;
	}

	public boolean isTab2Selected() {
		return tab2Selected;
	}

	public boolean isTab3Selected() {
		return tab3Selected;
	}

	/**
	 * Click事件实现方法
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.search_btn:
			// Opens the search screen with deptnumber set to 1, logging a search event just before
			// the start.
			Intent intent = new Intent(getApplicationContext(),
					PackTravelsSearchActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("deptnumber", 1);
			intent.putExtras(bundle);
			MobclickAgent.onEvent(getApplicationContext(),
					"SearchViewController");
			startActivity(intent);
			break;
		// A tab tap switches the page and marks that tab as selected. The page switch moves the
		// strip through onPageScrolled and recolors the tabs through onPageSelected.
		case R.id.left:
			viewPager.setCurrentItem(0);
			tab1Selected = true;
			break;
		case R.id.center:
			viewPager.setCurrentItem(1);
			tab2Selected = true;
			break;
		case R.id.right:
			viewPager.setCurrentItem(2);
			tab3Selected = true;
			break;
		default:
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the analytics session started in onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
