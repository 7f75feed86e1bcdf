/*
 * Click handler for the shopping cart screen that passes its owning activity to
 * NetworkUtils.goBack whenever the view is tapped.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class CartActionClickListener implements View.OnClickListener {
    final ShoppingCarActivity activity;

    CartActionClickListener(ShoppingCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NetworkUtils.goBack(activity);
    }
}
