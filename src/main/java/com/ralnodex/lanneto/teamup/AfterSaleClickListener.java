/*
 * Handles a tap on a trade row's after-sale button. Unless NetworkUtils.isFastDoubleClick reports
 * a repeated tap, it logs a MobclickAgent event, registers the fragment's activity with
 * LanneToApplication.addActivity and starts ShoppingVIPApplyForAfterSale. The intent carries the
 * ID of the trade at the position fixed when the listener was built. That position is looked up in
 * adapter.fragment.trades only at click time.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.ShoppingVIPApplyForAfterSale;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class AfterSaleClickListener implements android.view.View.OnClickListener
{
    final TradeListAdapter adapter;
    private final int position;

    AfterSaleClickListener(TradeListAdapter tradeListAdapter, int i)
    {
        adapter = tradeListAdapter;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        if (!NetworkUtils.isFastDoubleClick())
            {
            MobclickAgent.onEvent(adapter.fragment.getActivity(),"MyRefundsSubmitViewController");
            Intent intent = new Intent(adapter.fragment.getActivity(),ShoppingVIPApplyForAfterSale.class);
            intent.putExtra("trade_message_to_apply_for_after_sale_trade",adapter.fragment.trades.get(position).getTradeID());
            LanneToApplication.addActivity(adapter.fragment.getActivity());
            adapter.fragment.startActivity(intent);
        }
    }

}
