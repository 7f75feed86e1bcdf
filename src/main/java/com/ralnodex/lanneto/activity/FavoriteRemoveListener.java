/*
 * Handles a tap on a favorite row's remove control. It first writes that favorite's product ID
 * into the activity's totalCount field, then starts a DeleteOrderTask for the activity.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class FavoriteRemoveListener implements View.OnClickListener {
	final FavoritesAdapter adapter;
	private final int position;

	FavoriteRemoveListener(FavoritesAdapter adapter,
			int position) {
		this.adapter = adapter;

		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		adapter.activity.totalCount = adapter.activity.favorites
				.get(position).getProductID();

		new DeleteOrderTask(adapter.activity).execute();
	}
}
