package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

class AddressViewHolder {
    final ShoppingShippingAddressActivity activity;
    @ViewInject(2131296754)
    TextView addressText;
    @ViewInject(2131296755)
    ImageView editButton;
    View itemView;
    @ViewInject(2131296752)
    TextView nameText;
    @ViewInject(2131296753)
    TextView phoneText;

    public AddressViewHolder(ShoppingShippingAddressActivity shoppingShippingAddressActivity, View convertView) {
        this.activity = shoppingShippingAddressActivity;
        this.itemView = convertView;
        // inject must run before the fields are read. The tag lets the adapter find this holder on
        // recycled rows.
        ViewUtils.inject(this, convertView);
        convertView.setTag(this);
    }
}
