/*
 * Lists refund records in a pull-to-refresh list that RefundLoadTask fills page by page, with a
 * RefundListAdapter held in sessionTask. A header pull resets pageNumber to 1 and a footer pull
 * increments it, each load on its own task so onDestroy can cancel all three. Tapping a row opens
 * ShoppingVipServiceDetailsActivity with that refund's ID. Every pause clears a fixed set of
 * VIPService preference keys and resets currentOffset, and BooleanFlag events from the EventBus
 * switch the progress overlay.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lanneto.http.rq.Refund;
import com.lanneto.http.rq.SubRefundTie;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.ConfigPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class ShopPingVIPServiceActivity extends FragmentActivity implements OnRefreshListener<ListView>, OnClickListener,
		OnItemClickListener {
	/**
	 * Bound by ViewUtils.inject in onCreate; null before it.
	 */
	@ViewInject(R.id.pull_to_refresh_refresh_list)
	PullToRefreshListView listView;
	@ViewInject(R.id.vip_back)
	private ImageView backButton;
	@ViewInject(R.id.vip_more)
	private ImageView moreButton;

	@ViewInject(R.id.more_anchor)
	private View anchorView;

	DisplayImageOptions imageOptions;
	ApiService imageHelper;
	/**
	 * Backs the rows; onItemClick reads it at position minus one.
	 */
	List<Refund> refunds;
	List<Refund> refundsCache;
	/**
	 * Separate task references for the initial, pull-down and pull-up loads, so onDestroy can
	 * cancel each one still running.
	 */
	private RefundLoadTask initTask;

	private RefundLoadTask refreshTask;
	private RefundLoadTask loadMoreTask;
	boolean loadedOnce;

	/**
	 * Built in onCreate from the application context, not the activity.
	 */
	LayoutInflater inflater;

	/**
	 * Constructed after initTask but before initTask.execute, so it exists once the first load
	 * starts.
	 */
	RefundListAdapter sessionTask;

	@ViewInject(R.id.main_btn_progress_layout)
	private LinearLayout progressLayout;
	@ViewInject(R.id.shopping_empty)
	LinearLayout emptyLayout;
	private NetReceiver netReceiver;

	List<SubRefundTie> subRefundTies;
	List<String> refundIds;

	String sessionKey;

	/**
	 * The page the next load requests; a header pull returns it to 1 and each footer pull adds
	 * one.
	 */
	int pageNumber = 1;

	/**
	 * Reset to 0 in onPause, so after any pause the offset is 0.
	 */
	int currentOffset = 0;

	private int checkedCount = 0;

	HashMap<Integer, ImageView> thumbnailViews = new HashMap<Integer, ImageView>();
	HashMap<Integer, LinearLayout> rowLayouts = new HashMap<Integer, LinearLayout>();

	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, filter);
	}

	/**
	 * A true flag hides the overlay and false shows it, attaching a new HelpClickListener on every
	 * call.
	 */
	public void setProgressVisible(boolean visible) {
		if (progressLayout != null) {
			progressLayout.setVisibility(visible ? View.GONE : View.VISIBLE);

			progressLayout.setOnClickListener(new HelpClickListener(this));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.vip_back:
			finish();
			break;
		case R.id.vip_more:
			RefundMenuPopupWindow popupWindow = new RefundMenuPopupWindow(this, this);
			popupWindow.showAsDropDown(anchorView, 0, 0);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip_service_list);
		ViewUtils.inject(this);
		registerNetReceiver();
		StatisticsRecorder.recordEvent(this, "ShopPingVIPServiceActivity");
		EventBus.getDefault().register(this);
		// The false, true arguments limit these labels to the footer's loading layout.
		listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_refresh_pull_label));
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.pull_to_refresh_refreshing_label));
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.pull_to_refresh_release_label));
		inflater = LayoutInflater.from(getApplicationContext());
		imageOptions = LanneToApplication.getInstance().createRoundedLoadingOptions();
		backButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		// Read from preferences under mSessionKey before the first load is created.
		sessionKey = AppPreferences.getString(getApplicationContext(), "mSessionKey");
		initTask = new RefundLoadTask(this);
		sessionTask = new RefundListAdapter(this);
		initTask.execute();

		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);

	}

	@Override
	protected void onDestroy() {
		if (initTask != null)
			initTask.cancel(true);
		if (refreshTask != null)
			refreshTask.cancel(true);
		if (loadMoreTask != null)
			loadMoreTask.cancel(true);
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);

		super.onDestroy();
	}

	public void onEventMainThread(BooleanFlag event) {
		setProgressVisible(event.getEnabled());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (NetworkUtils.isFastDoubleClick())
			return;
		// The first refund sits at position 1 and index 0. String.valueOf on the ID passes the
		// text "null" if getRefundID returns null.
		String rid = refunds.get(position - 1).getRefundID();
		Intent i = new Intent(this, ShoppingVipServiceDetailsActivity.class);
		i.putExtra("RefundID", String.valueOf(rid));
		MobclickAgent.onEvent(getApplicationContext(), "ShoppingVipServiceDetailsActivity");// (自定义事件)
		startActivity(i);
	}

	@Override
	protected void onPause() {
		// Analytics timing stops and the cached entries are cleared before super.onPause runs.
		MobclickAgent.onPause(this); // 统计时长
		//清除缓存
        for(int i=0; i<50; i++){
        	// Removes keys VIPService0 through VIPService49; any key numbered 50 or higher stays.
        	ConfigPreferences.remove(getApplicationContext(), "VIPService"+i);
        }
		
		currentOffset = 0;
		super.onPause();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Update the LastUpdatedLabel
		String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// Do work to refresh the list here.
		if (listView.isHeaderShown()) {
			pageNumber = 1;
			refreshTask = new RefundLoadTask(this);
			refreshTask.execute();
		} else if (listView.isFooterShown()) {
			pageNumber++;
			loadMoreTask = new RefundLoadTask(this);
			loadMoreTask.execute();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);// 统计时长
	}
}
