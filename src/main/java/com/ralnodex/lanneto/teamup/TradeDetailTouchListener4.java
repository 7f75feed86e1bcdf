/*
 * Opens the trade detail screen when a multi-item row's sub-product strip is tapped rather than
 * scrolled. Finger-down records the start point; finger-up compares the distance with the system
 * touch slop. A tap logs an analytics event, registers the activity with the application, and
 * starts ShoppingVIPTradeMessage with the trade as an extra.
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

class TradeDetailTouchListener4 implements View.OnTouchListener {
    final TradeListAdapter5 owner;
    private final int tradeIndex;
    private float downX, downY;

    TradeDetailTouchListener4(TradeListAdapter5 owner, int tradeIndex) {
      this.owner = owner;
      this.tradeIndex = tradeIndex;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          downX = event.getX();
          downY = event.getY();
          break;
        // Only a finger-up within the touch slop of the down point (a tap, not a scroll) navigates.
        case MotionEvent.ACTION_UP: {
          // Example: with a slop of 16 px, a 10 px move counts as a tap and a 20 px move as a
          // scroll, which returns without navigating.
          int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
          if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
            break;
          }
          Trade trade = owner.owner.trades.get(tradeIndex);
          // umeng 事件
          MobclickAgent.onEvent(owner.owner.getActivity(), "MyTradesInfoViewController");
          Intent intent = new Intent(owner.owner.getActivity(), ShoppingVIPTradeMessage.class);
          intent.putExtra("Trade_message_trade", trade);// 绑定trade
          LanneToApplication.addActivity(owner.owner.getActivity());
          owner.owner.startActivity(intent);// 启动
          break;
        }
      }
      // Returning false leaves the event unconsumed, so the strip still receives it and can
      // scroll.
      return false;
    }
}
