/*
 * Turns a tap on the sub-order strip of a multi-sub-order row into navigation to that trade's
 * detail screen. On release it reads the trade at the stored position, logs an analytics event,
 * registers the current activity with the application and starts the detail screen with the trade
 * attached.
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

/**
 * 订单列表页面多订单子订单
 * <p>"多订单子订单"事件监听器
 * <p>
 */

class TradeDetailTouchListener2 implements View.OnTouchListener {

    final TradeListAdapter3 adapter;

    private final int position;
    /**
     * Coordinates of the latest ACTION_DOWN, compared against the position of the matching
     * ACTION_UP.
     */
    private float downX, downY;

    TradeDetailTouchListener2(TradeListAdapter3 outerAdapter,int position) {
        this.adapter=outerAdapter;
        this.position = position;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Acts on an ACTION_UP within the touch slop of its ACTION_DOWN, not at the end of a
        // horizontal scroll. There is no fast-click check here.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                // Example: if the slop were 16 px, a release 20 px to the right of the press
                // counts as a drag and opens nothing.
                if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                    break;
                }

                Trade trade = adapter.owner.trades.get(position);

                MobclickAgent.onEvent(adapter.owner.getActivity(), "MyTradesInfoViewController");

                Intent intent = new Intent(adapter.owner.getActivity(), ShoppingVIPTradeMessage.class);
                intent.putExtra("Trade_message_trade", trade);
                LanneToApplication.addActivity(adapter.owner.getActivity());
                adapter.owner.startActivity(intent);

                break;

            default:
                break;

        }
        // Returning false leaves every event unconsumed, so the RecyclerView still receives the
        // touches and can scroll.
        return false;
    }
}
