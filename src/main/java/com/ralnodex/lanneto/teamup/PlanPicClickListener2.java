/*
 * Opens the scenery picture viewer when a thumbnail in a plan's grid is tapped, passing the tapped
 * cell index. It also passes that plan's own picture list, read at click time, rather than the cut
 * thumbnails shown in the grid.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanneto.http.rq.Plan;
import com.ralnodex.lanneto.activity.PackSceneryBigPictureActivity;

import java.io.Serializable;
import java.util.List;

class PlanPicClickListener2 implements AdapterView.OnItemClickListener {

	private List<String> planPics;
	private final int position;

	PlanPicClickListener2(PlanAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int location, long arg3) {
		planPics = adapter.fragment.plans.get(position).getPlanPics();
		Intent intent = new Intent();
		intent.setClass(adapter.fragment.getActivity(), PackSceneryBigPictureActivity.class);
		intent.putExtra("position", location);
		intent.putExtra("mHotelPicDatas", (Serializable) planPics);
		adapter.fragment.startActivity(intent);
	}

	final PlanAdapter adapter;

}
