/*
 * Opens the detail screen for a tapped travel note through an implicit "From_MyTrack" intent. It
 * logs an analytics event first and passes the note's ID through preferences under "Travels_id"
 * instead of as an extra.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.umeng.analytics.MobclickAgent;

class TopicClickListener implements OnItemClickListener {
	final PublishListFragment fragment;

	TopicClickListener(PublishListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int position,
			long id) {

		// 获得跳转至旅评详情的参数
		int travelId = this.fragment.topics.get(position - 1).getID();
		MobclickAgent.onEvent(this.fragment.getActivity(),
				"setTravelViewController");
		Intent intent = new Intent();
		intent.setAction("From_MyTrack");
		intent.putExtra("PRESTATE", true);
		intent.putExtra("isupdate", false);
		AppPreferences.putString(this.fragment.getActivity(), "Travels_id",
				String.valueOf(travelId));
		LanneToApplication.addActivity(this.fragment.getActivity());
		this.fragment.startActivity(intent);
	}
}
