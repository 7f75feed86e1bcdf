/*
 * Background task for PackTravelsActivity whose behaviour depends on the activity's loadMode:
 * modes 0 and 1 post a destination vote, and mode 3 fetches the destination that fills the header.
 * doInBackground writes its results straight into activity fields (voteAddResponse, destinations)
 * and returns null, so onPostExecute works from those fields and not from its argument. Any other
 * loadMode makes no request, and neither branch of showDestination runs.
 */
package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;

import com.lanneto.http.rq.Destination;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

class DestinationLoadTask2 extends AsyncTask {
	
	final PackTravelsActivity activity;
	
	DestinationLoadTask2(PackTravelsActivity packtravelsactivity) {
		activity = packtravelsactivity;
	}

	protected List<Destination> loadDestination(Void params[]) {
		ApiService apiService = new ApiService();
		// The vote type sent to the server is loadMode itself as a string, so mode 0 sends "0" and
		// mode 1 sends "1".
		if (activity.loadMode == 0) {
			activity.voteAddResponse = apiService.addDestinationVote(
					activity.getApplicationContext(), activity.sessionKey,
					activity.packId, (new StringBuilder(
							String.valueOf(activity.loadMode))).toString());
			// A null response ends the task early. showDestination then skips the vote branch
			// because voteAddResponse is null.
			if(null==activity.voteAddResponse){
				return null;
			}
		} else if (activity.loadMode == 1) {
			activity.voteAddResponse = apiService.addDestinationVote(
					activity.getApplicationContext(), activity.sessionKey,
					activity.packId, (new StringBuilder(
							String.valueOf(activity.loadMode))).toString());
			if(null==activity.voteAddResponse){
				return null;
			}
		}
		// Only packId is supplied to the search. The result replaces activity.destinations even
		// when it is null.
		if (activity.loadMode == 3) {
			activity.destinations = apiService.searchDestinations(
					activity.getApplicationContext(), activity.packId,
					null, null, null);
			if(null==activity.destinations){
			}
		}
		// The return value goes unused, because showDestination reads activity fields instead.
		return null;
	}

	protected void showDestination(List<Destination> destinationlist) {
		// Only the first destination is read; an empty list leaves the header as it was.
		if (activity.loadMode == 3 && activity.destinations != null
				&& !activity.destinations.isEmpty()) {
			ImageLoader.getInstance().displayImage(
					activity.destinations.get(0)
							.getTipsBackPic(), activity.coverImage,
					activity.displayOptions);
			// The destination name fills both titleView and priceView.
			activity.packDestinationName = activity.destinations
					.get(0).getDestinationName();
			activity.titleView.setText(activity.packDestinationName);
			activity.priceView.setText(activity.packDestinationName);
			activity.packDestinationEngName = activity.destinations
					.get(0).getDestinationEngName();
			activity.dayView.setText(activity.packDestinationEngName);
			// The want-go and goed counts are stored as strings in packLabel and packCoverUrl. The
			// vote branch below parses them back to show the count plus one.
			activity.packLabel = (new StringBuilder(
					String.valueOf(activity.destinations
							.get(0).getWantGo()))).toString();
			activity.infoView.setText(activity.packLabel);
			activity.packCoverUrl = (new StringBuilder(String
					.valueOf(activity.destinations.get(0)
							.getGoed()))).toString();
			activity.countView.setText(activity.packCoverUrl);
			activity.packTravelnotesId = (new StringBuilder(
					String.valueOf(activity.destinations
							.get(0).getTravelnotesID()))).toString();
		}
		if ((activity.loadMode == 0 || activity.loadMode == 1)
				&& activity.voteAddResponse != null) {

			// A non-empty error message from the server is shown as is. A null or empty message
			// counts as success.
			activity.packDescription = activity.voteAddResponse.getErrMsg();
			if (activity.packDescription != null
					&& !activity.packDescription.equals("")) {
				ToastUtil.show(activity.getApplicationContext(),
						activity.packDescription);
			} else {
				ToastUtil.show(activity.getApplicationContext(), "点评成功");
				if (activity.loadMode == 1) {
					ToastUtil.show(activity.getApplicationContext(), "投票成功");
					// This parse needs packCoverUrl (or packLabel for mode 0) to hold a number,
					// which an earlier mode-3 run sets. For example, "12" displays 13. Only the
					// view changes, and the stored string keeps the old value.
					int i = 1 + Integer.parseInt(activity.packCoverUrl);
					String s = (new StringBuilder(String.valueOf(i))).toString();
					activity.countView.setText(s);
				} else if (activity.loadMode == 0) {
					ToastUtil.show(activity.getApplicationContext(), "投票成功");
					int j = 1 + Integer.parseInt(activity.packLabel);
					String s1 = (new StringBuilder(String.valueOf(j))).toString();
					activity.infoView.setText(s1);
				}
			}
		}
		super.onPostExecute(destinationlist);
	}

	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadDestination(null);
	}

	@Override
	protected void onPostExecute(Object result) {
		// The cast fixes only the static type; loadDestination returns null in every branch.
		showDestination((List<Destination>) result);
	}
}
