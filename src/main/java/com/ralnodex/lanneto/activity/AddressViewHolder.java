/*
 * Holds the views of one shipping-address row: ViewUtils.inject fills the annotated fields from
 * the row view, and the holder stores itself as that row's tag so ShippingAddressAdapter can reuse
 * it.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.ralnodex.lanneto.R;

class AddressViewHolder {
    final ShoppingShippingAddressActivity activity;
    @ViewInject(R.id.address_text_01f2)
    TextView addressText;
    @ViewInject(R.id.edit_button_01f3)
    ImageView editButton;
    View itemView;
    @ViewInject(R.id.name_text_01f0)
    TextView nameText;
    @ViewInject(R.id.phone_text_01f1)
    TextView phoneText;

    public AddressViewHolder(ShoppingShippingAddressActivity shoppingShippingAddressActivity, View convertView) {
        this.activity = shoppingShippingAddressActivity;
        this.itemView = convertView;
        ViewUtils.inject(this, convertView);
        // Constructing the holder is enough to attach it; the adapter drops the new instance and
        // reads it back with getTag.
        convertView.setTag(this);
    }
}
