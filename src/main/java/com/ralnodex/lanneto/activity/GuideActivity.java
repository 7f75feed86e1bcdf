/*
 * First-run guide screen. A ViewPager backed by GuidePagerAdapter shows the pages; the same
 * adapter also listens for page changes. initIndicators fills the five-slot dots array with one
 * ImageView per page and adds a matching row of small indicator views to indicatorLayout. Each
 * onResume writes first_install=false into the "Myfile" preferences.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jpush.android.api.JPushInterface;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.DepthPageTransformer;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.umeng.analytics.MobclickAgent;

public class GuideActivity extends Activity {
	private ViewPager viewPager;
	private GuidePagerAdapter pagerAdapter;
	LinearLayout indicatorLayout;
	/**
	 * The length 5 sets how many images and how many indicator views initIndicators builds.
	 */
	View[] dots = new View[5];
	int currentPage = 0;

	/** 初始化引导页和指示点 */

	private void initIndicators() {
		// Each pass builds one page image and one indicator, so index i of dots matches child i of
		// indicatorLayout.
		int NUM = dots.length;
		for (int i = 0; i < NUM; i++) {
			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			if (i == 0) {
				imageView.setBackgroundResource(R.drawable.flag_guideindex_one);
			}
			if (i == 1) {
				imageView.setBackgroundResource(R.drawable.flag_guideindex_two);
			}
			if (i == 2) {
				imageView.setBackgroundResource(R.drawable.flag_guideindex_three);
			}

			if (i == 3) {
				imageView.setBackgroundResource(R.drawable.flag_guideindex_four);
			}
			if (i == 4) {
				imageView.setBackgroundResource(R.drawable.flag_guideindex_five);
				// Only the fifth image gets a click listener, so only the last page responds to a
				// tap.
				imageView.setClickable(true);
				imageView.setOnClickListener(new GuideStartListener(this));
			}
			dots[i] = imageView;
			View view = new View(this);
			view.setBackgroundResource(R.drawable.banner_pagerindicator);
			// The size and margin are raw pixels: each indicator is 20x20 px with 15 px to its
			// left. Five of them need 5 * (20 + 15) = 175 px of width.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
			params.leftMargin = 15;
			view.setLayoutParams(params);
			// Inserted at index i, so a later page-change handler can find page i's indicator with
			// getChildAt(i).
			indicatorLayout.addView(view, i);
		}
		// Page 0 starts selected, so its indicator is highlighted before any swipe.
		indicatorLayout.getChildAt(0).setBackgroundResource(R.drawable.banner_pagerindicator_selected);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);

		StatisticsRecorder.recordEvent(this, "GuideActivity");

		viewPager = (ViewPager) findViewById(R.id.vp_guide);
		indicatorLayout = (LinearLayout) findViewById(R.id.ll_indicator);
		pagerAdapter = new GuidePagerAdapter(this);

		// Runs before setAdapter, so dots and the indicator row already exist when the pager is
		// first attached.
		initIndicators();
		viewPager.setAdapter(pagerAdapter);
		// Passing true draws pages in reverse order, as the depth transformer's overlap effect
		// needs.
		viewPager.setPageTransformer(true, new DepthPageTransformer());
		viewPager.setOnPageChangeListener(pagerAdapter);

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("GuideActivity");
		JPushInterface.onPause(this);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("GuideActivity");
		JPushInterface.onResume(this);

		SharedPreferences preferences = getSharedPreferences("Myfile", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// Runs on every resume, so the flag is already false after the guide is shown once.
		editor.putBoolean("first_install", false);
		// commit writes synchronously; its boolean result is not checked.
		editor.commit();
	}

}
