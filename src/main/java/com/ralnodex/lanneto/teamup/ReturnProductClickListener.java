/*
 * Opens ShoppingVIPReturnProductActivity for the tapped trade row, passing the whole Trade object
 * rather than just its ID. Fast repeat taps are ignored; otherwise an Umeng event is logged and
 * the fragment's activity is registered with LanneToApplication before the screen starts.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.ShoppingVIPReturnProductActivity;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

class ReturnProductClickListener
        implements View.OnClickListener {

    final TradeListAdapter owner;
    private final int position;

    ReturnProductClickListener(final TradeListAdapter owner, final int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            /**
             * 友盟统计
             */
            MobclickAgent.onEvent(owner.fragment.getActivity(), "MyTradeBuyerRestoreGoodsViewController");
            Intent intent = new Intent(owner.fragment.getActivity(),
                    ShoppingVIPReturnProductActivity.class);
            // The cast picks the Serializable putExtra overload; it throws ClassCastException at
            // run time if the trade object is not Serializable.
            intent.putExtra("trade_message_to_return_product", (Serializable) owner
                    .fragment.trades.get(position));
            LanneToApplication.addActivity(owner.fragment.getActivity());
            owner.fragment.startActivity(intent);
        }
    }
}
