/*
 * Handles a tap on the coupons entry of the refund menu popup. It logs an analytics event, opens
 * ShoppingUserCoupons from the popup's service activity, then finishes that service activity so it
 * leaves the back stack.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class CouponsMenuClickListener implements View.OnClickListener {
        final RefundMenuPopupWindow  menu;
        CouponsMenuClickListener(final RefundMenuPopupWindow owner) {
            this.menu=owner;
        }

        @Override
        public void onClick(View arg0) {
            Intent intent = new Intent(menu.activity, ShoppingUserCoupons.class);
            MobclickAgent.onEvent(menu.activity.getApplicationContext(), "MCcouponsViewController");
            menu.activity.startActivity(intent);
            menu.activity.finish();
        }
    }
