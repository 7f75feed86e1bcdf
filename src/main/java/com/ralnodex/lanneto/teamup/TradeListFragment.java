/*
 * Shows the user's trades in a pull-to-refresh list and holds the state that its adapters and
 * listeners read and write directly through package-visible fields. onCreateView injects the
 * views, fetches the image settings and session key, and resets the paging and loading flags. It
 * then starts the first load, binds item clicks and enables pulling from both ends. Pulling down
 * resets pageNumber to 1 and pulling up advances it, each starting a new task; onPause ends the
 * refresh animation and cancels the tasks it tracks.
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

public class TradeListFragment extends Fragment {
	@ViewInject(R.id.list_sub_trades)
	PullToRefreshListView listView;

	@ViewInject(R.id.empty)
	LinearLayout emptyView;

	/**
	 * Set in onCreateView; the row holders read both, so no row may bind before then.
	 */
	DisplayImageOptions imageOptions;
	ImageLoader imageLoader;

	String sessionKey;
	boolean requestActive;
	boolean firstLoad;
	String statusKey;
	String typeKey;
	public String status;
	String currentStatus;
	String selectedType;
	public String[] filterNames;

	List<Trade> trades;
	public boolean hasMore;
	public boolean isLoading;
	private boolean networkAvailable;
	boolean hasPendingLoad;

	/**
	 * The page to request, starting at 1. pageNumberText repeats it as a string and is updated
	 * with it, so page 2 gives "2".
	 */
	int pageNumber;
	String pageNumberText;

	/**
	 * -1 stands for no selected filter.
	 */
	int selectedFilter = -1;

	public TradeListAdapter tradeAdapter;
	TradeFilterAdapter filterAdapter;

	public TradePayOptionsGetResponse payOptions;

	// set by the row buttons and dialogs, read and cleared by TradeActionTask
	boolean fetchKeyValue = true;
	boolean cancelRequested;
	String cancelTradeId;
	String cancelReason;
	boolean loadPayOptions;
	boolean confirmReceipt;
	boolean payRequested;
	String tradeId;
	String payServiceId;
	String mergePay;

	// async tasks
	private TradeActionTask initTask;
	TradeActionTask tradesTask;
	TradeActionTask loadTask;
	TradeActionTask pendingTask;
	TradeActionTask actionTask;
	TradeActionTask loadMoreTask;
	TradeActionTask refreshTask;
	TradeActionTask cancelTask;
	TradeActionTask confirmTask;
	TradeActionTask requestTask;
	TradeActionTask tradeActionTask;
	TradeActionTask payTask;

	/**
	 * Both adapters keep this fragment and read its fields only when asked for rows, so they can
	 * be built here before any view or data exists.
	 */
	public TradeListFragment() {

		tradeAdapter = new TradeListAdapter(this);
		filterAdapter = new TradeFilterAdapter(this);
	}

	private void loadData() {
		// 开始初始化加载数据
		startInitialLoad();
		// 设置拉取刷新
		setupPullToRefresh();

	}

	/**
	 * listView must already be injected, because click binding follows the task start.
	 */
	private void startInitialLoad() {
		initTask = new TradeActionTask(this);
		initTask.execute();
		// 定义点击事件
		bindListeners();
	}

	private void bindListeners() {
		listView.setOnItemClickListener(new TradeItemClickListener(this));
	}

	/**
	 * BOTH allows pulling down and pulling up. The proxy with includeStart false and includeEnd
	 * true applies these labels only to the bottom (pull-up) loading view.
	 */
	private void setupPullToRefresh() {
		listView.setMode(Mode.BOTH);
		listView.getLoadingLayoutProxy(false, true).setPullLabel(
				getString(R.string.travels_face_pull_ready));
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				getString(R.string.travels_face_pull_now));
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getString(R.string.travels_face_pull_up_commit));

		listView.setOnRefreshListener(new TradeRefreshListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater
				.inflate(R.layout.fragment_sub_trades, container, false);
		ViewUtils.inject(this, view);

		networkAvailable = NetworkUtils.isNetworkAvailable(getActivity());
		imageOptions = LanneToApplication.getInstance().createLoadingOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();
		sessionKey = AppPreferences.getString(getActivity(), "mSessionKey");

		// These are reset on every view creation, so returning to the fragment starts again from
		// page 1 with no load marked active.
		isLoading = false;
		firstLoad = true;
		requestActive = false;
		hasPendingLoad = false;
		
		pageNumber = 1;
		this.pageNumberText = String.valueOf(pageNumber);
		loadData();
		return view;

	}

	// 页面统计方法。
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ShoppingVIPMyorderAllOrderFragment");

		// The refresh animation is ended here so the list is not left spinning after its task is
		// cancelled.
		listView.onRefreshComplete(); // 无视Load数据的刷新动画
		// cancel(true) may interrupt a running background step. Each reference is null-checked
		// because it stays null until that kind of load has started.
		if (initTask != null) {
			initTask.cancel(true);
		}

		if (loadTask != null) {
			loadTask.cancel(true);
		}

		if (actionTask != null) {
			actionTask.cancel(true);
		}

		if (tradesTask != null) {
			tradesTask.cancel(true);
		}

		if (loadMoreTask != null) {
			loadMoreTask.cancel(true);
		}

		if (refreshTask != null) {
			refreshTask.cancel(true);
		}

		if (pendingTask != null) {
			pendingTask.cancel(true);
		}

	}

	// 页面统计方法
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ShoppingVIPMyorderAllOrderFragment"); // 统计页面
	}

}
