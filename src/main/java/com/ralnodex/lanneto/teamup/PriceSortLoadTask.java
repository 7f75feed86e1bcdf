/*
 * Fetches one page of 40 products in the "price/desc" order for ShopPingListFragment in the
 * background, then applies it on the main thread. Page 1 replaces the list and attaches the
 * adapter; later pages are appended and notified only when none of their IDs is already listed.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.Product_min;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ralnodex.lanneto.utils.ApiService;

import java.util.List;

class PriceSortLoadTask extends AsyncTask<Void, Void, List<Product_min>> {
	final ShopPingListFragment fragment;
	/**
	 * Rows to add, set in the background and read in showProducts; null when the fetch failed or
	 * the page was skipped.
	 */
	private List<Product_min> page;

	PriceSortLoadTask(ShopPingListFragment fragment){
		this.fragment = fragment;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected List<Product_min> doInBackground(Void... params) {
		// The ApiService is created once and kept on the fragment for later pages.
		if(fragment.productApi == null){
			fragment.productApi = new ApiService();
		}
		if(fragment.pageIndex!=1){
			fragment.newProducts = fragment.productApi.searchProducts(fragment.getActivity(), null, fragment.categoryId, null, null,fragment.sellerId, null, fragment.pageIndex+"", "40", "price/desc");
			if(fragment.newProducts == null){
				return fragment.newProducts;
			}
			// One shared ID clears appendable for the whole page; break only exits the inner loop.
			// Example: listed 30, 20, 10 and fetched 10, 5 skip the page.
			fragment.appendable = true;
			if(fragment.products != null)
			for(Product_min pro:fragment.products) {
				for(Product_min newPro:fragment.newProducts) {
					if(pro.getID()==newPro.getID()){
						fragment.appendable = false;
						break;
					}
				}
			}
			if(fragment.newProducts.size()>0 && fragment.appendable){
				page = fragment.newProducts;
			}
		}else{
				// Page 1 uses the same filters, categoryId and sellerId, and its result replaces
				// the list in showProducts.
				page = fragment.productApi.searchProducts(fragment.getActivity(), null, fragment.categoryId, null, null,fragment.sellerId, null, fragment.pageIndex+"", "40", "price/desc");
				if(page == null){
					return page;
				}
		}
		// This return only reaches super.onPostExecute; the change travels through page.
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
		// An empty or null list only shows the empty view. onRefreshComplete is called whether or
		// not there are products to show.
		if(fragment.products==null || fragment.products.size()<=0){
			fragment.emptyView.setVisibility(View.VISIBLE);
			fragment.listView.onRefreshComplete();
		}else{
			fragment.emptyView.setVisibility(View.GONE);
			// Only page 1 calls setAdapter; appended pages just notify the adapter.
			if(fragment.pageIndex==1){
				fragment.listView.setAdapter(fragment.productAdapter);
			}else{
				fragment.productAdapter.notifyDataSetChanged();
			}
			
			/** 设置上下拉刷新模式 */
			fragment.listView.setMode(Mode.BOTH); 
			fragment.listView.onRefreshComplete(); 
			super.onPostExecute(result); 
		}

	}
}
