/*
 * Opens the refund details screen for a captured row position whenever a touch on the tie strip
 * ends. The RefundID extra, taken from the service activity's refunds list, is passed along with
 * an analytics event.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.lanneto.http.rq.Refund;
import com.umeng.analytics.MobclickAgent;

class RefundTieTouchListener implements View.OnTouchListener {
        private final int position;
        final RefundListAdapter adapter;
        RefundTieTouchListener(final RefundListAdapter adapter,int position) {
           this.adapter=adapter;
            this.position=position;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean result = false;


            switch (event.getAction()) {

                // Unlike the product-strip listener, no movement check is made, so any ACTION_UP
                // here, from a tap or a swipe, starts the details screen.
                case MotionEvent.ACTION_UP:
                    String refundID = adapter.activity.refunds.get(this.position).getRefundID();
                    Intent intent = new Intent(adapter.activity, ShoppingVipServiceDetailsActivity.class);
                    // The ID is passed as text under the extra key "RefundID", and a null ID
                    // becomes "null".
                    intent.putExtra("RefundID", new StringBuilder(String.valueOf(refundID)).toString());
                    MobclickAgent.onEvent(adapter.activity.getApplicationContext(), "ShoppingVipServiceDetailsActivity");
                    adapter.activity.startActivity(intent);
                    break;

                default:
                    break;
            }
            // Returning false lets the RecyclerView still scroll on the same gesture.
            return result;
        }
    }
