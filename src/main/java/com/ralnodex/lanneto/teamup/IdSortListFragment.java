/*
 * Shows a pull-to-refresh list of products filtered by the host activity's category and type,
 * loaded through IdSortLoadTask for the first page, pull-down refresh and pull-up paging. The
 * fragment holds the state the task shares: page number, products, the latest extra page, the
 * duplicate flag and a lazily created ApiService. Tapping a row opens that product's details
 * screen.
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lanneto.http.rq.Product_min;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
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
 * 最新排列的商品列表
 * 
 */
public class IdSortListFragment extends Fragment implements
		OnItemClickListener, OnRefreshListener<ListView> {
	LinearLayout emptyView;
	String shopKey, shopName;
	private String shopId;
	
	protected Context context;
	protected View rootView;
	DisplayImageOptions imageOptions;
	PullToRefreshListView listView;
	IdProductAdapter adapter;
	/**
	 * The list the adapter shows; IdSortLoadTask replaces it for page 1 and appends later pages to
	 * it.
	 */
	List<Product_min> products;
	List<Product_min> moreProducts;
	ApiService dataLoader;


	private IdSortLoadTask initialLoadTask;
	private int pageOffset = 0;
	/**
	 * One-based page number for the next load; 1 means the result replaces products, anything
	 * higher means it is appended.
	 */
	int page = 1;
	/**
	 * Cleared when a fetched later page shares any product ID with the listed ones.
	 */
	boolean canAppend = true;

	/** 刷新任务 */
	private IdSortLoadTask refreshTask;
	private IdSortLoadTask loadMoreTask;


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity.getApplicationContext();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_shop_ping_list,
				container, false);
		emptyView = (LinearLayout) rootView
				.findViewById(R.id.ll_frag_shop_ping_list_empty);
		// The host must be ShopPingProductListActivity; shopKey and shopName are read here, before
		// the load task uses them as filters.
		ShopPingProductListActivity activity = (ShopPingProductListActivity) getActivity();
		shopId = activity.getCommodityId();
		shopKey = activity.getCategoryId();
		shopName = activity.getProductType();		
	
		listView = (PullToRefreshListView) rootView
				.findViewById(R.id.lv_frag_shop_ping_list);
		imageOptions = LanneToApplication.getInstance()
				.createRoundedLoadingOptions();
		listView.getLoadingLayoutProxy(false, true).setPullLabel(
				getString(R.string.pull_label));
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				getString(R.string.refreshing_label));
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getString(R.string.releasing_label));
		// Resetting page to 1 makes the first load replace the list and attach the adapter.
		page = 1;
		initialLoadTask = new IdSortLoadTask(this);
		adapter = new IdProductAdapter(this);
		initialLoadTask.execute();
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		return rootView;
	}

	@Override
	public void onDestroy() {
		// A canceled task skips onPostExecute, so it never touches the list or views after the
		// fragment is gone.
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
	public void onDestroyView() {
		super.onDestroyView();
		pageOffset = 0;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Fast repeated taps are ignored so one product is not opened twice.
		if (!NetworkUtils.isFastDoubleClick()) {
			// The list position is one past the product index, because the pull-to-refresh list
			// adds its own header row at position 0.
			int productId = products.get(position - 1).getID();
			Intent intent = new Intent(getActivity(),
					ShopPingDetailsActivity.class);
			intent.putExtra("CommodityID", productId + "");
			MobclickAgent.onEvent(getActivity(), "CommodityDetailsViewController");
			startActivity(intent);
		}

	}
	@Override
	public void onPause() {
		MobclickAgent.onPageEnd("ShopPingProdctListFragment4");
		super.onPause();
	}
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		/** 显示最后更新时间 */
		String label = DateUtils.formatDateTime(getActivity()
				.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// Pull-down reloads page 1; pull-up advances page before the task runs, so after the first
		// page it requests page 2 with 40 items.
		if (listView.isHeaderShown()) {
			page = 1;
			refreshTask = new IdSortLoadTask(IdSortListFragment.this);
			refreshTask.execute();
		} else if (listView.isFooterShown()) {
			page++;
			loadMoreTask = new IdSortLoadTask(IdSortListFragment.this);
			loadMoreTask.execute();
		}

	}
	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onPageStart("ShopPingProdctListFragment4"); 

	}

}
