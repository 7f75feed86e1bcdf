/*
 * Back button handler for the coupons screen; each tap hands the activity to NetworkUtils.goBack.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class UserCouponsBackClickListener implements View.OnClickListener {
    final ShoppingUserCoupons coupons;

    UserCouponsBackClickListener(ShoppingUserCoupons shoppingUserCoupons) {
        this.coupons = shoppingUserCoupons;
    }

    public void onClick(View v) {
        NetworkUtils.goBack(this.coupons);
    }
}
