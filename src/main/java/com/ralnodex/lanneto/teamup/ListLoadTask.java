/*
 * Fetches the picture list for a cooking item in the background using the fragment's current page
 * size text, then binds a new CutedImageAdapter to the grid. Each run replaces fragment.pictures
 * with the response instead of appending. A null response makes the task return null and leaves
 * the grid's previous adapter in place.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;

import com.ralnodex.lanneto.adapter.CutedImageAdapter;
import com.ralnodex.lanneto.utils.ApiService;

class ListLoadTask extends AsyncTask<Void, Void, Boolean>{
	final CookingPictureFragment fragment;

	ListLoadTask(CookingPictureFragment cookingPictureFragment){
		fragment = cookingPictureFragment;
	}

	protected Boolean loadData(Void... params) {
		ApiService api = new ApiService();
			
		// Both branches make the same request; only the page size text changes how much comes
		// back.
		if(fragment.pageSize == 10){
			fragment.pictures = api.listPlanImages(fragment.getActivity(), fragment.sortFilter, null, fragment.pageSizeText,"450x450", fragment.cookingId);
			
			if(fragment.pictures == null)
				return null;
		}else{
			fragment.pictures = api.listPlanImages(fragment.getActivity(), fragment.sortFilter, null, fragment.pageSizeText,"450x450", fragment.cookingId);
			
			if(fragment.pictures == null)
				return null;
		}
		
		return true;
		
	}

	protected void bindResult(Boolean result) {
		if(fragment.pictures != null){
			fragment.adapter = new CutedImageAdapter(fragment.pictures, fragment.getActivity());
			fragment.pictureGrid.setAdapter(fragment.adapter);
		}
		
		super.onPostExecute(result);
}

@Override
protected Boolean doInBackground(Void... params) {
	return loadData(params);
}

@Override
protected void onPostExecute(Boolean result) {
	bindResult(result);
}

@Override
protected void onPreExecute() {
	super.onPreExecute();
}

}
