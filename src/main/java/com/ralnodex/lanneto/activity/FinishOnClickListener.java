/*
 * Closes the owning screen on click, without setting a result, unless the fast double-click check
 * rejects the click.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * 完成
 *
 */
class FinishOnClickListener implements View.OnClickListener {

	final ShoppingConfirmIndentaOtherMessage owner;

	FinishOnClickListener(ShoppingConfirmIndentaOtherMessage activity) {
		owner = activity;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		// 销毁当前Activity
		owner.finish();
	}

}
