/*
 * Loads one restaurant's detail data off the UI thread and then fills the detail activity's header
 * and tab labels. The background step fetches the restaurant list for activity.cookingId. For a
 * restaurant with a picture it requests a cover image cut to screen width by 150dp, then fetches
 * the plan image list. All results are written into activity fields. The UI step reads those
 * fields back rather than the returned value, so a failed image request after a good restaurant
 * request still fills the header.
 */
package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.lanneto.http.rq.Restaurant;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.DensityUtil;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.List;

class CookingDetailsLoadTask extends AsyncTask<Void, Void, List<Restaurant>> {
	
	final PackTravelsCookingDetailsActivity activity;

	CookingDetailsLoadTask(PackTravelsCookingDetailsActivity activity){
		this.activity = activity;
	}

	/**
	 * 加载美食列表数据和图片数据
	 */
	protected List<Restaurant> loadCookingDetails(Void... params) {
		//DisplayMetrics表示显示度量，包含的是屏幕的信息
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		//widthPixels代表获得宽度像素
		int screenWidth = dm.widthPixels;
		//把DP转化为像素PX
		int height = DensityUtil.dipToPx(activity.getApplicationContext(), 150.0F);
		ApiService api = new ApiService();
		activity.restaurants = api.listRestaurants(activity, null, null, null, null,
				activity.cookingId);
		// A null list means the request failed; the same null return is used if either image call
		// fails.
		if (activity.restaurants == null) {
			return null;
		} else {
			if (activity.restaurants.size() > 0) {
				for (int i = 0; i < activity.restaurants.size(); i++) {
					if (activity.restaurants.get(0).getRestaurantPic().isEmpty()) {
						continue;
					}
					String imageurl = activity.restaurants.get(0).getRestaurantPic().get(0);
					// Appending a comma and then cutting the last character leaves the single URL
					// unchanged: "a.jpg" becomes "a.jpg," and then "a.jpg".
					String coversString = "";
					coversString += imageurl + ",";
					String covers = coversString.substring(0, coversString.length() - 1);
					activity.imageUrls = api.cutImage(activity.getApplicationContext(), covers,
							screenWidth + "x" + height);
					if (activity.imageUrls == null) {
						return null;
					}
				}
			}
			// Runs whenever the restaurant request succeeded, even for an empty list, so the
			// picture-tab count can be set with no restaurants.
			activity.images = api.listPlanImages(activity, "3", null, "200", null, activity.cookingId);
			if (activity.images == null) {
				return null;
			}
		}
		return activity.restaurants;
	}

	protected void onDetailsLoaded(List<Restaurant> result) {
		// Checks the shared field rather than result, so the "network unavailable" toast appears
		// only when the restaurant request itself failed.
		if (activity.restaurants == null) {
			ToastUtil.show(activity.getApplicationContext(), "网络不可用");
		} else if (!activity.restaurants.isEmpty()) {
			String Engname = activity.restaurants.get(0).getRestaurantFoodType();
			activity.addressText.setText("菜系:" + Engname);
			activity.price = activity.restaurants.get(0).getGrades();
			activity.ratingText.setText(activity.price + "分");
			// The restaurant's plan count is stored in destinationId and shown as the comment tab
			// count, e.g. 12 plans gives "评论(12)".
			activity.destinationId = activity.restaurants.get(0).getPlans()+"";
			activity.thirdTab.setText("评论" + "(" + activity.destinationId + ")");
			activity.cookingEngName = activity.restaurants.get(0)
					.getRestaurantName();
			activity.titleText.setText(activity.cookingEngName);
			// Uses the first cut image when the cut request succeeded; otherwise, or for an empty
			// URL, the cover shows the plan_text drawable.
			activity.shareImageUrl = activity.imageUrls == null ? null : activity.imageUrls.get(0);
			if (activity.shareImageUrl != null
					&& !activity.shareImageUrl.equals("")) {
				activity.imageLoader.displayImage(
						activity.shareImageUrl,
						activity.coverImage, 
						activity.displayOptions);
			} else {
				activity.coverImage.setBackgroundResource(R.drawable.plan_text);
			}
			activity.latLng = activity.restaurants.get(0).getLanLat();
		}
		// Images may be null even when restaurants loaded; in that case the picture tab label
		// keeps its previous text.
		if(activity.images!=null){
			activity.pageCount = activity.images.size(); 
			activity.secondTab.setText("美图" + "(" + activity.pageCount
					+ ")");
		}
		super.onPostExecute(result);
	}

	@Override
	protected List<Restaurant> doInBackground(Void... params) {
		return loadCookingDetails(params);
	}

	@Override
	protected void onPostExecute(List<Restaurant> result) {
		onDetailsLoaded(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
