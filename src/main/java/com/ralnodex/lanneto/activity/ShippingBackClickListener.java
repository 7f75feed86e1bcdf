/*
 * Back button handler for the shipping-address screen; a tap passes the activity to
 * NetworkUtils.goBack, with no fast-double-click check, unlike the add button.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class ShippingBackClickListener implements View.OnClickListener {
    final ShoppingShippingAddressActivity activity;

    ShippingBackClickListener(ShoppingShippingAddressActivity shoppingShippingAddressActivity) {
        this.activity = shoppingShippingAddressActivity;
    }

    public void onClick(View v) {
        NetworkUtils.goBack(this.activity);
    }
}
