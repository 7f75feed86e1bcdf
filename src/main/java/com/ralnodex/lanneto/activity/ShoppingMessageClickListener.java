package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * Closes the owner screen. Unlike the other listeners, it has no fast-click guard.
 */
class ShoppingMessageClickListener implements View.OnClickListener {

	final ShoppingConfirmIndentaOtherMessage owner;

	ShoppingMessageClickListener(ShoppingConfirmIndentaOtherMessage indentaMessage) {
		owner=indentaMessage;
	}

	@Override
	public void onClick(View v) {
			NetworkUtils.goBack(owner);
	}

}
