/*
 * Hosts a two-page ViewPager form for asking a new question or editing an existing one. Public
 * setters and fields hold the destination, category, reward, title, content and picture paths, and
 * onClick reads them when the send button is tapped. Sending checks the fields in a fixed order
 * and requires a non-empty stored session key. It then loads each picture path into a bitmap,
 * saves each bitmap as a file and starts a QuestionSubmitTask. The static editingAsk, taken from
 * the "EditingAsk" extra, switches to edit mode: no reward is required and the form opens on the
 * second page. onCreate registers a connectivity receiver and EventBus, and onDestroy releases
 * both; BooleanFlag events show or hide the overlay.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanneto.http.rq.Ask;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.data.BitmapLoader;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BitmapFileUtil;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WenDaWoYaoWen extends FragmentActivity implements
		OnPageChangeListener, OnClickListener {

	// 目的地id
	public int destinationId = -1;

	// 问题分类id
	public int typeId = -1;

	// 悬赏积分
	public String reward = null;

	// 问题纲要
	public String title = null;

	// 问题内容
	public String content = null;

	// 图片路径
	public List<String> picPaths = new ArrayList<String>();

	// 图片选中路径
	public List<String> selectedPicPaths = new ArrayList<String>();

	// 图片位图
	public List<Bitmap> bitmaps = new ArrayList<Bitmap>();

	// 图片文件
	public List<File> imageFiles = new ArrayList<File>();

	// 需要修改的问题
	public static Ask editingAsk = null;

	/**
	 * Registered in onCreate and unregistered in onDestroy, so it is non-null for the whole life
	 * of the activity.
	 */
	private NetReceiver netReceiver;
	/**
	 * Each valid send replaces this with a new task; the reference is kept so that onDestroy can
	 * cancel the most recent one.
	 */
	private QuestionSubmitTask submitTask;

	ApiService helper;

	private ViewPager viewPager;
	private WenDaPagerAdapter pagerAdapter;

	private ImageView backButton;
	private TextView tabLeft;
	private TextView tabRight;
	private ImageView submitButton;
	private View indicator;
	/**
	 * Width in pixels, captured in onCreate; the tab indicator is half of it wide, and
	 * onPageScrolled moves it in half-width steps.
	 */
	private int screenWidth;

	/** 问题提交次数 */
	private int submitCount = 0;

	/**
	 * Read again from preferences on every send; null or empty is treated as not logged in.
	 */
	String sessionKey;

	/**
	 * Filled by ViewUtils.inject in onCreate; setOverlayVisible checks it for null, so calls still
	 * work if the layout has no overlay.
	 */
	@ViewInject(R.id.overlay)
	private LinearLayout overlay;

	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		this.registerReceiver(netReceiver, filter);
	}

	public void setDestinationId(int id) {
		destinationId = id;
	}

	/**
	 * Sets the left tab's label to numberString; numberIndex has no effect on the result.
	 */
	public void showText(int numberIndex, String numberString) {
		// 编辑问题
		tabLeft.setText(numberString);
	}

	public void setReward(String rewardString) {
		reward = rewardString;

	}

	public void setPicPaths(List<String> paths) {

		picPaths = paths;

	}

	/**
	 * A true flag hides the overlay (GONE) and false shows it; each call attaches a new
	 * WenDaBackClickListener bound to this activity.
	 */
	public void setOverlayVisible(boolean enabled) {
		if (overlay != null) {
			overlay.setVisibility(enabled ? View.GONE : View.VISIBLE);
			overlay.setOnClickListener(new WenDaBackClickListener(this));
		}
	}

	public void setTypeId(int id) {
		typeId = id;

	}

	public void setTitle(String askTitle) {
		title = askTitle;
	}

	/**
	 * viewPager is assigned in onCreate, so this may be called only after onCreate has run.
	 */
	public void setCurrentPage(int pageIndex) {
		viewPager.setCurrentItem(pageIndex);
	}

	public void setContent(String askContent) {
		content = askContent;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			finish();
			break;

		// Checks run in this order, and the first one that fails shows its toast and breaks out,
		// so nothing is sent. A reward is demanded only when no question is being edited.
		case R.id.btn_send:
			if (destinationId == -1) {
				Toast.makeText(getApplicationContext(), "请选择目的地",
						Toast.LENGTH_SHORT).show();
				break;
			}
			if (typeId == -1) {
				Toast.makeText(getApplicationContext(), "请选择分类",
						Toast.LENGTH_SHORT).show();
				break;
			}
			if ((editingAsk == null) && (reward == null)) {
				Toast.makeText(getApplicationContext(), "请输入悬赏分",
						Toast.LENGTH_SHORT).show();
				break;
			}
			if (title == null) {
				Toast.makeText(getApplicationContext(), "标题不能为空",
						Toast.LENGTH_SHORT).show();
				break;
			}
			// Counts UTF-16 chars, so a 9-character title is rejected and a 10-character one
			// passes; content below uses the same rule.
			if (title.length() < 10) {
				Toast.makeText(getApplicationContext(), "标题至少10个字",
						Toast.LENGTH_SHORT).show();
				break;
			}
			if (content == null) {
				Toast.makeText(getApplicationContext(), "内容不能为空",
						Toast.LENGTH_SHORT).show();
				break;
			}
			if (content.length() < 10) {
				Toast.makeText(getApplicationContext(), "内容至少10个字",
						Toast.LENGTH_SHORT).show();
				break;
			}
			// Counts every send that passed validation, including ones that end at the login
			// prompt; the count only decides whether the lists below must be cleared.
			submitCount++;
			sessionKey= AppPreferences.getString(getApplicationContext(),"mSessionKey"); 
			if(sessionKey!=null&&!sessionKey.equals("")){
				// 准备图片，转化成位图，再转文件
				if (submitCount == 1) {
					selectedPicPaths.addAll(picPaths);
				} else {
					// 清空上次提交留下的数据
					selectedPicPaths.clear();
					imageFiles.clear();
					bitmaps.clear();

					selectedPicPaths.addAll(picPaths);
				}
				// A path that throws IOException is skipped. bitmaps can then be shorter than
				// selectedPicPaths, and its indices no longer match the path indices.
				for (int j = 0; j < selectedPicPaths.size(); j++) {
					Bitmap bitmap;
					try {
						bitmap = BitmapLoader.loadBitmap(selectedPicPaths.get(j));
						bitmaps.add(bitmap);
					} catch (IOException e) {
						e.printStackTrace();
					}

				}
				// Files are named after the bitmap index, e.g. the third loaded bitmap becomes
				// "Pics3" under the LanneTo folder on external storage.
				for (int k = 0; k < bitmaps.size(); k++) {
					// 调用BitmapFileUtil中的方法bitmap变成file
					File file = BitmapFileUtil.saveBitmap(bitmaps.get(k),
							Environment.getExternalStorageDirectory()
									.getAbsolutePath() + "/LanneTo", "Pics"
									+ (k + 1));
					// imageFiles keeps the same order as bitmaps.
					imageFiles.add(file);
				}

				// A fresh task is needed for each send because an AsyncTask can be executed only
				// once.
				submitTask = new QuestionSubmitTask(this);
				submitTask.execute();
				
			}else{
				Toast.makeText(
						getApplicationContext(),
						"请先登录", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(
						getApplicationContext(),
						LoginActivity.class);
				MobclickAgent.onEvent(getApplicationContext(), "LoginViewController");
				startActivity(intent);
			
			}
			break;

		// Tab taps only change the page; onPageSelected then recolors the tabs and onPageScrolled
		// moves the indicator.
		case R.id.tab_left:
			viewPager.setCurrentItem(0);

			break;

		case R.id.tab_right:
			viewPager.setCurrentItem(1);

			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The content view must be set before ViewUtils.inject so that the @ViewInject overlay
		// field can be found.
		setContentView(R.layout.activity_question_pager);
		ViewUtils.inject(this);
		
		StatisticsRecorder.recordEvent(this,"WenDaWoYaoWen");

		registerNetReceiver();

		// Registering lets onEventMainThread receive BooleanFlag events; onDestroy unregisters to
		// match.
		EventBus.getDefault().register(this);

		viewPager = (ViewPager) findViewById(R.id.pager);

		backButton = (ImageView) findViewById(R.id.btn_cancel);
		backButton.setOnClickListener(this);

		tabLeft = (TextView) findViewById(R.id.tab_left);
		tabRight = (TextView) findViewById(R.id.tab_right);

		tabLeft.setOnClickListener(this);
		tabRight.setOnClickListener(this);

		indicator = findViewById(R.id.indicator);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;

		// The cast assumes the indicator's parent is a LinearLayout; the width is half the screen,
		// one slot per tab.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) indicator.getLayoutParams();
		layoutParams.width = screenWidth / 2;
		indicator.setLayoutParams(layoutParams);

		tabLeft.setOnClickListener(this);
		pagerAdapter = new WenDaPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);

		// 如果有赋值的目的地，分类
		Intent intent = getIntent();
		// The static field is overwritten on each onCreate and becomes null when the extra is
		// absent, which puts the form back in new-question mode.
		editingAsk = (Ask) intent.getSerializableExtra("EditingAsk");

		// Prefill happens only while both ids are still -1; the pager then jumps to the second
		// page.
		if (editingAsk != null && destinationId == -1 && typeId == -1) {
			destinationId = editingAsk.getDestinationID();
			typeId = editingAsk.getTypeID();
			viewPager.setCurrentItem(1);

		}

		submitButton = (ImageView) findViewById(R.id.btn_send);
		submitButton.setOnClickListener(this);
		
	}

	@Override
	protected void onDestroy() {
		// cancel(true) lets a running submit be interrupted so it does not outlive the activity.
		if (submitTask != null) {
			submitTask.cancel(true);
		}
		unregisterReceiver(netReceiver);

		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * EventBus delivers this on the main thread, so the overlay can be changed directly;
	 * getEnabled() true hides it.
	 */
	public void onEventMainThread(BooleanFlag flag) {
		setOverlayVisible(flag.getEnabled());
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) indicator.getLayoutParams();
		// screenWidth/2 is integer-divided first. With a width of 1080, page 0 at offset 0.5 gives
		// 540*0.5 + 0 = 270, and page 1 at offset 0 gives 540.
		layoutParams.leftMargin = (int) (screenWidth / 2 * arg1) + screenWidth
				/ 2 * arg0;
		indicator.setLayoutParams(layoutParams);
	}

	@Override
	public void onPageSelected(int arg0) {

		// Only pages 0 and 1 exist; any other index leaves the colors as they are.
		if (arg0 == 0) {
			tabLeft.setTextColor(getResources().getColor(R.color.DarkSlate));
			tabRight.setTextColor(getResources().getColor(R.color.Gray));
		} else if (arg0 == 1) {
			tabRight.setTextColor(getResources().getColor(R.color.DarkSlate));
			tabLeft.setTextColor(getResources().getColor(R.color.Gray));
		}

	}

	/**
	 * Each Umeng onPause here pairs with the onResume below, so analytics can time the session.
	 */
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
