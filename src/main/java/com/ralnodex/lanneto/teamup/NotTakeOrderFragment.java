/*
 * Shows trades in a pull-to-refresh list with an empty-state view. onCreateView injects the views,
 * reads the session key from preferences and the shared image loader, resets the paging flags,
 * then starts an OrderActionTask and attaches the item-click and pull listeners.
 * TradeRefreshListener5 later resets or advances pageIndex and runs further OrderActionTasks
 * stored in headerTask or footerTask. onPause cancels every stored task and notes whether the
 * first load was interrupted, and onResume restarts it in that case.
 */
package com.ralnodex.lanneto.teamup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanneto.http.rq.Trade;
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

public class NotTakeOrderFragment extends Fragment {
	/**
	 * Page number starting at 1; a header pull sets it back to 1 and a footer pull adds one.
	 */
	protected int pageIndex;
	boolean hasMore;
	boolean refreshing;
	String sessionKey;
	DisplayImageOptions imageOptions;
	ImageLoader imageLoader;
	private boolean networkAvailable;
	@ViewInject(R.id.list)
	PullToRefreshListView listView;
	@ViewInject(R.id.empty)
	LinearLayout emptyView;
	protected OrderActionTask headerTask;
	protected OrderActionTask footerTask;
	OrderActionTask pendingTask;
	OrderActionTask cancelTask;
	String lastKey;
	String selectedTradeId;
	String cancelReason;
	/**
	 * Read by TabAdapter3.getCount, so it must be set before that adapter is shown.
	 */
	String[] tabTitles;
	String nextKey;
	TabAdapter3 tabAdapter = new TabAdapter3(this);
	String pageKey;
	boolean loading;
	List<Trade> trades;
	TradeListAdapter5 tradeAdapter = new TradeListAdapter5(this);
	private OrderActionTask initialTask;
	/**
	 * True only when onPause cancelled a still-running first load, since AsyncTask.cancel returns
	 * false once the task has finished.
	 */
	private boolean reloadOnResume;
	/**
	 * -1 matches no row, so TabAdapter3 highlights nothing until a position is chosen.
	 */
	int selectedTab = -1;
	protected String pageText;

	private void initData() {
		startLoad();
		setupPullToRefresh();

	}

	private void startLoad() {
		// A new task each time, because an AsyncTask instance can be executed only once.
		initialTask = new OrderActionTask(this);
		initialTask.execute();
		this.bindListClick();
	}

	private void bindListClick() {
		listView.setOnItemClickListener(new TradeItemClickListener5(this));
	}

	private void setupPullToRefresh() {
		// BOTH allows pulls at top and bottom; only the bottom loading layout gets the load-more
		// labels set below.
		listView.setMode(Mode.BOTH);
		listView.getLoadingLayoutProxy(false, true).setPullLabel(
				getString(R.string.orders_loadmore_pullup));
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				getString(R.string.orders_loadmore_refreshing));
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getString(R.string.orders_loadmore_release));
		listView.setOnRefreshListener(new TradeRefreshListener5(this));

	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater
				.inflate(R.layout.shopvip_my_order_no_take, container, false);
		ViewUtils.inject(this, v);
		networkAvailable = NetworkUtils.isNetworkAvailable(this.getActivity());
		imageOptions = LanneToApplication.getInstance()
				.createLoadingOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();
		sessionKey = AppPreferences.getString(getActivity(), "mSessionKey");
		// initialize booleans
		loading = false;
		hasMore = true;
		refreshing = false;
		pageIndex = 1;
		initData();
		return v;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ShoppingVIPMyorderNotakeOrderFragment");
		if (initialTask != null) {
			reloadOnResume = initialTask.cancel(true);
		}
		if (cancelTask != null) {
			cancelTask.cancel(true);
		}
		if (footerTask != null) {
			footerTask.cancel(true);
		}
		if (headerTask != null) {
			headerTask.cancel(true);
		}
		if (pendingTask != null) {
			pendingTask.cancel(true);
		}

		// Stops any refresh indicator left running by the tasks just cancelled.
		listView.onRefreshComplete();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ShoppingVIPMyorderNotakeOrderFragment");
		if (reloadOnResume) {
			reloadOnResume = false;
			startLoad();
		}
	}

}
