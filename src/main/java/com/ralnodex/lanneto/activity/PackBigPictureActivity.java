/*
 * Full-screen image viewer. It reads a list of CutedImage and a start position from the launching
 * intent and shows them in a ViewPager with PackBigPicturePagerAdapter and a depth transformer.
 * onPageSelected keeps an "n/total" label current. onCreate registers a connectivity broadcast
 * receiver and this activity as an EventBus subscriber, and onDestroy unregisters both.
 * BooleanFlag events on the bus show or hide the bottom bar on the main thread.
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

import com.lanneto.http.rq.CutedImage;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.DepthPageTransformer;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 查看大图
 * 
 */
@ContentView(R.layout.activity_pack_big_picture)
public class PackBigPictureActivity extends Activity implements ViewPager.OnPageChangeListener {

	/**
	 * Must be supplied by the launching intent: readIntentData, initPager and onPageSelected all
	 * call size() on it.
	 */
	List<CutedImage> mCutedImageDatas;
	@ViewInject(R.id.pack_big_picture_pager)
	private ViewPager viewPager;
	@ViewInject(R.id.pack_big_picture_indicator)
	private TextView pageIndicator;
	/**
	 * Zero-based start page from the "position" extra, defaulting to 0 when the extra is absent.
	 */
	private int currentIndex;
	ImageLoader imageLoader;
	private boolean networkAvailable;
	DisplayImageOptions displayOptions;

	@ViewInject(R.id.bottom_bar)
	private LinearLayout bottomBar;
	private NetReceiver netReceiver;

	/** 注册网络广播 */
	private void registerNetReceiver() {
		// The receiver lives in a field so onDestroy can unregister the same instance.
		netReceiver = new NetReceiver();
		IntentFilter intFilter = new IntentFilter();
		intFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, intFilter);
	}

	// 打开大图
	private void initPager() {

		PackBigPicturePagerAdapter adapter = new PackBigPicturePagerAdapter(this);

		viewPager.setAdapter(adapter);
		viewPager.setPageTransformer(true, new DepthPageTransformer());
		// The start page is set before the change listener is attached, so the label below is
		// written directly instead of through onPageSelected.
		viewPager.setCurrentItem(currentIndex);
		viewPager.setOnPageChangeListener(this);
		viewPager.setEnabled(false);

		// The label is one-based: with position 2 and five images it reads "3/5".
		pageIndicator.setText(new StringBuilder(String.valueOf(currentIndex + 1)).append("/")
				.append(mCutedImageDatas.size()).toString());
	}

	/** 读取Intent数据 */
	private void readIntentData() {
		Intent intent = getIntent();
		mCutedImageDatas = (List<CutedImage>) intent.getSerializableExtra("mCutedImageDatas");
		System.out.println("mCutedImageDatas" + mCutedImageDatas.size());
		currentIndex = intent.getIntExtra("position", 0);
	}

	/** 显示或隐藏底栏 */
	public void setBottomBarVisible(boolean invisible) {
		if (bottomBar != null) {
			// A true argument hides the bar with GONE, which also gives up its layout space; false
			// shows it.
			bottomBar.setVisibility(invisible ? View.GONE : View.VISIBLE);
			// A new BigPictureClickListener replaces the previous one on every call.
			bottomBar.setOnClickListener(new BigPictureClickListener(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);

		// The receiver and the EventBus subscription both start here and are both released in
		// onDestroy.
		registerNetReceiver();
		EventBus.getDefault().register(this);// 注册EventBus
		StatisticsRecorder.recordEvent(this, "PackBigPictureActivity");
		displayOptions = LanneToApplication.getInstance().createLoadingOptions();
		networkAvailable = NetworkUtils.isNetworkAvailable(getApplicationContext());

		// Must run before initPager, which needs both the list and currentIndex.
		readIntentData();
		initPager();

	}

	@OnClick(R.id.pack_big_search_back)
	public void packBigSearchBack(View view) {
		finish();
	}

	@Override
	protected void onDestroy() {
		// Both are released before super.onDestroy, so neither keeps a reference to the destroyed
		// activity.
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/** EventBus */
	public void onEventMainThread(BooleanFlag flag) {
		setBottomBarVisible(flag.getEnabled());
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageSelected(int position) {
		// The position is zero-based; for example, the fourth of ten pages gives "4/10".
		pageIndicator.setText(new StringBuilder(String.valueOf(position + 1)).append("/").append(mCutedImageDatas.size()).toString());

	}

	@Override
	protected void onPause() {
		// Paired with onPageStart in onResume under the same page name.
		MobclickAgent.onPageEnd("PackBigPictureActivity");
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PackBigPictureActivity");
		MobclickAgent.onResume(this);
	}

}
