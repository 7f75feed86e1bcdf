package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * 地址页点击事件
 */
class AddressUtilClickListener implements View.OnClickListener {
	final ShoppingManageAddressActivity activity;
	
	AddressUtilClickListener(ShoppingManageAddressActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// All handling is passed to NetworkUtils.openNetworkSettings, with this screen as the context.
		NetworkUtils.openNetworkSettings(activity);
	}
	
}
