/*
 * Fetches up to pageSize resized images for the stay, plus the hotel record, into the fragment on
 * a background thread. It publishes progress once at the end of doInBackground, and
 * onProgressUpdate on the UI thread copies the first hotel's names and puts a new
 * CutedImageAdapter on the picture grid. Each run replaces cutedImages with a full list of the
 * requested size instead of appending, so larger pageSize values fetch the earlier images again.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;

import com.lanneto.http.rq.CutedImage;
import com.ralnodex.lanneto.adapter.CutedImageAdapter;
import com.ralnodex.lanneto.utils.ApiService;

import java.util.List;

/**
 * Loads the stay pictures and hotel info
 * 
 */
class PictureLoadTask extends AsyncTask<Void, List<CutedImage>, Boolean> {

	final StayPictureFragment fragment;

	PictureLoadTask(StayPictureFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return loadPictures();
	}

	/**
	 * 获取相应的数据
	 */
	protected Boolean loadPictures() {
		ApiService api = new ApiService();

		// 获取方案的图片
		if (this.fragment.pageSize == 10) {

			// Images come at 450x450 with a null page argument, so pageSizeText alone sets how
			// many are returned.
			this.fragment.cutedImages = api.listPlanImages(this.fragment.getActivity(), this.fragment.picType, null, this.fragment.pageSizeText, "450x450",
					this.fragment.stayId);

			// A null reply ends the task before the hotel lookup, and nothing is published, so the
			// grid keeps its previous adapter.
			if (this.fragment.cutedImages == null) {
				return null;
			}
		} else {// 查询更多数据
			this.fragment.cutedImages = api.listPlanImages(this.fragment.getActivity(), this.fragment.picType, null, this.fragment.pageSizeText, "450x450",
					this.fragment.stayId);

			if (this.fragment.cutedImages == null) {
				return null;
			}
		}

		// 获取酒店的信息
		this.fragment.hotels = api.listHotels(this.fragment.getActivity(), null, null, null, null, this.fragment.stayId);

		// showPictures reads the fragment's fields directly, not this argument.
		this.publishProgress(this.fragment.cutedImages);
		return true;

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}

	@Override
	protected void onPostExecute(Boolean b) {
		onLoadDone(b);
	}

	protected void onLoadDone(Boolean date) {
		super.onPostExecute(date);

	}

	@Override
	protected void onProgressUpdate(List<CutedImage>... data) {
		showPictures(data);
	}

	/**
	 * 显示数据
	 * 
	 * @param cutedImages
	 */
	protected void showPictures(List<CutedImage>... cutedImages) {

		if (this.fragment.hotels != null) {

			// Only the first hotel's names are kept.
			this.fragment.hotelNameEng = this.fragment.hotels.get(0).getHotelNameEng();
			this.fragment.hotelName = this.fragment.hotels.get(0).getHotelName();
		}
		// 为GridView设置值
		if (this.fragment.cutedImages != null) {

			this.fragment.picAdapter = new CutedImageAdapter(this.fragment.cutedImages,
					this.fragment.getActivity());
			this.fragment.picGrid.setAdapter(this.fragment.picAdapter);
		}
	}
}
