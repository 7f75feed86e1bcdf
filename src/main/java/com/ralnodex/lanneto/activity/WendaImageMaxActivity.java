/*
 * Shows a list of image paths full-screen, one page at a time, with an "n/total" counter. The
 * list, start position and "form" value come from intent extras. onCreate injects the @ContentView
 * layout, reads the extras and then sets up the pager with an ImagePagerAdapter. onPageSelected
 * keeps the counter in step, and the back button finishes the activity.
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
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

@ContentView(R.layout.wenda_image_max)
public class WendaImageMaxActivity extends Activity implements
		OnPageChangeListener {

	List<String> imagePaths;

	String form;

	@ViewInject(R.id.image_pager)
	private ViewPager pager;

	@ViewInject(R.id.images_counter)
	private TextView counter;

	private int startPosition;

	private void setupPager() {
		ImagePagerAdapter adapter = new ImagePagerAdapter(this);
		pager.setAdapter(adapter);
		pager.setCurrentItem(startPosition);

		pager.setOnPageChangeListener(this);
		pager.setEnabled(false);
		// The counter is 1-based: starting at position 2 of 5 images shows "3/5". The imagePaths
		// extra must be present or size() fails.
		counter.setText((startPosition + 1) + "/" + imagePaths.size());
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		imagePaths = (List<String>) intent
				.getSerializableExtra("mCutedImageDatas");
		// Defaults to 0, the first image, when no position extra is given.
		startPosition = intent.getIntExtra("position", 0);
		form = intent.getStringExtra("form");

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);

		// Extras must be read first because setupPager uses startPosition and imagePaths.
		readIntentExtras();
		setupPager();

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		counter.setText((arg0 + 1) + "/" + imagePaths.size());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("WendaImageMaxActivity");
		MobclickAgent.onPause(this);
	
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("WendaImageMaxActivity");
		MobclickAgent.onResume(this);

	}

	/**
	 * Bound by ViewUtils.inject to the back button's click; it just closes the viewer.
	 */
	@OnClick(R.id.packcommon_btn_back)
	public void packBigSearchBack(View v) {
		finish();
	}

}
