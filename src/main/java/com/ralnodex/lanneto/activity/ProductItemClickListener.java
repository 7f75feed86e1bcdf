/*
 * Opens the product list screen for the tapped row's category. It reads the product at the
 * position captured at bind time from the activity's current list and passes its category id as a
 * string extra. It also logs an analytics event and ignores taps that the fast-double-click check
 * rejects.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class ProductItemClickListener implements View.OnClickListener {

	private final int position;
	final ProductListAdapter owner;

	ProductItemClickListener(ProductListAdapter owner,int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isFastDoubleClick()) {
			Intent intent = new Intent(owner.owner, ShopPingProductListActivity.class);
			int id = owner.owner.productList.get(position).getCid();
			String currentCategoryId = String.valueOf(id);
			Log.d("ShoppingHomeActivity", "CategoryID:" + currentCategoryId);
			intent.putExtra("CategoryID", currentCategoryId);
			MobclickAgent.onEvent(owner.owner.getApplicationContext(), "ProductListViewController");
			owner.owner.startActivity(intent);
		}

	}
}
