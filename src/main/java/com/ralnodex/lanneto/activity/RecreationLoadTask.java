/*
 * Loads the data for the recreation details screen on a background thread, stores it in the
 * activity's fields, then fills the header views on the UI thread. doInBackground fetches the
 * plays for activity.playId, asks the API to cut the first play's first picture to screen width by
 * 150dp, then fetches the image list. A null plays, cut-URL or image result makes it return null.
 * onPostExecute reads the activity fields rather than its argument, so the tab count and header
 * come from whatever was stored, even when the result is null.
 */
package com.ralnodex.lanneto.activity;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.lanneto.http.rq.Play;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.DensityUtil;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.List;

class RecreationLoadTask extends AsyncTask<Void, Void, List<Play>> {
	final PackTravelsRecreationDetailsActivity activity;

	RecreationLoadTask(PackTravelsRecreationDetailsActivity param) {
		activity = param;
	}

	/**
	 * 后台运行的方法，可以运行非UI线程，可以执行耗时的方法。
	 */
	@Override
	protected List<Play> doInBackground(Void... params) {
		DisplayMetrics screenDisplayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay()
				.getMetrics(screenDisplayMetrics);
		int screenWidth = screenDisplayMetrics.widthPixels;
		// The height part of the size string, so if dipToPx returns 450 on a 1080px-wide screen
		// the API is asked for "1080x450".
		int placeholderHeight = DensityUtil.dipToPx(
				activity.getApplicationContext(), 150.0F);

		ApiService apiService = new ApiService();
		// 获取网络数据
		activity.plays = apiService.searchPlays(activity, null, null, null,
				null, activity.playId);

		if (activity.plays != null) {
			if (activity.plays.size() > 0) {
				for (int i = 0; i < activity.plays.size(); i++) {

					String value = "";
					String imagePath = activity.plays.get(0).getPlayPic()
							.get(0);

					value += imagePath + ",";

					// Drops the trailing comma added above, so "a.jpg," becomes "a.jpg".
					value = value.substring(0, value.length() - 1);
					activity.pageTitles = apiService.cutImage(
							activity.getApplicationContext(), value, screenWidth
									+ "x" + placeholderHeight);
					if (activity.pageTitles == null) {
						return null;
					}
				}
			}
			// Image list request for the same play. A non-null result lets the task return the
			// plays, and its size later sets the picture tab count.
			activity.images = apiService.listPlanImages(activity, "4", null,
					"200", null, activity.playId);

			if (activity.images != null) {
				return activity.plays;
			}
		}
		return null;
	}

	@Override
	protected void onPreExecute() {
		// doInBackground方法执行前执行，可以并不做什么。
		super.onPreExecute();
	}

	/**
	 * 此方法在主线程执行，任务执行的结果作为此方法的参数返回
	 */
	@Override
	protected void onPostExecute(List<Play> playList) {
		// The picture tab shows the image count, so 12 images give 美图(12). tabIndex is also the
		// cuteImageSize that RecreationPagerAdapter hands to the pictures fragment.
		if (activity.images != null) {
			activity.tabIndex = activity.images.size();
			activity.tabSecond.setText("美图" + "(" + activity.tabIndex + ")");
		}

		// Every header field comes from the first play. Missing plays or cut image URLs fall
		// through to the network-unavailable toast.
		if (activity.plays != null && !activity.plays.isEmpty()
				&& activity.pageTitles != null) {
			activity.description = activity.plays.get(0).getPlayTypes();
			activity.headerSubtitleView.setText("娱乐类型:"
					+ activity.description);

			// 获取头部的星级
			activity.rating = activity.plays.get(0).getGrades();
			activity.headerInfoView.setText(activity.rating + "分");

			activity.playName = activity.plays.get(0).getPlayName();
			activity.headerTitleView.setText(activity.playName);
			activity.headerTitleView.setTypeface(Typeface
					.defaultFromStyle(Typeface.BOLD));

			// 加载顶部图片
			activity.imageUrl = activity.pageTitles.get(0);
			// A null or empty cut URL shows the placeholder background instead of asking the image
			// loader to fetch it.
			if (activity.imageUrl == null || activity.imageUrl.equals("")) {
				activity.coverImage
						.setBackgroundResource(R.drawable.recreation_placeholder);
			} else {
				activity.imageLoader.displayImage(activity.imageUrl,
						activity.coverImage, activity.imageOptions);
			}

			// 加载评论条数
			activity.region = activity.plays.get(0).getPlans() + "";
			// The comments tab is labelled with the first play's plan count, turned into a string
			// above.
			activity.tabThird.setText("评论(" + activity.region + ")");

			activity.mapLatLng = activity.plays.get(0).getLanLat();
		} else {
			ToastUtil.show(activity.getApplicationContext(), "网络不可用");
		}

		super.onPostExecute(playList);
	}
}
