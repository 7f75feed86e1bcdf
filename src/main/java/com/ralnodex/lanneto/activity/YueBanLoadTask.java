/*
 * Background loader for the team-up screen's banner and region data. ApiService first lists ads.
 * Their picture URLs are joined with commas and sent to cutImage at screen width by 110dp, and the
 * results are stored as bannerTitles. Next the districts of type "4" are listed. Each one becomes
 * a province name, with its sub-district names stored in cityMap under that name. If the ads call
 * returns null, the district call is skipped. On the UI thread, showBanner displays the first
 * banner URL or shows a toast when bannerTitles is null.
 */
package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.lanneto.http.rq.Ad;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.DensityUtil;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载约伴数据的异步任务
 */
class YueBanLoadTask extends AsyncTask<Void, Void, List<Ad>> {
	
	/** 父Activity */
	final YueBanActivity activity;
	
	YueBanLoadTask(YueBanActivity activity) {
		this.activity = activity;
	}
	
	protected List<Ad> loadInitialData(Void... params) {
		List<Ad> result = null;
		ApiService apiService = new ApiService();
		activity.ads = apiService.listAds(activity);
		if (activity.ads == null) {
			result = null;
		} else {
			
			DisplayMetrics metric = new DisplayMetrics();
			metric.setTo(activity.getResources().getDisplayMetrics());
			int height = DensityUtil.dipToPx(activity, 110.0F);
			int width = metric.widthPixels;

			// With no ads, bannerTitles is not assigned here and keeps its earlier value.
			if (activity.ads.size() > 0) {
				String picUrl = "";
				for (int i = 0; i < activity.ads.size(); i++) {
					picUrl += activity.ads.get(i).getPosPicUrl() + ",";
				}
				// Drops the trailing comma: ads "a.jpg" and "b.jpg" give "a.jpg,b.jpg," and then
				// "a.jpg,b.jpg".
				picUrl = picUrl.substring(0, picUrl.length() - 1);
				activity.bannerTitles = apiService
						.cutImage(activity, picUrl, width + "x" + height);
			}

			activity.districts = apiService.listDistricts(activity,
					null, "4");
			if (activity.districts == null) {
				result = null;
			} else {
				// 返回地区
				if (activity.districts != null) {
					for (int i = 0; i < activity.districts.size(); i++) {
						// districtList is overwritten for each province, so after the loop it
						// holds the last province's sub-districts.
						activity.districtList = activity.districts.get(i)
								.getSubDistricts();
						activity.districts.get(i).getID();
						String mProvincename = activity.districts.get(i)
								.getName();
						// provinceNames is appended to without being cleared. If two districts
						// share a name, the list holds that name twice, while cityMap keeps only
						// the later city list.
						activity.provinceNames.add(mProvincename);
						ArrayList<String> mCityNames = new ArrayList<String>();
						for (int j = 0; j < activity.districtList.size(); j++) {
							activity.districtList.get(j).getID();
							mCityNames.add(activity.districtList.get(j)
									.getName());
						}
						activity.cityMap.put(mProvincename, mCityNames);
					}
				}
				result = activity.ads;
			}
		}
		return result;
	}
	
	protected void showBanner(List<Ad> result) {
		// A null bannerTitles shows the connection-failure toast; a non-null but empty list shows
		// nothing.
		if (activity.bannerTitles == null) {
			ToastUtil.show(activity, "服务器连接失败");
		} else {
			if (activity.bannerTitles.size() > 0) {
				String url = activity.bannerTitles.get(0);
				// A missing first URL falls back to the default scroll-view background.
				if(url == null || url.isEmpty()){
					activity.toggleButton.setBackgroundResource(R.drawable.scrollview_default);
				}else{
					activity.imageLoader.displayImage(url, activity.toggleButton, activity.imageOptions);
				}
			}
		}
		super.onPostExecute(result);
	}
	
	@Override
	protected List<Ad> doInBackground(Void... params) {
		return loadInitialData(params);
	}
	
	@Override
	protected void onPostExecute(List<Ad> result) {
		showBanner(result);
	}
	
	@Override
	protected void onPreExecute() {
	}
}
