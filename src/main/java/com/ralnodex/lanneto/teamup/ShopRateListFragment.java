/*
 * Shows a product's rates in a pull-to-refresh list on the details screen, with pull-down
 * reloading page 1 and pull-up fetching the next page through RateLoadTask. The fragment holds the
 * state the task shares: product key, page number, rates list, latest extra page, duplicate flag,
 * full-size picture URLs by rate ID and the lazily created ApiService. dpToPx converts the
 * thumbnail size into pixels.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanneto.http.rq.ProductRate;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.activity.ShopPingDetailsActivity;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.ApiService;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

/**
 * ShopPingDetailsActivity 的评情页面
 * 
 */

public class ShopRateListFragment extends Fragment implements
		OnRefreshListener<ListView> {
	/**
	 * Read from the host before the first load; RateLoadTask sends it with each rate request.
	 */
	String productKey;
	private ShopPingDetailsActivity detailsActivity;
	// 上下拉刷新
	PullToRefreshListView listView;
	// Task
	private RateLoadTask initialLoadTask;
	private RateLoadTask refreshTask;
	private RateLoadTask loadMoreTask;

	// 界面 初始化数据
	protected Context context;
	protected View rootView;
	RateListAdapter2 rateAdapter;
	DisplayImageOptions imageOptions;
	/**
	 * The shown list: page 1 replaces it in the background, later pages are appended on the main
	 * thread.
	 */
	List<ProductRate> rates;
	List<ProductRate> newRates;
	ApiService dataLoader;
	/**
	 * One-based page number of the next request; 1 means replace, higher means append.
	 */
	int page = 1;
	/**
	 * Set when a later page repeats a listed ID; that page is then not appended.
	 */
	boolean duplicateFound;

	/** 初始化评情图片 */
	@SuppressLint("UseSparseArrays")
	HashMap<Integer, List<String>> picturesByRateId = new HashMap<Integer, List<String>>();

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dpToPx(Context context, float dpValue) {
		// Adding 0.5 before the cast rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 = 5
		// px.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity.getApplicationContext();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_shop_ping_details,
				container, false);
		listView = (PullToRefreshListView) rootView
				.findViewById(R.id.lv_frag_shop_ping_list);
		imageOptions = LanneToApplication.getInstance()
				.createRoundedLoadingOptions();
		listView.setMode(Mode.BOTH);
		listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_label));
				listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.refreshing_label));
				listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.releasing_label));
		// The host must be ShopPingDetailsActivity; productKey is read before the task starts
		// because the task reads it.
		detailsActivity = (ShopPingDetailsActivity) getActivity();
		this.productKey = detailsActivity.getProductKey();
		// The adapter exists before the task finishes, since a page-1 result attaches it.
		rateAdapter = new RateListAdapter2(ShopRateListFragment.this);
		initialLoadTask = new RateLoadTask(ShopRateListFragment.this);
		initialLoadTask.execute();
		listView.setOnRefreshListener(this);
		return rootView;
	}

	@Override
	public void onDestroy() {
		// A canceled task skips onPostExecute, so it no longer touches the list after destruction.
		if (initialLoadTask != null) {
			initialLoadTask.cancel(true);
		}
		if (refreshTask != null) {
			refreshTask.cancel(true);
		}
		if (loadMoreTask != null) {
			loadMoreTask.cancel(true);
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ShopPingTreasureDetailsFragment2");
	}

	/** 根据模式来确定刷新任务 -> 下拉刷新 或者 上拉加载 */
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		/** 显示最后更新时间 */
		String label = DateUtils.formatDateTime(getActivity()
				.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		
		// Pull-down reloads page 1; pull-up increments page first, so after the first page it asks
		// for page 2 of 20 rates.
		if (listView.isHeaderShown()) {
			page = 1;
			refreshTask = new RateLoadTask(ShopRateListFragment.this);
			refreshTask.execute();
		} else if (listView.isFooterShown()) {
			page++;
			loadMoreTask = new RateLoadTask(ShopRateListFragment.this);
			loadMoreTask.execute();
		}

	}
	@Override
	public void onResume() {
		super.onResume();

		// Paired with onPageEnd in onPause for analytics page timing.
		MobclickAgent.onPageStart("ShopPingTreasureDetailsFragment2"); 

	}

}
