/*
 * Feeds the pay-type popup's ListView with one row per entry in the popup's payServices list,
 * inflating pay_type_item rows and loading each service icon through the fragment's image loader.
 * Rows are recycled: a ServiceViewHolder is stored as the view's tag when a row is first inflated
 * and read back when the row is reused.
 */
package com.ralnodex.lanneto.teamup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralnodex.lanneto.R;

class PayServiceAdapter2 extends BaseAdapter {
    final PayTypePopup popup;

    PayServiceAdapter2(PayTypePopup popup) {
        this.popup = popup;
    }

    @Override
    public int getCount() {
        // Reads the popup's list on each call, so the popup attaches this adapter only once
        // payServices is non-null.
        return popup.payServices.size();
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ServiceViewHolder holder;
        // ServiceViewHolder's constructor tags the view with itself, which is why the cast from
        // getTag below works for every recycled row.
        if (convertView == null) {
            convertView = LayoutInflater.from(popup.controller.getActivity()).inflate(R.layout.pay_type_item,
                    null);
            holder = new ServiceViewHolder(popup.controller, convertView);
        } else {
            holder = (ServiceViewHolder) convertView.getTag();
        }

        String iconUrl = popup.payServices.get(position).getServiceIcon();
        popup.controller.imageLoader.displayImage(iconUrl, holder.iconView, popup.controller.imageOptions);

        popup.payServices.get(position).getServiceName();

        return holder.rootView;
    }
}
