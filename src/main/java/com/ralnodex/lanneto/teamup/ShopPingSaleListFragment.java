/*
 * Shows products for the hosting ShopPingProductListActivity in a pull-to-refresh list, sharing
 * package-visible fields with ShopPingSaleLoadTask and ShopPingSaleAdapter. onCreateView reads the
 * category and seller values from the activity and starts the first load at pageIndex 1. The task
 * reads pageIndex, categoryId, sellerId and progressShown and writes products and newProducts, and
 * the adapter reads products. onRefresh sets pageIndex before each new task, onDestroy cancels the
 * tasks and dismisses the first task's dialog, and onDestroyView resets progressShown.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lanneto.http.rq.Product_min;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.activity.ShopPingDetailsActivity;
import com.ralnodex.lanneto.activity.ShopPingProductListActivity;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 按销售排序列表
 * */
public class ShopPingSaleListFragment extends Fragment implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {

	protected Context context;
	protected View rootView;
	PullToRefreshListView listView;
	ShopPingSaleAdapter productAdapter;
	String categoryId;
	private String shopId;
	String sellerId;
	/**
	 * Rows read by the adapter: replaced on page 1 and appended to on later pages by the load
	 * task.
	 */
	List<Product_min> products;
	/**
	 * Written by the task only for pages after 1; null means that fetch failed, and onRefresh then
	 * asks for the same page again.
	 */
	List<Product_min> newProducts;
	/**
	 * Created by the first task that finds it null and reused by later tasks.
	 */
	ApiService productApi;
	private ShopPingSaleLoadTask loadTask;
	private ShopPingSaleLoadTask refreshTask;
	private ShopPingSaleLoadTask loadMoreTask;
	DisplayImageOptions imageOptions;
	/**
	 * Stays 0 until the first task's onPreExecute shows its dialog and raises it. That runs inside
	 * execute, so refreshTask and loadMoreTask, created later in the same view, never show a
	 * dialog.
	 */
	int progressShown = 0;
	/**
	 * 1-based page number that the next task will request.
	 */
	int pageIndex = 1;
	/**
	 * Set by the task to false when a fetched later page shares any product ID with products.
	 */
	boolean appendable = true;
	LinearLayout emptyView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Keeps the application context rather than the activity; the adapter inflates rows with
		// it.
		context = activity.getApplicationContext();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.product_list, container, false);
		// The cast requires the host to be a ShopPingProductListActivity; any other host throws
		// ClassCastException here.
		ShopPingProductListActivity shopAct=(ShopPingProductListActivity)getActivity();
		shopId=shopAct.getCommodityId();
		categoryId=shopAct.getCategoryId();
		sellerId=shopAct.getProductType();
		listView = (PullToRefreshListView) rootView
				.findViewById(R.id.xlistview_commodity);
		emptyView = (LinearLayout) rootView
				.findViewById(R.id.commodity_empty_ll);
		imageOptions = LanneToApplication.getInstance()
				.createRoundedLoadingOptions();
		// getLoadingLayoutProxy(false, true) selects only the bottom loading layout, so these
		// labels change the pull-up footer only.
		listView.getLoadingLayoutProxy(false, true).setPullLabel(
				getString(R.string.refresh_pull_label));
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				getString(R.string.refresh_refreshing_label));
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getString(R.string.refresh_release_label));
		// The task's showProducts uses listView, emptyView and productAdapter, so all three are
		// assigned before execute.
		loadTask = new ShopPingSaleLoadTask(this);
		productAdapter = new ShopPingSaleAdapter(this);
		loadTask.execute();
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		return rootView;
	}

	@Override
	public void onDestroy() {
		if (loadTask != null) {
			loadTask.cancel(true);
			// its loading dialog goes with the screen, while the activity's window is still there
			if (loadTask.progressDialog != null) loadTask.progressDialog.dismiss();
		}
		// refreshTask and loadMoreTask stay null until the first pull, so each is checked before
		// cancelling.
		if (refreshTask != null) {
			refreshTask.cancel(true);
		}
		if (loadMoreTask != null) {
			loadMoreTask.cancel(true);
		}
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Resetting to 0 lets the first task of the next created view show the loading dialog
		// again.
		progressShown = 0;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (!NetworkUtils.isFastDoubleClick()) {
			// The list position runs one ahead of the products index, so position 1 opens
			// products.get(0).
			int pId = products.get(position - 1).getID();
			Intent intent = new Intent(getActivity(),
					ShopPingDetailsActivity.class);
			intent.putExtra("CommodityID", pId + "");
			MobclickAgent.onEvent(getActivity(),
					"CommodityDetailsViewController");
			startActivity(intent);
		}
	}

	@Override
	public void onPause() {
		// Pairs with onPageStart in onResume under the same page name.
		MobclickAgent.onPageEnd("ShopPingProdctListFragment1");
		super.onPause();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(getActivity()
				.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// A pull from the top reloads page 1; a pull from the bottom asks for the next page, or
		// again for a later page that failed to load (newProducts null). Any other state starts no
		// task.
		if (listView.isHeaderShown()) {
			pageIndex = 1;
			refreshTask = new ShopPingSaleLoadTask(this);
			refreshTask.execute(new Void[] {});
		} else if (listView.isFooterShown()) {
			// A page-1 load never writes newProducts, so pageIndex == 1 always advances to 2. For
			// example, if page 2 returns null, newProducts is null and the next bottom pull asks
			// for page 2 again.
			if (pageIndex == 1 || newProducts != null) {
				pageIndex++;
			}
			loadMoreTask = new ShopPingSaleLoadTask(this);
			loadMoreTask.execute(new Void[] {});
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ShopPingProdctListFragment1");
	}
}
