/*
 * Reports the favorite request on the UI thread: a true result toasts 收藏成功 (favorited), and a
 * false one toasts 已收藏 (already favorited).
 */
package com.ralnodex.lanneto.activity;

import android.widget.Toast;

class FavoriteResultRunnable implements Runnable {
	final AddFavoriteRunnable owner;

	FavoriteResultRunnable(AddFavoriteRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.favorited) {
			Toast.makeText(owner.activity.getApplicationContext(),
					"收藏成功", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(owner.activity.getApplicationContext(),
					"已收藏", Toast.LENGTH_SHORT).show();
		}
	}
}
