/*
 * Loads the navigation bar icon settings for MainActivity and shows them in its five icon views.
 * doInBackground reads a cached JSON list from preferences. If none is stored, it fetches the
 * settings through ApiService and caches the list as JSON, so later runs skip the network. The
 * list is written into activity.appIcons, which the activity shares. onPostExecute, on the UI
 * thread, then checks the activity's flags to decide which slot gets its highlighted icon link.
 * The task result is always null, so all output goes through the activity's fields.
 */
package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.AppIconSetting;
import com.lanneto.http.rq.AppIconsListGetResponse;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ConfigPreferences;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 加载导航栏按钮图标
 */
class AppIconsLoadTask extends AsyncTask<Void, Void, AppIconsListGetResponse> {
	
	final MainActivity activity;
	/**
	 * Created in onPreExecute, so it already exists when doInBackground uses it on the worker
	 * thread.
	 */
	private Gson gson;
	
	AppIconsLoadTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		gson = new Gson();
	}

	@Override
	protected AppIconsListGetResponse doInBackground(Void... arg0) {
		ApiService service = new ApiService();
		String navigationButtonJson = ConfigPreferences.getString(activity, "NavigationButtonJson");
		// A null stored value is treated as no cache, and only this branch calls the server.
		if (navigationButtonJson == null) {
			activity.iconsResponse = service.getAppIcons(activity);
			if (activity.iconsResponse != null && activity.iconsResponse.getAppIconSettings() != null) {
				activity.appIcons = activity.iconsResponse.getAppIconSettings().getNavigationButtons();
				// A response whose settings carry no navigation buttons ends the task here, so
				// nothing is cached.
				if (activity.appIcons == null) {
					return null;
				}
			}
			// 请求失败时不缓存空列表
			if (activity.appIcons != null) {
				// Serialises the fetched list; the else branch below reads this same JSON back on
				// later runs.
				String appIcons2Json = gson.toJson(activity.appIcons);
				ConfigPreferences.putString(activity, "NavigationButtonJson", appIcons2Json);
			}
		} else {
			// The anonymous TypeToken keeps the generic element type, so Gson builds
			// AppIconSetting objects rather than generic maps.
			List<AppIconSetting> list = gson.fromJson(navigationButtonJson, new TypeToken<List<AppIconSetting>>(){}.getType());
			activity.appIcons = list;
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(AppIconsListGetResponse result) {
		// With no icons loaded, the views keep whatever images they already had.
		if (activity.appIcons == null || activity.appIcons.isEmpty()) {
			super.onPostExecute(result);
			return;
		}
		// Each branch shows the highlighted link in exactly one slot: slot 5 for zhisheFlag, slot
		// 3 for travelNotesFlag, slot 4 for qwFlag, entryType or askHomeFlag, and slot 1
		// otherwise. The flags are tested in this order, so the first non-null one wins. Every
		// branch reads indexes 0 to 4, so the list must hold at least five entries.
		if (activity.zhisheFlag != null) {
			ImageLoader imageLoader = ImageLoader.getInstance();
			imageLoader.displayImage(activity.appIcons.get(0).getIconDownloadUrl(), activity.icon1, activity.imageOptions);
			imageLoader.displayImage(activity.appIcons.get(1).getIconDownloadUrl(), activity.icon2, activity.imageOptions);
			imageLoader.displayImage(activity.appIcons.get(2).getIconDownloadUrl(), activity.icon3, activity.imageOptions);
			imageLoader.displayImage(activity.appIcons.get(3).getIconDownloadUrl(), activity.icon4, activity.imageOptions);
			imageLoader.displayImage(activity.appIcons.get(4).getHighlightIconLink(), activity.icon5, activity.imageOptions);
		} else if (activity.travelNotesFlag != null) {
			ImageLoader imageLoader = ImageLoader.getInstance();
			imageLoader.displayImage(activity.appIcons.get(0).getIconDownloadUrl(), activity.icon1, activity.imageOptions);
			imageLoader.displayImage(activity.appIcons.get(1).getIconDownloadUrl(), activity.icon2, activity.imageOptions);
			imageLoader.displayImage(activity.appIcons.get(2).getHighlightIconLink(), activity.icon3, activity.imageOptions);
			imageLoader.displayImage(activity.appIcons.get(3).getIconDownloadUrl(), activity.icon4, activity.imageOptions);
			imageLoader.displayImage(activity.appIcons.get(4).getIconDownloadUrl(), activity.icon5, activity.imageOptions);
		} else if (activity.qwFlag != null || activity.entryType != null || activity.askHomeFlag != null) {
			ImageLoader imageLoader = ImageLoader.getInstance();
			imageLoader.displayImage(activity.appIcons.get(0).getIconDownloadUrl(), activity.icon1, activity.imageOptions);
			imageLoader.displayImage(activity.appIcons.get(1).getIconDownloadUrl(), activity.icon2, activity.imageOptions);
			imageLoader.displayImage(activity.appIcons.get(2).getIconDownloadUrl(), activity.icon3, activity.imageOptions);
			imageLoader.displayImage(activity.appIcons.get(3).getHighlightIconLink(), activity.icon4, activity.imageOptions);
			imageLoader.displayImage(activity.appIcons.get(4).getIconDownloadUrl(), activity.icon5, activity.imageOptions);
		} else {
			if (activity.appIcons != null && activity.appIcons.size() > 0) {
				ImageLoader imageLoader = ImageLoader.getInstance();
				imageLoader.displayImage(activity.appIcons.get(0).getHighlightIconLink(), activity.icon1, activity.imageOptions);
				imageLoader.displayImage(activity.appIcons.get(1).getIconDownloadUrl(), activity.icon2, activity.imageOptions);
				imageLoader.displayImage(activity.appIcons.get(2).getIconDownloadUrl(), activity.icon3, activity.imageOptions);
				imageLoader.displayImage(activity.appIcons.get(3).getIconDownloadUrl(), activity.icon4, activity.imageOptions);
				imageLoader.displayImage(activity.appIcons.get(4).getIconDownloadUrl(), activity.icon5, activity.imageOptions);
			}
		}
		super.onPostExecute(result);
	}
}
