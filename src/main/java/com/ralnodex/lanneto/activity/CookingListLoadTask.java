/*
 * Fetches one page of restaurants in the background and applies it to the cooking list activity on
 * the UI thread. The page number comes from the activity's pageIndex, and packCoverUrl, set from
 * that index by the refresh listener, is passed to the request. Page 1 replaces the list and
 * installs a new adapter. Later pages are appended unless they share an ID with an item already
 * listed. A loading dialog appears only on the activity's first load. The pull-to-refresh
 * indicator is stopped one second after each result.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;
import android.widget.ListView;

import com.lanneto.http.rq.Restaurant;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.List;

class CookingListLoadTask extends AsyncTask<List<Restaurant>, Void, Boolean> {

	/**
	 * Created in onPreExecute only when firstLoad is set, so it is null on later loads.
	 */
	private Dialog progressDialog;
	/**
	 * Set true in onPageLoaded when a later page repeats an existing ID or is empty; that blocks
	 * the append and later the scroll.
	 */
	private boolean hasNewItems;
	private List<Restaurant> firstPage;
	
	final PackTravelsCookingActivity activity;
	
	CookingListLoadTask(PackTravelsCookingActivity activity){
		this.activity = activity;
	}

	/**
	 * Returns null if the request fails and true otherwise. Page 1 is kept here until the UI
	 * thread stores it in restaurants, and
	 * other pages into otherRestaurants so they can be merged on the UI thread.
	 */
	protected Boolean loadRestaurants(List<Restaurant>... arg0) {
		hasNewItems = false;
		ApiService api = new ApiService();
		if (activity.pageIndex == 1) {
			firstPage = api.listRestaurants(activity, activity.packId, null,
					activity.packCoverUrl, "10", null);
			if (firstPage == null) {
				return null;
			}
		} else {
			activity.otherRestaurants = api.listRestaurants(activity, activity.packId, null,
					activity.packCoverUrl, "10", null);
			if (activity.otherRestaurants == null) {
				return null;
			}
		}

		return true;
	}

	protected void onPageLoaded(Boolean result) {
		if (activity.pageIndex == 1) {
			// Page 1 always replaces the whole list, so a pull-down refresh discards pages loaded
			// earlier.
			activity.restaurants = firstPage;
			if (activity.restaurants == null) {
				ToastUtil.show(activity, "连接超时，请稍候再试哦");
				if (progressDialog != null)
					progressDialog.dismiss();
				activity.listView.onRefreshComplete();
				return;
			}
			activity.restaurantAdapter = new CookingListAdapter(
					activity);
			// A failed later page leaves otherRestaurants null, skips this branch and only
			// dismisses the dialog and stops the refresh.
			activity.listView.setAdapter(activity.restaurantAdapter);
		} else if (activity.restaurants != null && activity.otherRestaurants != null) {
			if (activity.otherRestaurants.size() != 0) {
				// The labelled break stops both loops at the first matching ID. With 10 existing
				// and 10 fetched items, at most 100 comparisons are made.
				loop:
				for (Restaurant topic : activity.otherRestaurants) {
					for (Restaurant item : activity.restaurants) {
						if (item.getID() == topic.getID()) {
							hasNewItems = true;
							break loop;
						}
					}
				}
			} else {
				//连接网络后，获取数据，有可能获取不到数据
				hasNewItems = true;
			}
			if (!hasNewItems) {
				// Appends at the end and installs a new adapter over the grown list.
				activity.restaurants.addAll(activity.restaurants.size(),
						activity.otherRestaurants);
				if (activity.restaurants == null) {
					ToastUtil.show(activity, "连接超时，请稍候再试哦");
					activity.listView.onRefreshComplete();
					return;
				}
				activity.restaurantAdapter = new CookingListAdapter(
						activity);
				activity.listView.setAdapter(activity.restaurantAdapter);
				activity.restaurantAdapter.notifyDataSetChanged();
			} else {
				ToastUtil.show(activity, "亲，已经没有新数据了~");
			}
		}

		if (progressDialog != null)
			progressDialog.dismiss();
		if (activity.firstLoad) {
			activity.firstLoad = false;
		}
		// Stopping the refresh is delayed 1000 ms through a posted runnable, not done at once.
		activity.listView.postDelayed(new CookingRefreshCompleteRunnable(this), 1000);
		if (activity.pageIndex != 1 && !hasNewItems) {
			if(activity.restaurants != null && activity.otherRestaurants != null && activity.otherRestaurants.size()!= 0){
				ListView actualListView = activity.listView.getRefreshableView();
				// Scrolls to the last row before the appended page. For example, 10 old and 10 new
				// rows give 20 - 10 - 1 = 9.
				actualListView.setSelection(activity.restaurants.size() - activity.otherRestaurants.size() - 1);
			}
		}
		super.onPostExecute(result);
	}

	@Override
	protected Boolean doInBackground(List<Restaurant>... params) {
		return loadRestaurants(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onPageLoaded(result);
	}

	@Override
	protected void onPreExecute() {
		// firstLoad is cleared in onPageLoaded, so later pull refreshes run without the dialog.
		if (activity.firstLoad) {
			progressDialog = LoadingDialogUtils.showLoadingDialog(activity);
		}
		super.onPreExecute();
	}

}
