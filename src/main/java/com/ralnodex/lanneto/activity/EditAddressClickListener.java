/*
 * Opens the address editor for one row of the shipping-address list: the adapter makes one
 * listener per row with its position, and a tap sends that row's UserAddress with an
 * Update_Address intent action.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.lanneto.http.rq.UserAddress;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class EditAddressClickListener implements View.OnClickListener {
    final ShippingAddressAdapter adapter;
    private final int position;

    EditAddressClickListener(ShippingAddressAdapter shippingAddressAdapter, int i) {
        this.adapter = shippingAddressAdapter;
        this.position = i;
    }

    public void onClick(View v) {
        // Taps that NetworkUtils.isFastDoubleClick flags as a fast repeat are ignored.
        if (!NetworkUtils.isFastDoubleClick()) {
            // The position is looked up in the activity's current addresses list at tap time, not
            // when the listener was made.
            UserAddress address = this.adapter.activity.addresses.get(this.position);
            MobclickAgent.onEvent(this.adapter.activity, "AddAddressViewController");
            Intent intent = new Intent();
            intent.setAction("Update_Address");
            intent.putExtra("address", address);
            // No component is set, so the target is resolved from the Update_Address action;
            // request code 1 matches the add button.
            this.adapter.activity.startActivityForResult(intent, 1);
        }
    }
}
