/*
 * Handles taps on the add-address control: unless NetworkUtils.isFastDoubleClick reports a fast
 * repeat, it logs an analytics event and opens ShoppingManageAddressActivity for a result.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class AddAddressClickListener implements View.OnClickListener {
    final ShoppingShippingAddressActivity activity;

    AddAddressClickListener(ShoppingShippingAddressActivity shoppingShippingAddressActivity) {
        this.activity = shoppingShippingAddressActivity;
    }

    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            MobclickAgent.onEvent(this.activity, "AddAddressViewController");
            // Request code 1 is the same one the edit button uses, so add and edit results come
            // back under one code.
            this.activity.startActivityForResult(new Intent(this.activity, ShoppingManageAddressActivity.class), 1);
        }
    }
}
