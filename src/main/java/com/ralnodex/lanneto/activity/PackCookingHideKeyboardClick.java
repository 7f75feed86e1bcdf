/*
 * Hides the soft keyboard for the cooking comment screen on each click of the bound view.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;

class PackCookingHideKeyboardClick implements OnClickListener {

	final PackCookingCommentActivity activity;

	PackCookingHideKeyboardClick(PackCookingCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NetworkUtils.hideKeyboard(activity);
	}
	
}
