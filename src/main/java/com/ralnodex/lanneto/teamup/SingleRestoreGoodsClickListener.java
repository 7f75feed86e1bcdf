/*
 * Opens the return-product screen for the trade at the stored position when the restore button of
 * a single-sub-order row is tapped. The tap is guarded against fast double taps and logged to
 * analytics.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.ShoppingVIPReturnProductActivity;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 订单列表页面非多子订单item
 * <p>"返还装备"按钮事件
 * <p>
 */

class SingleRestoreGoodsClickListener implements View.OnClickListener {

    final TradeListAdapter3 adapter;

    /**
     * Index into the owner's trade list captured at bind time; the list must still hold a trade
     * there when the tap arrives.
     */
    private final int position;

    SingleRestoreGoodsClickListener(TradeListAdapter3 adapter, int position){

        this.adapter=adapter;
        this.position = position;

    }

    @Override
    public void onClick(View v) {

        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }

        MobclickAgent.onEvent(adapter.owner.getActivity(), "MyTradeBuyerRestoreGoodsViewController");

        Intent intent = new Intent(adapter.owner.getActivity(), ShoppingVIPReturnProductActivity.class);
        // The full Trade is passed as an extra, so its type has to fit one of the putExtra
        // overloads.
        intent.putExtra("trade_message_to_return_product", adapter.owner.trades.get(position));
        LanneToApplication.addActivity(adapter.owner.getActivity());
        adapter.owner.startActivity(intent);

    }
}
