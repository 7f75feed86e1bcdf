/*
 * Fetches up to 5 images for the activity's recreation, sends their comma-joined cut URLs to the
 * cut-image API at 130dp by 90dp, and stores the result in activity.bannerUrls. onPostExecute then
 * has the activity draw the banner dots and load the banner, whatever the result.
 */
package com.ralnodex.lanneto.activity;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.DensityUtil;

/**
 * @类名: SceneryBannerTask.java
 * @描述: 切换图片轮播.
 */
class SceneryBannerTask extends AsyncTask<Void, Void, Boolean> {
	final PackTravelsSceneryActivity activity;

	SceneryBannerTask(PackTravelsSceneryActivity params) {
		activity = params;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		int placeholderHeight = DensityUtil.dipToPx(
				activity.getApplicationContext(), 90.0F);
		int placeholderWidth = DensityUtil.dipToPx(
				activity.getApplicationContext(), 130.0F);

		ApiService apiService = new ApiService();
		activity.images = apiService.listPlanImages(activity, "1",
				activity.recreationId, "5", null, null);

		if (activity.images != null) {
			if (activity.images.size() > 0) {
				String value = "";
				for (int i = 0; i < activity.images.size(); i++) {
					String imagePath = activity.images.get(i).getCutedUrl();
					value += imagePath + ",";
				}
				// Removes the comma after the last path, so "a,b," becomes "a,b".
				value = value.substring(0, value.length() - 1);
				activity.bannerUrls = apiService.cutImage(activity, value,
						placeholderWidth + "x" + placeholderHeight);

				if (activity.bannerUrls == null) {
					return null;
				}
			}

			// An empty image list still counts as success and leaves bannerUrls as it was.
			return true;
		}

		return null;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onPostExecute(Boolean result) {
		activity.renderBannerDots();
		activity.loadBanner();

		super.onPostExecute(result);
	}
}
