/*
 * Shows three tabbed pages in a ViewPager tied to a TabPageIndicator, opening on the page picked
 * by the 1-based "type" intent extra. onCreate registers a connectivity receiver and an EventBus
 * subscription, and onDestroy undoes both. A posted BooleanFlag event shows or hides a tip bar.
 * The publish and search buttons open other screens but ignore fast repeat clicks.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.LinearLayout;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.TabPageIndicator;

import de.greenrobot.event.EventBus;

@ContentView(R.layout.activity_yueban_myyueban)
public class YueBanMyYueBanActivity extends FragmentActivity implements OnPageChangeListener {
	private ViewPager viewPager;
	private TabPageIndicator tabIndicator;
	static final String[] tabTitles = { "\u6211\u7684\u7ea6\u4f34", "\u6211\u52a0\u5165\u7684", "\u6211\u7684\u8bc4\u8bba" };
	/**
	 * Bound by ViewUtils.inject in onCreate, so it stays null until then.
	 */
	@ViewInject(R.id.id_yueban_tip_layout_show)
	private LinearLayout tipLayout;
	/**
	 * Null when the launching intent carries no "isLogin" string extra.
	 */
	private String loginFlag; 
	/**
	 * Kept in a field so onDestroy can unregister the same instance.
	 */
	private NetReceiver netReceiver;

	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, filter);
	}

	private void readLoginExtra() {
		loginFlag = getIntent().getStringExtra("isLogin");
	}

	/**
	 * Passing true sets GONE and false sets VISIBLE. Each call attaches a new share listener.
	 */
	public void setTipHidden(boolean hidden) {
		if (tipLayout != null) {
			tipLayout.setVisibility(hidden ? View.GONE : View.VISIBLE);
			tipLayout.setOnClickListener(new MyYueBanShareListener(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before anything reads the injected tip bar or relies on the click handlers.
		ViewUtils.inject(this);
		registerNetReceiver();
		EventBus.getDefault().register(this);
		StatisticsRecorder.recordEvent(this, "YueBanMyYueBanActivity");
		LanneToApplication.addActivity(this);
		readLoginExtra();
		viewPager = (ViewPager) findViewById(R.id.id_mayueban_viewpager_show);
		// Pages up to three positions away from the current one stay created, so moving among
		// nearby tabs does not rebuild them.
		viewPager.setOffscreenPageLimit(3);
		tabIndicator = (TabPageIndicator) findViewById(R.id.id_mayueban_tabindicator_show);
		viewPager.setAdapter(new YueBanTabPagerAdapter(this, getSupportFragmentManager()));
		tabIndicator.setViewPager(viewPager);
		// Set on the indicator, which forwards page events after setViewPager.
		tabIndicator.setOnPageChangeListener(this);
		// "type" is 1-based, pages are 0-based
		int type = this.getIntent().getIntExtra("type", 1);
		// Example: type 3 selects page 2. A missing extra defaults to 1 and selects page 0, and so
		// do values such as 0 or 7.
		switch (type) {
			case 1:
				viewPager.setCurrentItem(0);
				break;
			case 2:
				viewPager.setCurrentItem(1);
				break;
			case 3:
				viewPager.setCurrentItem(2);
				break;
			default:
				viewPager.setCurrentItem(0);
				break;
		}
	}

	@OnClick( R.id.id_yueban_back_show )
	public void myYueBanBack(View view) {
		LanneToApplication.finishTopActivity();
	}
	@Override
	protected void onDestroy() {
		// Undoes the registrations from onCreate. Skipping this would leave the receiver and the
		// subscriber tied to a dead activity.
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	/**
	 * EventBus delivers posted BooleanFlag events here on the main thread. An enabled flag hides
	 * the tip bar.
	 */
	public void onEventMainThread(BooleanFlag loginSuccess) {
		setTipHidden(loginSuccess.getEnabled());
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with onResume so the analytics session covers only the time the screen is visible.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@OnClick(R.id.id_yueban_publish_show)
	public void publishYueban(View view) {
		// A fast repeat click does nothing.
		if (!NetworkUtils.isFastDoubleClick()) {
			Intent intent = new Intent();
			intent.setClass(getApplicationContext(), YueBanPublishYueBanActivity.class);
			startActivity(intent);
		} 
	}

	@OnClick(R.id.id_yueban_search_show)
	public void yueBanSearch(View view) {
		if (!NetworkUtils.isFastDoubleClick()) {
			Intent intent = new Intent();
			Bundle mBundle = new Bundle();   
			// The search screen receives a fixed "deptnumber" of 10.
			mBundle.putInt("deptnumber", 10); 
			intent.setClass(this, PackTravelsSearchActivity.class);
			intent.putExtras(mBundle);
			startActivity(intent);
		}
		
	}
	
}
