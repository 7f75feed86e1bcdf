/*
 * Back button handler for the after-sale application screen; each tap hands the activity to
 * NetworkUtils.goBack.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class AfterSaleBackClickListener implements View.OnClickListener {
    final ShoppingVIPApplyForAfterSale activity;

    AfterSaleBackClickListener(ShoppingVIPApplyForAfterSale shoppingVIPApplyForAfterSale) {
        this.activity = shoppingVIPApplyForAfterSale;
    }

    public void onClick(View v) {
        NetworkUtils.goBack(this.activity);
    }
}
