/*
 * Loads a scenery's plan reviews, their cut thumbnails, the scenery's spot details and a user
 * record on a background thread. Results are written straight into fields of
 * PackSceneryDetailsFragment. Back on the main thread, it fills the fragment's text views and
 * attaches or refreshes the list adapter; the loading dialog appears only on the first run.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Dialog;
import android.os.AsyncTask;

import com.lanneto.http.rq.Plan;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.DensityUtil;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;

import java.util.List;

class SceneryDetailTask  extends AsyncTask<Void, Object, List<Plan>>{
	final PackSceneryDetailsFragment owner;
	SceneryDetailTask(PackSceneryDetailsFragment fragment) {
		this.owner = fragment;
	}
	private Dialog progressDialog;
	@Override
	protected void onPreExecute() {
		// pageIndex 0 marks the first run; incrementing it keeps later runs from showing the
		// dialog again.
		if (owner.pageIndex == 0) {
			progressDialog = LoadingDialogUtils.showLoadingDialog(owner.getActivity());
			owner.pageIndex++;
		}
		super.onPreExecute();
	}

	@Override
	protected List<Plan> doInBackground(Void... params) {
		ApiService apiservice = new ApiService();
		List<Plan> plans = null;
		// Thumbnails are requested at 100 by 90 dp, converted to pixels for the screen density.
		int width = 100;
		width = DensityUtil.dipToPx(owner.getActivity(), width);
		int height = 90;
		height = DensityUtil.dipToPx(owner.getActivity(), height);
		
		// Assigned to the fragment directly, since the adapter reads plans from there.
		owner.plans = apiservice.listPlans(owner.getActivity(), owner.sceneryId, owner.sortType, owner.orderType);
		
		if (owner.plans != null) {
			for (int i = 0; i < owner.plans.size(); i++) {
				List<String> photoList = owner.plans.get(i).getPlanPics();
				String experienceUrls = "";
				// Picture URLs are joined with commas and the trailing comma removed, e.g.
				// ["a.jpg","b.jpg"] gives "a.jpg,b.jpg", sent with a size string such as
				// "200x180".
				if (photoList.size() > 0) {
					for (int j = 0; j < photoList.size(); j++) {
						experienceUrls += photoList.get(j) + ",";
					}
					experienceUrls = experienceUrls.substring(0, experienceUrls.length() - 1);
					owner.photoNames = apiservice.cutImage(owner.getActivity(), experienceUrls, width + "x" + height);
					// A failed cut ends the whole load with a null result, leaving picturesPerPlan
					// filled only for the plans before this one.
					if (owner.photoNames == null) {
						return null;
					} else {
						owner.picturesPerPlan.add(owner.photoNames);
					}
				} else {
					// The null placeholder keeps picturesPerPlan aligned with plans by index,
					// which the adapter relies on.
					owner.picturesPerPlan.add(null);
				}
			}
			owner.spots = apiservice.searchSpots(owner.getActivity(), null, null, null, null, "350x150", owner.sceneryId);//景区详情
			if (owner.spots != null) {				
				owner.user = apiservice.getUserById(owner.getActivity(), owner.userId+"");
				// The returned list is non-null only when plans, spots and the user all loaded.
				if (owner.user != null) {
					plans = owner.plans;
				}
			}
		}
		return plans;
	}

	@Override
	protected void onPostExecute(List<Plan> result) {
		// Only the first run created a dialog, so later runs skip this.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// This method reads the fragment fields rather than result, so data from a partly failed
		// load is still shown.
		if (owner.user != null) {
			owner.email = owner.user.getEmail();
		}
		// Only the first spot is used, so a non-null list must hold at least one entry; each of
		// its six values is kept in a fragment field and shown in one text view.
		if(owner.spots!=null){
			owner.destinationName = owner.spots.get(0).getSpotName();
			owner.cityName = owner.spots.get(0).getSpotNameEng();
			owner.detailsFooter = owner.spots.get(0).getSpotTitle();
			owner.ticketText.setText(owner.detailsFooter);
			owner.detailsSubtitle = owner.spots.get(0).getPlayTimeLong();
			owner.phoneText.setText(owner.detailsSubtitle);
			owner.detailsName = owner.spots.get(0).getSpotAbout();
			owner.addressText.setText(owner.detailsName);
			owner.detailsNote = owner.spots.get(0).getTicketInfo();
			owner.openTimeText.setText(owner.detailsNote);
			owner.detailsTitle = owner.spots.get(0).getOpenTime();
			owner.priceText.setText(owner.detailsTitle);
			owner.detailsValue = owner.spots.get(0).getAddress();
			owner.gradeText.setText(owner.detailsValue);
			owner.detailsExtra = owner.spots.get(0).getTelePhone();
			owner.titleText.setText(owner.detailsExtra);
		}
		// With the network up the adapter is attached; otherwise the adapter already in place is told
		// to redraw.
		if (owner.networkAvailable) {
			owner.listView.setAdapter(owner.adapter);
		} else {
			owner.adapter.notifyDataSetChanged();
		}
		super.onPostExecute(result);
	}

}
