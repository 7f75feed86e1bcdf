/*
 * Loads one page of products in "sale/desc" order for a ShopPingSaleListFragment and merges it
 * into owner.products, showing a loading dialog for the first load of each view. doInBackground
 * fetches with the owner's categoryId, sellerId and pageIndex and keeps the usable page in its
 * page field. showProducts, called from onPostExecute on the main thread, replaces or extends
 * products, switches between the list and the empty view, and dismisses the dialog.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.Product_min;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;

import java.util.ArrayList;
import java.util.List;

class ShopPingSaleLoadTask extends AsyncTask<Void, Void, List<Product_min>> {
	final ShopPingSaleListFragment owner;
    /**
     * Package-visible so the fragment's onDestroy can dismiss it; stays null for tasks that start
     * while owner.progressShown is above 0.
     */
    Dialog progressDialog;
	private List<Product_min> page;
	ShopPingSaleLoadTask(final ShopPingSaleListFragment fragment) {
		super();
		owner = fragment;
	}

	@Override
	protected void onPreExecute() {
		// execute runs this on the main thread before it returns, so a task created right after
		// already sees progressShown at 1.
		if (owner.progressShown == 0) {
			progressDialog = LoadingDialogUtils.showLoadingDialog(owner.getActivity());
			owner.progressShown++;
		}
		super.onPreExecute();
	}

	@Override
	protected List<Product_min> doInBackground(Void... arg0) {
		if (owner.productApi == null) {
			owner.productApi = new ApiService();
		}
		// Later pages go through newProducts so that onRefresh can tell a failed fetch (null) from
		// a loaded one.
		if (owner.pageIndex != 1) {
			owner.newProducts = owner.productApi.searchProducts(owner.getActivity(),
					null, owner.categoryId, null, null, owner.sellerId, null,
					owner.pageIndex + "",
					"40",
					"sale/desc");
			if (owner.newProducts == null) {
				return owner.newProducts;
			}
			owner.appendable = true;
			// A page sharing any ID with the loaded rows is dropped whole: page stays null and
			// nothing is appended.
			for (Product_min item : owner.products) {
				for (Product_min newItem : owner.newProducts) {
					if (item.getID() == newItem.getID()) {
						owner.appendable = false;
						break;
					}
				}
			}
			// An empty page also leaves page null.
			if (owner.newProducts.size() > 0 && owner.appendable) {
				page = owner.newProducts;
			}
		} else {
			page = owner.productApi.searchProducts(owner.getActivity(),
					null, owner.categoryId, null, null, owner.sellerId, null,
					owner.pageIndex + "",
					"40",
					"sale/desc");
			if (page == null) {
				return page;
			}
		}
		// Only passed on to super.onPostExecute; the merge reads page.
		return owner.products;
	}

	@Override
	protected void onPostExecute(List<Product_min> result) {
		showProducts(result);
	}

	protected void showProducts(List<Product_min> result) {
		// The list the adapter reads changes here, on the main thread.
		if (owner.pageIndex == 1) owner.products = page != null ? page : new ArrayList<Product_min>();
		else if (page != null) owner.products.addAll(owner.products.size(), page);
		// After a page-1 load products is never null, because a failed fetch gives an empty list,
		// so that case falls through to the empty view.
		if (owner.products != null && owner.products.size() > 0) {
			owner.emptyView.setVisibility(View.GONE);
			if (owner.pageIndex == 1) {
				owner.listView.setAdapter(owner.productAdapter);
			} else {
				owner.productAdapter.notifyDataSetChanged();
			}
			owner.listView.setMode(Mode.BOTH);
			owner.listView.onRefreshComplete();
			
			// The dialog is dismissed in both the rows branch and the empty branch.
			if(progressDialog!=null){
				progressDialog.dismiss();
			}
			super.onPostExecute(result);
		} else {
			owner.listView.onRefreshComplete();
			//关闭对话框
			if(progressDialog!=null){
				progressDialog.dismiss();
			}
			// 若当前没有内容则显示提示为空界面
			owner.emptyView.setVisibility(View.VISIBLE);
		}
	}

}
