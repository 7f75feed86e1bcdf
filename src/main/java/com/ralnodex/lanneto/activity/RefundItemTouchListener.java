/*
 * Attached by RefundListAdapter to a row's product-image strip, together with that row's position.
 * ACTION_DOWN stores the start point, ACTION_UP compares it against the system touch slop, and the
 * refund is then read from the service activity's refunds list.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lanneto.http.rq.Refund;
import com.umeng.analytics.MobclickAgent;

/**
 * Opens refund details for the captured position when a tap ends (the finger lifted within the
 * touch slop, not at the end of a scroll). It returns false, so the strip still handles the touch
 * itself.
 */
class RefundItemTouchListener implements View.OnTouchListener {
        private final int position;
        /**
         * These are filled on ACTION_DOWN and read on the following ACTION_UP, so the pair must
         * come from the same gesture.
         */
        private float downX, downY;
        final RefundListAdapter adapter;
        RefundItemTouchListener(final RefundListAdapter adapter,int position) {
            this.adapter=adapter;
            this.position=position;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // This is never set to true, so every event also reaches the RecyclerView's own
            // handling.
            boolean result = false;

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;

                case MotionEvent.ACTION_UP:
                    int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                    // Each axis is checked on its own. With a slop of 8, a down at (100,50) and an
                    // up at (105,52) counts as a tap, while an up at (120,50) moves 20 and is
                    // ignored.
                    if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                        break;
                    }
                    // The position was captured when the listener was created, so the row's
                    // current index in refunds is used.
                    String refundID = adapter.activity.refunds.get(this.position).getRefundID();
                    Intent intent = new Intent(adapter.activity, ShoppingVipServiceDetailsActivity.class);
                    // String.valueOf turns a null ID into the text "null" instead of failing.
                    intent.putExtra("RefundID", new StringBuilder(String.valueOf(refundID)).toString());
                    MobclickAgent.onEvent(adapter.activity.getApplicationContext(), "ShoppingVipServiceDetailsActivity");
                    adapter.activity.startActivity(intent);
                    break;

                default:
                    break;
            }
            return result;
        }
    }
