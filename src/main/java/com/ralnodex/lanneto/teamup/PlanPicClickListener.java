/*
 * Opens the full-size picture viewer when a thumbnail in a plan row's grid is tapped.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralnodex.lanneto.activity.PackSceneryBigPictureActivity;

import java.io.Serializable;
import java.util.List;

class PlanPicClickListener implements AdapterView.OnItemClickListener {

	final PlanListAdapter adapter;
	private final int position;
	private List<String> picUrls;
	PlanPicClickListener(PlanListAdapter adapter, int position) {

		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos,
			long id) {
		// Passes the plan's original picture URLs, not the resized ones, along with the tapped
		// index. The list must be Serializable at runtime for the cast to succeed.
		picUrls = adapter.fragment.plans.get(position).getPlanPics();
		Intent intent = new Intent();
		intent.setClass(adapter.fragment.getActivity(), PackSceneryBigPictureActivity.class);
		intent.putExtra("position", pos);
		intent.putExtra("mHotelPicDatas", (Serializable) picUrls);
		adapter.fragment.startActivity(intent);
	}

}
