/*
 * Sends the user from a trade row to ShoppingVIPApplyForAfterSale, passing that trade's ID. It
 * records an Umeng event and registers the fragment's activity with LanneToApplication before
 * starting the screen.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.ShoppingVIPApplyForAfterSale;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class ApplyAfterSaleAltClickListener
        implements View.OnClickListener {

    final TradeListAdapter owner;
    private final int position;

    ApplyAfterSaleAltClickListener(final TradeListAdapter owner, final int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        // A tap for which isFastDoubleClick() reports true is dropped entirely, so nothing is
        // logged or opened.
        if (!NetworkUtils.isFastDoubleClick()) {
            /**
             * 友盟统计
             */
            MobclickAgent.onEvent(owner.fragment.getActivity(), "MyRefundsSubmitViewController");
            Intent intent = new Intent(owner.fragment.getActivity(),
                    ShoppingVIPApplyForAfterSale.class);
            // The extra carries only the ID string from getTradeID(), not the Trade object.
            intent.putExtra("trade_message_to_apply_for_after_sale_trade", owner.fragment.trades.get(position).getTradeID());
            LanneToApplication.addActivity(owner.fragment.getActivity());
            owner.fragment.startActivity(intent);
        }
    }
}
