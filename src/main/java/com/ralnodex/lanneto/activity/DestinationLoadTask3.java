/*
 * Loads the full destination list off the UI thread into activity.destinations, with a loading
 * dialog shown in onPreExecute and dismissed in onPostExecute. The grid gets the activity's
 * resultAdapter only when the load returned a list; a null result leaves the grid unchanged.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;

import com.lanneto.http.rq.Destination;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;

import java.util.List;

class DestinationLoadTask3 extends
		AsyncTask<Void, List<Destination>, Boolean> {
    final TravelsLoctionSearchActivity activity;

	DestinationLoadTask3(TravelsLoctionSearchActivity activity){
		this.activity =activity;
	}

	private Dialog progressDialog;

	protected Boolean loadDestinations(Void... nothing) {
		ApiService apiService = new ApiService();

		// Replaces the shared list that the adapter and the item click listener index.
		activity.destinations = apiService.listDestinationsAll(activity);

		publishProgress(activity.destinations);

		// Always true; callers learn of failure only through a null destinations list.
		return true;
	}

	/**
	 * The progress list is ignored, and all UI work waits for onPostExecute.
	 */
	protected void updateDestinations(List<Destination>... progress) {

	}

	protected void showDestinationResult(Boolean loadResult) {

		if (activity.destinations != null) {
			activity.resultGrid.setAdapter(activity.resultAdapter);
		}

		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		super.onPostExecute(loadResult);
	}

	protected Boolean doInBackground(Void... nothing) {
		return loadDestinations(nothing);
	}

	protected void onProgressUpdate(List<Destination>... progress) {
		updateDestinations(progress);
	}

	protected void onPostExecute(Boolean loadResult) {
		showDestinationResult(loadResult);
	}

	protected void onPreExecute() {

		progressDialog = LoadingDialogUtils.showLoadingDialog(activity);

		super.onPreExecute();
	}
}
