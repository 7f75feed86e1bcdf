/*
 * Opens the shop screen with the URL held in text6. Fast double taps and a null or empty URL are
 * ignored.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.MainActivity;
import com.ralnodex.lanneto.activity.ShoppingHomeSkipBaseActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;

class ShopEntryClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	ShopEntryClickListener(HomeFragment HomeFragment) {
		this.fragment = HomeFragment;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		if (fragment.text6 != null && !fragment.text6.equals("")) {
			Intent intent = new Intent(fragment.getActivity(),
					ShoppingHomeSkipBaseActivity.class);
			intent.putExtra("posUrl", fragment.text6);
			// MainActivity.instance is finished before the shop screen starts, so the main screen
			// closes instead of staying beneath it.
			MainActivity.instance.finish();
			fragment.startActivity(intent);
		}
	}
}
