/*
 * Handles a tap on the order entry of the refund menu popup. It logs an analytics event, opens
 * ShoppingVIPMyOrder from the popup's service activity, then finishes that service activity.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class MyOrderClickListener implements View.OnClickListener {
        final RefundMenuPopupWindow  menu;
        MyOrderClickListener(final RefundMenuPopupWindow owner) {
            this.menu=owner;
        }

        @Override
        public void onClick(View arg0) {
            Intent intent = new Intent(menu.activity, ShoppingVIPMyOrder.class);
            MobclickAgent.onEvent(menu.activity.getApplicationContext(), "MyOrderListViewController");
            menu.activity.startActivity(intent);
            menu.activity.finish();
        }
    }
