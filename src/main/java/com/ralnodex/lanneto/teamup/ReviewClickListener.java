/*
 * Handles the rate button of a trade row with several sub-orders. Unless isFastDoubleClick returns
 * true, it logs a Umeng analytics event and starts ShoppingVipCommentsActivity from the owning
 * fragment with ProductStyle set to the string "false".
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.ShoppingVipCommentsActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class ReviewClickListener implements View.OnClickListener {
	final TradeOrderAdapter owner;

	ReviewClickListener(TradeOrderAdapter adapter) {
		this.owner = adapter;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isFastDoubleClick()) {
			MobclickAgent.onEvent(owner.owner.getActivity(),
					"MCevaluationViewController");
			Intent intent = new Intent(owner.owner.getActivity(),
					ShoppingVipCommentsActivity.class);
			intent.putExtra("ProductStyle", "false");
			owner.owner.startActivity(intent);
		}
	}
}
