/*
 * Shows a set of images in a ViewPager, starting at the position passed in the Intent, with an
 * n/total counter that follows page changes. onCreate injects views, registers a connectivity
 * receiver and the EventBus, and reads the extras before building the pager. That order matters
 * because the counter uses imageUrls.length. BooleanFlag events toggle the bottom bar, and
 * onDestroy undoes both registrations.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

/**
 * 约伴分享大图展示
 */
@ContentView(R.layout.activity_yueban_bigpicture)
public class YueBanBigPictureActivity extends Activity implements ViewPager.OnPageChangeListener {
	@ViewInject(R.id.pack_images_show)
	private ViewPager pager;
	@ViewInject(R.id.page_indicator)
	private TextView pageIndicator;
	/**
	 * The five-slot default is replaced in readIntentExtras by the mCutedImageDatas array, whose
	 * length sets the counter total.
	 */
	String[] imageUrls = new String[5];
	/**
	 * Zero-based page shown first, taken from the position extra and defaulting to 0.
	 */
	private int startPosition;
	String formSource;
	@ViewInject(R.id.bottom_bar_over_viewpager)
	private LinearLayout bottomBar;
	private NetReceiver netReceiver;

	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		this.registerReceiver(netReceiver, filter);
	}

	/**
	 * 设置ViewPager
	 */
	private void setupPager() {
		// The adapter is set before setCurrentItem so the pager has a page count to select from.
		// The counter is one-based; for example, position 2 of 5 images shows 3/5.
		YueBanBigPicturePagerAdapter adapter = new YueBanBigPicturePagerAdapter(this);

		pager.setAdapter(adapter);
		pager.setCurrentItem(startPosition);
		pager.setOnPageChangeListener(this);
		pager.setEnabled(false);

		pageIndicator.setText((startPosition + 1) + "/" + imageUrls.length);

	}

	/**
	 * 读取携带的数据
	 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		startPosition = intent.getIntExtra("position", 0);
		formSource = intent.getStringExtra("form");
		// Read straight from the extras bundle, so the launching Intent must carry extras.
		imageUrls = getIntent().getExtras().getStringArray("mCutedImageDatas");
	}

	@OnClick(R.id.packBigSearchBack)
	public void packBigSearchBack(View v) {
		finish();
	}

	public void setBottomBarVisible(boolean visible) // 亲 是否显示
	{
		if (bottomBar != null) {
			// 亲 如果visible为true，则bottomBar消失，否则显示
			bottomBar.setVisibility(visible ? View.GONE : View.VISIBLE);
			bottomBar.setOnClickListener(new YueBanBigPictureBackListener(YueBanBigPictureActivity.this));//亲 点击事件
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 注入ViewUtils
		ViewUtils.inject(this);
		registerNetReceiver();
		EventBus.getDefault().register(this);

		StatisticsRecorder.recordEvent(this, "YueBanBigPictureActivity");

		// 读取intent携带的数据
		readIntentExtras();

		// 设置ViewPager
		setupPager();

	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Main-thread EventBus callback that passes the flag to setBottomBarVisible.
	 */
	public void onEventMainThread(BooleanFlag event) {
		this.setBottomBarVisible(event.getEnabled());
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// Keeps the counter in step with swipes by turning the zero-based page into a one-based
		// number.
		pageIndicator.setText((arg0 + 1) + "/" + imageUrls.length);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Page tracking starts in onResume and ends here, covering each period the screen is
		// visible.
		com.umeng.analytics.MobclickAgent.onPageEnd("YueBanBigPictureActivity");
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart("YueBanBigPictureActivity");
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
}
