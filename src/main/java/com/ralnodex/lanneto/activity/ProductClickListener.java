package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * Opens the product detail page for the tapped row. isFastDoubleClick drops repeated taps, and the
 * product ID is sent as a string in "CommodityID".
 */
class ProductClickListener implements View.OnClickListener {

    private final int position;
    final OrderItemAdapter adapter;

    ProductClickListener(OrderItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            int cID = adapter.activity.subOrders.get(position)
                    .getProductID();
            Intent intent = new Intent(adapter.activity,
                    ShopPingDetailsActivity.class);
            intent.putExtra("CommodityID", cID + "");
            adapter.activity.startActivity(intent);
        }
    }
}
