/*
 * Loads the ads for the classification screen. The background step asks ApiClient for the ads at a
 * fixed position name and stores them in activity.adList. The UI step then shows a short toast
 * when the list is null, or puts a new AdListAdapter on the grid, and dismisses the loading dialog
 * if one was shown. The dialog exists only for the first load of the activity, which loadCount
 * tracks.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lanneto.http.rq.Ad;
import com.ralnodex.lanneto.utils.ApiClient;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;

import java.util.List;

	class LoadAdsTask extends AsyncTask<Void, Void, List<Ad>> {

		private Dialog dialog;

		LoadAdsTask(ShonPingClassificationActivity activity) {
			this.activity = activity;
		}

		protected List<Ad> loadAds(Void... params) {
			if (activity.apiClient == null) {
				activity.apiClient = new ApiClient();
			}
			
			// The list is written straight to the shared activity field from the worker thread;
			// AdListAdapter reads that same field.
			activity.adList = activity.apiClient.listAdsByPosition(activity, "安卓_商城_分类_1屏#固定广告位1_250x400", "1", "1", "100");
			if (activity.adList == null) {
				return null;
			} else if (activity.adList != null) {
				return activity.adList;
			}
			return null;
		}

		protected void onAdsLoaded(List<Ad> ads) {
			// Checks the activity field rather than the ads argument; loadAds returns that same
			// list.
			if (activity.adList == null) {
				Toast.makeText(activity.getApplicationContext(), "暂无数据", Toast.LENGTH_SHORT).show();
				if (dialog != null)
					dialog.dismiss();
			} else if (activity.adList != null) {
				// A fresh adapter on every load makes the grid read adList again from the start.
				activity.gridView.setAdapter(new AdListAdapter(activity));
				if (dialog != null)
					dialog.dismiss();
				super.onPostExecute(ads);
			}else {
				if (dialog != null)
					dialog.dismiss();
			}
			
			
		}

		@Override
		protected List<Ad> doInBackground(Void... params) {
			return loadAds(params);
		}

		@Override
		protected void onPostExecute(List<Ad> ads) {
			onAdsLoaded(ads);
		}

		// The loading dialog is only shown on the first load
		@Override
		protected void onPreExecute() {
			if (activity.loadCount == 0) {
				dialog = LoadingDialogUtils.showLoadingDialog(activity);
				// After the first run dialog stays null, so later loads skip every dismiss call.
				activity.loadCount = (1 + activity.loadCount);
			}
			super.onPreExecute();
		}

		final ShonPingClassificationActivity activity;
	}
