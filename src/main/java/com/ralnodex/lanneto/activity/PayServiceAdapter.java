/*
 * Supplies one row per entry in the popup's payServices list, each showing the service icon loaded
 * through the activity's image loader and image options.
 */
package com.ralnodex.lanneto.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralnodex.lanneto.R;

class PayServiceAdapter extends BaseAdapter{
	final PayPopupWindow popup;
	PayServiceAdapter(PayPopupWindow activity){
		this.popup = activity;
	}
	@Override
	public int getCount() {
		// Relies on payServices being non-null, which the popup checks before installing this
		// adapter.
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
		// A row is inflated only when no recycled view is offered; the holder constructor stores
		// itself as the view's tag, which the next statement reads back.
		if(convertView==null){
			convertView = LayoutInflater.from(popup.activity).inflate(R.layout.pay_popup_window_item,null);
			new PayServiceViewHolder(popup.activity,convertView);
		}
		PayServiceViewHolder holder = (PayServiceViewHolder) convertView.getTag();
		String url = popup.payServices.get(position).getServiceIcon();
		// Rows are recycled, so the icon is set on every bind, not just when the view is created.
		popup.activity.imageLoader.displayImage(url, holder.icon, popup.activity.imageOptions);
		String name = popup.payServices.get(position).getServiceName();
		return holder.rootView;
	}

}
