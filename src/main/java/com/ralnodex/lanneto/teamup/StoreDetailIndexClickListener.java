/*
 * Same behaviour as StoreDetailClickListener: after the fast-tap guard and an analytics event, it
 * opens ShopPingDetailsActivity for the product of the first sub-order of the trade at the fixed
 * position.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.ShopPingDetailsActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class StoreDetailIndexClickListener implements View.OnClickListener {
  private final int position;
  final TradeListAdapter owner;

    StoreDetailIndexClickListener(TradeListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
	public void onClick(View v) {
        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }
        MobclickAgent.onEvent(owner.fragment.getActivity(), "StoreViewController");
		// Throws IndexOutOfBoundsException if the trade has no sub-orders; the product id is then
		// passed as a String extra.
		int commodityId = owner.fragment.trades.get(position).getSubOrders()
				.get(0).getProductID();
		Intent intent = new Intent(owner.fragment.getActivity(),
				ShopPingDetailsActivity.class);
		intent.putExtra("CommodityID", commodityId + "");
		owner.fragment.startActivity(intent);
	}
}
