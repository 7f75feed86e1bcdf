/*
 * Adapter for the payment-channel list: one row per entry in the popup's payServices, each showing
 * the channel icon loaded through the fragment's image loader and display options. Rows are reused
 * through the tag that PayServiceViewHolder sets.
 */
package com.ralnodex.lanneto.teamup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralnodex.lanneto.R;

class PayServiceAdapter extends BaseAdapter {
  final PayChannelPopupWindow popup;

  PayServiceAdapter(PayChannelPopupWindow popup) {
      this.popup = popup;
  }
	@Override
	public int getCount() {
		// Reads the popup's list directly, so payServices must be non-null whenever this adapter
		// is attached.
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
		PayServiceViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(popup.owner.getActivity()).inflate(
					R.layout.listitem_pay_service, null);
			holder = new PayServiceViewHolder(popup.owner, convertView);
		} else {
			holder = (PayServiceViewHolder) convertView.getTag();
		}

		String iconUrl = popup.payServices.get(position).getServiceIcon();
		popup.owner.imageLoader.displayImage(iconUrl, holder.iconView,
				popup.owner.imageOptions);
		popup.payServices.get(position).getServiceName();
		return holder.itemView;
	}

}
