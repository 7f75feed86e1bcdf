/*
 * Feeds the activity's addresses list to the shipping-address ListView: one row per UserAddress
 * showing receiver name, mobile and full address, with the edit button wired to an
 * EditAddressClickListener for that position.
 */
package com.ralnodex.lanneto.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanneto.http.rq.UserAddress;
import com.ralnodex.lanneto.R;

class ShippingAddressAdapter extends BaseAdapter {
    final ShoppingShippingAddressActivity activity;

    ShippingAddressAdapter(ShoppingShippingAddressActivity shoppingShippingAddressActivity) {
        this.activity = shoppingShippingAddressActivity;
    }

    public int getCount() {
        // addresses must be non-null once the adapter is attached; LoadAddressesTask attaches it
        // only after checking that.
        return this.activity.addresses.size();
    }

    public Object getItem(int position) {
        // getItem and getItemId return null and 0; listeners look addresses up by position
        // instead.
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.grid_shopping_shipping_address_list_item, null);
            // The holder's constructor sets itself as the row tag, which the next line reads back
            // for new and recycled rows alike.
            new AddressViewHolder(this.activity, convertView);
        }
        AddressViewHolder holder = (AddressViewHolder) convertView.getTag();
        holder.nameText.setText("收货人：" + this.activity.addresses.get(position).getReceiver_name());
        holder.phoneText.setText(this.activity.addresses.get(position).getReceiver_mobile());
        String province = this.activity.addresses.get(position).getReceiver_province();
        String city = this.activity.addresses.get(position).getReceiver_city();
        String district = this.activity.addresses.get(position).getReceiver_district();
        String address2 = this.activity.addresses.get(position).getReceiver_address();
        // The parts are joined with no separator, so province A, city B, district C and street D
        // show as "ABCD".
        holder.addressText.setText(new StringBuilder(String.valueOf(province)).append(city).append(district).append(address2).toString());
        // A new listener is set on every bind so that recycled rows point at their current
        // position.
        holder.editButton.setOnClickListener(new EditAddressClickListener(this, position));
        return holder.itemView;
    }
}
