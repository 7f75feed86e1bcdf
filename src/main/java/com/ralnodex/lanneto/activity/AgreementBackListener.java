/*
 * Click listener that hands its RegisterAgreementActivity to NetworkUtils.goBack each time the
 * view it is attached to is clicked.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class AgreementBackListener implements View.OnClickListener {
	
	final RegisterAgreementActivity activity;
	
	AgreementBackListener(RegisterAgreementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NetworkUtils.goBack(activity);
	}

}
