/*
 * Click handler for the product list's close control; it passes the activity on to
 * NetworkUtils.goBack.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class ProductListCloseListener implements View.OnClickListener {
	final ShopPingProductListActivity activity;

	ProductListCloseListener(ShopPingProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NetworkUtils.goBack(activity);
	}
}
