/*
 * Starts the return-product screen for one trade. After the fast-tap guard and an analytics event,
 * it puts the trade at the stored position into the intent as a Serializable. It then registers
 * the current activity with LanneToApplication.addActivity and starts
 * ShoppingVIPReturnProductActivity.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.ShoppingVIPReturnProductActivity;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

/**
 * 申请退货点击监听器
 */
class ReturnProductClickListener2 implements View.OnClickListener {
  private final int position;
  final TradeListAdapter owner;

    ReturnProductClickListener2(TradeListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
	public void onClick(View v) {
        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }
        MobclickAgent.onEvent(owner.fragment.getActivity(), "MyTradeBuyerRestoreGoodsViewController");
		Intent intent = new Intent(owner.fragment.getActivity(),
				ShoppingVIPReturnProductActivity.class);
		// The cast needs the trade object to implement Serializable, otherwise it throws
		// ClassCastException; position must still index the same trade when the tap arrives.
		intent.putExtra("trade_message_to_return_product",
				(Serializable) owner.fragment.trades.get(position));
		LanneToApplication.addActivity(owner.fragment.getActivity());
		owner.fragment.startActivity(intent);
	}
}
