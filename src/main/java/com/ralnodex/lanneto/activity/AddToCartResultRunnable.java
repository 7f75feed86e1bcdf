/*
 * Shows the result of an add-to-cart request as a toast, reading the response held by the owning
 * BuyCarRunnable; a success also records a statistics event keyed by the commodity ID.
 */
package com.ralnodex.lanneto.activity;

import android.widget.Toast;

class AddToCartResultRunnable implements Runnable {
	final BuyCarRunnable owner;

	AddToCartResultRunnable(BuyCarRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.resp.getBuyCarItemAddStatus()) {
			Toast.makeText(owner.activity.getApplicationContext(), "添加购物车成功",
					Toast.LENGTH_SHORT).show();
			com.ralnodex.lanneto.utils.StatisticsRecorder.recordEvent(
					owner.activity.getApplicationContext(),
					"PRODUCT_ADDBUYCAR_EVENT",
					owner.activity.commodityId);
		} else {
			// On failure, the server's error message is appended to the failure toast text.
			String errMsg = owner.resp.getErrMsg();
			Toast.makeText(owner.activity.getApplicationContext(),
					"添加失败:" + errMsg, Toast.LENGTH_SHORT)
					.show();
		}
	}
}
