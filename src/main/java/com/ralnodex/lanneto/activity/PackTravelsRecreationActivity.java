/*
 * Shows a pull-to-refresh list of plays for one recreation entry, named by the "id" extra, and
 * starts loading the first page as soon as the views are injected. Helper classes in the same
 * package (a load task and refresh, item-click and empty-view listeners) each receive this
 * activity. Its fields are left package-private, which lets those classes read and write them. A
 * connectivity receiver and an EventBus subscription, both opened in onCreate and closed in
 * onDestroy, decide whether the empty view shows. Any running load task is cancelled on pause.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanneto.http.rq.Play;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.List;

@ContentView(R.layout.pack_recreation_list)
public class PackTravelsRecreationActivity extends Activity {

	@ViewInject(R.id.packRecreationTitle)
	private TextView titleView;

	@ViewInject(R.id.recreationNameText)
	private TextView nameView;

	@ViewInject(R.id.pack_recreation_listview)
	PullToRefreshListView listView;

	String recreationId;

	PlayListAdapter adapter;

	List<Play> plays;
	List<Play> otherPlays;

	/**
	 * Page of plays to fetch; onCreate sets it to 1 before the first load.
	 */
	int pageNumber;

	String sortOrder;

	String recreationName;
	String destinationEngName;

	/**
	 * Connectivity as checked once in onCreate; later changes arrive as BooleanFlag events
	 * instead.
	 */
	boolean netConnected;

	/**
	 * refreshTask and moreTask are only read here in onPause, where each non-null one is cancelled
	 * along with loadTask.
	 */
	LoadPlaysTask refreshTask;
	LoadPlaysTask moreTask;
	private LoadPlaysTask loadTask;

	DisplayImageOptions imageOptions;

	@ViewInject(R.id.emptyListView)
	private LinearLayout emptyView;

	boolean firstLoad;

	private NetReceiver netReceiver;

	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, filter);
	}

	private void setupPullToRefresh() {
		// Both pull-down and pull-up are enabled, but getLoadingLayoutProxy(false, true) excludes
		// the start layout, so only the pull-up layout gets these labels and pull-down keeps the
		// library defaults.
		listView.setMode(Mode.BOTH);

		listView.getLoadingLayoutProxy(false, true).setPullLabel(
				getString(R.string.pull_to_refresh_pull_label));
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				getString(R.string.pull_to_refresh_refreshing_label));
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getString(R.string.pull_to_refresh_release_label));

		listView.setOnRefreshListener(new RecreationRefreshListener(this));

	}

	private void readIntentExtras() {
		Intent intent = this.getIntent();
		recreationName = intent.getStringExtra("recreationName");
		destinationEngName = intent.getStringExtra("packDestinationEngName");
		recreationId = intent.getStringExtra("id");

		// An absent or empty extra falls back to a fixed title, so the header is never blank.
		if (recreationName != null && !recreationName.equals("")) {
			titleView.setText(recreationName);
		} else {
			titleView.setText("巴厘岛");
		}

		titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

	}

	private void setupItemClick() {
		listView.setOnItemClickListener(new RecreationItemClickListener(this));
	}

	/**
	 * hidden comes from a BooleanFlag's enabled value, so true hides the view with GONE; each call
	 * also attaches a fresh click listener.
	 */
	public void setEmptyViewHidden(boolean hidden) {
		if (emptyView != null) {
			emptyView.setVisibility(hidden ? View.GONE : View.VISIBLE);
			emptyView.setOnClickListener(new RecreationActionListener(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run first, because readIntentExtras and the setup methods below all use injected
		// views.
		ViewUtils.inject(this);
		registerNetReceiver();
		EventBus.getDefault().register(this);
		StatisticsRecorder.recordEvent(this, "PackTravelsRecreationActivity");

		netConnected = NetworkUtils.isNetworkAvailable(getApplicationContext());

		imageOptions = LanneToApplication.getInstance()
				.createRoundedOptions();

		firstLoad = true;
		pageNumber = 1;

		readIntentExtras();

		loadTask = new LoadPlaysTask(this);
		loadTask.execute();

		setupPullToRefresh();
		setupItemClick();
	}

	@Override
	protected void onDestroy() {
		// Undoes the registrations made in onCreate; unregisterReceiver throws for a receiver that
		// was never registered, so the two must stay paired.
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * EventBus calls this on the main thread for each posted BooleanFlag, so it can touch views
	 * directly.
	 */
	public void onEventMainThread(BooleanFlag netChanged) {
		setEmptyViewHidden(netChanged.getEnabled());
	}

	@Override
	protected void onPause() {
		// Cancelling with true interrupts a running task; onResume starts nothing again, so
		// returning to the screen shows whatever was already loaded.
		if (refreshTask != null) {
			refreshTask.cancel(true);
		}

		if (moreTask != null) {
			moreTask.cancel(true);
		}

		if (loadTask != null) {
			loadTask.cancel(true);
		}

		MobclickAgent.onPageEnd("PackTravelsRecreationActivity");
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PackTravelsRecreationActivity");
		MobclickAgent.onResume(this);
	}

	@OnClick(R.id.packRecreationBack)
	public void packBack(View view) {
		finish();
	}

	@OnClick(R.id.recreation_search)
	public void recreation_search(View view) {
		MobclickAgent.onEvent(this, "SearchViewController");
		// The empty branch swallows a tap that comes too soon after the last one; both recreation
		// screens send deptnumber 5, while the scenery screen sends 6.
		if (NetworkUtils.isFastDoubleClick()) {
		} else {
			Intent search_intent = new Intent();
			Bundle search_bundle = new Bundle();
			search_bundle.putInt("deptnumber", 5);
			search_intent.setClass(PackTravelsRecreationActivity.this,
					PackTravelsSearchActivity.class);
			search_intent.putExtras(search_bundle);
			startActivity(search_intent);
		}
	}

}
