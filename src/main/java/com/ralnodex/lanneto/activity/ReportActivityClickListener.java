/*
 * Click handler on the report screen that opens the device's network settings through
 * NetworkUtils.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class ReportActivityClickListener implements View.OnClickListener{

	final YueBanReportActivity activity;
	ReportActivityClickListener(YueBanReportActivity ac){
		activity=ac;
	}
	@Override
	public void onClick(View v) {
		NetworkUtils.openNetworkSettings(activity);
		
		
	}
	
}
