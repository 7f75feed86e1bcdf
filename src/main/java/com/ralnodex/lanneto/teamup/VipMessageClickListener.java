/*
 * Opens the interests settings screen for the profile shown in the owner fragment. It passes the
 * user's current interests string and an "Others" marker, and it ignores taps that come too
 * quickly after the previous one.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.ShoppingVipPersonalSettingsInterestsActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;

class VipMessageClickListener implements View.OnClickListener{
	final VipMessageFragment owner;
	VipMessageClickListener(VipMessageFragment owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		String interests = owner.user.getInterests();
		Intent intent = new Intent(owner.getActivity(), ShoppingVipPersonalSettingsInterestsActivity.class);
		intent.putExtra("Interests", interests);
		intent.putExtra("Others", "Others");
		owner.startActivity(intent);
		
	}
	

}
