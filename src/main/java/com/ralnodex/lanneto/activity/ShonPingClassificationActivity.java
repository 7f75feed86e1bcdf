/*
 * Shows the product category grid. onCreate injects the views, wires the three header buttons to
 * onClick, starts LoadAdsTask and sets a grid item listener. It also registers a connectivity
 * receiver and an EventBus subscriber. BooleanFlag events reach onEventMainThread and toggle the
 * mask overlay. onDestroy cancels the task and releases both registrations, so each registration
 * added in onCreate needs a matching release there.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanneto.http.rq.Ad;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.ApiClient;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ShonPingClassificationActivity extends FragmentActivity implements View.OnClickListener {

	@ViewInject(R.id.classification_activity_left_back)
	private ImageView backButton;
	@ViewInject(R.id.classification_activity_search)
	private ImageView searchButton;
	@ViewInject(R.id.classification_activity_shopping_info)
	private ImageView cartButton;
	@ViewInject(R.id.classification_activity_gridview)
	GridView gridView;
	DisplayImageOptions displayOptions;
	ApiClient apiClient;
	List<Ad> adList;
	private LoadAdsTask loadAdsTask;
	private NetReceiver netReceiver;
	@ViewInject(R.id.mask_view)
	private LinearLayout maskView;
	int loadCount = 0;

	/**
	 * Listens for ConnectivityManager.CONNECTIVITY_ACTION broadcasts; the receiver is kept in a
	 * field so that onDestroy can unregister the same instance.
	 */
	private void registerNetReceiver() {
		// 无网络
		netReceiver = new NetReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, intentFilter);
	}

	public void setMaskVisible(boolean isVisible) {
		if (maskView != null) {
			// The flag is applied inverted: true hides the mask (GONE) and false shows it. A new
			// ClassificationClickListener is attached on every call, replacing the previous one.
			maskView.setVisibility(isVisible == true ? View.GONE : View.VISIBLE);
			maskView.setOnClickListener(new ClassificationClickListener(this));
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.classification_activity_left_back:
			finish();
			break;
		case R.id.classification_activity_search:
			intent = new Intent(getApplicationContext(), PackTravelsSearchActivity.class);
			Bundle bundle = new Bundle();
			// The search screen is opened with deptnumber 0 in its extras bundle.
			bundle.putInt("deptnumber", 0);
			intent.putExtras(bundle);
			MobclickAgent.onEvent(getApplicationContext(), "SearchViewController");
			startActivity(intent);
			break;
		case R.id.classification_activity_shopping_info:
			intent = new Intent(getApplicationContext(), ShoppingCarActivity.class);
			MobclickAgent.onEvent(getApplicationContext(), "ShoppingCartViewController");
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features cannot be requested once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shonping_classification);
		ViewUtils.inject(this);
		registerNetReceiver();
		EventBus.getDefault().register(this);
		StatisticsRecorder.recordEvent(this, "ShonPingClassificationActivity");
		displayOptions = LanneToApplication.getInstance().createRoundedLoadingOptions();
		backButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		cartButton.setOnClickListener(this);
		// The task gets this activity and is kept in a field so that onDestroy can cancel it.
		loadAdsTask = new LoadAdsTask(this);
		loadAdsTask.execute();

		gridView.setOnItemClickListener(new ClassificationItemClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// cancel(true) is requested so the load may be interrupted once the screen is gone; the
		// null check covers a destroy before the task was created.
		if (loadAdsTask != null)
			loadAdsTask.cancel(true);
		// Pairs with registerNetReceiver in onCreate; leaving the receiver registered after
		// destroy would leak it.
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * EventBus delivers each posted BooleanFlag here on the main thread, which is what allows the
	 * mask view to be changed directly.
	 */
	public void onEventMainThread(BooleanFlag booleanFlag) {
		setMaskVisible(booleanFlag.getEnabled());
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}

}
