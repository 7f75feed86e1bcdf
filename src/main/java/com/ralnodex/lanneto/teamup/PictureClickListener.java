/*
 * Opens the full-size picture viewer for one plan. The row index fixed at construction selects the
 * plan, and the tapped grid cell gives the starting picture. It sends the plan's original picture
 * URLs, not the cropped ones shown in the grid.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralnodex.lanneto.activity.PackSceneryBigPictureActivity;

import java.io.Serializable;
import java.util.List;

class PictureClickListener implements AdapterView.OnItemClickListener {
	
	final PlanListAdapter2 adapter;
	private final int position;
	
	private List<String> pictures;
	
	PictureClickListener(PlanListAdapter2 adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The cast below requires the list returned here to implement Serializable at runtime;
		// otherwise it throws ClassCastException.
		pictures = adapter.fragment.plans.get(this.position).getPlanPics();
		Intent intent = new Intent();
		intent.setClass(adapter.fragment.getActivity(), PackSceneryBigPictureActivity.class);
		intent.putExtra("position", position);
		intent.putExtra("mHotelPicDatas", (Serializable) pictures);
		adapter.fragment.startActivity(intent);
		
	}
}
