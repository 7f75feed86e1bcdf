/*
 * Favorites the activity's current commodity through its API service for its session key. It
 * stores the boolean outcome in favorited and posts a FavoriteResultRunnable to the UI thread,
 * which reads that field to report the result.
 */
package com.ralnodex.lanneto.activity;

class AddFavoriteRunnable implements Runnable {
	boolean favorited;
	final ShopPingDetailsActivity activity;

	AddFavoriteRunnable(ShopPingDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		favorited = activity.apiService.addFavorite(activity
				.getApplicationContext(), activity.commodityId,
				activity.sessionKey);
		activity.runOnUiThread(new FavoriteResultRunnable(this));
	}
}
