/*
 * Opens the trade detail screen when a sub-order strip is tapped. ACTION_DOWN records the start
 * point. On an ACTION_UP within the touch slop, it logs an analytics event and passes this
 * position's Trade as the Trade_message_trade extra. It then calls LanneToApplication.addActivity
 * with the fragment's activity and starts ShoppingVIPTradeMessage.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lanneto.http.rq.Trade;
import com.ralnodex.lanneto.activity.ShoppingVIPTradeMessage;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.umeng.analytics.MobclickAgent;

class TradeTouchListener implements View.OnTouchListener {
	final TradeOrderAdapter owner;
	private final int position;
	private float downX;
	private float downY;

	TradeTouchListener(TradeOrderAdapter adapter, int position) {
		this.owner = adapter;
		this.position = position;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			break;
		// Fires on ACTION_UP only when the finger stayed within the touch slop, not after a scroll.
		case MotionEvent.ACTION_UP:
			// The slop is the scaled system value, so the threshold follows screen density.
			int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
			if (Math.abs(event.getX() - downX) > slop
					|| Math.abs(event.getY() - downY) > slop) {
				break;
			}
			Trade trade = owner.owner.trades.get(position);
			MobclickAgent.onEvent(owner.owner.getActivity(),
					"MyTradesInfoViewController");
			Intent intent = new Intent(owner.owner.getActivity(),
					ShoppingVIPTradeMessage.class);
			intent.putExtra("Trade_message_trade", trade);
			LanneToApplication.addActivity(owner.owner.getActivity());
			owner.owner.startActivity(intent);
			break;
		}
		// Returning false leaves every event to the RecyclerView itself, so the strip still
		// scrolls.
		return false;
	}
}
