/*
 * Handles a tap on a payment channel. With the network up it stores the channel id as a string and
 * mergePay as "1" or "0" on the fragment, sets payRequested, starts a new TradeActionTask and
 * closes the popup; offline it only shows a toast.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.widget.AdapterView;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

class PayServiceItemClickListener implements AdapterView.OnItemClickListener {
  final PayChannelPopupWindow popup;

    PayServiceItemClickListener(PayChannelPopupWindow popup) {
        this.popup = popup;
    }

    @Override
	public void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		if (NetworkUtils.isNetworkAvailable(popup.owner.getActivity())) {
			int serviceId = popup.payServices.get(position).getID();
			popup.owner.payServiceId = serviceId + "";
			if (popup.payServices.get(position).getIsSupportMergePay()) {
				popup.owner.mergePay = "1";
			} else {
				popup.owner.mergePay = "0";
			}
			popup.owner.payRequested = true;
			popup.owner.payTask = new TradeActionTask(popup.owner);
			popup.owner.payTask.execute();
			popup.dismiss();
		} else {
			ToastUtil.show(popup.owner.getActivity(), "请检查你的网络哦");
		}

	}
}
