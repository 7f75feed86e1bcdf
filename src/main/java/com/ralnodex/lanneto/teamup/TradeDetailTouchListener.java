/*
 * Opens ShoppingVIPTradeMessage for a trade row when a press ends close to where it began.
 * ACTION_DOWN stores the start point in downX and downY, and ACTION_UP measures the release
 * against it; the listener never consumes events.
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

class TradeDetailTouchListener
        implements View.OnTouchListener {

    final TradeListAdapter owner;
    private final int position;
    private float downX, downY;

    TradeDetailTouchListener(final TradeListAdapter owner, final int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            // ACTION_UP opens the details only when the finger stayed within the touch slop (a tap,
            // not the end of a scroll), then falls through into default, which only breaks.
            case MotionEvent.ACTION_UP:
                // The slop is in pixels for this device; with a slop of 24, a press from (100, 50)
                // released at (110, 80) moves 30 in y, so nothing opens.
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                    break;
                }
                Trade trade = owner.fragment.trades.get(position);
                /**
                 * 友盟统计
                 */
                MobclickAgent.onEvent(owner.fragment.getActivity(), "MyTradesInfoViewController");
                Intent intent = new Intent(owner.fragment.getActivity(), ShoppingVIPTradeMessage.class);
                intent.putExtra("Trade_message_trade", trade);
                LanneToApplication.addActivity(owner.fragment.getActivity());
                owner.fragment.startActivity(intent);
            default:
                break;
        }
        // Returning false leaves the event to the view's own handling; ACTION_UP only reaches this
        // listener if that handling claims the gesture on ACTION_DOWN, as a clickable view does.
        return false;
    }
}
