/*
 * Handles a tap on the after-sale button of a multiple-item order row; unless the tap is a rapid
 * repeat, it logs an analytics event, registers the current activity with the application and
 * opens the after-sale application screen, passing the trade ID under the same extra key as the
 * one-item listener.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.ShoppingVIPApplyForAfterSale;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class MultiOrderAfterSaleClickListener implements View.OnClickListener {
    final TradeListAdapter4 owner;
    private final int position;

    MultiOrderAfterSaleClickListener(TradeListAdapter4 adapter, int position) {
        owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            MobclickAgent.onEvent(owner.fragment.getActivity(), "MyRefundsSubmitViewController");
            Intent intent = new Intent(owner.fragment.getActivity(), ShoppingVIPApplyForAfterSale.class);
            String trade_id = owner.fragment.trades.get(position).getTradeID();
            intent.putExtra("trade_message_to_apply_for_after_sale_trade", trade_id);
            LanneToApplication.addActivity(owner.fragment.getActivity());
            owner.fragment.startActivity(intent);
        }
    }
}
