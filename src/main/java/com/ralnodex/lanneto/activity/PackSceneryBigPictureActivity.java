/*
 * Pages full-screen through a list of picture URLs taken from the intent, opening at a given index
 * and showing a "current/total" counter. onCreate gets the shared display options from the
 * application, reads the extras, then builds the pager. Each page selection updates the counter.
 * onResume and onPause report page start and end to analytics.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.DepthPageTransformer;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图浏览
 */
@ContentView(R.layout.activity_pack_scenery_big_picture)
public class PackSceneryBigPictureActivity extends Activity implements OnPageChangeListener {
	@ViewInject(R.id.pack_destination_big_picture_number)
	private TextView counterView;
	@ViewInject(R.id.pack_dest_scenery_bigPic_viewpager)
	private ViewPager viewPager;
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	/**
	 * The initial empty list is replaced by the "mHotelPicDatas" extra in readIntentExtras.
	 */
	List<String> pictureUrls = new ArrayList<String>();
	private int startPosition;

	// 返回
	@OnClick(R.id.pack_scenery_big_picture_back)
	public void packBigSearchBack(View v) {
		finish();
	}

	private void initPager() {
		SceneryBigPictureAdapter imageAdapter = new SceneryBigPictureAdapter(this);
		viewPager.setAdapter(imageAdapter);
		viewPager.setPageTransformer(true, new DepthPageTransformer());
		// The page listener is attached after this call, so the first counter text is set directly
		// below.
		viewPager.setCurrentItem(startPosition);
		viewPager.setOnPageChangeListener(this);
		viewPager.setEnabled(false);
		// Example: a startPosition of 2 with five URLs shows "3/5".
		counterView.setText(String.valueOf(startPosition + 1) + "/" + pictureUrls.size());
	}
	/**
	 * 读取intent参数
	 */
	@SuppressWarnings("unchecked")
	private void readIntentExtras() {
		Intent mIntent = getIntent();
		pictureUrls = (List<String>) mIntent.getSerializableExtra("mHotelPicDatas");
		// Falls back to the first picture when no "position" extra is given.
		startPosition = mIntent.getIntExtra("position", 0);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		StatisticsRecorder.recordEvent(this, "PackSceneryBigPictureActivity");
		// Assigned before initPager, so the options exist when the adapter is created.
		displayOptions = LanneToApplication.getInstance().createLoadingOptions();
		readIntentExtras();
		initPager();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// position is zero-based, hence the +1, so the last of five pages shows "5/5".
		counterView.setText(String.valueOf(position + 1) + "/" + pictureUrls.size());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("PackSceneryBigPictureActivity");
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PackSceneryBigPictureActivity");
		MobclickAgent.onResume(this);
	}
}
