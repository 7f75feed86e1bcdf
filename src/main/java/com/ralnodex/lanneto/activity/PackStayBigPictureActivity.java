/*
 * Shows the pictures passed in by the caller in a ViewPager, opening at a chosen index and keeping
 * a "current/total" counter in step as pages change. onCreate injects the views, reads the picture
 * list and start position from the intent, then builds the pager around StayBigPictureAdapter.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 大图浏览界面
 * 
 */
@ContentView(R.layout.activity_pack_staybigpic_set)
public class PackStayBigPictureActivity extends Activity implements ViewPager.OnPageChangeListener {

	@ViewInject(R.id.pack_staybigpage_pager)
	private ViewPager pager;
	@ViewInject(R.id.pack_staybigsearch_textView)
	private TextView indexView;
	List<String> pictureList;// 图片列表
	private int startPosition;

	
	/**
	 * 设置pager
	 */
	private void setupPager() {
		StayBigPictureAdapter bigAdapter = new StayBigPictureAdapter(this);
		pager.setAdapter(bigAdapter);
		// The listener is attached after setCurrentItem, so the opening page does not reach
		// onPageSelected; the counter is set directly below instead, e.g. position 2 of 5 pictures
		// shows 3/5.
		pager.setCurrentItem(startPosition);
		pager.setOnPageChangeListener(this);
		pager.setEnabled(false);
		indexView.setText((startPosition + 1) + "/" + pictureList.size());//设置图片索引
	}
	
	
	/**
	 * 获取intent数据
	 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		pictureList = (List) intent.getSerializableExtra("mHotelPicDatas");
		// Without a position extra the viewer opens on the first picture.
		startPosition = intent.getIntExtra("position", 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		StatisticsRecorder.recordEvent(this, "PackStayBigPictureActivity");
		readIntentExtras();
		setupPager();
	}

	@Override
	protected void onDestroy() {
		pictureList.clear();
		super.onDestroy();
	}

	@OnClick(R.id.pack_staybigsearch_back)
	public void packBigSearchBack(View v) {
		finish();
	}

	

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Pages are counted from 0 and the counter from 1: page 0 of 4 pictures reads 1/4, the
		// last page 4/4.
		indexView.setText((position + 1) + "/" + pictureList.size());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("PackStayBigPictureActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PackStayBigPictureActivity");
		MobclickAgent.onResume(this);
	}

}
