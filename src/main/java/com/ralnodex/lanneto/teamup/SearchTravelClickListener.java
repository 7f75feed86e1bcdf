/*
 * Opens the travel-note location search from a YoujiFragment button after logging an analytics
 * event, and ignores clicks for which NetworkUtils.isFastDoubleClick returns true.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.TravelsLoctionSearchActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

/** Click listener for search travel notes button. */
class SearchTravelClickListener implements View.OnClickListener {
	private final YoujiFragment fragment;

	SearchTravelClickListener(YoujiFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isFastDoubleClick()) {
			MobclickAgent.onEvent(fragment.getActivity(), "searchTravelViewController");
			Intent intent = new Intent(fragment.getActivity(), TravelsLoctionSearchActivity.class);
			// Started for a result so that the reply reaches YoujiFragment.onActivityResult, which
			// branches on the result code (87 for a keyword, 89 for a note id), not on this
			// request code.
			fragment.startActivityForResult(intent, 87);
		}
	}
}
