/*
 * Opens the product list for the category of one errorItems row, then closes the cart activity.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class CategoryClickListener implements OnClickListener {
	
	final ShoppingCarAdapter adapter;
	private final int position;
	
	CategoryClickListener(ShoppingCarAdapter adapter,int position) {
		super();

		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {

		if (!NetworkUtils.isFastDoubleClick()) {

			// Adapter positions run through subOrders first, so the subOrders count is subtracted.
			// For example, 3 subOrders and position 4 give errorItems index 1. With subOrders
			// null, nothing is subtracted.
			final int categoryId = adapter.activity.errorItems
					.get(position-(adapter.activity.subOrders != null ? adapter.activity.subOrders.size() : 0)).getCid();

			Intent intent = new Intent(adapter.activity,
					ShopPingProductListActivity.class);
			intent.putExtra("CategoryID", "" + categoryId);
			
			MobclickAgent.onEvent(adapter.activity.getApplicationContext(), "ProductListViewController");
			
			adapter.activity.startActivity(intent);

			// finish removes the cart screen, so going back from the product list does not return
			// here.
			adapter.activity.finish();
		}
	}
}
