/*
 * Loads one page of products in "price/asc" order for a ShopPingPriceListFragment and merges it
 * into the fragment's products. doInBackground fetches with the fragment's categoryId, sellerId
 * and pageIndex and keeps the usable page in its own page field. showProducts, run from
 * onPostExecute on the main thread, then replaces or extends products and switches between the
 * list and the empty view. An AsyncTask executes only once, so page starts null for every load.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.Product_min;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ralnodex.lanneto.utils.ApiService;

import java.util.List;

class ShopPingPriceLoadTask extends AsyncTask<Void, Void, List<Product_min>> {
	final ShopPingPriceListFragment fragment;
	private List<Product_min> page;

	ShopPingPriceLoadTask(final ShopPingPriceListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected List<Product_min> doInBackground(Void... arg0) {
		if (fragment.productApi == null) {
			fragment.productApi = new ApiService();
		}
		// Pages after the first go through newProducts so that onRefresh can tell a failed fetch
		// (null) from a loaded one.
		if (fragment.pageIndex != 1) {
			fragment.newProducts = fragment.productApi.searchProducts(
					fragment.getActivity(), null, fragment.categoryId, null,
					null, fragment.sellerId, null, fragment.pageIndex + "",
					"40",
					"price/asc");
			// A failed fetch leaves page null, so showProducts adds nothing.
			if (fragment.newProducts == null) {
				return fragment.newProducts;
			}
			fragment.appendable = true;
			// Any shared ID marks the whole page as not appendable. For example, loaded IDs 5 and
			// 7 and a new page with 7 and 9 leave page null, so nothing is added.
			if (fragment.products != null)
			for (Product_min item : fragment.products) {
				for (Product_min newItem : fragment.newProducts) {
					if (item.getID() == newItem.getID()) {
						fragment.appendable = false;
						break;
					}
				}
			}
			// An empty page also leaves page null.
			if (fragment.newProducts.size() > 0 && fragment.appendable) {
				page = fragment.newProducts;
			}
		} else {
			page = fragment.productApi.searchProducts(
					fragment.getActivity(), null, fragment.categoryId, null,
					null, fragment.sellerId, null, fragment.pageIndex + "",
					"40",
					"price/asc");
			if (page == null) {
				return page;
			}
		}
		// The returned list is only passed on to super.onPostExecute; the merge reads the page
		// field.
		return fragment.products;
	}

	@Override
	protected void onPostExecute(List<Product_min> result) {
		showProducts(result);
	}

	protected void showProducts(List<Product_min> result) {
		// The list the adapter reads changes here, on the main thread.
		if (fragment.pageIndex == 1 || fragment.products == null) fragment.products = page;
		else if (page != null) fragment.products.addAll(fragment.products.size(), page);
		// On page 1, or when nothing has loaded yet, page replaces products even if it is null;
		// later pages are added after the last row.
		if (fragment.products != null && fragment.products.size() > 0) {
			fragment.emptyView.setVisibility(View.GONE);
			if (fragment.pageIndex == 1) {
				// After a page-1 load, setAdapter rebinds the list from the top; later pages only
				// notify, so the scroll position stays.
				fragment.listView.setAdapter(fragment.productAdapter);
			} else {
				fragment.productAdapter.notifyDataSetChanged();
			}
			// BOTH lets the list be pulled from the top and from the bottom once it has rows.
			fragment.listView.setMode(Mode.BOTH);
			fragment.listView.onRefreshComplete();
			super.onPostExecute(result);
		} else {
			fragment.listView.onRefreshComplete();
			// 若当前没有内容则显示提示为空界面
			fragment.emptyView.setVisibility(View.VISIBLE);
		}
	}

}
