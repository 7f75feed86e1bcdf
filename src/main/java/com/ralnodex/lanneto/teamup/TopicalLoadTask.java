package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.os.AsyncTask;

import com.lanneto.http.rq.ForumTopical;
import com.lanneto.http.rq.ForumTopicalGetResponse;
import com.ralnodex.lanneto.activity.TravelsPreviewActivity;
import com.ralnodex.lanneto.utils.ApiService;

/**
 * Fetches the topical for owner.selectedIndex in the background, then opens its travels preview.
 */
class TopicalLoadTask extends AsyncTask<Void, Void, ForumTopical> {
	private ForumTopicalGetResponse response;
	final BigSearchFragment2 owner;

	TopicalLoadTask(BigSearchFragment2 f) {
		owner = f;
	}

	@Override
	protected ForumTopical doInBackground(Void... arg0) {
		response = new ApiService().getForumTopical(owner.getActivity(),
				String.valueOf(owner.selectedIndex));

		// A null response clears the owner's topical, so the preview never opens
		// with an earlier result.
		if (response != null) {
			owner.topical = response.getForumTopical();
		} else {
			owner.topical = null;
		}

		return owner.topical;
	}

	@Override
	protected void onPostExecute(ForumTopical result) {

		// Runs on the UI thread. Nothing opens if this fetch returned no topical.
		if (owner.topical != null) {
			String imgUrl = owner.topical.getTrevalBody().getSurfaceImageUrl();
			Intent intent = new Intent(owner.getActivity(),
					TravelsPreviewActivity.class);
			intent.putExtra("ImageUrl", imgUrl);
			intent.putExtra("travelsid", owner.selectedIndex);
			intent.putExtra("rull", true);
			owner.startActivity(intent);
		}

		super.onPostExecute(result);

	}

}
