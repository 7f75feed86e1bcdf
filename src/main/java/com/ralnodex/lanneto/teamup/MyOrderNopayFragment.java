/*
 * Shows a pull-to-refresh list of trades for the signed-in session and opens a detail screen when
 * a row is tapped. onCreateView injects the views, reads the session key and image loader
 * settings, sets pageIndex to 1 and calls setup, which starts a TradeTask for the first page and
 * then wires row clicks and pulling at both ends. The helper classes in this package each hold
 * this fragment and read or write its package-visible fields (trades, pageIndex, pageNumber,
 * listView, imageLoader). onPause cancels every task it holds so none keeps loading once the
 * screen is no longer shown.
 */
package com.ralnodex.lanneto.teamup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanneto.http.rq.Trade;
import com.lanneto.http.rq.TradePayOptionsGetResponse;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MyOrderNopayFragment extends Fragment{
	boolean dataLoaded = false;
	
	private TradeTask initialLoadTask;
	private boolean networkAvailable;
	boolean autoLoad = true;
	/**
	 * Each TradeTask started by this fragment or its refresh listener is kept here so onPause can
	 * cancel it.
	 */
	TradeTask pullLoadTask, extraLoadTask, footerLoadTask, headerLoadTask;
	
	DisplayImageOptions imageOptions;
	ImageLoader imageLoader; 
	@ViewInject(R.id.myTradeListView)
	PullToRefreshListView listView;
	@ViewInject(R.id.empty_view)
	LinearLayout emptyView;

	TradeListAdapter2 tradeAdapter = new TradeListAdapter2(this);
	/**
	 * Rows in the list match this list one to one, and the click listener indexes it by list
	 * position minus one.
	 */
	List<Trade> trades;

	/**
	 * -1 matches no tab position, because positions start at 0, so no tab is highlighted until
	 * setSelectedPosition is called.
	 */
	int selectedTab = -1;
	TabAdapter tabAdapter = new TabAdapter(this);
	
	/**
	 * TabAdapter.getCount reads this array's length, so it must be set before that adapter is
	 * attached to a view.
	 */
	String[] tabTitles;
	
	boolean hasMore;
	/**
	 * One-based page counter: pulling the header resets it to 1 and pulling the footer adds one.
	 */
	int pageIndex;

	String statusCode, tradeType, sortKey, pageNumber, keyword, sessionTag;
	boolean ready;
	TradePayOptionsGetResponse payOptions;
	
	/**
	 * The first page is requested before the refresh listener is set.
	 */
	private void setup() {
		loadFirstPage();
		bindRefresh();
	}

	private void loadFirstPage() {
		this.initialLoadTask = new TradeTask(this);
		this.initialLoadTask.execute();
		bindItemClick();
	}
	
	private void bindItemClick() {
		this.listView.setOnItemClickListener(new TradeItemClickListener3(this));
	}
	private void bindRefresh() {
		// Both ends of the list can be pulled. The custom labels below go only to the end (footer)
		// loading layout, because getLoadingLayoutProxy(false, true) leaves the start layout out.
		listView.setMode(Mode.BOTH);

		listView.getLoadingLayoutProxy(false, true).setPullLabel(
				getString(R.string.pullToRefreshPullLabel));
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				getString(R.string.pullToRefreshRefreshingLabel));
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getString(R.string.pullToRefreshReleaseLabel));

		listView.setOnRefreshListener(new TradeRefreshListener3(this));
	}
	
	String sessionKey;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			@SuppressWarnings("hiding")
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.mytrade_historyorder_layout, container, false);
		// Fills the @ViewInject fields from rootView. setup uses listView, so this has to run
		// before it.
		ViewUtils.inject(this, rootView);
		this.networkAvailable = NetworkUtils.isNetworkAvailable(getActivity());
		
		imageOptions = LanneToApplication.getInstance().createLoadingOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();
		sessionKey = AppPreferences.getString(getActivity(), "mSessionKey");
		// Set before setup so the first task sees page 1.
		this.pageIndex = 1;
		setup();
		
		return rootView;
	}
	
	@Override
	public void onPause() {

		super.onPause();
		MobclickAgent.onPageEnd("ShoppingVIPMyorderNopayOrderFragment");
		// The fragment can be paused while a load is still running, and cancel(true) also asks the
		// worker thread to stop.
		if (this.initialLoadTask != null) {
			this.initialLoadTask.cancel(true);
		}
		if (this.reloadTask != null) {
			this.reloadTask.cancel(true);
		}
		if (this.pullLoadTask != null) {
			this.pullLoadTask.cancel(true);
		}
		if (this.extraLoadTask != null) {
			this.extraLoadTask.cancel(true);
		}
		if (this.footerLoadTask != null) {
			this.footerLoadTask.cancel(true);
		}
		if (this.headerLoadTask != null) {
			this.headerLoadTask.cancel(true);
		}
		// Stops the refresh indicator, since a cancelled task will not do it.
		listView.onRefreshComplete();
	}

	@Override
	public void onResume() {

		super.onResume();
		MobclickAgent.onPageStart("ShoppingVIPMyorderNopayOrderFragment");
	}

	TradeTask reloadTask;

}
