/*
 * When a product image is tapped, opens the product details screen for the sub-order at a fixed
 * row position, skipping rapid repeat taps.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class ProductClickListener2 implements View.OnClickListener{
	final SubOrderAdapter2 adapter;
	private final int position;
	ProductClickListener2(SubOrderAdapter2 adapter,int position){
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		boolean isFastClick = NetworkUtils.isFastDoubleClick();
		if(!isFastClick){
			// The position was captured when the row was bound, so it indexes activity.subOrders
			// as it was then.
			int id = adapter.activity.subOrders.get(position).getProductID();
			Intent intent = new Intent(adapter.activity,ShopPingDetailsActivity.class);
			// The product ID is passed as a string extra under CommodityID, so ID 42 becomes "42".
			intent.putExtra("CommodityID", id+"");
			adapter.activity.startActivity(intent);
		}
	}

}
