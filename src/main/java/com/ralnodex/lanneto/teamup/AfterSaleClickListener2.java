/*
 * Handles a tap on the after-sale button of a one-item order row: unless the tap is a rapid
 * repeat, it logs an analytics event, registers the current activity with the application and
 * opens the after-sale application screen with that row's trade ID.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.ShoppingVIPApplyForAfterSale;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class AfterSaleClickListener2 implements View.OnClickListener {
    final TradeListAdapter4 owner;

    private final int position;

    AfterSaleClickListener2(TradeListAdapter4 adapter, int position) {
        owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            MobclickAgent.onEvent(owner.fragment.getActivity(), "MyRefundsSubmitViewController");
            Intent intent = new Intent(owner.fragment.getActivity(), ShoppingVIPApplyForAfterSale.class);
            // The position is fixed when the listener is built, so the ID is read from
            // fragment.trades at tap time rather than at bind time.
            String tradeId = owner.fragment.trades.get(position).getTradeID();
            intent.putExtra("trade_message_to_apply_for_after_sale_trade", tradeId);
            LanneToApplication.addActivity(owner.fragment.getActivity());
            owner.fragment.startActivity(intent);
        }
    }
}
