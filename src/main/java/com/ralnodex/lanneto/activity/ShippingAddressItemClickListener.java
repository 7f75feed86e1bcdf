/*
 * When the address screen was opened from order confirmation, tapping a row hands that UserAddress
 * to ShoppingConfirmIndentaActivity.showAddress and closes the screen; otherwise row taps do
 * nothing.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lanneto.http.rq.UserAddress;

class ShippingAddressItemClickListener implements AdapterView.OnItemClickListener {
    final ShoppingShippingAddressActivity activity;

    ShippingAddressItemClickListener(ShoppingShippingAddressActivity shoppingShippingAddressActivity) {
        this.activity = shoppingShippingAddressActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if ("From_Confirm_Indenta_To_Shipping".equals(this.activity.action)) {
            ShoppingConfirmIndentaActivity.showAddress(this.activity.addresses.get(position));
            this.activity.finish();
        }
    }
}
