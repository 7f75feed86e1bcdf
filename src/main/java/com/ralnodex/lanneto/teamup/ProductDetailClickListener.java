/*
 * Shows the product page for a trade row, taking the product ID from the trade's first sub-order
 * and passing it as the CommodityID extra.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.ShopPingDetailsActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class ProductDetailClickListener
        implements View.OnClickListener {

    final TradeListAdapter owner;
    private final int position;

    ProductDetailClickListener(final TradeListAdapter owner, final int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            /**
             * 友盟统计
             */
            MobclickAgent.onEvent(owner.fragment.getActivity(), "StoreViewController");

            // Other sub-orders are ignored; an empty sub-order list throws at get(0).
            int commiditiedID = owner.fragment.trades.get(position).getSubOrders().get(0).getProductID();
            Intent intent = new Intent(owner.fragment.getActivity(), ShopPingDetailsActivity.class);
            // The extra is a String, so the int is turned into text, for example 105 into "105".
            intent.putExtra("CommodityID", commiditiedID + "");
            owner.fragment.startActivity(intent);
        }
    }
}
