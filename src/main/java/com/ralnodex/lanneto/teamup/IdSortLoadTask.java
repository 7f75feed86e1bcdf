/*
 * Fetches one page of 40 products for IdSortListFragment on a background thread and applies it on
 * the main thread. Page 1 replaces the fragment's list; later pages are appended only if none of
 * their IDs is already listed.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.Product_min;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ralnodex.lanneto.utils.ApiService;

import java.util.List;

/**
 * 根据ID 请求数据
 * 
 * 获取最新排列列表项的数据
 * 
 */
class IdSortLoadTask extends AsyncTask<Void, Void, List<Product_min>> {
	final IdSortListFragment fragment;
	/**
	 * Rows this run adds; stays null when the fetch fails or the page is skipped.
	 */
	private List<Product_min> page;

	IdSortLoadTask(IdSortListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();	
	}

	@Override
	protected List<Product_min> doInBackground(Void... params) {
		if (fragment.dataLoader == null) {
			fragment.dataLoader = new ApiService();
		}
		if (fragment.page != 1) {
			fragment.moreProducts = fragment.dataLoader.searchProducts(fragment.getActivity(), null, fragment.shopKey,
					null, null, fragment.shopName, null, fragment.page+"", "40", "id/desc");
			if (fragment.moreProducts == null) {
				return fragment.moreProducts;
			}
			// Any single shared ID blocks the whole page; the break only leaves the inner loop.
			// Example: listed IDs 9, 8, 7 and fetched 7, 6, 5 clear canAppend, so nothing is
			// appended.
			fragment.canAppend = true;
			if (fragment.products != null)
			for (Product_min pro : fragment.products) {
				for (Product_min newPro : fragment.moreProducts) {
					if (pro.getID() == newPro.getID()) {
						fragment.canAppend = false;
						break;
					}
				}
			}
			// 判断fragment.moreProducts是否为重复的值
			if (fragment.moreProducts.size() > 0 && fragment.canAppend) {
				page = fragment.moreProducts;
			}
		} else {
			page = fragment.dataLoader.searchProducts(fragment.getActivity(), null, fragment.shopKey,
					null, null, fragment.shopName, null, fragment.page+"", "40", "id/desc");
			if (page == null) {
				return page;
			}
		}
		// The returned value only reaches super.onPostExecute; the list is changed through page in
		// showProducts.
		return fragment.products;
	}

	@Override
	protected void onPostExecute(List<Product_min> result) {
		showProducts(result);
	}

	protected void showProducts(List<Product_min> result) {
		// The list the adapter reads changes here, on the main thread.
		if (fragment.page == 1 || fragment.products == null) fragment.products = page;
		else if (page != null) fragment.products.addAll(fragment.products.size(), page);
		// On page 1 a failed fetch leaves products null, which shows the empty view just like an
		// empty result.
		if (fragment.products == null || fragment.products.size() <= 0) {
			fragment.emptyView.setVisibility(View.VISIBLE);
			fragment.listView.onRefreshComplete();
		} else {
			fragment.emptyView.setVisibility(View.GONE);
			// 判断是否为第一次设置Adapter 还是 更新Adapter
			if (fragment.page == 1) {
				// Page 1 attaches the adapter anew; later pages only notify it that rows were
				// added.
				fragment.listView.setAdapter(fragment.adapter);
			} else {
				fragment.adapter.notifyDataSetChanged();
			}

		    /** 设置上下拉刷新模式 */
			fragment.listView.setMode(Mode.BOTH); 
			fragment.listView.onRefreshComplete();
			super.onPostExecute(result);
		}

	}

}
