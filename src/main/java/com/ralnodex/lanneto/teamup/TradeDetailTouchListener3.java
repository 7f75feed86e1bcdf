/*
 * Opens the trade detail screen when a multiple-item row's horizontal product list is tapped
 * rather than scrolled. ACTION_DOWN records the touch point; on ACTION_UP, if the finger moved no
 * more than the touch slop on either axis, an analytics event is logged, the current activity is
 * registered with the application and the detail screen is started with the whole Trade as an
 * extra.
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

class TradeDetailTouchListener3 implements View.OnTouchListener {
    final TradeListAdapter4 owner;
    private final int position;
    /**
     * Set on ACTION_DOWN and compared on ACTION_UP; each row binds its own listener instance, so
     * points from different rows don't mix.
     */
    private float downX, downY;

    TradeDetailTouchListener3(TradeListAdapter4 adapter, int position) {
        owner = adapter;
        this.position = position;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detail opens on a lift within the touch slop of the
        // finger's down point, not after a scroll.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                    break;
                }
                Trade trade = owner.fragment.trades.get(position);
                MobclickAgent.onEvent(owner.fragment.getActivity(), "MyTradesInfoViewController");
                Intent intent = new Intent(owner.fragment.getActivity(), ShoppingVIPTradeMessage.class);
                // The whole Trade goes into the intent, so Trade has to be Serializable or
                // Parcelable for putExtra to accept it.
                intent.putExtra("Trade_message_trade", trade);
                LanneToApplication.addActivity(owner.fragment.getActivity());
                owner.fragment.startActivity(intent);
        }
        // Returning false leaves the event unconsumed, so the list still receives it and can
        // scroll.
        return false;
    }
}
