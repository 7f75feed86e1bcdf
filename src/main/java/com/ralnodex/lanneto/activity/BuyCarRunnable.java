package com.ralnodex.lanneto.activity;

import com.lanneto.http.rq.BuyCarItemAddResponse;
import com.ralnodex.lanneto.utils.ApiClient;

	/**
	 * Adds the item to the cart on a worker thread, then hands the response to
	 * AddToCartResultRunnable on the UI thread.
	 */
	class BuyCarRunnable implements Runnable {
		BuyCarItemAddResponse resp;

		BuyCarRunnable(ShopPingDetailsActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			if (activity.apiClient == null)
				activity.apiClient = new ApiClient();
			// Count and price are sent as their decimal strings.
			this.resp = activity.apiClient.addBuyCarItem(activity, activity.sessionKey, activity.goodsId, new StringBuilder(
					String.valueOf(activity.buyCount)).toString(), activity.skuId, new StringBuilder(
					String.valueOf(activity.price)).toString(), activity.specName, activity.specValue, activity.shopId);
			activity.runOnUiThread(new AddToCartResultRunnable(this));
		}

		final ShopPingDetailsActivity activity;
	}
