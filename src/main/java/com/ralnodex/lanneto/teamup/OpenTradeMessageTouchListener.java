/*
 * Turns a tap on a row's horizontal sub-order list into navigation to the trade detail screen. The
 * row position is captured at bind time and used to pick the trade from the fragment's list.
 * Coordinates from ACTION_DOWN are kept in fields and compared on ACTION_UP against the platform
 * touch slop.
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
 * On an ACTION_UP that ends a tap (not a scroll) on the sub-order strip, logs an analytics event
 * and opens the trade detail screen with the whole Trade as an extra.
 */
class OpenTradeMessageTouchListener implements View.OnTouchListener {
    private final int position;
    /**
     * These are set on each ACTION_DOWN. An ACTION_UP compares against whatever the last down
     * stored, or against 0,0 if no down has been seen yet.
     */
    private float downX, downY;
    final TradeListAdapter2 adapter;

    OpenTradeMessageTouchListener(TradeListAdapter2 adapter, int p) {
        this.adapter = adapter;
        position = p;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                // With a slop of 24 px, a finger lifted 30 px away on either axis counts as a
                // scroll and opens nothing. A lift within 10 px on both axes counts as a tap.
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                    break;
                }
                Trade trade = adapter.fragment.trades.get(position);
                MobclickAgent.onEvent(adapter.fragment.getActivity(), "MyTradesInfoViewController");
                Intent intent = new Intent(adapter.fragment.getActivity(), ShoppingVIPTradeMessage.class);
                intent.putExtra("Trade_message_trade", trade);
                LanneToApplication.addActivity(adapter.fragment.getActivity());
                adapter.fragment.startActivity(intent);
                break;
            default:
                break;
        }
        // Returning false leaves every event unconsumed, so the list still receives the whole
        // gesture and can scroll.
        return false;
    }
}
