/*
 * Fetches the user's favorites, ten per page, off the UI thread. It then shows them, shows the
 * empty layout, or only ends the pull-to-refresh. When hasMore is true, every page loaded so far
 * is reloaded; otherwise page 1 replaces the list and later pages are appended. The task's state
 * lives on the activity: doInBackground writes it and onPostExecute reads it on the UI thread.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.Fav;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;

import java.util.List;

class LoadFavoritesTask extends AsyncTask<Void, Void, List<Fav>> {
	private Dialog progressDialog;
	final ShopPingVIPCollectActivity activity;

	LoadFavoritesTask(ShopPingVIPCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<Fav> doInBackground(Void... params) {
		if (activity.imageHelper == null) {
			activity.imageHelper = new ApiService();
		}
		if (!activity.hasMore) {
			// For a later page, the result goes into favoritesCache and is appended unless any of
			// its IDs is already listed; such a match sets loadedOnce, which this task never
			// clears.
			if (activity.pageNumber != 1) {
				activity.favoritesCache = activity.imageHelper.listFavs(activity.getApplicationContext(),
						activity.pageNumber + "", "10", null, activity.sessionKey);
				if (activity.favoritesCache == null)
					return activity.favoritesCache;

				for (Fav tempFav : activity.favorites) {
					for (Fav tmpFav : activity.favoritesCache) {
						if (tempFav.getID() == tmpFav.getID()) {
							activity.loadedOnce = true;
							break;
						}
					}
				}
				if (activity.favoritesCache.size() > 0 && !activity.loadedOnce)
					activity.favorites.addAll(activity.favorites.size(), activity.favoritesCache);

			} else {
				// 第一页取10条数据
				activity.favorites = activity.imageHelper.listFavs(activity.getApplicationContext(),
						activity.pageNumber + "", "10", null, activity.sessionKey);
				if (activity.favorites == null)
					return activity.favorites;
			}
		} else {
			// The reload path sends one request from page 1 sized to cover every loaded page; for
			// example, pageNumber 3 asks for 30 items.
			int pageSize = activity.pageNumber * 10;
			// 从第一页起重新获取已加载页数的全部数据
			activity.favorites = activity.imageHelper.listFavs(activity.getApplicationContext(), "1",
					pageSize + "", null, activity.sessionKey);
			if (activity.favorites == null)
				return activity.favorites;
		}

		return activity.favorites;
	}

	@Override
	protected void onPostExecute(List<Fav> result) {

		if (activity.favorites != null && activity.favorites.size() > 0) {

			activity.emptyLayout.setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
			// 当页数不是第一页并且刷新出来的数据小于或等于0时
			if (activity.pageNumber != 1 && (activity.favoritesCache == null || activity.favoritesCache.size() <= 0)) {
				activity.listView.onRefreshComplete();
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
			} else {

				// On a first-page normal load the adapter is attached; otherwise the existing
				// adapter is notified of the changed list.
				if (activity.pageNumber == 1 && !activity.hasMore) {
					activity.listView.setAdapter(activity.sessionTask);
				} else {
					activity.sessionTask.notifyDataSetChanged();
				}

				if (progressDialog != null) {
					progressDialog.dismiss();
				}

				// hasMore is cleared so the next run is a normal page load, and pulling from both
				// ends is enabled.
				activity.hasMore = false;
				activity.listView.setMode(Mode.BOTH);

				activity.listView.onRefreshComplete();
				super.onPostExecute(result);
			}

		} else {

			activity.listView.onRefreshComplete();
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			activity.emptyLayout.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onPreExecute() {
		// currentOffset is bumped after the first run, so only the activity's first load shows the
		// loading dialog; later runs leave progressDialog null.
		if (activity.currentOffset == 0) {
			progressDialog = LoadingDialogUtils.showLoadingDialog(activity);
			++activity.currentOffset;
		}
		super.onPreExecute();
	}

}
