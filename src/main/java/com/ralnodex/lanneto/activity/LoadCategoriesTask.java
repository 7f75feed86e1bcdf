/*
 * Loads the full category list in the background. Then, on the UI thread, it rebuilds the
 * activity's items as one CategoryGroup per top-level category (TOPID 0), each holding every
 * category whose TOPID equals that group's ID.
 */
package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;

import com.ralnodex.lanneto.utils.ApiService;

class LoadCategoriesTask extends AsyncTask<Void, Void, Void> {
	final ShopPingProductListActivity activity;

	LoadCategoriesTask(ShopPingProductListActivity activity) {
		this.activity = activity;
	}
	@Override
	protected Void doInBackground(Void... params) {

		if (activity.imageHelper == null) {
			activity.imageHelper = new ApiService();
		}

		activity.categories = activity.imageHelper.listCategorys(activity.getApplicationContext(), "0", "0",
				"1", "1000");

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {

		// A null or empty result returns early and keeps the previous groups.
		if (activity.categories == null || activity.categories.size() <= 0)
			return;

		activity.items.clear();

		for (int i = 0; i < activity.categories.size(); i++) {

			if (activity.categories.get(i).getTOPID() == 0) {

				CategoryGroup categoryGroup = new CategoryGroup(activity);
				categoryGroup.setCategory(activity.categories.get(i));

				// Example: categories ID 5/TOPID 0, ID 7/TOPID 5 and ID 9/TOPID 5 give one group
				// for 5, with children 7 and 9.
				for (int j = 0; j < activity.categories.size(); j++) {

					if (activity.categories.get(i).getID() == activity.categories.get(j).getTOPID()) {
						categoryGroup.children.add(activity.categories.get(j));
					}

				}
				activity.items.add(categoryGroup);
			}
		}

		super.onPostExecute(result);
	}

}
