/*
 * Loads the pictures and the spot record for SceneryPictureFragment.sceneryId in the background
 * and shows the pictures in the fragment's grid. The background work writes cutedImages and then
 * spots on the fragment and stops with a null result at the first null reply; showSpots then reads
 * whatever those fields hold.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;

import com.lanneto.http.rq.CutedImage;
import com.ralnodex.lanneto.adapter.CutedImageAdapter;
import com.ralnodex.lanneto.utils.ApiService;

import java.util.List;

/**
 * 景点加载任务
 *
 */
class SpotLoadTask extends AsyncTask<Void, List<CutedImage>, Boolean> {

	final SceneryPictureFragment fragment;

	SpotLoadTask(SceneryPictureFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected void onProgressUpdate(List<CutedImage>... values) {
		updateImages(values);
	}

	protected void updateImages(List<CutedImage>... values) {

	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		showSpots(result);
	}

	/**
	 * 显示结果
	 */
	protected void showSpots(Boolean result) {
		// Runs even when the load failed; null or empty fields are skipped.
		if (fragment.spots != null && fragment.spots.size() != 0) {
			// Only the first spot supplies the scenery name and its English name.
			fragment.sceneryName = fragment.spots.get(0).getSpotName();
			fragment.destinationEngName = fragment.spots.get(0).getSpotNameEng();
		}
		if (fragment.cutedImages != null && fragment.cutedImages.size() != 0) {
			// The grid adapter is replaced only when there are images; otherwise the previous one
			// stays.
			fragment.pictureAdapter = new CutedImageAdapter(fragment.cutedImages, fragment.getActivity());
			fragment.gridView.setAdapter(fragment.pictureAdapter);
		}
		super.onPostExecute(result);
	}
	
	@Override
	protected Boolean doInBackground(Void... params) {
		return loadSpots(params);
	}

	/**
	 * 加载景点
	 */
	protected Boolean loadSpots(Void... params) {
		ApiService apiService = new ApiService();
		Boolean succ = null;
		// Both page-size branches send the same request: 450x450 images for the current page index
		// and page size text.
		if (fragment.pageSize == 10) {
			fragment.cutedImages = apiService.listPlanImages(fragment.getActivity(), fragment.pageIndex, null, fragment.pageSizeText, "450x450", fragment.sceneryId);
			if (fragment.cutedImages == null) {
				return succ;
			}
		} else {
			fragment.cutedImages = apiService.listPlanImages(fragment.getActivity(), fragment.pageIndex, null, fragment.pageSizeText, "450x450", fragment.sceneryId);
			if (fragment.cutedImages == null) {
				return succ;
			}
		}
		// Requested after the images, so a failed image request skips it.
		fragment.spots = apiService.searchSpots(fragment.getActivity(), null, null, null, null, "350x150", (fragment.sceneryId));
		if (fragment.spots == null) {
			return succ;
		}
		publishProgress(fragment.cutedImages);
		succ = true;
		return succ;
	}

}
