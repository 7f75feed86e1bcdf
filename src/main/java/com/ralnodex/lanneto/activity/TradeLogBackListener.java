/*
 * Back button handler for the trade log screen; it delegates to NetworkUtils.goBack and has no
 * double-click guard.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;

class TradeLogBackListener implements OnClickListener {

    final ShoppingVIPTradeLog activity;

    TradeLogBackListener(ShoppingVIPTradeLog activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NetworkUtils.goBack(activity);
        
    }

}
