/*
 * Handles the buy-again button of a trade row with one sub-order. Unless isFastDoubleClick returns
 * true, it logs a Umeng analytics event and starts ShopPingDetailsActivity. The product ID of the
 * trade's first sub-order goes in as a decimal string under the CommodityID extra.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.ShopPingDetailsActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class ProductDetailClickListener2 implements View.OnClickListener {
	final TradeOrderAdapter owner;
	private final int position;

	ProductDetailClickListener2(TradeOrderAdapter adapter, int position) {
		this.owner = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isFastDoubleClick()) {
			MobclickAgent.onEvent(owner.owner.getActivity(),
					"StoreViewController");
			// Reads the trade from the fragment at click time, by the position captured at bind
			// time.
			int commodityID = owner.owner.trades.get(position).getSubOrders()
					.get(0).getProductID();
			Intent intent = new Intent(owner.owner.getActivity(),
					ShopPingDetailsActivity.class);
			intent.putExtra("CommodityID", commodityID + "");
			owner.owner.startActivity(intent);
		}
	}
}
