/*
 * Hosts a two-tab ViewPager of messages and notices, with a sliding indicator under the tabs.
 * onCreate sizes the indicator to half the screen width. onPageScrolled moves the indicator by
 * setting its left margin from the page position and scroll offset, so it follows the swipe.
 * onPageSelected swaps the tab colours, and tab clicks switch pages. A connectivity receiver and
 * EventBus are set up in onCreate and released in onDestroy.
 */
package com.ralnodex.lanneto.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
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

public class ShoppingVipPrivateMessageActivity extends FragmentActivity
		implements ViewPager.OnPageChangeListener, View.OnClickListener {

	@ViewInject(R.id.shopping_private_message_back)
	private ImageView backButton;

	@ViewInject(R.id.shopping_private_message_tab_message)
	private TextView messageTab;

	@ViewInject(R.id.shopping_private_message_tab_notice)
	private TextView noticeTab;

	@ViewInject(R.id.shopping_private_message_tab_indicator)
	private View tabIndicator;

	@ViewInject(R.id.shopping_private_message_viewpager)
	private ViewPager viewPager;

	/**
	 * Display width in pixels, read once in onCreate. Both the indicator width and its offset are
	 * derived from it.
	 */
	private int screenWidth;
	@ViewInject(R.id.except)
	private LinearLayout networkErrorLayout;
	private NetReceiver netReceiver;
	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, intentFilter);
	}

	/**
	 * Passing true hides the error layout and passing false shows it. Nothing happens when the
	 * field is null.
	 */
	public void setErrorVisible(boolean visible) {
		if (networkErrorLayout != null) {
			networkErrorLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
			networkErrorLayout
					.setOnClickListener(new MessageRetryListener(this));
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopping_vip_private_message);
		ViewUtils.inject(this);
		registerNetReceiver();
		EventBus.getDefault().register(this);

		StatisticsRecorder.recordEvent(
				ShoppingVipPrivateMessageActivity.this,
				ShoppingVipPrivateMessageActivity.class.getSimpleName());

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;

		// The cast requires the indicator's parent to be a LinearLayout. Half the width gives one
		// tab's share for each of the two tabs.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabIndicator
				.getLayoutParams();
		params.width = screenWidth / 2;
		tabIndicator.setLayoutParams(params);

		backButton.setOnClickListener(this);
		messageTab.setOnClickListener(this);
		noticeTab.setOnClickListener(this);

		viewPager.setAdapter(new MessagePagerAdapter(this,
				getSupportFragmentManager()));
		// The listener is attached after the adapter, so the indicator and tab colours react from
		// the first swipe.
		viewPager.setOnPageChangeListener(this);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public void onEventMainThread(BooleanFlag result) {
		setErrorVisible(result.getEnabled());
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabIndicator
				.getLayoutParams();

		// Integer half-width times the fractional offset, plus one half-width per whole page. For
		// a 1080-pixel screen, page 0 at offset 0.5 gives 270, and page 1 at offset 0 gives 540.
		// The indicator therefore slides continuously between the two tab positions.
		params.leftMargin = (int) (screenWidth / 2 * positionOffset)
				+ (screenWidth / 2) * position;

		tabIndicator.setLayoutParams(params);
	}

	@Override
	public void onPageSelected(int position) {
		// Only positions 0 and 1 change colours. The selected tab gets head colour 1 and the other
		// gets head colour 2.
		if (position == 0) {
			messageTab.setTextColor(getResources().getColor(
					R.color.shopping_zero_head_color_1));
			noticeTab.setTextColor(getResources().getColor(
					R.color.shopping_zero_head_color_2));
		} else if (position == 1) {
			messageTab.setTextColor(getResources().getColor(
					R.color.shopping_zero_head_color_2));
			noticeTab.setTextColor(getResources().getColor(
					R.color.shopping_zero_head_color_1));
		}
	}

	/**
	 * Scroll state is not needed, because position updates come through onPageScrolled.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shopping_private_message_back:
			finish();
			break;
		case R.id.shopping_private_message_tab_message:
			// Tab clicks move the pager, which in turn fires onPageScrolled and onPageSelected to
			// update the indicator and colours.
			viewPager.setCurrentItem(0);
			break;
		case R.id.shopping_private_message_tab_notice:
			viewPager.setCurrentItem(1);
			break;
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
