/*
 * Sends the chosen item to the cart off the UI thread. It creates the activity's ApiClient if
 * needed and passes session, commodity, SKU, quantity, lease, express and ties values. It keeps
 * the response in resp, then posts AddToCartResultRunnable to the UI thread to handle it.
 */
package com.ralnodex.lanneto.activity;

import com.lanneto.http.rq.BuyCarItemAddResponse;
import com.ralnodex.lanneto.utils.ApiClient;

	class BuyCarRunnable implements Runnable {
		/**
		 * Written before the UI runnable is posted, so AddToCartResultRunnable reads it only after
		 * the call has finished.
		 */
		BuyCarItemAddResponse resp;

		BuyCarRunnable(ShopPingDetailsActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			if (activity.apiClient == null)
				activity.apiClient = new ApiClient();
			this.resp = activity.apiClient.addBuyCarItem(activity, activity.sessionKey, activity.commodityId, activity.skuName,
					new StringBuilder(String.valueOf(activity.quantity)).toString(), activity.leasesProps, new StringBuilder(
					String.valueOf(activity.expressSupport)).toString(), activity.expressValue, activity.ties);
			activity.runOnUiThread(new AddToCartResultRunnable(this));
		}

		final ShopPingDetailsActivity activity;
	}
