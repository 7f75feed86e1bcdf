/*
 * Handles taps on a NoPublishFragment's travel list by logging a Umeng event and starting whatever
 * activity answers the "From_MyCenter" action. The tapped travel's name goes in "off_travel", with
 * fixed "PRESTATE" and "isupdate" flags.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralnodex.lanneto.entity.DBTravels;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.umeng.analytics.MobclickAgent;

class TravelItemClickListener implements AdapterView.OnItemClickListener {
	final NoPublishFragment fragment;

	TravelItemClickListener(final NoPublishFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list position runs one ahead of the travels index, so position 1 reads
		// travels.get(0).
		String trip = fragment.travels.get(position - 1).getTravelname();
		MobclickAgent.onEvent(fragment.getActivity(), "setTravelViewController");//点击选择旅游进行统计数据
		Intent intent = new Intent();
		intent.setAction("From_MyCenter");
		intent.putExtra("PRESTATE", true);
		intent.putExtra("isupdate", false);
		intent.putExtra("off_travel", trip);
		// The stored "Travels_id" is cleared before the activity starts, so the started screen
		// reads the cleared value.
		AppPreferences.putString(fragment.getActivity(),
				"Travels_id", "");
		fragment.startActivity(intent);
	}

}
