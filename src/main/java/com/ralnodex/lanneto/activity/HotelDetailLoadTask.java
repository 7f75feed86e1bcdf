/*
 * Loads a stay's pictures and hotel data off the UI thread, then fills the stay detail header on
 * it. The background step asks ApiService for plan images, then the hotels for stayId, then a
 * cover image cropped to screen width by 150dp. Every result is stored on the activity, and
 * showHotelDetails reads those fields rather than its argument. A null result at any step ends the
 * background work early.
 */
package com.ralnodex.lanneto.activity;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.lanneto.http.rq.Hotel;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.DensityUtil;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.List;

class HotelDetailLoadTask extends AsyncTask<Void, Void, List<String>> {

	final PackTravelsStayDetailsActivity activity;

	HotelDetailLoadTask(PackTravelsStayDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<String> doInBackground(Void... params) {
		return fetchHotelsAndPics(params);
	}

	@Override
	protected void onPostExecute(List<String> result) {
		showHotelDetails(result);
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	protected List<String> fetchHotelsAndPics(Void... params) {
		List<String> tags = null;
		DisplayMetrics metrics = activity.getApplicationContext().getResources().getDisplayMetrics();
		int width = metrics.widthPixels;
		// Height is 150dp converted to pixels; at a density of 3 that is 450px.
		int height = DensityUtil.dipToPx(activity.getApplicationContext(), 150.0F);
		ApiService service = new ApiService();
		activity.pictures = service.listPlanImages(activity, "2", null, "200", null,
				activity.stayId);
		// A null picture list returns at once, so hotels and the cover crop are not fetched in
		// this run.
		if (activity.pictures == null)
			return tags;
		activity.hotels = service.listHotels(activity, null, null, null, null,
				activity.stayId);
		if (activity.hotels == null)
			return tags;

		if (activity.hotels.size() > 0) {
			for (int i = 0; i < activity.hotels.size(); i++) {
				List<String> mHotelPics = activity.hotels.get(0).getHotelPic();
				String picList = "";

				// A hotel with no pictures ends the loop and leaves activity.tags unchanged.
				if (mHotelPics == null || mHotelPics.isEmpty()) {
					break;
				}
				String picName = mHotelPics.get(0);
				// Appending a comma and then cutting off the last character leaves only the first
				// picture name, e.g. "a.jpg," becomes "a.jpg".
				picList += picName + ",";
				int picList_len = picList.length();
				picList = picList.substring(0, picList_len - 1);

				// The size string is width x height, e.g. "1080x450" on a 1080px-wide screen at
				// density 3.
				activity.tags = service.cutImage(activity.getApplicationContext(), picList, String.valueOf(width) + "x" + height);
				if (activity.tags == null) {
					break;
				}
			}
		}
		// The list returned is activity.tags, so when this run set no tags it is whatever the
		// field already held.
		tags = activity.tags;
		return tags;
	}

	protected void showHotelDetails(List<String> tags) {

		// Only the first hotel supplies the score, the comment count, the name and the cover. A
		// null list shows the network toast instead; an empty one leaves the header as it is.
		if (activity.hotels != null && !activity.hotels.isEmpty()) {
			// The grade is shown with the 分 suffix and also kept as text in stayTag.
			activity.score = activity.hotels.get(0).getGrades();
			activity.stayTag = String.valueOf(activity.score);
			activity.nameText.setText(String.valueOf(activity.score) + "分");

			// The getPlans value is the number shown on the comment tab, e.g. 12 gives 评论(12).
			activity.cityName = String.valueOf(activity.hotels.get(0).getPlans());
			activity.thirdTab.setText("评论" + "(" + activity.cityName + ")");

			activity.hotelName = activity.hotels.get(0).getHotelName();
			activity.headerText.setText(activity.hotelName);
			activity.headerText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			// The first cropped image becomes the share URL and the cover; with no tags the
			// default stay drawable is set as the background.
			activity.shareImageUrl = (activity.tags == null || activity.tags.isEmpty()) ? null : activity.tags.get(0);
			if (activity.shareImageUrl == null || activity.shareImageUrl.equals("")) {
				activity.coverImage.setBackgroundResource(R.drawable.stay_default_img);
			} else {
				activity.imageLoader.displayImage(activity.shareImageUrl, activity.coverImage, activity.imageOptions);
			}

			activity.hotelEngName = activity.hotels.get(0).getHotelNameEng();
			activity.latLng = activity.hotels.get(0).getLanLat();
		} else if (activity.hotels == null) {
			ToastUtil.show(activity.getApplicationContext(), "网络不可用");
		}
		// The picture tab shows how many pictures were loaded, or 0 when the list is null or
		// empty; pageCount changes only in the non-empty case.
		if (activity.pictures == null || activity.pictures.size() == 0) {
			activity.secondTab.setText("美图" + "(" + 0 + ")");
		} else {
			activity.pageCount = activity.pictures.size();
			activity.secondTab.setText("美图" + "(" + activity.pageCount + ")");
		}
	}
}
