/*
 * The cart is not finished here, unlike in CategoryClickListener. Instead, after the detail screen
 * starts, the cart activity is passed to LanneToApplication.addActivity.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * Opens the product detail page for the tapped cart picture, only when the tap is no
 * fast repeat.
 */
class ProductPicClickListener implements OnClickListener {
	
	final ShoppingCarAdapter adapter;
	private final int position;
	
	ProductPicClickListener(ShoppingCarAdapter adapter, int position) {
		super();

		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {

		if (!NetworkUtils.isFastDoubleClick()) {

			// The position indexes subOrders directly; getView attaches this listener only to
			// type-0 rows, which come before the errorItems rows.
			final int commodityId = adapter.activity.subOrders.get(position)
					.getProductID();
			Intent intent = new Intent(adapter.activity, ShopPingDetailsActivity.class);
			
			// Both extras are strings; the ID becomes text by concatenation with an empty string.
			intent.putExtra("CommodityID", ""+commodityId);
			intent.putExtra("pic_onclisk", "from_pic_onclick");
			
			adapter.activity.startActivity(intent);
			
			
			
			LanneToApplication.addActivity(adapter.activity);
		}
	}
}
