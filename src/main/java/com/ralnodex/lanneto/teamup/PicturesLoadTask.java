/*
 * Fetches the recreation's picture list at 450x450 and its play data in the background, then
 * rebuilds the pictures grid adapter on the UI thread. Results travel through the fragment's
 * fields. The background step assigns pictures and plays and publishes progress, and the progress
 * callback reads those fields to set the play name and the adapter.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;

import com.lanneto.http.rq.CutedImage;
import com.lanneto.http.rq.Play;
import com.ralnodex.lanneto.adapter.CutedImageAdapter;
import com.ralnodex.lanneto.utils.ApiService;

import java.util.List;

class PicturesLoadTask extends AsyncTask<Void, List<CutedImage>, Boolean> {

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return loadPictures(params);
	}

	protected Boolean loadPictures(Void... params) {
		ApiService apiService = new ApiService();
		if (fragment.loadedCount == 10) {
			fragment.pictures = apiService.listPlanImages(fragment.getActivity(), fragment.category, null, fragment.limit, "450x450", fragment.recreationId);
			if (fragment.pictures == null) {
				// A null picture list ends the task with a null result before plays are fetched or
				// progress is published, so the grid keeps its previous adapter.
				return null;
			}
		} else {
			fragment.pictures = apiService.listPlanImages(fragment.getActivity(), fragment.category, null, fragment.limit, "450x450", fragment.recreationId);
			if (fragment.pictures == null) {
				return null;
			}
		}
		fragment.plays = apiService.searchPlays(fragment.getActivity(), null, null, null, null, fragment.recreationId);
		// publishProgress hands the update to the UI thread, where showPictures runs; it reads the
		// fragment's fields, not the values passed.
		publishProgress(new List[] { fragment.pictures });

		return true;
	}

	protected void showPictures(List<CutedImage>... values) {
		if (fragment.plays != null) {
			fragment.playName = fragment.plays.get(0).getPlayName();
		}
		if (fragment.pictures != null) {
			fragment.adapter = new CutedImageAdapter(fragment.pictures, fragment.getActivity());
			fragment.gridView.setAdapter(fragment.adapter);
		}
	}

	@Override
	protected void onProgressUpdate(List<CutedImage>... values) {
		showPictures(values);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		applyResult(result);
	}

	protected void applyResult(Boolean result) {
		super.onPostExecute(result);
	}

	PicturesLoadTask(RecreationPicturesFragment recreationpicturesfragment) {
		fragment = recreationpicturesfragment;
	}

	final RecreationPicturesFragment fragment;
}
