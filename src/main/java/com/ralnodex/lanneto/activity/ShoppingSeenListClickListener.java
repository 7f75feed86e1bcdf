/*
 * Back button handler for the browsing-history screen; each tap passes the activity to
 * NetworkUtils.goBack.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class ShoppingSeenListClickListener implements View.OnClickListener {
    final ShoppingSeenList list;

    ShoppingSeenListClickListener(ShoppingSeenList shoppingSeenList) {
        this.list = shoppingSeenList;
    }

    public void onClick(View v) {
        NetworkUtils.goBack(this.list);
    }
}
